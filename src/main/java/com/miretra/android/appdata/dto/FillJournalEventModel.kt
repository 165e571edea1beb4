/*
 * Pairs a template of any type with a list adapter and an optional action.
 */
package com.miretra.android.appdata.dto

import com.miretra.android.lwcommonui.BaseListAdapter

data class FillJournalEventModel<M>(
    val template: M,
    val adapter: BaseListAdapter<*>,
    val action: String? = null
)
