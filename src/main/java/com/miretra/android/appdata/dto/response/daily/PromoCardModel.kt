/*
 * Promo card data: an image URL paired with a deeplink string.
 */
package com.miretra.android.appdata.dto.response.daily

data class PromoCardModel(
    val imageURL: String,
    val deeplink: String
)
