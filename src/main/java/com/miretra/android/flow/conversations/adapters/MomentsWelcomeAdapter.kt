/*
 * Supplies a one-row list section for the moments welcome card. The adapter fixes the view type
 * and layout, and its holder binds a MomentCoachMarkModel into the card. A tap on the start button
 * becomes a sticky event tagged with eventTag, with the adapter itself as payload.
 */
package com.miretra.android.flow.conversations.adapters

import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.common.setSafeClickListener
import app.dispatch.EventBus
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.MomentCoachMarkModel
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter

class MomentsWelcomeAdapter(override var contentData: MomentCoachMarkModel?, override var eventTag: String):
    BaseSingleRowAdapter<MomentCoachMarkModel>() {

    /**
     * Returns the same view type for every position, because the section holds a single row.
     */
    override fun getItemViewType(position: Int): Int {
        return 130
    }

    override fun getLayoutId(position: Int): Int {
        return layoutId
    }

    override val layoutId: Int get() {
        return R.layout.moments_welcome_card_view
    }

    override fun createAndReturnRowViewHolder(
        viewDataBinding: ViewDataBinding,
        position: Int
    ): BaseRowViewHolder<MomentCoachMarkModel> {
        return WelcomeViewHolder(viewDataBinding)
    }

    class WelcomeViewHolder(var binding: ViewDataBinding) :
        BaseRowViewHolder<MomentCoachMarkModel>(binding) {
        override fun bindData(position: Int, dataModel: MomentCoachMarkModel) {
            super.bindData(position, dataModel)
            binding.setVariable(98, dataModel)
            binding.executePendingBindings()
            // The cast of mAdapter requires this holder to have come from a MomentsWelcomeAdapter;
            // any other adapter makes the tap throw ClassCastException.
            binding.root.findViewById<TextView>(R.id.btn_start).setSafeClickListener {
                EventBus.postStickyTagged(202, mAdapter as MomentsWelcomeAdapter,
                    eventTag)
            }
        }
    }
}
