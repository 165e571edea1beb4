/*
 * Search section header with type, mutable title, see-all flag and count.
 */
package com.miretra.android.appdata.view.friendship

data class SearchHeaderModel(
    val type: Int,
    var title: String,
    var showSeeAll: Boolean = false,
    var itemCount: Int = 0,
)
