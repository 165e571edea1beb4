/*
 * Models the JSON reply to posting a journal entry, with nested badge, streak, call-to-action and
 * popup types, all implementing Serializable. The companion converts whole responses to and from
 * JSON text with Gson. Popup content sits in PopupData, whose free-form meta object can be parsed
 * into whatever type the caller names. getStreakDialogBadgeResponse flattens that popup, plus the
 * outer streak, into a UserStreakBadgeResponse, filling absent values with empty strings, zero or
 * blank CTAs.
 */
package com.miretra.android.lwcore.model

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.miretra.android.lwcommonui.LoadState
import com.miretra.android.lwcommonui.model.Cta1
import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin emits a no-argument constructor; Gson can
 * then start from these defaults, leaving loaderStatus at LOADING when the JSON omits it.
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
    var loaderStatus: LoadState? = LoadState.LOADING,
    val imageURL: String? = null,
    val response: SuccessResponse? = null,
    var meta: Meta? = null,
    val answerId: String? = null,
    var currentBadgeImageURL: String? = null,
    var shareImageURL: String? = null,
    var type: String? = null,
    var currentStreakLevel: Int? = null,
    var streakList: List<Streak>? = null,
    var streak: ProfileStreak? = null,
    val question: String? = null,
    val popupData: PopupData? = null
) : Serializable {

    companion object {
        /**
         * Builds a fresh Gson per call; malformed JSON surfaces as Gson's own exception to the
         * caller.
         */
        fun fromJSON(srcJSON: String): PostJournalResponse {
            return Gson().fromJson(srcJSON, PostJournalResponse::class.java)
        }

        fun toJSON(postJournalResponse: PostJournalResponse): String {
            return Gson().toJson(postJournalResponse)
        }
    }

    data class Meta(
        val answerId: String,
        val date: String,
        val shareBgImage: String
    ) : Serializable

    data class Cta2(
        val type: String,
        val label: String
    ) : Serializable

    data class Badges(
        val current: Current,
        val previous: Previous?,
        val remaining: Int?
    ) : Serializable {
        data class Current(
            val label: String,
            val icon: String,
            val threshold: Int
        ) : Serializable

        data class Previous(
            val threshold: Int,
            val label: String,
            val icon: String
        ) : Serializable
    }

    data class Streaks(
        val current: Int,
        val longest: Int
    ) : Serializable

    data class SuccessResponse(
        val popUpType: String? = null,
        val message: String? = null,
        val imageURL: String? = null,
        val imageType: String? = null,
        val cta1: Cta1? = null,
        val cta2: Cta2? = null
    ) : Serializable

    data class Data(
        val title: String,
        val description: String
    ) : Serializable

    data class PopupData(
        val heading: String,
        val message: String? = null,
        val imageURL: String? = null,
        val cta1: Cta1? = null,
        val cta2: Cta2? = null,
        val cta: Cta1? = null,
        val data: List<Data>? = null,
        val popUpType: String,
        val currentBadgeImageURL: String? = null,
        val shareImageURL: String? = null,
        val type: String? = null,
        val currentStreakLevel: Int? = null,
        val streakList: List<Streak>? = null,
        val question: String? = null,
        val metaData: MetaData? = null,
        val triggerCount: Int? = null,
        val meta: JsonObject? = null
    ) : Serializable {

        /**
         * Joins each item's description followed by a blank line, so items "A" and "B" give
         * "A\n\nB\n\n" with a trailing separator; null or empty data gives "".
         */
        fun getParagraphs(): String {
            val sb = StringBuilder()
            data?.let {
                for (data in it) {
                    sb.append(data.description)
                    sb.append("\n\n")
                }
            }
            return sb.toString()
        }

        // Parses the raw meta JSON into the requested type.
        inline fun <reified M> getData(): M {
            return try {
                val type = object : TypeToken<M>() {}.type
                Gson().fromJson<M>(meta, type)
            } catch (e: Exception) {
                // The local type val is scoped to the try block, so this message interpolates the
                // popup's own type property; the Gson failure is kept as the cause.
                throw RuntimeException("Parsing failed!! Type of data = $type", e)
            }
        }
    }

    /**
     * Always marks the result as a streak popup; streak comes from this response, not from
     * popupData, and streakList is passed through and may stay null.
     */
    fun getStreakDialogBadgeResponse(): UserStreakBadgeResponse {
        return UserStreakBadgeResponse(
            isStreakPopup = true,
            heading = this.popupData?.heading ?: "",
            message = this.popupData?.message ?: "",
            currentBadgeImageURL = this.popupData?.currentBadgeImageURL ?: "",
            shareImageURL = this.popupData?.shareImageURL ?: "",
            type = this.popupData?.type ?: "",
            currentStreakLevel = this.popupData?.currentStreakLevel ?: 0,
            cta1 = this.popupData?.cta1 ?: Cta1("", ""),
            cta2 = this.popupData?.cta2 ?: Cta2("", ""),
            streakList = this.popupData?.streakList,
            streak = this.streak
        )
    }
}
