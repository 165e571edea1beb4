/*
 * Wraps the club API and a remote-config lookup behind ClubRepository. Each suspend call runs its
 * API request inside runOnIo. If that request throws any Throwable, it is passed to the caller's
 * callback and the call returns null, so callers must treat null as failure. getClubRevampAb
 * instead parses a JSON config entry and falls back to a fixed default. getClubInviteLink reports
 * failures to Crashlytics and logcat and returns whatever parseError produces instead of using a
 * callback.
 */
package club.repository

import android.util.Log
import app.binding.runOnIo
import app.dispatch.AppPreferences
import app.dispatch.ResourceLookup
import app.dispatch.Result2
import app.model.parseError
import club.api.ClubApi
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.club.data.model.ClubInfoHeaderModel
import com.miretra.android.club.data.model.ClubMembersModel
import com.miretra.android.club.data.model.ClubRevampAbDto
import com.miretra.android.club.data.model.ClubWeeklyHeader
import com.miretra.android.longwalksnetwork.model.BaseResponse

class ClubRepositoryImpl(
    private val clubApi: ClubApi,
    private val appPref: AppPreferences,
    private val remoteConfig: ResourceLookup
) : ClubRepository {

    override suspend fun clubMembers(
        clubId: String,
        userId: String,
        callback: (e: Throwable) -> Unit
    ): ClubMembersModel? {
        return try {
            runOnIo {
                clubApi.clubMembers(clubId, userId)
            }
        } catch (e: Throwable) {
            callback(e)
            null
        }
    }

    override suspend fun getClubWeeklyHeader(
        clubId: String,
        callback: (e: Throwable) -> Unit
    ): ClubWeeklyHeader? {
        return try {
            runOnIo {
                clubApi.getClubWeeklyHeader(clubId)
            }
        } catch (e: Throwable) {
            callback(e)
            null
        }
    }

    override suspend fun clubInfo(
        clubId: String,
        callback: (e: Throwable) -> Unit
    ): ClubInfoHeaderModel? {
        return try {
            runOnIo {
                clubApi.clubInfo(clubId)
            }
        } catch (e: Throwable) {
            callback(e)
            null
        }
    }

    override fun getClubRevampAb(): ClubRevampAbDto {
        val remoteConfigresponse = remoteConfig.resolveName("club_revamp")
        // A missing "club_revamp" entry skips parsing and goes straight to the default below.
        if (remoteConfigresponse != null) {
            // The TypeToken supplies the reflective Type that Gson uses to build the DTO.
            val model = object : TypeToken<ClubRevampAbDto>() {}.type
            val data: ClubRevampAbDto? = Gson().fromJson(remoteConfigresponse, model)
            if (data != null) {
                return data
            }
        }
        // This default, with visibility false and signedUpPost "01-01-2018", applies when the
        // config entry is absent or parses to null.
        return ClubRevampAbDto(
            signedUpPost = "01-01-2018",
            visibility = false
        )
    }

    override suspend fun leftClub(clubId: String,callback: (e: Throwable) -> Unit): BaseResponse?{
        return try {
            runOnIo {
                clubApi.leftClub(clubId)
            }
        } catch (e: Throwable) {
            callback(e)
            null
        }
    }

    override suspend fun getClubInviteLink(clubId: String): Result2<Any> {
        return try {
            val apiResponse = runOnIo {
                clubApi.getClubInviteLink(clubId)
            }
            // The raw API response is wrapped as Success, with its type widened to Any.
            Result2.Success(apiResponse)
        } catch (e: Exception) {
            // Crashlytics gets the exception message as a log line, or "api crash" when the
            // message is null; the elvis fires only in that null case, because log returns Unit.
            e.message?.let {
                FirebaseCrashlytics.getInstance().log(it)
            }?: FirebaseCrashlytics.getInstance().log("api crash")
            // Only Exception is caught here, unlike the other calls, so Errors propagate out of
            // this method.
            FirebaseCrashlytics.getInstance().recordException(e)
            Log.d("api error",e.message?:"")
            // parseError runs inside runOnIo, and its result becomes this method's return value on
            // failure.
            runOnIo {
                parseError(e)
            }
        }
    }
}
