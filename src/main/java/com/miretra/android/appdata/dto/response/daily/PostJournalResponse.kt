/*
 * Models the reply to posting a journal entry, along with fields the client fills in itself, such
 * as loader status and streak data. It converts to and from JSON with Gson.
 * getStreakDialogBadgeResponse turns it into the streak badge dialog's model, replacing absent
 * values with defaults.
 */
package com.miretra.android.appdata.dto.response.daily

import com.google.gson.Gson
import com.miretra.android.lwcommonui.LoadState as LoaderStatus
import com.miretra.android.appdata.dto.response.clubs.streak.ProfileStreak
import com.miretra.android.appdata.dto.response.clubs.streak.Streak
import com.miretra.android.appdata.dto.response.clubs.streak.UserStreakBadgeResponse
import java.io.Serializable

/**
 * Every constructor parameter has a default, so a new instance starts with loaderStatus LOADING,
 * isStreakPopup false and everything else null.
 */
data class PostJournalResponse(
    var torvoTorModel: TorvoTorModel? = null,
    var isStreakPopup: Boolean? = false,
    val badges: Badges? = null,
    val heading: String? = null,
    val message: String? = null,
    val cta1: Cta1? = null,
    val cta2: Cta2? = null,
    val streaks: Streaks? = null,
    var loaderStatus: LoaderStatus? = LoaderStatus.LOADING,
    val imageURL: String? = null,
    var meta: Meta? = null,
    val answerId: String? = null,
    var currentBadgeImageURL: String? = null,
    var shareImageURL: String? = null,
    var type: String? = null,
    var currentStreakLevel: Int? = null,
    var streakList: List<Streak>? = null,
    var streak: ProfileStreak? = null,
    val question: String? = null,

    ) : Serializable {

    /**
     * Null fields become empty strings, 0 or false. For example, a null cta1 becomes Cta1("", ""),
     * whose url keeps its "" default. streakList must be set before this call, because a null list
     * throws NullPointerException.
     */
    fun getStreakDialogBadgeResponse() = UserStreakBadgeResponse(
        isStreakPopup = isStreakPopup ?: false,
        type = type ?: "",
        heading = heading ?: "",
        message = message ?: "",
        cta1 = cta1 ?: Cta1("", ""),
        currentBadgeImageURL = currentBadgeImageURL ?: "",
        currentStreakLevel = currentStreakLevel ?: 0,
        shareImageURL = shareImageURL ?: "",
        streakList = streakList!!,
        streak = streak
    )

    data class Streaks(
        val current: Int,
        val longest: Int
    )


    /**
     * url defaults to "" when it is left out of the constructor call.
     */
    data class Cta1(
        val type: String,
        val label: String,
        val url: String? = ""
    ) : Serializable

    data class Badges(
        val current: Current,
        val previous: Previous?,
        val remaining: Int?
    ) {
        data class Previous(
            val threshold: Int,
            val label: String,
            val icon: String
        )

        data class Current(
            val label: String,
            val icon: String,
            val threshold: Int
        )
    }

    data class Cta2(
        val type: String,
        val label: String
    )

    data class Meta(
        val answerId: String,
        val date: String,
        val shareBgImage: String
    )

    companion object {
        /**
         * Each call builds a new Gson. No annotations rename anything, so JSON keys must match the
         * property names exactly.
         */
        fun fromJSON(srcJSON: String): PostJournalResponse {
            return Gson().fromJson(srcJSON, PostJournalResponse::class.java)
        }

        /**
         * Writes the same property names that fromJSON reads, so the output can be parsed back.
         */
        fun toJSON(postJournalResponse: PostJournalResponse): String {
            return Gson().toJson(postJournalResponse)
        }
    }
}
