/*
 * Has the same shape as SyncContactModel: BaseResponse plus a non-null "result" String.
 */
package com.miretra.android.appdata.dto.response

import com.google.gson.annotations.SerializedName
import com.miretra.android.longwalksnetwork.model.BaseResponse

data class SyncContactResponse(@SerializedName("result") val result:String)
    :BaseResponse()
