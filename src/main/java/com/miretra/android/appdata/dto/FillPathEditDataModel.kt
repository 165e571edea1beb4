/*
 * Bundles a required template with optional answers and settings.
 */
package com.miretra.android.appdata.dto

import com.miretra.android.lwcore.model.Answers
import com.miretra.android.lwcore.model.BlankGeneralModel

/**
 * The nullable Boolean flags keep null apart from false, while isPublicPost defaults to false.
 */
data class FillPathEditDataModel(
    val template: BlankGeneralModel,
    val answers: Answers? = null,
    val hideFrom: Boolean? = null,
    val customGroups: Boolean? = null,
    val contentType: String? = null,
    val isPublicPost: Boolean = false,
    val action: String? = null
)
