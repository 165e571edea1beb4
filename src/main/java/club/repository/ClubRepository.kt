package club.repository

import app.dispatch.Result2
import com.miretra.android.club.data.model.ClubInfoHeaderModel
import com.miretra.android.club.data.model.ClubMembersModel
import com.miretra.android.club.data.model.ClubRevampAbDto
import com.miretra.android.club.data.model.ClubWeeklyHeader
import com.miretra.android.longwalksnetwork.model.BaseResponse

/**
 * Club data for the club info and weekly screens. Request failures go to the callback and give
 * a null result.
 */
interface ClubRepository {

    suspend fun clubMembers(clubId: String, userId: String, callback: (e: Throwable) -> Unit): ClubMembersModel?

    suspend fun getClubWeeklyHeader(clubId: String, callback: (e: Throwable) -> Unit): ClubWeeklyHeader?

    suspend fun clubInfo(clubId: String, callback: (e: Throwable) -> Unit): ClubInfoHeaderModel?

    fun getClubRevampAb(): ClubRevampAbDto

    suspend fun leftClub(clubId: String, callback: (e: Throwable) -> Unit): BaseResponse?

    suspend fun getClubInviteLink(clubId: String): Result2<Any>
}
