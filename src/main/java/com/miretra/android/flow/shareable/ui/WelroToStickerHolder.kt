/*
 * Builds the sticker-style share card. bind inflates the sticker layout without attaching it, sets
 * the content model, event tag and decorator as binding variables, fills child items, applies the
 * default style, then passes the binding to the parent listener. applyDefaultStyle clears the
 * background image and takes toolbar and subtitle colors from the decorator.
 */
package com.miretra.android.flow.shareable.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.data.model.shareable.shareableProvider.WelroToChildUiConfig
import com.miretra.android.lwcore.model.BlankGeneralModel

class WelroToStickerHolder(
    private val dataModel: FilledContentModel<BlankGeneralModel>,
    private val eventTag: String,
    parentUiListener: ShareableView,
    private val cardDecorator: StickerCardDecorator,
    private val childItemsDecorator: WelroToChildUiConfig,
) : BaseShareCardUi(parentUiListener) {

    override fun bind(context: Context, parent: ViewGroup) {
        // Passing false for attachToRoot leaves placing the inflated view to whoever receives the
        // binding.
        localBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.journal_share_card_sticker, parent, false)
        // Raw binding variable ids from the generated BR class
        localBinding.setVariable(98, dataModel)
        localBinding.setVariable(41, eventTag)
        localBinding.setVariable(16, cardDecorator)
        bindChildItems(childItemsDecorator, localBinding, dataModel)
        applyDefaultStyle()
        // Runs last so the listener receives a binding whose variables and child items are already
        // set.
        parentUiListener.updateFinalViewBinding(localBinding)
    }

    override fun applyDefaultStyle() {
        parentUiListener.setBackgroundImage(null)
        parentUiListener.updateStatusBarUi(R.color.app_background)
        parentUiListener.updateToolbar(cardDecorator.toolbarColor)
        parentUiListener.updateSubtitleColor(cardDecorator.subtitleColor)
    }

    /**
     * Set only by bind, so reading it before bind throws UninitializedPropertyAccessException.
     */
    lateinit var localBinding: ViewDataBinding

    data class StickerCardDecorator(
        val stickerDrawable: Drawable?,
        val toolbarColor: Int,
        val subtitleColor: Int,
        val cardColor: Int,
        val answerColor: String,
        val captionColor: Int,
        val brandLogoResId: Drawable?,
        val contentColor: Int,
        val nameColor: Int
    )
}
