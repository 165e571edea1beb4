/*
 * Holds a nullable type and value, with a drawable resource used for the background.
 */
package com.miretra.android.data.model

import com.miretra.android.R

data class InfoModel(
    var type: String?,
    var value: String?,
    var bgColor:Int = R.drawable.rounded_corner_bottom_bg
) {
    constructor() : this(null, null)
}
