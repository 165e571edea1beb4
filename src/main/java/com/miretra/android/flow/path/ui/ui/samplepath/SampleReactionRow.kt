/*
 * Adapter that lists a given set of comments, each rendered through CommentViewHolder in one
 * shared layout.
 */
package com.miretra.android.flow.path.ui.ui.samplepath

import androidx.databinding.ViewDataBinding
import answers.CommentViewHolder
import com.miretra.android.R
import com.miretra.android.lwbase.BaseDataBindingAdapter
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwcore.model.Comment

class SampleReactionRow(
    override var eventTag: String, private var comments: List<Comment>?
): BaseDataBindingAdapter<Comment>() {

    init {
        // The constructor list becomes the base adapter's data, and null is passed on as it is.
        this.data = comments
    }

    override fun getLayoutId(position: Int): Int {
        return R.layout.sample_reaction_row
    }

    override fun getItemViewType(position: Int): Int {
        // Each row reports the same fixed view type, whatever its position.
        return 167
    }

    override fun createDBSimpleViewHolder(
        viewDataBinding: ViewDataBinding,
        viewType: Int
    ): BaseRowViewHolder<Comment> {
        return CommentViewHolder(viewDataBinding)
    }

}
