/*
 * Groups an id, a color int, a text color mode and a ColorTheme into one immutable value.
 */
package com.miretra.android.data.model.shareable

import analytics.ColorTheme
import com.miretra.android.data.model.shareable.shareableDecorators.TextColorModeDecorator

data class ShareableSelector(
    val id:String,
    val color:Int,
    val colorMode: TextColorModeDecorator.ColorMode,
    val ctColor : ColorTheme
)
