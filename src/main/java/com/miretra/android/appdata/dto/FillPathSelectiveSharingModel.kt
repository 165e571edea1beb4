/*
 * Bundles a required template with optional answers and lists of hidden users and shared groups.
 */
package com.miretra.android.appdata.dto

import com.miretra.android.lwcore.model.Answers
import com.miretra.android.lwcore.model.BlankGeneralModel

/**
 * A null list is distinct from an empty one, and isPublicPost defaults to false.
 */
data class FillPathSelectiveSharingModel(
    val template: BlankGeneralModel,
    val answers: Answers? = null,
    val hideFromUserList: List<String>? = null,
    val sharedWithGroups: List<String>? = null,
    val isPublicPost: Boolean = false,
    val action: String? = null
)
