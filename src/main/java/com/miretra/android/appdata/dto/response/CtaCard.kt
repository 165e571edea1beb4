/*
 * Pairs a card's title and message with the Cta it carries.
 */
package com.miretra.android.appdata.dto.response

import com.google.gson.annotations.SerializedName

data class CtaCard(
  @SerializedName("title") val title: String,
  @SerializedName("message") val message: String,
  @SerializedName("cta") val cta: Cta,
)
