package com.miretra.android.data.model.home

import com.miretra.android.lwbase.BaseSingleRowAdapter
import com.miretra.android.appdata.dto.response.daily.CreateWithAnsweredBy
import com.miretra.android.lwcore.model.BlankGeneralModel

/**
 * model and isPreview can be reassigned; eventTag and adapter are fixed at construction. adapter is
 * the open-prompt row (app.adapters.BlankGeneralItem or the home feed's BlankGeneralAdapter).
 */
data class LiveCardHiglightData(var model: CreateWithAnsweredBy<BlankGeneralModel>, var isPreview:Boolean, val eventTag:String, val adapter: BaseSingleRowAdapter<CreateWithAnsweredBy<BlankGeneralModel>>)
