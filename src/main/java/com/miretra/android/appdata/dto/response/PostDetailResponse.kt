/*
 * Response body for a single post, holding the post's feed data under "result" and a message
 * string, with the shared fields inherited from BaseResponse.
 */
package com.miretra.android.appdata.dto.response

import com.google.gson.annotations.SerializedName
import com.miretra.android.longwalksnetwork.model.BaseResponse
import com.miretra.android.lwcore.model.FeedData

data class PostDetailResponse(
    @SerializedName("result")
    val result: FeedData,
    @SerializedName("message")
    val message: String = "The content you're looking for is no longer available."
) : BaseResponse()
