/*
 * Pairs a type string with filled content typed as FilledContentModel of BlankGeneralModel.
 */
package com.miretra.android.flow.clubs.model

import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.lwcore.model.BlankGeneralModel

data class MyJalnoRaFilledContentWrapper(
    val type: String,
    val data: FilledContentModel<BlankGeneralModel>
)
