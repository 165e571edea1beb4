/*
 * Immutable feedback result holding a title and its description text.
 */
package com.miretra.android.appdata.dto.response.conversation

data class FeedbackFinalModel(val title: String, val description: String)
