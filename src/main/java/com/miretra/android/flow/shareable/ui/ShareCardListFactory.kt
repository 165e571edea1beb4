/*
 * Turns the configured theme list into share-picker entries, each pairing an icon drawable and its
 * ThemeOption with a ready-made card renderer. buildCardList walks ContactsDefaults.getThemes() in
 * order and builds a renderer for each recognised theme, passing it the same entry, fID, parent
 * view and child-visibility config. Theme drawables and parsed card colours are resolved from the
 * context while the list is built, before any card is bound. Each renderer keeps the parent view,
 * so calling bind on one later restyles that screen.
 */
package com.miretra.android.flow.shareable.ui

import android.content.Context
import androidx.core.content.ContextCompat
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.appdata.dto.share.ShareCardListIconDto
import com.miretra.android.data.model.shareable.shareableProvider.WelroToChildUiConfig
import com.miretra.android.lwcore.model.BlankGeneralModel
import app.binding.AppUtils
import app.binding.ContactsDefaults
import app.welroto.ThemeOption

/**
 * Holds no state, so one instance can build lists for any number of entries.
 */
internal class ShareCardListFactory {
    /**
     * fID becomes each renderer's event tag; FullScreenCardUi and QuoteShareCardUi, for example,
     * set it on their binding as eventTag. childItemsDecoratorConfig goes unchanged to every
     * renderer, and the base class's bindChildItems narrows it against the entry when
     * FullScreenCardUi or QuoteShareCardUi binds.
     */
    fun buildCardList(
        dataModel: FilledContentModel<BlankGeneralModel>,
        fID: String,
        context: Context,
        parentUiImpl: ShareableView,
        childItemsDecoratorConfig: WelroToChildUiConfig
    ): List<ShareCardListIconDto> {
        // The result follows getThemes() order. A theme listed twice yields two entries with
        // separate renderers, and an empty theme list yields an empty result.
        val list = mutableListOf<ShareCardListIconDto>()
        // Themes with no branch below fall into the empty else and add nothing. Each matched
        // branch builds a new renderer and decorator, so no two entries share a binding.
        ContactsDefaults.getThemes().forEach { themeOption ->
            when (themeOption) {
                // Peace uses a full-screen background with a black toolbar, and sets every text
                // colour explicitly. cardColor comes from AppUtils.parseColorWithOpacity, given a
                // colour string and an opacity string. A null drawable from
                // ContextCompat.getDrawable simply becomes a null background or logo in the
                // decorator.
                ThemeOption.THEME_PEACE -> {
                    // The icon drawable is the picker image; the separate background drawable is
                    // what the card shows once bound.
                    list.add(
                        ShareCardListIconDto(
                            R.drawable.ic_share_card_peace,
                            themeOption,
                            FullScreenCardUi(
                                dataModel,
                                fID,
                                parentUiImpl,
                                FullScreenCardUi.FullScreenCardDecorator(
                                    backgroundDrawable = ContextCompat.getDrawable(
                                        context,
                                        R.drawable.ic_share_card_peace_bg
                                    ),
                                    toolbarColor = R.color.black,
                                    statusBarColor = R.color.color_fdf5ea,
                                    subtitleColor = R.color.black,
                                    cardColor = AppUtils.parseColorWithOpacity(
                                        context,
                                        "C57F1C",
                                        "#1A"
                                    ),
                                    answerColor = "#1962B8",
                                    captionColor = R.color.black,
                                    miretraLogoResId = ContextCompat.getDrawable(
                                        context,
                                        R.drawable.ic_lw_logo_with_text
                                    ),
                                    contentColor = R.color.black,
                                    nameColor = R.color.black
                                ),
                                childItemsDecorator = childItemsDecoratorConfig
                            )
                        )
                    )
                }

                // The default theme uses JournalDefaultCardItem, and only cardColor is passed to
                // its decorator, as a colour resource.
                ThemeOption.THEME_DEFAULT -> {
                    list.add(
                        ShareCardListIconDto(
                            R.drawable.ic_share_card_default,
                            themeOption,
                            JournalDefaultCardItem(
                                dataModel,
                                fID,
                                parentUiImpl,
                                JournalDefaultCardItem.DefaultCardDecorator(
                                    cardColor = R.color.color_f7eeea
                                ),
                                childItemsDecorator = childItemsDecoratorConfig
                            )
                        )
                    )
                }

                // The quote theme needs no decorator and no context lookups. QuoteShareCardUi
                // styles the screen with the base defaults: black toolbar, no background image,
                // the app background status bar and a grey subtitle.
                ThemeOption.THEME_QUOTE -> {
                    list.add(
                        ShareCardListIconDto(
                            R.drawable.ic_share_card_quote,
                            themeOption,
                            QuoteShareCardUi(
                                dataModel,
                                fID,
                                parentUiImpl,
                                childItemsDecorator = childItemsDecoratorConfig
                            )
                        )
                    )
                }

                // Mental health month uses the same FullScreenCardUi shape as peace. It has its
                // own background, status bar, subtitle and answer colours, and its card colour
                // strings differ; caption, content and name colours match the decorator defaults.
                ThemeOption.THEME_MENTAL_HEALTH_MONTH -> {
                    list.add(
                        ShareCardListIconDto(
                            R.drawable.ic_share_card_mental_health_month,
                            themeOption,
                            FullScreenCardUi(
                                dataModel,
                                fID,
                                parentUiImpl,
                                FullScreenCardUi.FullScreenCardDecorator(
                                    backgroundDrawable = ContextCompat.getDrawable(
                                        context,
                                        R.drawable.ic_share_card_mental_health_month_bg
                                    ),
                                    toolbarColor = R.color.black,
                                    statusBarColor = R.color.color_ffe5ad,
                                    subtitleColor = R.color.secondary_grey_new,
                                    cardColor = AppUtils.parseColorWithOpacity(
                                        context,
                                        "FFFFFF",
                                        "#FF"
                                    ),
                                    answerColor = "#D08F01",
                                    captionColor = R.color.color_757575,
                                    miretraLogoResId = ContextCompat.getDrawable(
                                        context,
                                        R.drawable.ic_lw_logo_with_text
                                    ),
                                    contentColor = R.color.black,
                                    nameColor = R.color.black
                                ),
                                childItemsDecorator = childItemsDecoratorConfig
                            )
                        )
                    )
                }

                // Sticker themes use WelroToStickerHolder. Its decorator receives a sticker
                // drawable and brandLogoResId instead of a background drawable and
                // miretraLogoResId, and no status bar colour is passed to it here.
                ThemeOption.THEME_MH_STICKER -> {
                    list.add(
                        ShareCardListIconDto(
                            R.drawable.ic_share_card_mh_sticker,
                            themeOption,
                            WelroToStickerHolder(
                                dataModel,
                                fID, parentUiImpl,
                                WelroToStickerHolder.StickerCardDecorator(
                                    stickerDrawable = ContextCompat.getDrawable(
                                        context,
                                        R.drawable.ic_mental_health_matters_sticker
                                    ),
                                    toolbarColor = R.color.black,
                                    subtitleColor = R.color.secondary_grey_new,
                                    cardColor = AppUtils.parseColorWithOpacity(
                                        context,
                                        "DF532A",
                                        "#1A"
                                    ),
                                    answerColor = "#DF532A",
                                    captionColor = R.color.color_757575,
                                    brandLogoResId = ContextCompat.getDrawable(
                                        context,
                                        R.drawable.ic_lw_logo_with_text
                                    ),
                                    contentColor = R.color.black,
                                    nameColor = R.color.black
                                ),
                                childItemsDecorator = childItemsDecoratorConfig
                            )
                        )
                    )
                }

                // Human kind differs from the mental health sticker only in its icon and sticker
                // drawable. Every colour string, colour resource and the logo are identical.
                ThemeOption.THEME_HUMAN_KIND -> {
                    list.add(
                        ShareCardListIconDto(
                            R.drawable.ic_share_card_human_kind,
                            themeOption,
                            WelroToStickerHolder(
                                dataModel,
                                fID, parentUiImpl,
                                WelroToStickerHolder.StickerCardDecorator(
                                    stickerDrawable = ContextCompat.getDrawable(
                                        context,
                                        R.drawable.ic_human_kind_sticker
                                    ),
                                    toolbarColor = R.color.black,
                                    subtitleColor = R.color.secondary_grey_new,
                                    cardColor = AppUtils.parseColorWithOpacity(
                                        context,
                                        "DF532A",
                                        "#1A"
                                    ),
                                    answerColor = "#DF532A",
                                    captionColor = R.color.color_757575,
                                    brandLogoResId = ContextCompat.getDrawable(
                                        context,
                                        R.drawable.ic_lw_logo_with_text
                                    ),
                                    contentColor = R.color.black,
                                    nameColor = R.color.black
                                ),
                                childItemsDecorator = childItemsDecoratorConfig
                            )
                        )
                    )
                }

                // Moonlight leaves answerColor, captionColor, contentColor and nameColor unset, so
                // they take the FullScreenCardDecorator defaults: answer "#DF532A", caption
                // color_757575, content and name black. Its toolbar and subtitle are white, unlike
                // those defaults.
                ThemeOption.THEME_MOON_LIGHT -> {
                    list.add(
                        ShareCardListIconDto(
                            R.drawable.ic_share_card_moonlight,
                            themeOption,
                            FullScreenCardUi(
                                dataModel,
                                fID,
                                parentUiImpl,
                                FullScreenCardUi.FullScreenCardDecorator(
                                    backgroundDrawable = ContextCompat.getDrawable(
                                        context,
                                        R.drawable.ic_share_card_moonlight_bg
                                    ),
                                    toolbarColor = R.color.white,
                                    statusBarColor = R.color.share_card_4_status_bar,
                                    subtitleColor = R.color.white,
                                    cardColor = AppUtils.parseColorWithOpacity(
                                        context,
                                        "FFFFFF",
                                        "#FF"
                                    ),
                                    miretraLogoResId = ContextCompat.getDrawable(
                                        context,
                                        R.drawable.ic_lw_logo_with_text
                                    )
                                ),
                                childItemsDecorator = childItemsDecoratorConfig
                            )
                        )
                    )
                }

                // Bridge uses the white logo variant, and white for the toolbar, subtitle, caption
                // and name. contentColor is not passed, so content text stays at the default
                // black.
                ThemeOption.THEME_BRIDGE -> {
                    list.add(
                        ShareCardListIconDto(
                            R.drawable.ic_share_card_bridge,
                            themeOption,
                            FullScreenCardUi(
                                dataModel,
                                fID,
                                parentUiImpl,
                                FullScreenCardUi.FullScreenCardDecorator(
                                    backgroundDrawable = ContextCompat.getDrawable(
                                        context,
                                        R.drawable.ic_share_card_bridge_bg
                                    ),
                                    toolbarColor = R.color.white,
                                    statusBarColor = R.color.color_5789A9,
                                    subtitleColor = R.color.white,
                                    cardColor = AppUtils.parseColorWithOpacity(
                                        context,
                                        "D4ECFF",
                                        "#33"
                                    ),
                                    answerColor = "#E2F6FF",
                                    captionColor = R.color.white,
                                    miretraLogoResId = ContextCompat.getDrawable(
                                        context,
                                        R.drawable.ic_white_lw_logo_text
                                    ),
                                    nameColor = R.color.white
                                ),
                                childItemsDecorator = childItemsDecoratorConfig
                            )
                        )
                    )
                }

                // Chat box passes the config positionally as the fourth argument and builds no
                // decorator and no drawables.
                ThemeOption.THEME_CHAT_BOX -> {
                    list.add(
                        ShareCardListIconDto(
                            R.drawable.ic_share_card_chatbox,
                            themeOption,
                            JournalChatboxCardItem(
                                dataModel,
                                fID,
                                parentUiImpl,
                                childItemsDecoratorConfig
                            )
                        )
                    )
                }

                // Cloudy is a full-screen card with a white status bar and black toolbar,
                // subtitle, caption, content and name. Its card colour uses the same opacity
                // string as bridge.
                ThemeOption.THEME_CLOUDY -> {
                    list.add(
                        ShareCardListIconDto(
                            R.drawable.ic_share_card_cloudy,
                            themeOption,
                            FullScreenCardUi(
                                dataModel,
                                fID,
                                parentUiImpl,
                                FullScreenCardUi.FullScreenCardDecorator(
                                    backgroundDrawable = ContextCompat.getDrawable(
                                        context, R.drawable.ic_share_card_cloudy_bg
                                    ),
                                    toolbarColor = R.color.black,
                                    statusBarColor = R.color.white,
                                    subtitleColor = R.color.black,
                                    cardColor = AppUtils.parseColorWithOpacity(
                                        context,
                                        "E2D9D1",
                                        "#33"
                                    ),
                                    answerColor = "#719F27",
                                    captionColor = R.color.black,
                                    miretraLogoResId = ContextCompat.getDrawable(
                                        context,
                                        R.drawable.ic_lw_logo_with_text
                                    ),
                                    contentColor = R.color.black,
                                    nameColor = R.color.black
                                ),
                                childItemsDecorator = childItemsDecoratorConfig
                            )
                        )
                    )
                }

                else -> {}
            }
        }

        // No renderer has been bound at this point; a card inflates its layout only when a caller
        // invokes its bind.
        return list
    }
}
