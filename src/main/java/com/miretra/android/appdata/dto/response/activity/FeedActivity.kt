/*
 * Gson builds one activity feed entry from JSON, and the entry serves as a MarkableItem whose
 * identity is its activityId.
 */
package com.miretra.android.appdata.dto.response.activity

import com.google.gson.annotations.SerializedName

import app.model3.MarkableItem

data class FeedActivity(
    @SerializedName("type")
    val type: String,
    @SerializedName("activityId")
    val activityId: String,
    @SerializedName("subType")
    val subType: String,
    @SerializedName("timestamp")
    val timestamp: Long,
    @SerializedName("displayText")
    val displayText: String,
    @SerializedName("display")
        val display: Display,
    @SerializedName("fromOtherUserProfile")
    var fromOtherUserProfile: Boolean,
    @SerializedName("data")
    val data: NewActivityDataModel.Data,
    var seen: Int,
) : MarkableItem {
    var sectionTitle: String? = null
    /**
     * This flag starts as true when the object is built through its constructor, and it backs
     * isMarked.
     */
    private var marked = true
    var position: Int? = 0

    /**
     * Two entries with the same activityId get the same identity.
     */
    override val identity: String
        get() = activityId

    /**
     * Reads and writes go straight to the private marked flag.
     */
    override var isMarked: Boolean
        get() = marked
        set(isMarked) {
            marked = isMarked
        }
}
