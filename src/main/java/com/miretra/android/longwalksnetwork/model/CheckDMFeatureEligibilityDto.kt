/*
 * Carries an optional auth token and whether the chat icon shows.
 */
package com.miretra.android.longwalksnetwork.model

data class  CheckDMFeatureEligibilityDto(
    val authToken: String?,
    val showChatIcon: Boolean
)
