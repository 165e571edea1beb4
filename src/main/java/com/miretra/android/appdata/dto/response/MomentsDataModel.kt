/*
 * Describes an item with text, an image link, typed content wrapping a BlankGeneralModel template,
 * and an optional theme.
 */
package com.miretra.android.appdata.dto.response

import com.miretra.android.lwcore.model.BlankGeneralModel

data class MomentsDataModel(
    val title: String?,
    val subTitle: String? = "",
    val imageURL: String?,
    val content: Content,
    val theme: Theme?,
    val details: String?
) {
    data class Content(
        val type: String,
        val data: Data
    ) {
        data class Data(
            val template: BlankGeneralModel
        )
    }

    data class Theme(
        val title: String,
        val description: String,
        val imageUrl: String,
        val details: String
    )
}
