/*
 * Immutable text for a see-all row, with optional subtitle flag.
 */
package com.miretra.android.appdata.view.friendship

data class SeeAllModel(
    val headerString: String,
    val actionString: String,
    val showSubtitle: Boolean,
    val subtitleString: String,
)
