/*
 * Shows one future card row: the FutureCardModel is set on the future_card_layout binding and
 * applied at once, with one fixed layout and view type.
 */
package com.miretra.android.flow.conversations.adapters

import androidx.databinding.ViewDataBinding
import com.miretra.android.R
import com.miretra.android.flow.conversations.model.FutureCardModel
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter

class FutureCardAdapter(
    override var contentData: FutureCardModel?,
    override var eventTag: String
) : BaseSingleRowAdapter<FutureCardModel>() {

    class FutureCardViewHolder(var binding: ViewDataBinding) :
        BaseRowViewHolder<FutureCardModel>(binding) {

        /**
         * Apart from the base bind, the item reaches the view only through the binding variable.
         */
        override fun bindData(position: Int, item: FutureCardModel) {
            super.bindData(position, item)
            binding.setVariable(98, item)
            // Applying the binding now keeps a recycled card from briefly showing its previous
            // model.
            binding.executePendingBindings()

        }
    }

    override val layoutId: Int =
        R.layout.future_card_layout

    override fun getLayoutId(position: Int): Int = layoutId

    override fun createAndReturnRowViewHolder(
        viewDataBinding: ViewDataBinding,
        viewType: Int
    ): BaseRowViewHolder<FutureCardModel> {
        return FutureCardViewHolder(viewDataBinding)
    }

    /**
     * Constant for every position, matching the single layout.
     */
    override fun getItemViewType(position: Int): Int {
        return 99
    }
}
