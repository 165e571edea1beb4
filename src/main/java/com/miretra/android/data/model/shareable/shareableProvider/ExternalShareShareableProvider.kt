/*
 * Singleton provider for the external share card, which returns fixed values for its layout, card
 * type, campaign, UTM string, share subject text, watermark flag and view mode. It applies two
 * decorators. The first is a DARK colour decorator with an empty target list, so it colours
 * nothing. The second applies hide to tv_timestamp.
 */
package com.miretra.android.data.model.shareable.shareableProvider

import analytics.CardType
import com.miretra.android.R
import com.miretra.android.data.model.shareable.shareableDecorators.BaseDecorator
import com.miretra.android.data.model.shareable.shareableDecorators.GoneVisibilityDecorator
import com.miretra.android.data.model.shareable.shareableDecorators.TextColorModeDecorator
import app.image.lazyNone as lazyValue

object ExternalShareShareableProvider : ShareableProvider() {

    private val listOfDecoratorLazy = lazyValue {
        ArrayList<BaseDecorator>(
            listOf(
                TextColorModeDecorator(null, TextColorModeDecorator.ColorMode.DARK, listOf()),
                GoneVisibilityDecorator(null, listOf(R.id.tv_timestamp))
            )
        )
    }

    /**
     * subType is ignored and every call returns EXTERNAL_SHARE_CARD, matching getCTCardName.
     */
    override fun getCardType(subType: String): CardType {
        return CardType.EXTERNAL_SHARE_CARD
    }

    override val listOfDecorator: ArrayList<BaseDecorator>
        get() = listOfDecoratorLazy.value

    override val campaignString: String
        get() = "external_share"

    override val getCTCardName: CardType
        get() = CardType.EXTERNAL_SHARE_CARD

    override val id: String
        get() = "ExternalShareShareableProvider"
    override val miretraWatermarkIncluded: Boolean
        get() = true

    override val resourceId: Int
        get() = R.layout.view_shareable_external_share_card

    override val shareSubjectStringId: Int
        get() = R.string.external_share_text_msg

    override val utmString: String
        get() = "ExternalShareCard"

    override val viewMode: ViewMode
        get() = ViewMode.NORMAL_WITH_BG_ON_BACK

}
