/*
 * Subclassing TypeToken preserves SampleResponse<BlankGeneralModel> for Gson, which would
 * otherwise see only the erased type.
 */
package com.miretra.android.repository

import com.google.gson.reflect.TypeToken
import com.miretra.android.lwcore.model.BlankGeneralModel
import com.miretra.android.lwcore.model.SampleResponse

class DailyContentRepoTypeToken4 : TypeToken<SampleResponse<BlankGeneralModel>>()
