/*
 * Holds the three-questions onboarding payload: optional feeds, title and subtitle, plus a
 * required call-to-action.
 */
package com.miretra.android.appdata.dto.response.onboarding

import com.miretra.android.appdata.dto.response.Cta
import com.miretra.android.lwcore.model.FeedData

data class AnswerThreeQuestionsData(
    val feeds: List<FeedData>? = null,
    val title: String? = null,
    val subTitle: String? = null,
    val cta: Cta
)
