/*
 * Renders one bottom card for a suggested conversation from remote-config data. The holder pushes
 * the model into the layout through data binding, and the call-to-action text posts that model as
 * a sticky tagged event.
 */
package com.miretra.android.flow.conversations.adapters

import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.miretra.android.R
import com.miretra.android.appdata.dto.request.remoteConfig.SuggestConversationModel
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter
import app.common.setSafeClickListener
import app.dispatch.EventBus

class BottomAdapter(override var contentData: SuggestConversationModel?, override var eventTag: String) : BaseSingleRowAdapter<SuggestConversationModel>() {
    override fun createAndReturnRowViewHolder(viewDataBinding: ViewDataBinding, viewType: Int): BaseRowViewHolder<SuggestConversationModel> {
        return WelcomeViewHolder(viewDataBinding)
    }

    override val layoutId: Int get() {
        return R.layout.bottom_card_view
    }

    override fun getLayoutId(position: Int): Int {
        return layoutId
    }

    override fun getItemViewType(position: Int): Int {
        return 110
    }

    class WelcomeViewHolder(var binding: ViewDataBinding) : BaseRowViewHolder<SuggestConversationModel>(binding) {

        /**
         * The variable is set and the listener attached before executePendingBindings flushes the
         * layout, so the row shows the current item at once instead of on the next frame.
         */
        override fun bindData(position: Int, item: SuggestConversationModel) {
            super.bindData(position, item)

            binding.setVariable(98, item)
            val view = binding.root.findViewById<TextView>(R.id.tv_cta)
            // The current item is captured at bind time, so a recycled holder posts the model it
            // is showing now.
            view.setSafeClickListener { EventBus.postStickyTagged(172, item, eventTag) }
            binding.executePendingBindings()
        }

    }

}
