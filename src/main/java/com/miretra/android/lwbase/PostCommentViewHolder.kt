/*
 * Binds a PostCommentModel straight into the post-comment layout and makes the action listener the
 * binding's viewModel. A click on the holder itself does nothing.
 */
package com.miretra.android.lwbase

import android.view.View
import com.miretra.android.appdata.dto.comments.PostCommentModel
import app.comments.CommentActionListener
import app.databinding3.PostCommentBinding6 as PostCommentBinding

class PostCommentViewHolder(
    private var binding: PostCommentBinding,
    private val iOnCommentsClickedListener: CommentActionListener
) : BaseRowViewHolder<PostCommentModel>(binding), View.OnClickListener {
    private var position: Int = 0

    override fun onClick(arg0: View?) {

    }


    override fun bindData(position: Int, item: PostCommentModel) {
        super.bindData(position, item)
        this.position = position

        binding.comment = item

        binding.viewModel = iOnCommentsClickedListener
        // Forces the bindings to apply now, so a recycled row shows the new comment at once.
        binding.executePendingBindings()
    }
}
