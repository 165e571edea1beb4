/*
 * Models an answer-prompt promo card with image, message, optional action and optional deeplink.
 */
package com.miretra.android.appdata.dto.response.explore

import com.miretra.android.appdata.dto.response.daily.CreateWithAnsweredBy
import com.miretra.android.lwcore.model.BlankGeneralModel

data class AnswerTodayPromoCardModel(val answerPrompt: AnswerPrompt,
                                     val deeplink: String? = null,
                                     val cta: Cta?, val imageURL: String, val message: String) {

    data class AnswerPrompt(val data: CreateWithAnsweredBy<BlankGeneralModel>, val type: String)
    data class Cta(val label: String, val type: String)
}
