/*
 * Holds the current user's answer details as a FilledContentModel over BlankGeneralModel.
 */
package com.miretra.android.appdata.dto.response.daily

import com.miretra.android.lwcore.model.BlankGeneralModel

data class CurrentUserAnswerData(
    val answerDetails: FilledContentModel<BlankGeneralModel>,
)
