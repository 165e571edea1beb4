/*
 * Holds a single item string as a value-equality data class.
 */
package com.miretra.android.appdata.dto.response

data class DeleteItemListModel(
    val item: String
)
