/*
 * Base provider for sharing a journal answer. It maps the post's subType string to an analytics
 * card type and supplies a fixed layout, campaign, UTM string, share subject and view mode.
 * Subclasses can override the open members for child visibility, the main title and the share
 * text. The share text is read from remote config on every access.
 */
package com.miretra.android.data.model.shareable.shareableProvider

import analytics.CardType
import com.miretra.android.R
import com.miretra.android.data.model.shareable.shareableDecorators.BaseDecorator
import app.image.lazyNone as lazyValue
import app.remoteconfig2.RemoteConfigManager

/**
 * Open so that variants such as AutoWelroToProvider can override the decorators and the
 * title.
 */
open class JournalShareableProvider : ShareableProvider() {
    /**
     * Empty by default, so a journal share applies no decorators unless a subclass overrides
     * listOfDecorator.
     */
    private val listOfDecoratorLazy = lazyValue {
        ArrayList<BaseDecorator>(emptyList())
    }

    /**
     * The default config has every visibility flag true; subclasses can supply a different one.
     */
    open val childItemsDecorator = WelroToChildUiConfig()

    override fun getCardType(subType: String): CardType {
        // Known subtypes map one-to-one to card types, and any other string falls back to
        // BLANKS_GENERAL, e.g. "image_general" gives IMAGE_GENERAL while "unknown" gives
        // BLANKS_GENERAL.
        return when (subType) {
            "blanks_list" -> CardType.BLANKS_LIST
            "display_blanks_quote" -> CardType.DISPLAY_BLANKS_QUOTE
            "image_general" -> CardType.IMAGE_GENERAL
            "blanks_quote" -> CardType.BLANKS_QUOTE
            "blanks_general" -> CardType.BLANKS_GENERAL
            else ->  CardType.BLANKS_GENERAL
        }
    }

    override val listOfDecorator: ArrayList<BaseDecorator>
        get() = listOfDecoratorLazy.value

    override val campaignString: String
        get() = "journal_answer"

    override val getCTCardName: CardType
        get() = CardType.SPARK

    override val id: String
        get() = ShareableProviderId.JOURNAL_SHAREABLE_ID.id

    override val resourceId: Int
        get() = R.layout.journal_filled_view_shareable

    override val shareSubjectStringId: Int
        get() = R.string.i_made_this_on_longwalk

    override val utmString: String
        get() = "Path"

    override val viewMode: ViewMode
        get() = ViewMode.NORMAL_WITH_BG_ON_BACK

    open val mainScreenTitleResId: Int
        get() = R.string.share_

    /**
     * Fetched on each access; it is null when externalInviteTexts is null, because of the safe
     * call.
     */
    open val shareableText: String?
    get() {
        return RemoteConfigManager.externalInviteTexts?.daily_club_post_share_text
    }
}
