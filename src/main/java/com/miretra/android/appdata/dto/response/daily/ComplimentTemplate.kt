/*
 * Pairs a compliment template's text content with its id.
 */
package com.miretra.android.appdata.dto.response.daily

data class ComplimentTemplate(val content: String, val id: String)
