/*
 * Defines the settings each shareable card type supplies: layout, view mode, analytics card type,
 * campaign and UTM labels, watermark flag and view decorators. Most subclasses are singleton
 * objects. getShareable turns a stored id string back into a provider, building new instances for
 * the journal kinds and returning shared objects otherwise.
 */
package com.miretra.android.data.model.shareable.shareableProvider

import analytics.CardType
import com.miretra.android.R
import com.miretra.android.data.model.shareable.shareableDecorators.BaseDecorator

sealed class ShareableProvider {
    abstract val viewMode: ViewMode
    abstract val resourceId: Int
    abstract val id: String

    /**
     * Default share subject; the question providers override it.
     */
    open val shareSubjectStringId: Int = R.string.weekly_inspiration_from_miretra

    /**
     * Defaults to false; only providers that override it get the watermark flag set.
     */
    open val miretraWatermarkIncluded: Boolean = false

    abstract val campaignString: String
    abstract val utmString: String
    abstract val listOfDecorator: ArrayList<BaseDecorator>

    abstract val getCTCardName: CardType
    abstract fun getCardType(subType: String): CardType

    companion object {

        /**
         * Compares the id in order by exact string equality. Any id without a branch throws
         * RuntimeException, so callers must pass an id that some provider declares. For example,
         * "WeeklySummaryShareableProvider" returns the WeeklySummaryShareableProvider singleton.
         */
        fun getShareable(id: String): ShareableProvider {
            return when {
                id == "SparkQuoteShareableProvider" -> SparkQuoteShareableProvider
                // The three journal providers are constructed on each call, so every lookup yields
                // a new instance instead of a shared one.
                id == ShareableProviderId.JOURNAL_SHAREABLE_ID.id -> JournalShareableProvider()
                id == ShareableProviderId.AUTO_JOURNAL_SHAREABLE_ID.id -> AutoWelroToProvider()
                id == ShareableProviderId.OTHER_USER_JOURNAL_SHAREABLE_ID.id -> OtherUserWelroToProvider()
                id == "QuestionShareable" -> QuestionShareableProvider
                id == "PackDetailShareableProvider" -> PackDetailShareableProvider
                id == "DailyInfoCardShareableProvider" -> DailyInfoCardShareableProvider
                id == "WeeklySummaryShareableProvider" -> WeeklySummaryShareableProvider
                id == "HowItWorkShareableProvider" -> HowItWorkShareableProvider
                id == "ExternalShareShareableProvider" -> ExternalShareShareableProvider
                id == "QuestionPublicShareable" -> QuestionShareableProvider
                else -> throw RuntimeException("Not supported right now")
            }
        }
    }
}
