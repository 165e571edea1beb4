/*
 * Parcelable holder of a nullable UserProfileModel and a nullable user id; both default to null.
 */
package com.miretra.android.appdata.dto.comments

import android.os.Parcelable
import androidx.annotation.Keep
import com.miretra.android.lwcore.model.UserProfileModel
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class UbuntuBy(
    val profile: UserProfileModel? = null,
    val userId: String? = null
) : Parcelable {

}
