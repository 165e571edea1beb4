/*
 * Holds a group's data as parsed from JSON with Gson, together with its members, admins, per-user
 * join data and invite. getInstance reads a JSON string into this model, gson writes it back to
 * JSON, and groupItem turns it into a GroupItem.
 */
package com.miretra.android.appdata.dto.response.group

import com.google.gson.Gson

data class GroupInfoModel(
    val members: List<String>,
    val admins: List<String>,
    val createdAt: Long,
    val updatedAt: Long,
    val name: String,
    val profileImageURL: String,
    val userData: List<UserData>,
    val creator: String,
    val esFeedsRef: String,
    val _id: String,
    val groupId: String,
    val invite: Invite
) {

    /**
     * Built anew on each read from groupId, name, profileImageURL and updatedAt, with the other
     * arguments fixed.
     */
    val groupItem: GroupItem
        get() {
            return GroupItem(
                groupId,
                name,
                profileImageURL,
                updatedAt,
                "",
                true,
                0,
                true,
                false
            )
        }

    val gson: String
        get() {
            return Gson().toJson(this)
        }

    data class UserData(
        val userId: String,
        val joinedAt: Long,
        val adminAt: Long
    )

    data class Invite(
        val inviteLink: String,
        val inviteText: String
    )

    companion object {
        fun getInstance(strModel: String): GroupInfoModel {
            val gson = Gson()
            // Gson fills fields by reflection, so keys missing from the JSON can leave non-null
            // properties null.
            return gson.fromJson(strModel, GroupInfoModel::class.java)
        }
    }
}
