/*
 * One recommendations payload: a list of sections plus beta flag, title, preference-mismatch
 * notice and locked status.
 */
package com.miretra.android.appdata.dto.response

class RecommendationResult(
    val data: List<RecommendationsData>?,
    val isBeta: Boolean = false,
    val title: String? = null,
    val preferencesMismatch: PreferencesMismatch? = null,
    val lockedStatus: RecommendationsModel.LockedStatus? = null
)
