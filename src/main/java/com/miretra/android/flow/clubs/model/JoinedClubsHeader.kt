/*
 * Describes a club header row and converts it into a ClubInfoModel through a Gson round trip.
 */
package com.miretra.android.flow.clubs.model

import com.google.gson.Gson
import com.miretra.android.appdata.dto.response.daily.ClubInfoModel

data class JoinedClubsHeader(
    val clubId: String?,
    val type: String,
    val imageUrl: String?,
    val title: String,
    val cta: String,
    val inviteLink: String?,
    val membersCount: Int? = 0,
    var activityCount: Int = 0,
    val isJoined: Boolean? = false,
    val latestTS: Long?,
) {

    /**
     * These body properties are left out of the data class equals, hashCode and copy, yet Gson
     * still serializes them.
     */
    var image: String? = null
    var isSelected = false
    var isNonSelectable = false

    fun getClubInfoModel(): ClubInfoModel {
        val gson = Gson()
        // Only fields whose JSON names match ClubInfoModel carry over; Gson drops the rest.
        return gson.fromJson(gson.toJson(this, JoinedClubsHeader::class.java), ClubInfoModel::class.java)
    }
}
