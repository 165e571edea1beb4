/*
 * Immutable record of a group id, organiser and subsection title, all non-null.
 */
package com.miretra.android.data.model.conversations

data class Data(
    val groupId: String,
    val organiser: String,
    val subSectionTitle: String
)
