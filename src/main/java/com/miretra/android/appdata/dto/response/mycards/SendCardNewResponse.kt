/*
 * Describes a list response whose result holds total and count numbers and a list of sections.
 * Each section has a type and an optional header, title and list of SendCardCommonModel cards.
 */
package com.miretra.android.appdata.dto.response.mycards

import com.miretra.android.appdata.dto.response.BaseResponse

data class SendCardNewResponse(
    val result: Result
) : BaseResponse() {

    data class Result(
        val total: Int,
        val count: Int,
        val data: List<Data>
    ) {
        data class Data(
            val type: String,
            val header: Header? = null,
            val title: String? = null,
            val cards: List<SendCardCommonModel>? = null
        ) {
            data class Header(
                val description: String,
                val title: String,
                val imageURL: String,
            )
        }
    }

    data class Status(
        val error: Int,
        val message: String
    )
}
