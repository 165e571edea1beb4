/*
 * Pairs a list of Data entries with a separate total count that is not derived from the list size.
 */
package com.miretra.android.data.model.conversations

data class JoinPopupModel(
    val data: List<Data>,
    val total: Int
)
