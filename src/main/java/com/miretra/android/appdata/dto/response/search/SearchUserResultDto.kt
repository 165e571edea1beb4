/*
 * Wraps a Gson-parsed user search response whose "miretra" object carries paging numbers and the
 * list of matched users.
 */
package com.miretra.android.appdata.dto.response.search

import com.google.gson.annotations.SerializedName

data class SearchUserResultDto(
    @SerializedName("miretra")
    val miretra: MiretraUserList
) {
    /**
     * total, count and the size of data are read independently; nothing here ties them together.
     */
    data class MiretraUserList(
        @SerializedName("total")
        val total: Int,
        @SerializedName("count")
        val count: Int,
        @SerializedName("data")
        val data: List<SearchUserModel>
    )
}
