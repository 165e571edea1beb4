/*
 * Binds a share-quote row whose call-to-action captures the quote card as a bitmap and posts it on
 * EventBus as sticky event 219 tagged with eventTag.
 */
package com.miretra.android.flow.conversations.vh

import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.databinding.ViewDataBinding
import app.binding.AppUtils
import app.common.setSafeClickListener
import app.dispatch.EventBus
import app.resources2.ResourceIds
import com.miretra.android.appdata.dto.response.conversation.ShareQuoteDto
import com.miretra.android.lwbase.BaseRowViewHolder

class ShareQuoteViewHolder constructor(override var eventTag : String, private val viewDataBinding: ViewDataBinding) : BaseRowViewHolder<ShareQuoteDto>(viewDataBinding) {
    override fun bindData(pos: Int, item: ShareQuoteDto) {
        super.bindData(pos, item)
        viewDataBinding.root.findViewById<TextView>(ResourceIds.shareQuoteCta).setSafeClickListener {
            // The bitmap is captured when the button is tapped, not when the row is bound, so it
            // holds what the card shows at that moment.
            EventBus.postStickyTagged(219, AppUtils.captureViewBitmap(viewDataBinding.root.findViewById<CardView>(ResourceIds.cardShareQuote)), eventTag)
        }
    }
}
