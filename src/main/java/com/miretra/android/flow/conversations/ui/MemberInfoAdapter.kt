/*
 * Adapter for a single row that shows one member-info model, passed in as contentData together
 * with the tag used for its events. It always reports the same view type and returns the same
 * layout for it, so every row is built by MemberInfoViewHolder. The holder binds the model into
 * the layout and, on a Next tap, posts a tagged event through the dispatch helper.
 */
package com.miretra.android.flow.conversations.ui

import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.conversation.MemberInfoModel
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter
import app.common.setSafeClickListener
import app.dispatch.postEventForTag

@Suppress("MemberVisibilityCanBePrivate")
class MemberInfoAdapter(override var contentData: MemberInfoModel?, override var eventTag: String) : BaseSingleRowAdapter<MemberInfoModel>() {

    @LayoutRes
    override val layoutId = R.layout.member_info_layout

    class MemberInfoViewHolder(var binding: ViewDataBinding) :
        BaseRowViewHolder<MemberInfoModel>(binding) {
        override fun bindData(position: Int, item: MemberInfoModel) {
            super.bindData(position, item)
            // Uses the same binding variable id as the group intro fragment, so the member layout
            // must declare a variable under that id.
            binding.setVariable(98, item)
            binding.executePendingBindings()
            val nextButton = binding.root.findViewById<TextView>(R.id.tv_next)
            nextButton.setSafeClickListener {
                // Passes the holder itself as the source and no payload, so a receiver learns only
                // that Next was tapped.
                postEventForTag(this, 217, null)
            }
        }
    }


    /**
     * Ignores viewType and always returns member_info_layout.
     */
    override fun getLayoutId(viewType: Int): Int {
        return layoutId
    }

    override fun getItemViewType(position: Int): Int {
        // A constant type, so the base adapter never needs a second layout or holder.
        return 99
    }

    override fun createAndReturnRowViewHolder(viewDataBinding: ViewDataBinding, viewType: Int): BaseRowViewHolder<MemberInfoModel> {
        return MemberInfoViewHolder(viewDataBinding)
    }
}
