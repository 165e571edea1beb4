/*
 * Gson-mapped conversation section with an optional call to action, sub-section items and title,
 * each null when unset.
 */
package com.miretra.android.data.model.home

import com.google.gson.annotations.SerializedName
import com.miretra.android.flow.conversations.model.SubSectionItem as SubSection

data class ConversationData(
    @SerializedName("cta") val cta: Cta? = null,
    @SerializedName("subSection") val subSection: List<SubSection>? = null,
    @SerializedName("title") val title: String? = null
)
