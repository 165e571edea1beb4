/*
 * Wraps listen items with an optional empty state that holds a type and a message. Only the nested
 * empty-state classes are serializable, and the Type enum carries lowercase string values.
 */
package com.miretra.android.appdata.dto.response.listen

import kotlinx.serialization.Serializable

data class ListenListResponse(
    val data: List<ListenItem>,
    val emptyState: EmptyState? = null
) {

    @Serializable
    data class EmptyState(
        val type: String? = "",
        val data: Data
    )

    @Serializable
    data class Data(
        val message: String? = ""
    )

    enum class Type(val value: String) {
        LISTENERS("listeners"),
        LISTENINGS("listenings")
    }
}
