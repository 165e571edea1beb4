/*
 * Holds the identifiers, media and comment settings of a journal answer. The companion factory
 * fills these from a filled content model and attaches an optional adapter helper supplied by the
 * caller.
 */
package com.miretra.android.appdata.dto

import com.miretra.android.appdata.dto.comments.CommentPrivacyEnum
import com.miretra.android.appdata.dto.comments.KeyboardModeEnum
import com.miretra.android.appdata.dto.response.daily.Feed
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.data.model.journal.JournalAdapterHelperDto
import com.miretra.android.lwcore.model.BlankGeneralModel

/**
 * Only clubId is var, so it can be reassigned after construction. All other fields are fixed, and
 * every field after feed has a null or false default.
 */
data class JournalAddResponseModel(
    val journalId: String,
    val answerId: String,
    val answeredByUserId: String,
    val imageUrl: String,
    val caption: String,
    val feed: Feed?,
    var clubId: String? = null,
    val isStickerOnlyComments: Boolean = false,
    val groupId: String? = null,
    val keyboardMode: KeyboardModeEnum? = null,
    val commentPrivacy: CommentPrivacyEnum? = null,
    val type: String? = null,
    val commentEventData: CommentEventData? = null,
    val journalAdapterHelperDto: JournalAdapterHelperDto? = null,
) {
    companion object {
        /**
         * If the media block or answer_0 is missing, imageUrl and caption become empty strings
         * rather than null.
         */
        fun getJournalAddResponseModel(contentModel: FilledContentModel<BlankGeneralModel>, journalAdapterHelperDto: JournalAdapterHelperDto? = null): JournalAddResponseModel {
            // The unnamed arguments depend on constructor order (caption, feed, clubId, then
            // groupId through commentEventData), so reordering the constructor parameters would
            // shift them. The template category fills both type and the first CommentEventData
            // value.
            return JournalAddResponseModel(
                journalId = contentModel.template.id,
                answerId = contentModel.id,
                answeredByUserId = contentModel.answeredBy.userId,
                imageUrl = contentModel.answers.media?.answer_0?.url ?: "",
                contentModel.answers.media?.answer_0?.caption ?: "",
                contentModel.feed,
                contentModel.clubId,
                isStickerOnlyComments = contentModel.stickerOnlyComments,
                contentModel.groupId,
                contentModel.keyboardMode,
                contentModel.commentPrivacy,
                contentModel.template.category,
                CommentEventData(contentModel.template.category, contentModel.answeredBy.relationship?.label, contentModel.answeredBy.profile.location),
                journalAdapterHelperDto = journalAdapterHelperDto
            )
        }
    }
}
