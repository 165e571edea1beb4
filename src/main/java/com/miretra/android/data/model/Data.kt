/*
 * Wraps a single template model in one non-null field.
 */
package com.miretra.android.data.model

import com.miretra.android.lwcore.model.BlankGeneralModel

data class Data (
    val template: BlankGeneralModel
)
