/*
 * Fixed share settings for the in-person card: its layout, view mode, watermark flag, card type
 * and decorator list, each returned as a constant.
 */
package com.miretra.android.data.model.shareable.shareableProvider

import analytics.CardType
import com.miretra.android.R
import com.miretra.android.data.model.shareable.shareableDecorators.BaseDecorator

/**
 * Singleton for the in-person share view. Its campaign and UTM strings are both "Gather".
 */
object InPersonShareableProvider : ShareableProvider() {

    /**
     * The decorator list is built on the first read of listOfDecorator, and every later read
     * returns that same ArrayList instance.
     */
    private val listOfDecoratorDelegate = lazy(InPersonDecoratorList.INSTANCE)

    override val campaignString: String
        get() = "Gather"

    /**
     * subType is ignored, so every value maps to GATHER.
     */
    override fun getCardType(subType: String): CardType {
        return CardType.GATHER
    }

    override val getCTCardName: CardType
        get() = CardType.GATHER

    override val id: String
        get() = "InPersonShareableProvider"

    override val listOfDecorator: ArrayList<BaseDecorator>
        get() = listOfDecoratorDelegate.value

    override val miretraWatermarkIncluded: Boolean
        get() = true

    override val resourceId: Int
        get() = R.layout.view_shareable_in_person

    override val viewMode: ViewMode
        get() = ViewMode.NORMAL_WITH_BG_ON_FRONT

    override val utmString: String
        get() = "Gather"
}
