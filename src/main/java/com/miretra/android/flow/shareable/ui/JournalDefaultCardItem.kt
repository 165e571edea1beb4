/*
 * Inflates the default share-card layout, tints it with the decorator's color, binds the content
 * model, tag and child items, and passes the finished binding to the parent listener. Unlike the
 * chatbox card, applyDefaultStyle runs after the children are bound.
 */
package com.miretra.android.flow.shareable.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.miretra.android.BR
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.data.model.shareable.shareableProvider.WelroToChildUiConfig
import com.miretra.android.lwcore.model.BlankGeneralModel

class JournalDefaultCardItem(
    private val dataModel: FilledContentModel<BlankGeneralModel>,
    private val eventTag: String,
    parentUiListener: ShareableView,
    private val cardDecorator: DefaultCardDecorator,
    private val childItemsDecorator: WelroToChildUiConfig
) : BaseShareCardUi(parentUiListener) {

    private lateinit var localBinding: ViewDataBinding

    data class DefaultCardDecorator(@ColorInt val cardColor: Int)

    override fun bind(context: Context, parent: ViewGroup) {
        localBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.journal_share_card_default, parent, false)
        /**
         * Set first, before the content model, so the card color is bound alongside the data.
         */
        localBinding.setVariable(BR.cardColor, cardDecorator.cardColor)

        localBinding.setVariable(BR.contentModel, dataModel)
        localBinding.setVariable(BR.filterTag, eventTag)

        bindChildItems(childItemsDecorator, localBinding, dataModel)
        applyDefaultStyle()

        /**
         * Reported last, once style and children are already applied.
         */
        parentUiListener.updateFinalViewBinding(localBinding)
    }
}
