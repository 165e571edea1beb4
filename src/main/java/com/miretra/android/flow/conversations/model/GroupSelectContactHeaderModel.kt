/*
 * Header model whose title defaults to the fixed text Select People.
 */
package com.miretra.android.flow.conversations.model

data class GroupSelectContactHeaderModel (
    val title : String = "Select People"
)
