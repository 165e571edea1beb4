/*
 * Groups the identifiers, type and optional list context of a journal entry for a journal menu.
 */
package com.miretra.android.appdata.dto

import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.lwcommonui.BaseListAdapter
import com.miretra.android.lwcore.model.BlankGeneralModel

/**
 * Only contentModel and emojisSelected are var and can change after construction. The optional
 * fields default to null, false or an empty tag.
 */
data class JournalMenuDataModel(
    val answerByUserId:String,
    val journalId:String,
    val answerId:String,
    val journalType:String,
    var contentModel: FilledContentModel<BlankGeneralModel>? = null,
    val adapter: BaseListAdapter<*>? = null,
    val adapterPosition:Int?=null,
    val showUndoReactionOption:Boolean= false,
    var emojisSelected: List<String>? = null,
    val clubId:String?=null,
    val clubName:String?=null,
    val updatePreventionTag:String = ""
)
