/*
 * Holds an API reply: a generic DataGeneral result under JSON key "result" and an ApiStatus under
 * "state".
 */
package com.miretra.android.appdata.dto.response

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
class BaseResponseDataGeneral<M>(
    @Contextual @SerializedName("result") val result: DataGeneral<M>,
    @SerializedName("state") var status: ApiStatus
)
