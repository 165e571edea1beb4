/*
 * Call-to-action model carrying only an optional label, null by default.
 */
package com.miretra.android.data.model.home

data class Cta(
    val label: String? = null
)
