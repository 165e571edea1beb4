/*
 * One selectable delete choice; only isSelected can change after creation.
 */
package com.miretra.android.data.model

data class DeleteOption(
    val id: Int, val content: String, var isSelected: Boolean
)
