/*
 * Bundles an image URL, a message and a CtaNew, all required.
 */
package com.miretra.android.appdata.dto.explore

import com.miretra.android.lwcore.model.CtaNew

data class SeeMoreCardDataModel(
    val imageURL: String,
    val message: String,
    val cta: CtaNew
)
