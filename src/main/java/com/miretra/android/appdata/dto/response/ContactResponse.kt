/*
 * Gson-mapped response for a contacts lookup. Its result holds invited non-users, registered users
 * and optional group referrals, with count and total kept beside each list. Registered-user
 * entries implement MarkableItem and carry a mutable UI progress state.
 */
package com.miretra.android.appdata.dto.response

import com.google.gson.annotations.SerializedName
import com.miretra.android.longwalksnetwork.model.BaseResponse
import com.miretra.android.lwcore.model.ContactsModel
import com.miretra.android.lwcore.model.UserProfileModel
import com.miretra.android.ui.common.state.UiProgressState
import app.model3.MarkableItem

data class ContactResponse(
    @SerializedName("result")
    val result: Result
) : BaseResponse() {
    data class Result(
        @SerializedName("invitedNonUsers")
        val invitedNonUsers: InvitedNonUsers,

        @SerializedName("miretraUsers")
        val miretraUsers: MiretraUsers,

        @SerializedName("groups")
        val groups: List<GroupReferral>? = null
    ) {

        data class MiretraUsers(
            @SerializedName("count")
            val count: Int,

            @SerializedName("data")
            val data: List<Data>,

            @SerializedName("total")
            val total: Int
        ) {

            data class Data(
                @SerializedName("phone")
                val phone: ContactsModel?,

                @SerializedName("profile")
                val profile: UserProfileModel,

                @SerializedName("relationship")
                val relationship: String,

                @SerializedName("userId")
                val userId: String,

                var uiProgressState: UiProgressState = UiProgressState.DEFAULT

            ) : MarkableItem {
                /**
                 * Combines userId and phone number so the same user listed with different phones
                 * stays distinct: userId "u1" with number "555" gives "u1_555", and a null phone
                 * gives "u1_".
                 */
                override val identity: String
                    get() = "${userId}_${phone?.numberString ?: ""}"

                /**
                 * Declared in the class body rather than the constructor, so it starts true for
                 * every entry and is left out of equals, hashCode and copy.
                 */
                override var isMarked: Boolean = true
            }
        }

        data class InvitedNonUsers(
            @SerializedName("count")
            val count: Int,

            @SerializedName("data")
            val data: List<InvitedNonUser>,

            @SerializedName("total")
            val total: Int
        )

        data class GroupReferral(
            val title: String,
            val users: List<User>
        )
        {
            data class User(
                val profile: UserProfileModel,
                val phone: ContactsModel?,
                val userId: String
            )
        }
    }
}
