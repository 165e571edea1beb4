/*
 * Shows one header row holding two strings from a nullable Pair in contentData. The holder created
 * in createAndReturnRowViewHolder binds the pair's first and second values to two binding
 * variables and flushes them at once.
 */
package com.miretra.android.flow.conversations.adapters

import androidx.databinding.ViewDataBinding
import app.databinding3.TextPairBinding
import com.miretra.android.R
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter

class SamplesHeaderAdapter(override var contentData: Pair<String, String>?) : BaseSingleRowAdapter<Pair<String, String>>() {

    override val layoutId: Int = R.layout.samples_header

    override fun getLayoutId(position: Int): Int = layoutId

    override fun createAndReturnRowViewHolder(viewDataBinding: ViewDataBinding, viewType: Int): BaseRowViewHolder<Pair<String, String>> {
        // The samples_header layout must inflate to a TextPairBinding, or this cast throws
        // ClassCastException.
        return SampleHeaderViewHolder(viewDataBinding as TextPairBinding)
    }

    override fun getItemViewType(position: Int): Int {
        // The view type is the same for every position, since the adapter has one row.
        return 108
    }

    class SampleHeaderViewHolder(var binding: ViewDataBinding) : BaseRowViewHolder<Pair<String, String>>(binding) {

        override fun bindData(position: Int, item: Pair<String, String>) {
            // 134 and 130 are the data binding variable ids for the two texts
            binding.setVariable(134, item.first)
            binding.setVariable(130, item.second)
            binding.executePendingBindings()
        }

    }

}
