/*
 * An Int total sits beside a mutable list, and nothing ties total to the list size.
 */
package com.miretra.android.appdata.dto.response.daily.complimnet

data class ReceivedComplimentResponse(
    val total: Int, val data: MutableList<ComplimentResponseData>
)
