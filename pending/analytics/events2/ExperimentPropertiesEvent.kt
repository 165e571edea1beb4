/*
 * Builds an analytics event that snapshots the current experiment and remote-config assignments as
 * parameters. The caller supplies four values from screen state. Every other parameter is read at
 * the moment eventParams is accessed: from the static RemoteConfigManager and
 * RemoteConfigAccessor, from the AppPrefs chat eligibility preference, and from a ClubRevampState
 * instance resolved through Koin. Because the map is rebuilt on each access, two reads can differ
 * if remote config changes in between. Entries read through safe calls on nullable config objects
 * become null parameters when that object is absent.
 */
package analytics.events2

import analytics.AnalyticsEvent
import analytics.BaseEvent
import app.club.revamp.ClubRevampState
import app.config2.RemoteConfigAccessor
import app.remoteconfig2.RemoteConfigManager
import com.miretra.android.data.configs.AppPrefs
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Constructor arguments come from the caller's screen state and are sent unchanged under
 * content_exposure_experiment, explore_visible_post_count, explore_tab_text and daily_tab_text;
 * the post count stays a Long.
 */
class ExperimentPropertiesEvent(
    private val contentExposed: Boolean,
    private val explorePostCount: Long,
    private val exploreTabText: String,
    private val dailyTabText: String,
): BaseEvent(), KoinComponent {
    /**
     * Koin resolves this lazily on first read, and that read happens inside the eventParams
     * getter. A Koin module providing ClubRevampState must therefore be loaded before the
     * parameters are read. Club visibility and signed-up-post are read from its club property with
     * no null checks.
     */
    private val revampConfig: ClubRevampState by inject()
    /**
     * Fixed at construction from the EXPERIMENT entry's title, so every instance reports the same
     * event name whatever arguments it was built with.
     */
    override val eventName: String = AnalyticsEvent.EXPERIMENT.title
    /**
     * A computed getter: each access builds a new HashMap and re-reads every config source. Keys
     * listed twice, such as dm_toggle_default_visibility and invite_friend_entity_imgUrl, collapse
     * to one entry because hashMapOf keeps the last pair for a key; here both pairs use the same
     * expression. Several keys read the same config field under different names, for example the
     * invite_friend_entity and invite_friend_entity_v2 groups. chat_exposure compares with true,
     * so a missing preference or a null flag becomes false rather than null.
     */
    override val eventParams: HashMap<String, Any?>
        get() =
            hashMapOf(
                "content_exposure_experiment" to contentExposed,
                "explore_visible_post_count" to explorePostCount,
                "explore_tab_text" to exploreTabText,
                "invite_friend_default_message" to RemoteConfigManager.getInviteMessageDefault(),
                "automated_comment_js_count_array" to RemoteConfigManager.automatedCommentJsCounts,
                "automated_follow_request_delay_time_v2_delay_time" to RemoteConfigManager.automatedFollowRequestDelay.delay_time,
                "automated_follow_request_delay_time_v2_type" to RemoteConfigManager.automatedFollowRequestDelay.type,
                "share_button_experiment" to RemoteConfigManager.shareButtonExperiment,
                "automated_follow_request_subtext" to RemoteConfigManager.automatedFollowRequestSubtext,
                "connect_contacts_bottomsheet_shown" to RemoteConfigManager.getConnectContactsDialogText()?.showBottomSheet,
                "daily_club_post_share_text" to RemoteConfigManager.externalInviteTexts?.daily_club_post_share_text,
                "js_invitations_intervention_journal_count" to RemoteConfigManager.jsInvitationIntervention?.journalPopup,
                "js_invitations_intervention_type" to RemoteConfigManager.jsInvitationIntervention?.interventionType,
                "follow_invitations_intervention_follow_count" to RemoteConfigManager.followInvitationIntervention?.followClick,
                "follow_invitation_intervention_type" to RemoteConfigManager.followInvitationIntervention?.interventionType,
                "profile_invite_card_journal_count" to RemoteConfigManager.getProfileInviteCard()?.journal_count,
                "nps_drawer" to RemoteConfigManager.npsJsCount,
                "profile_invite_card_validity" to RemoteConfigManager.getProfileInviteCard()?.card_validity,
                "profile_emoji_drawer_visible" to RemoteConfigManager.isProfileEmojiDrawerVisible,
                "activity_friend_joined_card" to RemoteConfigManager.isActivityFriendJoinedCard,
                "club_share_experiment" to RemoteConfigManager.clubShareExperiment,
                "share_other_user_flow_exposure" to RemoteConfigManager.getShareOtherUserFlow()?.exposure,
                "share_other_user_flow_signed_up_post" to RemoteConfigManager.getShareOtherUserFlow()?.signed_up_post,
                "share_post_js_flow_exposure" to RemoteConfigAccessor.getSharePostJsFlow()?.exposure,
                "share_post_js_flow_signed_up_post" to RemoteConfigAccessor.getSharePostJsFlow()?.signed_up_post,
                "share_question_flow_exposure" to RemoteConfigAccessor.getShareQuestion()?.exposure,
                "share_question_flow_signed_up_post" to RemoteConfigAccessor.getShareQuestion()?.signed_up_post,
                "profile_invite_card_color" to RemoteConfigManager.profileInviteCardColor,
                "automated_reactions_js_count_array" to RemoteConfigManager.automatedReactionsJsCounts,
                "daily_banner_share_text" to RemoteConfigManager.externalInviteTexts?.daily_banner_share_text,
                "ob_checklist_visibility" to RemoteConfigManager.obChecklist?.visibility,
                "ob_checklist_signed_up_post" to RemoteConfigManager.obChecklist?.signed_up_post,
                "content_exposure_type" to RemoteConfigManager.isContentExposed?.type,
                "content_exposure_signed_up_post" to RemoteConfigManager.isContentExposed?.signed_up_post,
                "explore_ambassador_card_position" to RemoteConfigManager.exploreAmbassadorCardPosition,
                "chat_exposure" to (AppPrefs.getDmUserEligibilityPref()?.showChatIcon == true),
                "profile_top_posts_visibility" to RemoteConfigManager.profileTopPosts?.visibility,
                "profile_top_posts_count" to RemoteConfigManager.profileTopPosts?.count,
                "location_popup_js_count" to RemoteConfigManager.locationPopupJsCount,
                "dm_toggle_default_value" to RemoteConfigManager.dmToggle?.value,
                "dm_toggle_default_visibility" to RemoteConfigManager.dmToggle?.visibility,
                "daily_club_post_new_render" to RemoteConfigManager.externalInviteTexts?.daily_club_post_new_render,
                "signed_up_post" to RemoteConfigManager.externalInviteTexts?.signed_up_post,
                "dm_toggle_default_visibility" to RemoteConfigManager.dmToggle?.visibility,
                "streak_design" to RemoteConfigManager.getStreakDesign()?.design,
                "streak_signed_up_since" to RemoteConfigManager.getStreakDesign()?.signedUpSince,
                "invite_friend_entity_title" to RemoteConfigManager.deeplinkMetaData?.title,
                "invite_friend_entity_descriptionText" to RemoteConfigManager.deeplinkMetaData?.descriptionText,
                "invite_friend_entity_imgUrl" to RemoteConfigManager.deeplinkMetaData?.imgUrl,
                "external_invite_and_share_texts_v2_external_post_share_text" to RemoteConfigManager.externalInviteTexts?.external_post_share_text,
                "external_invite_and_share_texts_v2_daily_banner_share_text" to RemoteConfigManager.externalInviteTexts?.daily_banner_share_text,
                "external_invite_and_share_texts_v2_daily_default_imageURL" to RemoteConfigManager.externalInviteTexts?.daily_default_imageURL,
                "external_invite_and_share_texts_v2_daily_club_post_new_render" to RemoteConfigManager.externalInviteTexts?.daily_club_post_new_render,
                "external_invite_and_share_texts_v2_signed_up_post" to RemoteConfigManager.externalInviteTexts?.signed_up_post,
                "external_invite_and_share_texts_v2_daily_post_share_text" to RemoteConfigManager.externalInviteTexts?.daily_post_share_text,
                "external_invite_and_share_texts_v2_club_post_share_text" to RemoteConfigManager.externalInviteTexts?.club_post_share_text,
                "external_invite_and_share_texts_v2_daily_club_post_share_text" to RemoteConfigManager.externalInviteTexts?.daily_club_post_share_text,
                "external_invite_and_share_texts_v2_postTitle" to RemoteConfigManager.externalInviteTexts?.postTitle,
                "external_invite_and_share_texts_v2_postDescriptionText" to RemoteConfigManager.externalInviteTexts?.postDescriptionText,
                "invite_friend_entity_v2_title" to RemoteConfigManager.deeplinkMetaData?.title,
                "invite_friend_entity_v2_descriptionText" to RemoteConfigManager.deeplinkMetaData?.descriptionText,
                "invite_friend_entity_v2_imgUrl" to RemoteConfigManager.deeplinkMetaData?.imgUrl,
                "invite_friend_entity_v2_invite_friend_default_message" to RemoteConfigManager.deeplinkMetaData?.invite_friend_default_message,
                "invite_friend_entity_imgUrl" to RemoteConfigManager.deeplinkMetaData?.imgUrl,
                "club_overhaul_visibility" to RemoteConfigManager.isClubOverhaul,
                "daily_tab_text" to dailyTabText,
                "club_revamp_visibility" to revampConfig.club.visibility,
                "club_revamp_signed_up_post" to revampConfig.club.signedUpPost,
                "follow_nudge_days_count" to RemoteConfigManager.followNudgeDaysCount,
                "comment_box_visibility" to RemoteConfigManager.commentBoxEligibility?.visibility,
                "comment_box_signed_up_post" to RemoteConfigManager.commentBoxEligibility?.signed_up_post
            )
}
