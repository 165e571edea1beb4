/*
 * Models a prompt list: a count plus entries, each with a type string and a data wrapper holding
 * one template.
 */
package com.miretra.android.flow.group.model

import com.miretra.android.lwcore.model.BlankGeneralModel

data class GroupPromptResponse(
    val count: Int,
    val list: List<PromptModel>,
) {
    data class PromptModel(
        val type: String,
        val data: Data,
    ) {
        data class Data(
            val template: BlankGeneralModel,
        )
    }
}
