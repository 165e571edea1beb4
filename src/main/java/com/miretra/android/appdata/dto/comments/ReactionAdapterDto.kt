/*
 * Bundles the identifiers, permission flags, display options and optional callbacks passed to
 * comment and reaction list code, without computing anything itself.
 */
package com.miretra.android.appdata.dto.comments

import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.flow.group.model.GroupDetailModel
import com.miretra.android.interfaces.CommentFetchedCallback
import com.miretra.android.interfaces.JournalCommentInteractionListener
import com.miretra.android.lwbase.StringTriple
import com.miretra.android.lwcore.model.BlankGeneralModel

/**
 * The first ten parameters have no default and must always be passed. The rest default to a
 * "journal" template category, a shown comment type tag, trimming enabled at five lines, and null
 * group, configuration and listener data. copy() can change one option and keep the others.
 */
data class ReactionAdapterDto(
    val tag: String,
    val answerId: String,
    val canComment: Boolean,
    val type: String,
    val all: Boolean,
    val scroll: StringTriple?,
    val isConversation: Boolean,
    val isOrganiser: Boolean,
    val commentFetchedCallback: CommentFetchedCallback?,
    val commentsCount: Int,
    val templateCategory: String? = "journal",
    val isNeedToShowCommentTypeTag: Boolean = true,
    val showPublicCommentFirst: Boolean = false,
    val filledContentModel: FilledContentModel<BlankGeneralModel>? = null,
    val groupId: String? = null,
    val groupDetailModel: GroupDetailModel? = null,
    val isDetailScreen: Boolean = false,
    val commentConfigurationModel: CommentConfigurationModel? = null,
    val isContentTrimDisabled: Boolean = false,
    val lineLimitToTrimComment: Int = 5,
    val journalCommentInteractionListener: JournalCommentInteractionListener? = null
)
