/*
 * Adds the JSON "result" field to BaseResponse as a non-null String.
 */
package com.miretra.android.appdata.dto.response

import com.google.gson.annotations.SerializedName
import com.miretra.android.longwalksnetwork.model.BaseResponse

data class SyncContactModel(@SerializedName("result") val result:String)
    :BaseResponse()
