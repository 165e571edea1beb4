/*
 * Plugs answer reactions into the shared comment reaction adapter. The constructor arguments are
 * packed into a ReactionAdapterDto for CommentReactionAdapter, with null in the ninth slot. Every
 * row uses the answer_reaction layout. Each row holder gets this adapter as its click listener, so
 * opening a comment's menu posts sticky event code 38 with the commenter's user id.
 */
package com.miretra.android.lwbase

import androidx.databinding.ViewDataBinding
import com.miretra.android.R
import com.miretra.android.appdata.dto.comments.PostCommentModel
import com.miretra.android.appdata.dto.comments.ReactionAdapterDto
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.lwcore.model.BlankGeneralModel
import app.comments.CommentReactionAdapter
import app.databinding3.CommentItemBinding5 as CommentItemBinding
import app.dispatch.EventBus as EventDispatcher

class AnswerReactionAdapter(
    private val tag: String,
    answerId: String,
    private val isOwnerList: Boolean,
    private val type: String,
    allowReplies: Boolean,
    private val scroll: StringTriple,
    isFirstLoad: Boolean,
    private val showAll: Boolean,
    private val replyCount: Int,
    private val filledContentModel: FilledContentModel<BlankGeneralModel>
) :
    CommentReactionAdapter(
        ReactionAdapterDto(
            tag,
            answerId,
            isOwnerList,
            type,
            allowReplies,
            scroll,
            isFirstLoad,
            showAll,
            null,
            replyCount,
            filledContentModel = filledContentModel
        )
    ), CommentRowViewHolder.OnCommentsClickedListener {

    override fun getLayoutId(position: Int) = R.layout.answer_reaction

    override fun createDBSimpleViewHolder(
        viewDataBinding: ViewDataBinding,
        viewType: Int
    ): BaseRowViewHolder<PostCommentModel> {
        // data.size is read once, when the holder is created, so the holder keeps that count even
        // if the list grows or shrinks later.
        return CommentRowViewHolder(
            tag,
            viewDataBinding as CommentItemBinding,
            isOwnerList,
            this,
            data.size,
            type,
            scroll
        )
    }

    override fun onCommentMenuOpened(model: PostCommentModel) {
        EventDispatcher.postSticky(
            38,
            model.from!!.userId
        )
    }
}
