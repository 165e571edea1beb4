/*
 * Carries up to two RelationshipCtaModel actions parsed by Gson, and either one can be null.
 */
package com.miretra.android.appdata.dto.response.activity

import com.google.gson.annotations.SerializedName
import com.miretra.android.appdata.dto.response.search.RelationshipCtaModel

data class CTA(
    @SerializedName("cta1")
    val cta1: RelationshipCtaModel?,
    @SerializedName("cta2")
    val cta2: RelationshipCtaModel?,
)
