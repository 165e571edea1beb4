/*
 * Lists the PackReview entries of one review group and binds each into a review_item row. The list
 * given at construction is loaded once through setData, and every row uses the same layout and
 * view type.
 */
package com.miretra.android.flow.conversations.adapters

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.miretra.android.R
import com.miretra.android.data.model.conversations.PackReview
import com.miretra.android.lwbase.BaseDataBindingAdapter
import com.miretra.android.lwbase.BaseRowViewHolder
import org.koin.core.component.KoinComponent

class ConversationReviewInnerAdapter(
    override var eventTag: String,
    list: List<PackReview>,
) : BaseDataBindingAdapter<PackReview>(), KoinComponent {
    private var rvTemplate: RecyclerView? = null

    init {
        setData(list)
    }

    /**
     * Keeps the RecyclerView this adapter is attached to; the field stays null until attachment.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        rvTemplate = recyclerView
    }

    override fun getLayoutId(position: Int): Int {
        return R.layout.review_item
    }

    override fun createDBSimpleViewHolder(
        viewDataBinding: ViewDataBinding,
        position: Int,
    ): BaseRowViewHolder<PackReview> = ViewHolder(viewDataBinding)


    inner class ViewHolder(private val viewDataBinding: ViewDataBinding) :
        BaseRowViewHolder<PackReview>(viewDataBinding) {
            private var mdata: PackReview? = null

        // executePendingBindings applies the new item at once, so a recycled row does not show its
        // old review for a frame.
        override fun bindData(position: Int, item: PackReview) {
            super.bindData(position, item)
            viewDataBinding.setVariable(98, item)
            mdata = item
            viewDataBinding.executePendingBindings()
        }
    }

    override fun getItemViewType(position: Int): Int = 190

}
