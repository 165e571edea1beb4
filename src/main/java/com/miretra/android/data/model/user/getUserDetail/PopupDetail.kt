/*
 * Carries a popup's image URL, title, subtitle and up to two call-to-action models; both default
 * to null when omitted.
 */
package com.miretra.android.data.model.user.getUserDetail

import com.miretra.android.appdata.dto.response.search.RelationshipCtaModel
import kotlinx.serialization.Serializable

@Serializable
data class PopupDetail(
    val imageUrl: String,
    val title : String,
    val subTitle : String,
    val cta1 : RelationshipCtaModel? = null,
    val cta2 : RelationshipCtaModel? = null
)
