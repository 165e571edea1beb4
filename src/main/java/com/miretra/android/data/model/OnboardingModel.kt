/*
 * Pairs optional data with a type string that is empty by default.
 */
package com.miretra.android.data.model

data class OnboardingModel(
    val data: Data?,
    val type: String = ""
)
