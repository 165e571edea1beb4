/*
 * Gson-mapped response whose "result" key holds a list of Compliment entries and a total count.
 * Nested User records carry the sender and recipient contacts, a sent time and several flags.
 */
package com.miretra.android.data.model.compliment

import com.google.gson.annotations.SerializedName
import com.miretra.android.appdata.dto.ProfileContactModel
import com.miretra.android.appdata.dto.response.BaseResponse

data class ComplimentDataResponse(
    @SerializedName("result")
    val result: Result? = null
) : BaseResponse() {
    class Result {
        var data: List<Compliment>? = null
        var total: Int? = null
    }

    class User {
        var activity: Boolean? = null
        var answerId: String? = null
        var complimentId: String? = null
        var from: ProfileContactModel? = null
        var recipientType: String? = null
        var sentAt: Long? = null
        var to: ProfileContactModel? = null
        /**
         * ubuntu and ubuntuInflated default to false, while the other User fields default to null.
         */
        var ubuntu: Boolean? = false
        var ubuntuInflated: Boolean? = false
    }
}
