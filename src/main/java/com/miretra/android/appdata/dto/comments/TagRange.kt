/*
 * Parcelable pair of an integer location and length, both defaulting to zero.
 */
package com.miretra.android.appdata.dto.comments

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class TagRange(
    val location: Int = 0,
    val length: Int = 0
) : Parcelable {

}
