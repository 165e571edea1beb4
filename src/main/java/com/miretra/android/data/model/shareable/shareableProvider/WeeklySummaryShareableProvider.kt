/*
 * Configures the weekly summary card for sharing. It uses its own layout and reports
 * WEEKLY_SUMMARY_CARD as the card type for any sub type. It includes the watermark and draws the
 * background behind the content.
 */
package com.miretra.android.data.model.shareable.shareableProvider

import analytics.CardType
import com.miretra.android.R
import com.miretra.android.data.model.shareable.shareableDecorators.BaseDecorator
import com.miretra.android.data.model.shareable.shareableDecorators.GoneVisibilityDecorator
import com.miretra.android.data.model.shareable.shareableDecorators.TextColorModeDecorator

object WeeklySummaryShareableProvider : ShareableProvider() {
    override val getCTCardName: CardType = CardType.WEEKLY_SUMMARY_CARD
    /**
     * subType is ignored, so every sub type maps to the same card type.
     */
    override fun getCardType(subType: String): CardType {
        return CardType.WEEKLY_SUMMARY_CARD
    }

    override val id: String = "WeeklySummaryShareableProvider"
    override val resourceId: Int = R.layout.view_shareable_weekly_summary_card
    override val campaignString: String = "weekly_summary"
    override val utmString: String = "WeeklySummaryCard"
    override val miretraWatermarkIncluded: Boolean = true
    override val viewMode: ViewMode = ViewMode.NORMAL_WITH_BG_ON_BACK

    /**
     * The dark text decorator is given an empty target list, so it names no view to recolor. The
     * only named change is hiding the timestamp view.
     */
    override val listOfDecorator: ArrayList<BaseDecorator> by lazy {
        return@lazy arrayListOf(
                TextColorModeDecorator(null, colorMode = TextColorModeDecorator.ColorMode.DARK, colorTarget = listOf()),
                GoneVisibilityDecorator(null, visibilityTarget = listOf(R.id.tv_timestamp))
        )
    }
}
