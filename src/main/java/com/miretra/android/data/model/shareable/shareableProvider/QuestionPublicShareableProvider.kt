/*
 * Describes the public question card for sharing. It uses the question shareable layout and share
 * subject string, and reports QUESTION as the card type for every sub type. It leaves the
 * watermark at the base default of false.
 */
package com.miretra.android.data.model.shareable.shareableProvider

import analytics.CardType
import com.miretra.android.R
import com.miretra.android.data.model.shareable.shareableDecorators.BaseDecorator

object QuestionPublicShareableProvider : ShareableProvider() {

    override val getCTCardName: CardType = CardType.QUESTION
    override fun getCardType(subType: String): CardType {
        return CardType.QUESTION
    }

    override val resourceId: Int = R.layout.question_shareable_layout
    override val shareSubjectStringId: Int = R.string.i_made_this_on_longwalk
    /**
     * Campaign and UTM values below match QuestionShareableProvider, so among the text fields only
     * this id differs.
     */
    override val id: String = "QuestionPublicShareable"
    override val campaignString: String = "journal_answer"
    override val utmString: String = "Question"
    override val viewMode: ViewMode = ViewMode.NORMAL_WITH_BG_ON_BACK

    /**
     * An empty list, so no decorator changes the layout before it is shared.
     */
    override val listOfDecorator: ArrayList<BaseDecorator> by lazy {
        return@lazy arrayListOf(
        )
    }

}
