/*
 * Invite card data: both calls to action must be given, while every text and image field defaults
 * to empty.
 */
package com.miretra.android.appdata.dto.response.user

import com.miretra.android.appdata.dto.response.search.RelationshipCtaModel

data class InviteModel(
    val title: String = "",
    val description: String = "",
    val cta1: RelationshipCtaModel,
    val cta2: RelationshipCtaModel,
    val bottomText: String = "",
    val imageURL: String = ""
)
