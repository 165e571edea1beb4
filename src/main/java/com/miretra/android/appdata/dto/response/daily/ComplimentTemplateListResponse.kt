/*
 * Pairs a title with the list of ComplimentTemplate entries it heads.
 */
package com.miretra.android.appdata.dto.response.daily

data class ComplimentTemplateListResponse(
    val title: String,
    val data: List<ComplimentTemplate>,
)
