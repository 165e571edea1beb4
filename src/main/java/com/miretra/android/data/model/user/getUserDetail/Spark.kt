/*
 * Holds a spark's text, type, media flag and three-step content.
 */
package com.miretra.android.data.model.user.getUserDetail

data class Spark(
    val content: String,
    val media: Boolean,
    val sparkId: String,
    val stepContent: StepContent,
    val type: String
)
