/*
 * Describes how a pack detail header is turned into a shareable card. It reuses the conversation
 * header layout and reports WOW as the analytics card type for every sub type. It turns the
 * watermark on and draws the background behind the content. Because the provider is a singleton
 * object, its decorator list is built once on first access and then reused.
 */
package com.miretra.android.data.model.shareable.shareableProvider

import analytics.CardType
import com.miretra.android.R
import com.miretra.android.data.model.shareable.shareableDecorators.BaseDecorator
import com.miretra.android.data.model.shareable.shareableDecorators.GoneVisibilityDecorator
import com.miretra.android.data.model.shareable.shareableDecorators.TextColorModeDecorator

object PackDetailShareableProvider : ShareableProvider() {

    override val getCTCardName: CardType = CardType.WOW
    override fun getCardType(subType: String): CardType {
        return CardType.WOW
    }

    override val resourceId: Int = R.layout.conversation_header
    /**
     * Must equal the string that ShareableProvider.getShareable matches, or looking this provider
     * up by id throws.
     */
    override val id: String = "PackDetailShareableProvider"
    override val campaignString: String = "Pack"
    override val utmString: String = "Pack"
    override val miretraWatermarkIncluded: Boolean = true
    override val viewMode: ViewMode = ViewMode.NORMAL_WITH_BG_ON_BACK

    /**
     * Darkens the header title text view and hides the divider line. Both decorators take null as
     * their first argument.
     */
    override val listOfDecorator: ArrayList<BaseDecorator> by lazy {
        return@lazy arrayListOf(
                TextColorModeDecorator(null, colorMode = TextColorModeDecorator.ColorMode.DARK,
                        colorTarget = listOf(R.id.conversation_header_text1,
                                R.id.conversation_header_text1,
                                R.id.conversation_header_text1
                        )),
                GoneVisibilityDecorator(null, visibilityTarget = listOf(R.id.line_divider)))
    }

}
