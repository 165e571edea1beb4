/*
 * Inflates the chatbox share-card layout, fills it with the content model and event tag, delegates
 * child rows to bindChildItems, and then hands the completed binding to the parent listener. Style
 * is applied straight after inflation, before any variable is set.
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

class JournalChatboxCardItem(
    private val dataModel: FilledContentModel<BlankGeneralModel>,
    private val eventTag: String,
    parentUiListener: ShareableView,
    private val childItemsDecorator: WelroToChildUiConfig
) : BaseShareCardUi(parentUiListener) {

    /**
     * Assigned only in bind, so reading it earlier throws.
     */
    private lateinit var localBinding: ViewDataBinding

    override fun bind(context: Context, parent: ViewGroup) {
        localBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.journal_share_card_chatbox, parent, false)
        applyDefaultStyle()

        localBinding.setVariable(BR.contentModel, dataModel)
        localBinding.setVariable(BR.filterTag, eventTag)

        bindChildItems(childItemsDecorator, localBinding, dataModel)

        // The parent receives the binding only after every variable and child item is set.
        parentUiListener.updateFinalViewBinding(localBinding)
    }
}
