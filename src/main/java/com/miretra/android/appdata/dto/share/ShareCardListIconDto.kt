/*
 * Bundles a drawable resource id with a ThemeOption and a BaseShareCardUi handler as one share
 * card list item.
 */
package com.miretra.android.appdata.dto.share

import app.welroto.ThemeOption
import com.miretra.android.flow.shareable.ui.BaseShareCardUi

data class ShareCardListIconDto(
    val iconResId : Int,
    val shareCardId: ThemeOption,
    val shareCardUiHandler: BaseShareCardUi
)
