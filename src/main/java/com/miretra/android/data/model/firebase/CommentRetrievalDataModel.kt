/*
 * Builds an immutable set of comment-query parameters from a reaction adapter DTO and fills absent
 * nested values with fallbacks, so every constructor argument is non-null. The companion factory
 * is the path from the DTO to this model. lastCommentUpdateTime is the only mutable field, and the
 * factory leaves it at zero.
 */
package com.miretra.android.data.model.firebase

import com.miretra.android.appdata.dto.comments.CommentPrivacyEnum
import com.miretra.android.appdata.dto.comments.ReactionAdapterDto

data class CommentRetrievalDataModel(val answerId: String,
                                val isConversation: Boolean = false,
                                val showAll: Boolean = true,
                                val commentsCount: Int = 2,
                                val templateCategory: String,
                                val showPublicCommentFirst: Boolean = false,
                                val postAuthorUserId: String,
                                val isPublicPost: Boolean,
                                val commentPrivacy: CommentPrivacyEnum,
                                var lastCommentUpdateTime : Long=0){
    companion object {

        /**
         * Copies each flag straight from the DTO. Only the template category, author id, public
         * flag and privacy need fallbacks, because they come from nullable sources.
         */
        fun getCommentRetrievalDataModel(dto: ReactionAdapterDto) :CommentRetrievalDataModel {
            val answerId = dto.answerId
            val isConversation = dto.isConversation
            val showAll = dto.all //is true show all comment, if false show only public comments
            val commentsCount = dto.commentsCount
            val templateCategory = dto.templateCategory ?: ""
            val showPublicCommentFirst = dto.showPublicCommentFirst
            // The author id is empty when either the filled content or its answeredBy is null.
            val postAuthorUserId: String = dto.filledContentModel?.answeredBy?.userId ?: ""
            val isPublicPost = dto.filledContentModel?.isPublic ?: false
            // A missing comment configuration falls back to PUBLIC privacy.
            val commentPrivacy = dto.commentConfigurationModel?.commentPrivacy ?: CommentPrivacyEnum.PUBLIC

            return CommentRetrievalDataModel(
                answerId,
                isConversation,
                showAll,
                commentsCount,
                templateCategory,
                showPublicCommentFirst,
                postAuthorUserId,
                isPublicPost,
                commentPrivacy
            )
        }
    }
}
