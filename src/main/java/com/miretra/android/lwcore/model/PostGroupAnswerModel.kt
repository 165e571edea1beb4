/*
 * Links answers and a template to a group's content item.
 */
package com.miretra.android.lwcore.model

data class PostGroupAnswerModel(
    val groupId: String,
    val contentId: String,
    val answers: Answers?,
    val template: BlankGeneralModel?,
    var isPublic: Boolean? = false
)
