/*
 * Describes one club feed post with its author, timestamps, tags and wrapped card content, which
 * is nullable and must be handled when missing.
 */
package com.miretra.android.flow.clubs.model

data class ClubSelfPost(
    val dateTag: String,
    val id: String,
    val feedType: String,
    val clubId: String,
    val createdAt: Long,
    val author: Author,
    val updatedAt: Long,
    val contentId: String,
    val data: LiveCardBlankGeneralModelWrapper?,
    val contentType: String,
    val tags: List<String>,
    val hideFrom: List<String>,
    val relevantTags: List<String>
)
