/*
 * Holds a total count, which defaults to zero, and an optional list of DataItem entries.
 */
package com.miretra.android.flow.conversations.model

data class PacksLibraryResponse(

    val total: Int = 0,
    val data: List<DataItem>?
)
