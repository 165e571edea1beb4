/*
 * Both lists may be null and must be passed; other fields default to empty or zero.
 */
package com.miretra.android.flow.conversations.model

data class DataItem(
    val total: Int = 0,
    val subSection: List<SubSectionItem>?,
    val id: String = "",
    val data: List<SubSectionItem>?,
    val type: String = "",
    val banner: String = "",
    val subTitle: String = "",
    val title: String = ""
)
