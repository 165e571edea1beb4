/*
 * Gson model for a compliment reply; result and its badges may both be null when the JSON leaves
 * them out.
 */
package com.miretra.android.appdata.dto.response

import com.google.gson.annotations.SerializedName
import com.miretra.android.data.model.Badges

data class SendComplimentResponse(
    @SerializedName("result")
    var result: Result? = null
): BaseResponse(){
    data class Result(
        var badges: Badges?= null
    )
}
