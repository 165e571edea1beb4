package com.miretra.android.flow.clubs.model

/**
 * onboardingPopup and itemType (the checklist task that led to the join) default to null, so
 * callers may pass only clubId.
 */
data class JoinLeftClubRequest(
    val clubId: String,
    val onboardingPopup: String? = null,
    val itemType: String? = null,
)
