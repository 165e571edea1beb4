/*
 * Shows a single update card row with layout view_update_card and the fixed view type 24. Tapping
 * either the update text or the whole row tracks AppUpdateCardClickedEvent with the current
 * version name. Both taps then open the Play Store, using the context of the cvUpdate card.
 */
package com.miretra.android.lwbase

import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.cardview.widget.CardView
import androidx.databinding.ViewDataBinding
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.CtaCard
import app.common.setSafeClickListener
import app.analytics.events3.AppUpdateCardClickedEvent
import app.binding.AppUtils

class CtaCardRow(override var contentData: CtaCard?) : BaseSingleRowAdapter<CtaCard>() {
    @LayoutRes
    override val layoutId: Int

    /**
     * layoutId is a val with no initializer, so this init block is where it gets its one value.
     */
    init {
        layoutId = R.layout.view_update_card
    }

    override fun getLayoutId(position: Int): Int {
        return layoutId
    }

    override fun getItemViewType(position: Int): Int {
        return 24
    }

    override fun createAndReturnRowViewHolder(viewDataBinding: ViewDataBinding, viewType: Int): BaseRowViewHolder<CtaCard> {
        return CtaCardViewHolder(viewDataBinding)
    }

    class CtaCardViewHolder(private val viewDataBinding: ViewDataBinding) : BaseRowViewHolder<CtaCard>(viewDataBinding) {

        override fun bindData(position: Int, item: CtaCard) {
            super.bindData(position, item)
            // The text view and the root each get their own listener. Both run the same
            // track-and-open steps. A tap on tvUpdate is handled by its own listener, not the
            // row's.
            viewDataBinding.root.findViewById<TextView>(R.id.tvUpdate)
                .setOnClickListener {
                    AppUpdateCardClickedEvent(AppUtils.getAppVersionName()).track()
                    AppUtils.openPlayStore(viewDataBinding.root.findViewById<CardView>(R.id.cvUpdate).context)
                }
            viewDataBinding.root.setSafeClickListener {
                AppUpdateCardClickedEvent(AppUtils.getAppVersionName()).track()
                AppUtils.openPlayStore(viewDataBinding.root.findViewById<CardView>(R.id.cvUpdate).context)
            }
        }
    }
}
