/*
 * Renders the quote-style share card. bind inflates the quote journal layout, applies the base
 * class's default styling, sets the entry, event tag and child-visibility flags, then passes the
 * binding to the parent. Unlike FullScreenCardUi, it takes no decorator and does not override
 * applyDefaultStyle.
 */
package com.miretra.android.flow.shareable.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.miretra.android.BR
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.data.model.shareable.shareableProvider.WelroToChildUiConfig
import com.miretra.android.lwcore.model.BlankGeneralModel

class QuoteShareCardUi(
    private val dataModel: FilledContentModel<BlankGeneralModel>,
    private val eventTag: String,
    parentUiListener: ShareableView,
    private val childItemsDecorator: WelroToChildUiConfig
) : BaseShareCardUi(parentUiListener) {
    /**
     * Assigned only inside bind; reading it earlier throws.
     */
    lateinit var localBinding: ViewDataBinding

    override fun bind(context: Context, parent: ViewGroup) {
        localBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.journal_share_card_quote,
            parent, false);

        // Styling comes before the variables are set, the reverse of FullScreenCardUi. The base
        // styling calls touch only parentUiListener and never localBinding, so this order does not
        // affect the bound data.
        applyDefaultStyle()
        localBinding.setVariable(BR.dataModal, dataModel)
        localBinding.setVariable(BR.eventTag, eventTag)
        bindChildItems(childItemsDecorator, localBinding, dataModel)
        parentUiListener.updateFinalViewBinding(localBinding)
    }

}
