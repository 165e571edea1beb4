/*
 * Defines the common contract for share-card renderers. Each subclass inflates and binds its own
 * layout in bind, and pushes toolbar, background, status bar and subtitle styling to the
 * ShareableView it holds. bindChildItems hands the child-visibility flags to a binding.
 */
package com.miretra.android.flow.shareable.ui

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.miretra.android.BR
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.data.model.shareable.shareableProvider.WelroToChildUiConfig
import com.miretra.android.lwcore.model.BlankGeneralModel

abstract class BaseShareCardUi(val parentUiListener: ShareableView) {
    abstract fun bind(context: Context, parent: ViewGroup)

    /**
     * Baseline styling: no background image, a black toolbar, the app background colour for the
     * status bar and a grey subtitle. FullScreenCardUi replaces this with its decorator values,
     * while QuoteShareCardUi keeps it.
     */
    open fun applyDefaultStyle() {
        parentUiListener.updateToolbar(R.color.black)
        parentUiListener.setBackgroundImage(null)
        parentUiListener.updateStatusBarUi(R.color.app_background)
        parentUiListener.updateSubtitleColor(R.color.color_757575)
    }

    /**
     * child style configuration handler
     * */
    fun bindChildItems(
        decoratorConfig: WelroToChildUiConfig,
        binding: ViewDataBinding,
        dataModel: FilledContentModel<BlankGeneralModel>
    ) {
        // Each requested flag is narrowed by the entry's data. The photo shows only if the first
        // media answer has a non-empty URL, and the profile picture only if profileImageURL is
        // non-empty. The caption follows the photo flag and also needs a non-empty caption. For
        // example, isPhotoVisible true with a null media answer gives false for both photo and
        // caption.
        binding.setVariable(
            BR.childUi,
            WelroToChildUiConfig(
                isPhotoVisible = decoratorConfig.isPhotoVisible && !dataModel.answers.media?.answer_0?.url.isNullOrEmpty(),
                isDpVisible = decoratorConfig.isDpVisible && dataModel.answeredBy.profile.profileImageURL.isNotEmpty(),
                isCaptionVisible = decoratorConfig.isPhotoVisible && !dataModel.answers.media?.answer_0?.url.isNullOrEmpty() && !dataModel.answers.media?.answer_0?.caption.isNullOrEmpty()
            )
        )
    }
}
