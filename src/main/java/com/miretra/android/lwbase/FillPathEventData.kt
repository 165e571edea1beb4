/*
 * Immutable value pairing a template model with its list adapter and an optional action string.
 */
package com.miretra.android.lwbase

import com.miretra.android.lwcommonui.BaseListAdapter
import com.miretra.android.lwcore.model.BlankGeneralModel

data class FillPathEventData(val template: BlankGeneralModel,
                             val adapter: BaseListAdapter<*>,
                             val action: String?)
