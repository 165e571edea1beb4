/*
 * Each method hands its PostCommentModel to the FirebaseCommentRepo call for the same action and
 * returns that call's LiveData<PostCommentResponse> unchanged. Methods named Reaction reach the
 * comment calls, ReactionReply methods reach the reply calls, and the Group variants reach the
 * matching group calls. Only the post methods accept an optional BaseEvent, which defaults to null
 * and is passed through as is.
 */
package com.miretra.android.repository

import analytics.BaseEvent
import androidx.lifecycle.LiveData
import com.miretra.android.appdata.dto.comments.PostCommentModel
import com.miretra.android.appdata.dto.response.PostCommentResponse
import com.miretra.android.data.firebase.FirebaseCommentRepo

/**
 * Holds no fields, so separate instances behave the same.
 */
class CommentRepo {

    /**
     * Maps to postComment; the event, null by default, is forwarded as is.
     */
    fun postReaction(commentData: PostCommentModel, event: BaseEvent? = null): LiveData<PostCommentResponse> = FirebaseCommentRepo.postComment(commentData, event)


    fun deleteReaction(commentData: PostCommentModel): LiveData<PostCommentResponse> = FirebaseCommentRepo.deleteComment(commentData)


    fun reportReaction(commentData: PostCommentModel): LiveData<PostCommentResponse> = FirebaseCommentRepo.reportComment(commentData)


    /**
     * Passes the optional event along, as postReaction does.
     */
    fun postReactionReply(commentData: PostCommentModel, event: BaseEvent? = null): LiveData<PostCommentResponse> =
        FirebaseCommentRepo.postReactionReply(commentData, event)


    fun deleteReactionReply(commentData: PostCommentModel): LiveData<PostCommentResponse> =
        FirebaseCommentRepo.deleteReactionReply(commentData)


    fun reportReactionReply(commentData: PostCommentModel): LiveData<PostCommentResponse> =
        FirebaseCommentRepo.reportReactionReply(commentData)


    /**                             Group Comments API                              **/

    fun postGroupReaction(commentData: PostCommentModel, event: BaseEvent? = null): LiveData<PostCommentResponse> =
        FirebaseCommentRepo.postGroupComment(commentData, event)


    /**
     * Maps to deleteGroupComment rather than to a reply call.
     */
    fun deleteGroupReaction(commentData: PostCommentModel): LiveData<PostCommentResponse> =
        FirebaseCommentRepo.deleteGroupComment(commentData)


    fun reportGroupReaction(commentData: PostCommentModel): LiveData<PostCommentResponse> =
        FirebaseCommentRepo.reportGroupComment(commentData)


    /**
     * Group counterpart of postReactionReply; forwards the event unchanged.
     */
    fun postGroupReactionReply(commentData: PostCommentModel, event: BaseEvent? = null): LiveData<PostCommentResponse> =
        FirebaseCommentRepo.postGroupReactionReply(commentData, event)


    fun deleteGroupReactionReply(commentData: PostCommentModel): LiveData<PostCommentResponse> =
        FirebaseCommentRepo.deleteGroupReactionReply(commentData)


    fun reportGroupReactionReply(commentData: PostCommentModel): LiveData<PostCommentResponse> =
        FirebaseCommentRepo.reportGroupReactionReply(commentData)
}
