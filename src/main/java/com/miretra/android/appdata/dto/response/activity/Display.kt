/*
 * Gson builds this from an activity's display JSON: optional answers, content text and an optional
 * special note.
 */
package com.miretra.android.appdata.dto.response.activity

import com.google.gson.annotations.SerializedName
import com.miretra.android.lwcore.model.Answers

data class Display(
    @SerializedName("answers")
    val answers: Answers?,
    @SerializedName("content")
    val content: String,
    val specialNote: SpecialNoteActivityModel? = null
)
