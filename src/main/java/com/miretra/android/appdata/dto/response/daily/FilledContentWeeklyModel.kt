/*
 * Open, generic model of a weekly answer whose template field carries a caller-chosen type T, read
 * through Gson annotations.
 */
package com.miretra.android.appdata.dto.response.daily

import com.google.gson.annotations.SerializedName
import com.miretra.android.appdata.dto.response.UbuntuByInfo
import com.miretra.android.lwcore.model.AnsweredBy
import com.miretra.android.lwcore.model.WeeklyAnswers

/**
 * Gson maps either JSON key "id" or "answerId" onto id; ubuntu, ubuntuInflated and emoji are var,
 * so they can be changed after parsing.
 */
open class FilledContentWeeklyModel<T>(
        val answeredBy: AnsweredBy,
        val answeredAt: Long,
        val answers: WeeklyAnswers,
        @field:SerializedName(value = "id", alternate = ["answerId"])
        val id: String,
        val type: String,
        val partial: Boolean,
        var ubuntu: Boolean,
        val saved: Boolean,
        val ubuntuBy: UbuntuByInfo?,
        val template: T,
        var ubuntuInflated: Boolean = false,
        val canComment : Boolean,
        val state:String="",
        val feed:Feed? = null,
        val canUbuntu:Boolean = false,
        var emoji:List<EmojiData>? = null
)
