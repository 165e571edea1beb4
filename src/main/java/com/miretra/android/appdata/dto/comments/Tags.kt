/*
 * Parcelable pairing of a nullable TagRange and a nullable user id, both defaulting to null.
 */
package com.miretra.android.appdata.dto.comments

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class Tags(
    val range: TagRange? = null,
    val userId: String? = null
) : Parcelable {

}
