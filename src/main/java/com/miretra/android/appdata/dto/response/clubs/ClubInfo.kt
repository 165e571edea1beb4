/*
 * Describes one club and converts it into a JoinedClubsHeader; cta, isLocked and isJoined are
 * mutable so they can be updated in place.
 */
package com.miretra.android.appdata.dto.response.clubs

import com.miretra.android.flow.clubs.model.JoinedClubsHeader

data class ClubInfo(
    val clubId : String,
    val type: String,
    val imageUrl: String,
    val title: String,
    val membersCount: Int,
    var cta: String,
    var isLocked: Boolean? = false,
    var isJoined: Boolean? =false,
    val latestTS: Long?
){
    /**
     * Passes fields by position, filling the sixth argument with an empty string and the eighth
     * with zero; isLocked is not passed.
     */
    fun getJoinedClubObj() : JoinedClubsHeader{
        return JoinedClubsHeader(
            clubId,
            type,
            imageUrl,
            title,
            cta,
            "",
            membersCount,
            0,
            isJoined,
            latestTS
        )
    }

    enum class CtaType(val title: String){
        JOINED("JOINED"),
        JOIN("JOIN")
    }
}
