package com.miretra.android.data.model.home

import app.dalbevo.BlankGeneralItem
import com.miretra.android.appdata.dto.response.daily.CreateWithAnsweredBy
import com.miretra.android.lwcore.model.BlankGeneralModel

/**
 * model and isPreview can be reassigned; eventTag and adapter are fixed at construction.
 */
data class LiveCardHiglightData(var model: CreateWithAnsweredBy<BlankGeneralModel>, var isPreview:Boolean, val eventTag:String, val adapter: BlankGeneralItem)
