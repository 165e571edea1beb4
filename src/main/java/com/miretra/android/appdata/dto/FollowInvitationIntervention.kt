/*
 * Holds two required values that Gson reads from snake_case JSON keys.
 */
package com.miretra.android.appdata.dto

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Also Java-serializable.
 */
data class FollowInvitationIntervention(
    @SerializedName("follow_click")
    val followClick: Int,
    @SerializedName("intervention_type")
    val interventionType: String
) : Serializable
