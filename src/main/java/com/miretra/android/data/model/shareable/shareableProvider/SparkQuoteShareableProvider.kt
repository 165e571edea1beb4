/*
 * Configures the spark quote card for sharing. It uses its own layout and reports QUOTE as the
 * card type for every sub type. It includes the watermark and uses NORMAL_WITH_BG_ON_FRONT, while
 * the other providers with a view mode set here use NORMAL_WITH_BG_ON_BACK.
 */
package com.miretra.android.data.model.shareable.shareableProvider

import analytics.CardType
import com.miretra.android.R
import com.miretra.android.data.model.shareable.shareableDecorators.BaseDecorator
import com.miretra.android.data.model.shareable.shareableDecorators.GoneVisibilityDecorator
import com.miretra.android.data.model.shareable.shareableDecorators.TextColorModeDecorator

object SparkQuoteShareableProvider : ShareableProvider() {
    override val getCTCardName: CardType = CardType.QUOTE
    override fun getCardType(subType: String): CardType {
        return CardType.QUOTE
    }

    override val resourceId: Int = R.layout.view_shareable_spark_quote
    override val id: String = "SparkQuoteShareableProvider"
    override val campaignString: String = "Spark Quote"
    override val utmString: String = "Spark Quote"
    override val miretraWatermarkIncluded = true
    override val viewMode: ViewMode = ViewMode.NORMAL_WITH_BG_ON_FRONT

    /**
     * Darkens the quote, author and brand text views and hides the timestamp. The list is built
     * lazily, once per object.
     */
    override val listOfDecorator: ArrayList<BaseDecorator> by lazy {
        return@lazy arrayListOf(
                TextColorModeDecorator(null, colorMode = TextColorModeDecorator.ColorMode.DARK, colorTarget = listOf(R.id.tv_quote, R.id.tv_author, R.id.tv_miretra)),
                GoneVisibilityDecorator(null, visibilityTarget = listOf(R.id.tv_timestamp))
        )
    }
}
