/*
 * Upcoming birthday item that can be marked: profile, description and userId map from JSON keys,
 * while days and uiProgressState are mutable and default to 0 and null.
 */
package com.miretra.android.appdata.dto.response

import com.google.gson.annotations.SerializedName
import com.miretra.android.data.model.UserProfileModel
import app.model3.MarkableItem
import com.miretra.android.ui.common.state.UiProgressState

data class UpcomingBirthdayData(
    @SerializedName("profile")
    val profile: UserProfileModel? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("userId")
    val userId: String? = null,
    var days: Int = 0,
    var uiProgressState: UiProgressState? = null
) : MarkableItem {
    /**
     * Each new item starts marked.
     */
    override var isMarked: Boolean = true
    /**
     * "u1" gives "u1upcoming_birthday"; a null userId concatenates as "nullupcoming_birthday".
     */
    override val identity: String
        get() = userId + "upcoming_birthday"
}
