/*
 * Declares Retrofit suspend calls for a club's members, weekly header, info, leaving and invite
 * link. Each call resumes with its parsed body. The club id goes in the clubId query, except in
 * leftClub, where it fills the path.
 */
package club.api

import com.miretra.android.club.data.model.ClubInfoHeaderModel
import com.miretra.android.club.data.model.ClubMembersModel
import com.miretra.android.club.data.model.ClubWeeklyHeader
import com.miretra.android.longwalksnetwork.model.BaseResponse
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Club endpoints of the club info and weekly screens; paths as WebService has them.
 */
interface ClubApi {

    @GET("/api/v1/clubs/members")
    suspend fun clubMembers(
        @Query("clubId") clubId: String,
        @Query("cursor") cursor: String
    ): ClubMembersModel

    @GET("/api/v1/clubs/weekly/header")
    suspend fun getClubWeeklyHeader(@Query("clubId") clubId: String): ClubWeeklyHeader

    @GET("/api/v1/clubs/info")
    suspend fun clubInfo(@Query("clubId") clubId: String): ClubInfoHeaderModel

    @DELETE("/api/v1/clubs/left/{clubId}")
    suspend fun leftClub(@Path("clubId") clubId: String): BaseResponse

    /**
     * With no leading slash, Retrofit resolves this path relative to the base URL's path, while
     * the other paths start again from the host root.
     */
    @GET("api/v1/clubs/inviteLink")
    suspend fun getClubInviteLink(@Query("clubId") clubId: String): Any
}
