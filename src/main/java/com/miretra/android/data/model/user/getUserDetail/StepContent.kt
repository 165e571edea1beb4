/*
 * Holds exactly three step strings, each required and non-null.
 */
package com.miretra.android.data.model.user.getUserDetail

data class StepContent(
    val step_0: String,
    val step_1: String,
    val step_2: String
)
