/*
 * Singleton provider for the how-it-works share. It returns fixed values for its layout, campaign
 * and UTM strings, watermark flag and view mode, and it reports QUOTE as its card type. Its only
 * decorator is a DARK colour decorator with an empty target list, which colours no text.
 */
package com.miretra.android.data.model.shareable.shareableProvider

import analytics.CardType
import com.miretra.android.R
import com.miretra.android.data.model.shareable.shareableDecorators.BaseDecorator
import com.miretra.android.data.model.shareable.shareableDecorators.TextColorModeDecorator
import app.image.lazyNone as lazyValue

object HowItWorkShareableProvider : ShareableProvider() {

    private val listOfDecoratorLazy = lazyValue {
        ArrayList<BaseDecorator>(
            listOf(TextColorModeDecorator(null, TextColorModeDecorator.ColorMode.DARK, listOf()))
        )
    }

    /**
     * Returns QUOTE for every subType, the same type getCTCardName reports.
     */
    override fun getCardType(subType: String): CardType {
        return CardType.QUOTE
    }

    override val listOfDecorator: ArrayList<BaseDecorator>
        get() = listOfDecoratorLazy.value

    override val campaignString: String
        get() = "how_it_work"

    override val getCTCardName: CardType
        get() = CardType.QUOTE

    override val id: String
        get() = "HowItWorkShareableProvider"
    override val miretraWatermarkIncluded: Boolean
        get() = true

    override val resourceId: Int
        get() = R.layout.view_shareable_how_it_work

    /**
     * This UTM value contains spaces, unlike the values the other providers use.
     */
    override val utmString: String
        get() = "How it work"

    override val viewMode: ViewMode
        get() = ViewMode.NORMAL_WITH_BG_ON_BACK

}
