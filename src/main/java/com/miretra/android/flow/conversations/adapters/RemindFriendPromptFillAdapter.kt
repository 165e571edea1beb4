/*
 * Wraps one reminder-to-fill-prompt row as a single-row section. Binding and events are left to
 * RemindFriendPromptFillViewHolder, which gets the same eventTag so its events carry the list's
 * tag.
 */
package com.miretra.android.flow.conversations.adapters

import androidx.databinding.ViewDataBinding
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.conversation.RemindToFillPromptModel
import com.miretra.android.flow.conversations.vh.RemindFriendPromptFillViewHolder
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter

class RemindFriendPromptFillAdapter(
     override var eventTag: String,
     override var contentData: RemindToFillPromptModel?
): BaseSingleRowAdapter<RemindToFillPromptModel>() {


    override fun createAndReturnRowViewHolder(
        viewDataBinding: ViewDataBinding,
        position: Int
    ): BaseRowViewHolder<RemindToFillPromptModel> {
        return RemindFriendPromptFillViewHolder(eventTag, viewDataBinding)
    }


    override fun getLayoutId(position: Int): Int {
        return layoutId
    }

    /**
     * A stored value set once at construction; getLayoutId returns it for every position.
     */
    override val layoutId = R.layout.remind_to_fill_prompt

    override fun getItemViewType(position: Int): Int {
        return 101
    }

}
