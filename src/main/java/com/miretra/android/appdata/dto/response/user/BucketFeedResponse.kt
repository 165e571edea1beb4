/*
 * Holds a bucket feed page with its paging fields, total count, message and list of items.
 */
package com.miretra.android.appdata.dto.response.user

import com.miretra.android.appdata.dto.response.daily.BlankGeneralModel
import com.miretra.android.appdata.dto.response.daily.FilledContentModel

data class BucketFeedResponse(
        val lastDate: String,
        val next: String,
        val total: Int,
        val data: List<Data>,
        val message: String) {
    /**
     * Each item pairs content with a type string.
     */
    data class Data(val data: FilledContentModel<BlankGeneralModel>, val type: String)
}
