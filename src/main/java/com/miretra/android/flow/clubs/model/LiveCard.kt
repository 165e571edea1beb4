/*
 * Pairs a title with a template of any BlankGeneralModel subtype.
 */
package com.miretra.android.flow.clubs.model

import com.miretra.android.lwcore.model.BlankGeneralModel

data class LiveCard<T : BlankGeneralModel>(
    var title: String,
    var template: T
)
