/*
 * Builds one whole comment list from a single snapshot. It keeps only the children that
 * CommentRequestFactory.isVisibleComment accepts for the fields of requestModel, and fills in self
 * and createdAtValue on each one. Kept comments go into buckets by what they reply to: image
 * answers, each text answerIndex, top-level secret messages, other top-level comments, and other
 * replies. The first comment in the image, text-answer and secret buckets gets viewTag set. The
 * buckets are then flattened into one list, which is published either in full or cut to
 * commentsCountLimit with a trailing view-all entry.
 */
package com.miretra.android.data.firebase

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.miretra.android.appdata.dto.comments.PostCommentModel
import com.miretra.android.data.model.firebase.CommentRetrievalDataModel
import app.comments2.CommentRequestFactory
import app.comments2.isPrivatePost
import app.binding.AppUtils

class ReactionsDataValueListener(
    private val localTag: String,
    private val requestModel: CommentRetrievalDataModel,
    private val commentsCountLimit: Int,
    private val reactionData: MutableLiveData<List<PostCommentModel>>
) : ValueEventListener {

    override fun onDataChange(data: DataSnapshot) {
        try {
            val comments = mutableListOf<PostCommentModel>()
            // mutableMapOf keeps insertion order, so buckets come out in the order their first
            // comment arrived. For example, text idx "0" A, image B, text idx "0" C, then plain D
            // flatten to A, C, B, D, with viewTag set on A and B.
            val commentsTypeMap: MutableMap<String, ArrayList<PostCommentModel>> =
                mutableMapOf()
            data.children.toList()
                .forEach { groupSnapshot: DataSnapshot ->
            try {
                // A null model fails the check below and is skipped without an exception.
                val model = groupSnapshot.getValue(PostCommentModel::class.java)
                requestModel.run {
                    if (model != null && CommentRequestFactory.isVisibleComment(
                            model,
                            isConversation,
                            isPrivatePost(model) || (templateCategory == "jalnoRa"),
                            postAuthorUserId,
                            isPublicPost
                        )
                    )
                        model.run {
                            self = AppUtils.getUserId() == from?.userId
                            // A null relative time becomes an empty string here instead of
                            // throwing.
                            createdAtValue = AppUtils.getShortRelativeTimeFromString(model.createdAt.toString()).orEmpty()
                            // Group comments by the kind of answer they reply to
                            if (replyTo?.answer?.type == "image") {
                                if (commentsTypeMap["image"] == null) {
                                    viewTag = true
                                    commentsTypeMap["image"] =
                                        ArrayList<PostCommentModel>()
                                            .also { it.add(model) }
                                } else
                                    commentsTypeMap["image"]?.add(model)
                            } else if (replyTo?.answer?.type == "text") {
                                // Text replies are keyed by their answerIndex, so each answer
                                // forms its own group. A null answerIndex makes the !! on the put
                                // throw, which is handled by the inner catch.
                                if (commentsTypeMap[replyTo?.answerIndex] == null) {
                                    viewTag = true
                                    commentsTypeMap[replyTo?.answerIndex!!] =
                                        ArrayList<PostCommentModel>()
                                            .also { it.add(model) }
                                } else
                                    commentsTypeMap[replyTo?.answerIndex]?.add(model)
                            } else if (privacy == "secretMessage" && replyTo == null) {
                                if (commentsTypeMap["secretMessage"] == null) {
                                    viewTag = true
                                    commentsTypeMap["secretMessage"] =
                                        ArrayList<PostCommentModel>()
                                            .also { it.add(model) }
                                } else
                                    commentsTypeMap["secretMessage"]?.add(model)
                            } else if (replyTo == null) {
                                // Top-level comments that are not secret messages never get
                                // viewTag set.
                                if (commentsTypeMap[" empty_type"] == null) {
                                    commentsTypeMap[" empty_type"] =
                                        ArrayList<PostCommentModel>()
                                            .also { it.add(model) }
                                } else
                                    commentsTypeMap[" empty_type"]?.add(model)
                            } else {
                                // Replies to answers that are neither image nor text are grouped
                                // here without a viewTag.
                                if (commentsTypeMap["noTag"] == null) {
                                    commentsTypeMap["noTag"] =
                                        ArrayList<PostCommentModel>()
                                            .also { it.add(model) }
                                } else
                                    commentsTypeMap["noTag"]?.add(model)
                            }
                        }
                }
            } catch (e: java.lang.Exception) {
                // The loop keeps going after this. The empty list set here is replaced by the
                // final assignment below, so only the failing child is lost.
                reactionData.value = emptyList()
                Log.e(localTag, e.toString())
            }
        }

        commentsTypeMap.forEach { (key, value) ->
            comments.addAll(value)
        }

        // With showAll set, every visible comment is published and the limit is ignored.
        if (requestModel.showAll)
            reactionData.value = comments
        else {
            // With a limit of 3 and 5 comments, the first 3 are kept and a view-all entry with
            // commentNo 5 is appended, giving 4 entries. A negative limit makes take throw, and
            // the outer catch then publishes an empty list.
            if (comments.size > commentsCountLimit) {
                val size = comments.take(commentsCountLimit)
                // Extra entry that opens the full list
                val viewAllCommentModel = PostCommentModel().apply {
                    answerId = requestModel.answerId
                    commentNo = comments.size
                    viewAll = true
                }
                reactionData.value = (size.toMutableList().apply { add(viewAllCommentModel) })
            } else {
                reactionData.value = comments
            }
        }
            } catch (e: java.lang.Exception) {
                // Any failure outside the per-child handling publishes an empty list instead of a
                // partial one.
                reactionData.value = emptyList()
                e.printStackTrace()
                Log.e("reactionError", "" + e)
            }
    }

    /**
     * Only logs; reactionData keeps its previous value.
     */
    override fun onCancelled(databaseError: DatabaseError) {
        Log.e(localTag, databaseError.message)
    }

}
