/*
 * Renders a share card over a themed full-screen background. bind inflates the fullscreen journal
 * layout and sets the entry, event tag and a FullScreenCardDecorator on it. It then narrows the
 * child-visibility flags, applies the decorator's colours to the parent screen, and finally passes
 * the binding to updateFinalViewBinding. Every theme-specific value lives in the decorator, so
 * ShareCardListFactory uses this one class for several themes.
 */
package com.miretra.android.flow.shareable.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.miretra.android.BR
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.data.model.shareable.shareableProvider.WelroToChildUiConfig
import com.miretra.android.lwcore.model.BlankGeneralModel

class FullScreenCardUi(
    private val dataModel: FilledContentModel<BlankGeneralModel>,
    private val eventTag: String,
    parentUiListener: ShareableView,
    private val cardDecorator: FullScreenCardDecorator,
    private val childItemsDecorator: WelroToChildUiConfig
) : BaseShareCardUi(parentUiListener) {

    /**
     * Assigned only by bind; reading it before the first bind throws
     * UninitializedPropertyAccessException. Each bind call replaces it with a fresh inflation.
     */
    lateinit var localBinding: ViewDataBinding

    override fun bind(context: Context, parent: ViewGroup) {
        // attachToRoot is false, so the inflated view is not added to parent here; only the
        // binding is passed on at the end of bind.
        localBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.journal_share_card_fullscreen,
            parent, false);
        localBinding.setVariable(BR.dataModal, dataModel)
        localBinding.setVariable(BR.eventTag, eventTag)
        localBinding.setVariable(BR.dc, cardDecorator)
        bindChildItems(childItemsDecorator, localBinding, dataModel)
        // Styling runs after the layout variables are set and before updateFinalViewBinding, so
        // all parent style calls happen before the binding is handed over.
        applyDefaultStyle()
        parentUiListener.updateFinalViewBinding(localBinding)
    }

    /**
     * Overrides the baseline entirely with decorator values. The background drawable may be null
     * and is passed to setBackgroundImage as is.
     */
    override fun applyDefaultStyle() {
        parentUiListener.setBackgroundImage(cardDecorator.backgroundDrawable)
        parentUiListener.updateToolbar(cardDecorator.toolbarColor)
        parentUiListener.updateStatusBarUi(cardDecorator.statusBarColor)
        parentUiListener.updateSubtitleColor(cardDecorator.subtitleColor)
    }

    /**
     * data class required for defining style of full screen card.
     * default values are provided for default style
     * */
    data class FullScreenCardDecorator(
        val backgroundDrawable: Drawable?,
        @ColorRes val toolbarColor: Int,
        @ColorRes val statusBarColor: Int,
        @ColorRes val subtitleColor: Int = R.color.color_757575,
        @ColorRes val cardColor: Int = R.color.white,
        val answerColor: String = "#DF532A",
        @ColorRes val captionColor: Int = R.color.color_757575,
        val miretraLogoResId: Drawable?,
        @ColorRes val contentColor: Int = R.color.black,
        @ColorRes val nameColor: Int = R.color.black
    )
}
