/*
 * Gson model for a friend search reply built on BaseResponse: one result holds two user lists of
 * the same shape, each with a total, a count and user entries. Each entry has profile names and
 * image, a user id, an optional relationship and two fields that the UI sets after parsing.
 */
package com.miretra.android.appdata.dto.response

import com.google.gson.annotations.SerializedName
import com.miretra.android.ui.common.state.UiProgressState
import com.miretra.android.utils.DataType

data class SearchFriendModel (
    @SerializedName("result")
    val result: Result
) : BaseResponse() {
    /**
     * friends and miretra are parsed into the same MiretraUserList shape.
     */
    data class Result(
        @SerializedName("friends")
        val friends: MiretraUserList,
        @SerializedName("miretra")
        val miretra: MiretraUserList
    ) {
        data class MiretraUserList(
            @SerializedName("total")
            val total: Int,
            @SerializedName("count")
            val count: Int,
            @SerializedName("data")
            val data:List<Data>
        ) {
            /**
             * relationship has no SerializedName, so Gson reads it by its field name; type and
             * uiProgressState are transient, so Gson skips them and callers set them on each
             * entry.
             */
            data class Data(
                @SerializedName("profile")
                val profile: Profile,
                @SerializedName("userId")
                val userId: String,
                val relationship: Relationship? = null,
                @SerializedName("miretra")
                var miretra: String,
                @Transient
                var type: DataType? = null,
                @Transient
                var uiProgressState: UiProgressState = UiProgressState.DEFAULT
            ) {
                data class Profile(
                    @SerializedName("firstName")
                    val firstName: String,
                    @SerializedName("lastName")
                    val lastName: String,
                    @SerializedName("profileImageURL")
                    val profileImageURL: String?
                )
                /**
                 * Both fields are nullable, so a relationship may come with no cta or label.
                 */
                data class Relationship(
                    val cta: String?,
                    val label: String?
                )
            }
        }
    }
}
