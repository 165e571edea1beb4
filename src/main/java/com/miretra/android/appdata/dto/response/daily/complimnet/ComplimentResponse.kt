/*
 * Groups a template, a Long answer time, an id, a type string, a comment flag and an answerer.
 */
package com.miretra.android.appdata.dto.response.daily.complimnet

import com.miretra.android.appdata.dto.response.daily.ComplimentTemplate
import com.miretra.android.lwcore.model.AnsweredBy

/**
 * The generated equals and hashCode cover all six constructor properties.
 */
data class ComplimentResponse(
    val template: ComplimentTemplate,
    val answeredAt: Long,
    val id: String,
    val canComment: Boolean,
    val type: String,
    val answeredBy: AnsweredBy
)
