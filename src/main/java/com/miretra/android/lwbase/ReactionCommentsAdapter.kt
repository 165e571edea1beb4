/*
 * Shows a post's comments by loading a full list and then applying live changes to the rows.
 * loadComments sends a query built from the inherited reactionDto. Each list it delivers is kept
 * in postComments, reported to reactionCallback, and restarts the real-time subscription through
 * observeReactions. Each real-time event goes to onReactionEvent, which inserts, replaces or
 * removes rows in the inherited data list, moves the viewTag marker within a group, keeps the
 * count on a trailing view-all row in step, and reports a new total.
 */
package com.miretra.android.lwbase

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.binding.AppUtils
import app.comments.CommentReactionAdapter
import com.miretra.android.appdata.dto.comments.CommentPrivacyEnum
import com.miretra.android.appdata.dto.comments.PostCommentModel
import com.miretra.android.appdata.dto.comments.ReactionAdapterDto
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.data.model.firebase.CommentRetrievalDataModel
import com.miretra.android.interfaces.ReactionsCallBack
import com.miretra.android.lwcore.model.BlankGeneralModel

class ReactionCommentsAdapter
(private val tag: String, private val answerId: String, isConversation: Boolean, private val type: String, all: Boolean, stringTriple: StringTriple?, private val reactionCallback: ReactionsCallBack,
        private val reactionsCount: Int, private val filledContentModel: FilledContentModel<BlankGeneralModel>)
    : CommentReactionAdapter(ReactionAdapterDto(tag, answerId, isConversation, type, all, stringTriple, false, false, null, reactionsCount, filledContentModel = filledContentModel)) {

    private var postComments = listOf<PostCommentModel>()
    // One observer instance is kept so observeReactions can detach exactly this object from the
    // previous real-time LiveData.
    private val reactionObserver = createReactionObserver()
    // The real-time data reactionObserver is attached to; the inherited lateinit is unset until the first load.
    private var observedReactions: MutableLiveData<IndexedPostComment>? = null
    override fun getItemViewType(position: Int): Int {
        return 11
    }

    override fun loadComments() {
        // A null template category and a null answerer id become empty strings, and a null
        // isPublic becomes false; privacy is always PUBLIC for this query.
        val retrievalDto = CommentRetrievalDataModel(reactionDto.answerId, reactionDto.isConversation,
                reactionDto.all, reactionDto.commentsCount, reactionDto.templateCategory
                ?: "", reactionDto.showPublicCommentFirst, reactionDto.filledContentModel?.answeredBy?.userId
                ?: "", reactionDto.filledContentModel?.isPublic ?: false, CommentPrivacyEnum.PUBLIC)
        reactionLiveData = repoCompanion.getReactionsDataNew(retrievalDto)
        reactionLiveData.observeForever { postCommentModels ->
            onPostCommentsLoaded(postCommentModels)
        }

    }

    private fun createReactionObserver() = Observer<IndexedPostComment> {
        onReactionEvent(it)
    }

    private fun onPostCommentsLoaded(collections: List<PostCommentModel>) {
        postComments = collections.toList()
        reactionCallback.reactionsUpdatedNumber(postComments.size)
        // Each emission of the loaded list replaces the real-time observer.
        observeReactions()
    }

    private fun observeReactions() {
        // Detaching first stops the single observer from hearing both the old and the new
        // LiveData, which would apply each event twice.
        observedReactions?.removeObserver(reactionObserver)
        realTimeReactionLiveData = repoCompanion.getReactionRealTimeLiveDataNew(filledContentModel.id, type, postAuthorUserId = filledContentModel.answeredBy.userId)
        observedReactions = realTimeReactionLiveData
        realTimeReactionLiveData.observeForever(reactionObserver)
    }

    private fun onReactionEvent(postComment: IndexedPostComment) {
        if (data == null) {
            data = mutableListOf<PostCommentModel>()
        }
        // Index 1 is handled as an addition, skipped when the comment is already in the loaded
        // snapshot. Index 2 below is handled as an update or removal of a row already in data, and
        // any other index is ignored.
        if (postComment.index == 1 && !postComments.contains(postComment.postComment)) {
            var inserted = false
            // Rows are scanned in order and the first match sets the insert position; each branch
            // breaks right after adding, so the loop never continues over the changed list.
            for ((position, post) in data.withIndex()) {
                post as PostCommentModel
                // A secretMessage comment goes before the first top-level row and takes over that
                // row's viewTag, so the tag stays on the group's first row.
                if (post.replyTo == null && postComment.postComment.privacy != null && postComment.postComment.privacy!!.equals("secretMessage", ignoreCase = true)) {
                    inserted = true
                    post.viewTag = false
                    notifyItemChanged(position)
                    postComment.postComment.viewTag = true
                    data.add(position, postComment.postComment)
                    notifyItemInserted(position)
                    break
                } else if (post.replyTo != null && postComment.postComment.replyTo != null && postComment.postComment.replyTo!!.answer!!.type == "text" && postComment.postComment.replyTo!!.answerIndex == post.replyTo!!.answerIndex) {
                    inserted = true
                    post.viewTag = false
                    notifyItemChanged(position)
                    postComment.postComment.viewTag = true
                    data.add(position, postComment.postComment)
                    notifyItemInserted(position)
                    break
                } else if (post.replyTo != null && postComment.postComment.replyTo != null && postComment.postComment.replyTo!!.answer!!.type == "image" && postComment.postComment.replyTo!!.answer!!.type == post.replyTo!!.answer!!.type) {
                    inserted = true
                    post.viewTag = false
                    notifyItemChanged(position)
                    postComment.postComment.viewTag = true
                    data.add(position, postComment.postComment)
                    notifyItemInserted(position)
                    break
                }
                // This is checked only when the three tag branches fail for this row: a plain
                // top-level comment goes before the first top-level row that is not a view-all
                // row, and no viewTag changes.
                if (postComment.postComment.replyTo == null && post.replyTo == null && !post.viewAll) {
                    inserted = true
                    data.add(position, postComment.postComment)
                    notifyItemInserted(position)
                    break
                }
            }
            if (!inserted) {
                postComment.postComment.viewTag = true
                data.add(0, postComment.postComment)
                notifyItemInserted(0)
            }

            //handle view all case on adding a comment
            if (data.size > 0 && (data[data.size - 1] as PostCommentModel).viewAll) {
                // The trailing view-all row holds a comment count that an addition raises. With
                // data [A, B, V], where A and B are top-level and V.commentNo is 5, a new
                // top-level comment that is not a secretMessage lands before A and V.commentNo
                // becomes 6.
                val commentNo = (data[data.size - 1] as PostCommentModel).commentNo
                (data[data.size - 1] as PostCommentModel).commentNo = commentNo + 1
                notifyItemChanged(data.size - 1)
            }

            reactionCallback.reactionsUpdatedNumber(postComments.size + data.size)
        } else if (postComment.index == 2 && data!!.contains(postComment.postComment)) {
            // indexOf finds the shown row equal to the incoming comment; its viewTag, replies and
            // viewAll are read before the row is replaced or removed.
            val oldComm = data[data.indexOf(postComment.postComment)] as PostCommentModel
            Log.e("index", "${data.size} ${data.indexOf(postComment.postComment)}")
            // A comment counts as moderated when it is deleted or reported by the current user.
            // A null reportedBy counts as not reported by this user.
            val moderatedComment = postComment.postComment.isDeleted || postComment.postComment.reportedBy?.contains(AppUtils.getUserProfileModel().userId) == true
            // A comment that is not moderated replaces its row but inherits the shown row's tag,
            // replies and view-all state; the return skips the view-all count change below.
            if (!moderatedComment) {
                val index = data.indexOf(postComment.postComment)
                postComment.postComment.viewTag = oldComm.viewTag
                postComment.postComment.replies = oldComm.replies
                postComment.postComment.viewAll = oldComm.viewAll
                data[index] = postComment.postComment
                notifyItemChanged(index)
                return
            } else {
                // When the removed row carried the tag and another row follows it, the tag passes
                // to that next row if both reply to the same text answerIndex or both reply to an
                // image answer.
                if (oldComm.viewTag && data.indexOf(postComment.postComment) < data.size - 1) {
                    val index = data.indexOf(postComment.postComment)
                    if (postComment.postComment.replyTo != null && (data[index + 1] as PostCommentModel).replyTo != null && postComment.postComment.replyTo!!.answer!!.type == "text" && (postComment.postComment.replyTo!!.answerIndex == (data[index + 1] as PostCommentModel).replyTo!!.answerIndex)) {
                        (data[index + 1] as PostCommentModel).viewTag = true
                        notifyItemChanged(index + 1)
                    } else if (postComment.postComment.replyTo != null && (data[index + 1] as PostCommentModel).replyTo != null && postComment.postComment.replyTo!!.answer!!.type == "image" && (postComment.postComment.replyTo!!.answer!!.type == (data[index + 1] as PostCommentModel).replyTo!!.answer!!.type)) {
                        (data[index + 1] as PostCommentModel).viewTag = true
                        notifyItemChanged(index + 1)
                    }
                }
                val removedIndex = data.indexOf(postComment.postComment)
                data.removeAt(removedIndex)
                notifyItemRemoved(removedIndex)
            }

            //handle view all case on removing latest comment
                if (data.size > 0 && (data[data.size - 1] as PostCommentModel).viewAll) {
                    // A removal lowers the view-all count, for example from 6 back to 5.
                    val commentNo = (data[data.size - 1] as PostCommentModel).commentNo
                    (data[data.size - 1] as PostCommentModel).commentNo = commentNo - 1
                    notifyItemChanged(data.size - 1)
                }
            }
        }

}
