/*
 * Header text for choosing a contact; every field may be null.
 */
package com.miretra.android.flow.conversations.model

data class ConversationSelectContactHeaderModel (
    val groupName : String?,

    val conversationType : String?,

    val helpText : String?,
)
