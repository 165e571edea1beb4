/*
 * Generic list of profiles whose type is bounded by AnsweredBy; Gson fills it from key
 * "fewProfiles" or "values".
 */
package com.miretra.android.appdata.dto.response.daily

import com.google.gson.annotations.SerializedName
import com.miretra.android.lwcore.model.AnsweredBy

data class Friends<M: AnsweredBy>(
        @field:SerializedName(value = "fewProfiles", alternate = ["values"])
        val fewProfiles: List<M>
)
