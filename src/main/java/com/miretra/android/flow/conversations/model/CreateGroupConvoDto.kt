/*
 * Pairs a sub-section id with a group id, compared by reference.
 */
package com.miretra.android.flow.conversations.model

class CreateGroupConvoDto (
    val subSectionId: String,
    val groupId: String
)
