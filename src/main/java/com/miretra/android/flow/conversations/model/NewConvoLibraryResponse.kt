/*
 * Holds a nullable list of NewConvoFeedItem feeds, each pairing data with a type.
 */
package com.miretra.android.flow.conversations.model

data class NewConvoLibraryResponse(
    val feeds: List<NewConvoFeedItem>?
)
