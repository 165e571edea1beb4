/*
 * Singleton provider for the daily info card share, where each property returns a fixed value: the
 * layout, analytics card type, campaign and UTM strings, watermark flag and view mode. Its one
 * decorator is DARK text colouring with an empty target list. As TextColorModeDecorator shows, an
 * empty list colours no text and skips the tree walk.
 */
package com.miretra.android.data.model.shareable.shareableProvider

import analytics.CardType
import com.miretra.android.R
import com.miretra.android.data.model.shareable.shareableDecorators.BaseDecorator
import com.miretra.android.data.model.shareable.shareableDecorators.TextColorModeDecorator
import app.image.lazyNone as lazyValue

object DailyInfoCardShareableProvider : ShareableProvider() {

    private val listOfDecoratorLazy = lazyValue {
        ArrayList<BaseDecorator>(
            listOf(TextColorModeDecorator(null, TextColorModeDecorator.ColorMode.DARK, listOf()))
        )
    }

    /**
     * subType is ignored: every value maps to DAILY_INFO_CARD, the same type getCTCardName
     * reports.
     */
    override fun getCardType(subType: String): CardType {
        return CardType.DAILY_INFO_CARD
    }

    override val listOfDecorator: ArrayList<BaseDecorator>
        get() = listOfDecoratorLazy.value

    override val campaignString: String
        get() = "share_dailycard"

    override val getCTCardName: CardType
        get() = CardType.DAILY_INFO_CARD

    override val id: String
        get() = "DailyInfoCardShareableProvider"
    override val miretraWatermarkIncluded: Boolean
        get() = true

    override val resourceId: Int
        get() = R.layout.view_shareable_daily_info_card

    override val utmString: String
        get() = "DailyInfoCard"

    override val viewMode: ViewMode
        get() = ViewMode.NORMAL_WITH_BG_ON_BACK

}
