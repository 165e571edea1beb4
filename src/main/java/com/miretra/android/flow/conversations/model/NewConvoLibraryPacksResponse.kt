/*
 * Wraps a nullable list of NewConvoDataItem entries, so callers must handle a missing list.
 */
package com.miretra.android.flow.conversations.model

data class NewConvoLibraryPacksResponse(
    val list: List<NewConvoDataItem>?
)
