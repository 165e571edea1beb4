/*
 * Binds a group answer into the post-comment layout by wrapping only its id in a PostCommentModel.
 * The listener becomes the binding's viewModel, and a click on the holder itself does nothing.
 */
package com.miretra.android.lwbase

import android.view.View
import com.miretra.android.appdata.dto.comments.PostCommentModel
import com.miretra.android.flow.group.model.GroupAnswerResponse
import app.comments.CommentActionListener
import app.databinding3.PostCommentBinding6 as PostCommentBinding

class GroupAnswerViewHolder(
    private var binding: PostCommentBinding,
    private val iOnCommentsClickedListener: CommentActionListener
) : BaseRowViewHolder<GroupAnswerResponse>(binding), View.OnClickListener {
    private var position: Int = 0

    override fun onClick(arg0: View?) {

    }


    /**
     * map also produces an id-only model.
     */
    override fun map(item: GroupAnswerResponse) = PostCommentModel(
        id = item.id
    )

    override fun bindData(position: Int, item: GroupAnswerResponse) {
        super.bindData(position, item)
        this.position = position

        binding.comment = PostCommentModel(id = item.id)

        binding.viewModel = iOnCommentsClickedListener
        // executePendingBindings applies the new values now rather than on the next frame.
        binding.executePendingBindings()
    }
}
