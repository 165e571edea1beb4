/*
 * Gson maps the journal_popup and intervention_type JSON keys onto these fields. Because the class
 * is Serializable, instances can be written with Java serialization.
 */
package com.miretra.android.appdata.dto

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class JsInvitationIntervention(
        @SerializedName("journal_popup")
        val journalPopup: Int,
        @SerializedName("intervention_type")
        val interventionType: String
) : Serializable
