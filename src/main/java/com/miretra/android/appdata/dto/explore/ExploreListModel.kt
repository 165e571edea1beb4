/*
 * Holds an optional title and a reassignable list of untyped, nullable entries.
 */
package com.miretra.android.appdata.dto.explore

data class ExploreListModel(
    val title: String? = "",
    var list: List<Any?> = mutableListOf()
)
