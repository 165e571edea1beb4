/*
 * Shows one welcome card from a nullable WelcomeCardResponse and turns a tap on its start button
 * into an event. The holder's bindData sets the card model on the binding and flushes it. It then
 * attaches a click listener that posts this adapter on the EventBus.
 */
package com.miretra.android.flow.conversations.adapters

import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.common.setSafeClickListener
import app.dispatch.EventBus
import com.miretra.android.R
import com.miretra.android.flow.conversations.model.WelcomeCardResponse
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter

class WelcomeAdapter(override var contentData: WelcomeCardResponse?, override var eventTag: String) : BaseSingleRowAdapter<WelcomeCardResponse>() {

    override val layoutId = R.layout.welcome_card_view

    override fun getLayoutId(position: Int): Int = layoutId

    override fun createAndReturnRowViewHolder(viewDataBinding: ViewDataBinding, viewType: Int): BaseRowViewHolder<WelcomeCardResponse> {
        // No cast is needed here, because the holder sets its data through the generic setVariable
        // call.
        return WelcomeViewHolder(viewDataBinding)
    }

    override fun getItemViewType(position: Int): Int {
        return 109
    }

    class WelcomeViewHolder(var binding:ViewDataBinding) : BaseRowViewHolder<WelcomeCardResponse>(binding) {

        override fun bindData(position: Int, item: WelcomeCardResponse) {
            super.bindData(position, item)

            // 98 is the data binding variable id for the card model
            binding.setVariable(98, item)
            binding.executePendingBindings()

            val btn = binding.root.findViewById<TextView>(R.id.btn_start)
            // Posts event 191 with the owning adapter when the start button is clicked
            btn.setSafeClickListener {
                // The cast assumes mAdapter, from the base holder, is the WelcomeAdapter that
                // created this holder; receivers get that adapter and, through it, its
                // contentData.
                EventBus.postSticky(191, mAdapter as WelcomeAdapter)
            }
        }

    }

}
