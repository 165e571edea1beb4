/*
 * Describes a card with a link, title, image and badge, plus an optional Post whose content is a
 * FilledContentModel of BlankGeneralModel.
 */
package com.miretra.android.appdata.dto.response.daily

import com.miretra.android.lwcore.model.BlankGeneralModel

data class DeeplinkCardModel(
    val label: String,
    val id: String,
    val title: String,
    val description: String,
    val badge: String,
    val bannerType: String,
    val imageURL: String,
    val url: String,
    val cta: String?,
    val post: Post?,
    val count: Int,
) {
    data class Post(
        val type: String,
        val data: FilledContentModel<BlankGeneralModel>,
        val contentType: String,
    )
}
