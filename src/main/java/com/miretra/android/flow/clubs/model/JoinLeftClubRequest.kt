package com.miretra.android.flow.clubs.model

/**
 * onboardingPopup defaults to null, so callers may pass only clubId.
 */
data class JoinLeftClubRequest(
    val clubId: String,
    val onboardingPopup: String? = null,
)
