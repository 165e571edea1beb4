/*
 * Shows one FeedbackFinalModel row from a nullable contentData using the
 * show_feedback_confirmation layout, and leaves binding to ShowFeedbackConfirmationViewHolder.
 */
package com.miretra.android.flow.conversations.adapters

import androidx.databinding.ViewDataBinding
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.conversation.FeedbackFinalModel
import com.miretra.android.flow.conversations.vh.ShowFeedbackConfirmationViewHolder
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter

/**
 * showCTA defaults to true and cannot change for the adapter's life; it is passed, with eventTag,
 * to each holder this adapter creates.
 */
class ShowFeedbackConfirmationAdapter(override var eventTag: String, override var contentData: FeedbackFinalModel?, val showCTA: Boolean = true) :
    BaseSingleRowAdapter<FeedbackFinalModel>() {

    override val layoutId = R.layout.show_feedback_confirmation


    override fun getLayoutId(position: Int): Int = layoutId

    override fun createAndReturnRowViewHolder(viewDataBinding: ViewDataBinding, viewType: Int): BaseRowViewHolder<FeedbackFinalModel> {
        return ShowFeedbackConfirmationViewHolder(eventTag, viewDataBinding, showCTA)
    }

    override fun getItemViewType(position: Int): Int {
        // Fixed view type, the same for every position.
        return 96
    }

}
