/*
 * Groups an image URL, a section and a subsection, all nullable and mutable, so callers can fill
 * them in later.
 */
package com.miretra.android.data.model.conversations

import com.miretra.android.flow.conversations.model.Section
import com.miretra.android.flow.conversations.model.SubSectionItem

data class ConversationDetail  (
    var imageURL : String?,
    var section : Section?,
    var subSection : SubSectionItem?
)
