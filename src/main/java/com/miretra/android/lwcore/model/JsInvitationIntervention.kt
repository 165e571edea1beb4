/*
 * Gson maps the snake_case JSON keys onto these fields, and Serializable lets the whole object be
 * passed.
 */
package com.miretra.android.lwcore.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class JsInvitationIntervention(
        @SerializedName("journal_popup")
        val journalPopup: Int,
        @SerializedName("intervention_type")
        val interventionType: String) : Serializable
