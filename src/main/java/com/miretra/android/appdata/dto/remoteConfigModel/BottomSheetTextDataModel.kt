/*
 * Holds bottom-sheet texts and a show flag; only cta2 may be null.
 */
package com.miretra.android.appdata.dto.remoteConfigModel

data class BottomSheetTextDataModel(
    val title: String,
    val subtitle: String,
    val cta1: String,
    val cta2: String?,
    val showBottomSheet: Boolean
)
