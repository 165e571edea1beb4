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
 * Reports experiment assignments. Only the four constructor arguments come from the caller.
 * Everything else is read from remote config and AppPrefs when eventParams is accessed, not when
 * the event is created.
 */
class ExperimentPropertiesEvent(
    private val contentExposed: Boolean,
    private val explorePostCount: Long,
    private val exploreTabText: String,
    private val dailyTabText: String,
): BaseEvent(), KoinComponent {
    /**
     * Koin's inject() is lazy, so ClubRevampState is resolved on the first read of eventParams
     * rather than at construction. A missing definition only fails at that point.
     */
    private val revampConfig: ClubRevampState by inject()
    /**
     * Fixed at construction, unlike eventParams, which is recomputed on every read.
     */
    override val eventName: String = AnalyticsEvent.EXPERIMENT.title
    /**
     * This is a getter, so each access builds a new map and calls every config getter again.
     * Values reflect config at read time, and two reads can differ if config changes in between. A
     * safe call on an absent config object stores null under its key instead of dropping the key,
     * so the set of keys is the same whether or not config has loaded. Getters such as
     * getExternalInviteShareTexts and getDeeplinkMetaData are called once per key, not once per
     * map. hashMapOf keeps only the last pair for a repeated key, so adding a key that is already
     * listed replaces its value rather than sending a second param. chat_exposure compares with
     * true, so a missing pref or missing showChatIcon becomes false, never null.
     */
    override val eventParams: HashMap<String, Any?>
        get() =
            hashMapOf(
                "content_exposure_experiment" to contentExposed,
                "explore_visible_post_count" to explorePostCount,
                "explore_tab_text" to exploreTabText,
                "invite_friend_default_message" to RemoteConfigManager.getInviteMessageDefault(),
                "automated_comment_js_count_array" to RemoteConfigManager.getAutomatedCommentJsCounts(),
                "automated_follow_request_delay_time_v2_delay_time" to RemoteConfigManager.getAutomatedFollowRequestDelay().delay_time,
                "automated_follow_request_delay_time_v2_type" to RemoteConfigManager.getAutomatedFollowRequestDelay().type,
                "share_button_experiment" to RemoteConfigManager.getShareButtonExperiment(),
                "automated_follow_request_subtext" to RemoteConfigManager.getAutomatedFollowRequestSubtext(),
                "connect_contacts_bottomsheet_shown" to RemoteConfigManager.getConnectContactsDialogText()?.showBottomSheet,
                "daily_club_post_share_text" to RemoteConfigManager.getExternalInviteShareTexts()?.daily_club_post_share_text,
                "js_invitations_intervention_journal_count" to RemoteConfigManager.getJsInvitationIntervention()?.journalPopup,
                "js_invitations_intervention_type" to RemoteConfigManager.getJsInvitationIntervention()?.interventionType,
                "follow_invitations_intervention_follow_count" to RemoteConfigManager.getFollowInvitationIntervention()?.followClick,
                "follow_invitation_intervention_type" to RemoteConfigManager.getJsInvitationIntervention()?.interventionType,
                "profile_invite_card_journal_count" to RemoteConfigManager.getProfileInviteCard()?.journal_count,
                "nps_drawer" to RemoteConfigManager.getNpsJSCount(),
                "profile_invite_card_validity" to RemoteConfigManager.getProfileInviteCard()?.card_validity,
                "profile_emoji_drawer_visible" to RemoteConfigManager.getIsProfileEmojiDrawerVisible(),
                "activity_friend_joined_card" to RemoteConfigManager.getIsActivityFriendJoinedCard(),
                "club_share_experiment" to RemoteConfigManager.getClubShareExperiment(),
                "share_other_user_flow_exposure" to RemoteConfigManager.getShareOtherUserFlow()?.exposure,
                "share_other_user_flow_signed_up_post" to RemoteConfigManager.getShareOtherUserFlow()?.signed_up_post,
                "share_post_js_flow_exposure" to RemoteConfigAccessor.getSharePostJsFlow()?.exposure,
                "share_post_js_flow_signed_up_post" to RemoteConfigAccessor.getSharePostJsFlow()?.signed_up_post,
                "share_question_flow_exposure" to RemoteConfigAccessor.getShareQuestion()?.exposure,
                "share_question_flow_signed_up_post" to RemoteConfigAccessor.getShareQuestion()?.signed_up_post,
                "profile_invite_card_color" to RemoteConfigManager.getProfileInviteCardColor(),
                "automated_reactions_js_count_array" to RemoteConfigManager.getAutomatedReactionsJsCounts(),
                "daily_banner_share_text" to RemoteConfigManager.getExternalInviteShareTexts()?.daily_banner_share_text,
                "ob_checklist_visibility" to RemoteConfigManager.getObChecklist()?.visibility,
                "ob_checklist_signed_up_post" to RemoteConfigManager.getObChecklist()?.signed_up_post,
                "content_exposure_type" to RemoteConfigManager.getIsContentExposed()?.type,
                "content_exposure_signed_up_post" to RemoteConfigManager.getIsContentExposed()?.signed_up_post,
                "explore_ambassador_card_position" to RemoteConfigManager.getExploreAmbassadorCardPosition(),
                "chat_exposure" to (AppPrefs.getDmUserEligibilityPref()?.showChatIcon == true),
                "profile_top_posts_visibility" to RemoteConfigManager.getProfileTopPosts()?.visibility,
                "profile_top_posts_count" to RemoteConfigManager.getProfileTopPosts()?.count,
                "location_popup_js_count" to RemoteConfigManager.getLocationPopupJsCount(),
                "dm_toggle_default_value" to RemoteConfigManager.getDmToggle()?.value,
                "dm_toggle_default_visibility" to RemoteConfigManager.getDmToggle()?.visibility,
                "daily_club_post_new_render" to RemoteConfigManager.getExternalInviteShareTexts()?.daily_club_post_new_render,
                "signed_up_post" to RemoteConfigManager.getExternalInviteShareTexts()?.signed_up_post,
                "dm_toggle_default_visibility" to RemoteConfigManager.getDmToggle()?.visibility,
                "streak_design" to RemoteConfigManager.getStreakDesign()?.design,
                "streak_signed_up_since" to RemoteConfigManager.getStreakDesign()?.signedUpSince,
                "invite_friend_entity_title" to RemoteConfigManager.getDeeplinkMetaData()?.title,
                "invite_friend_entity_descriptionText" to RemoteConfigManager.getDeeplinkMetaData()?.descriptionText,
                "invite_friend_entity_imgUrl" to RemoteConfigManager.getDeeplinkMetaData()?.imgUrl,
                "external_invite_and_share_texts_v2_external_post_share_text" to RemoteConfigManager.getExternalInviteShareTexts()?.external_post_share_text,
                "external_invite_and_share_texts_v2_daily_banner_share_text" to RemoteConfigManager.getExternalInviteShareTexts()?.daily_banner_share_text,
                "external_invite_and_share_texts_v2_daily_default_imageURL" to RemoteConfigManager.getExternalInviteShareTexts()?.daily_default_imageURL,
                "external_invite_and_share_texts_v2_daily_club_post_new_render" to RemoteConfigManager.getExternalInviteShareTexts()?.daily_club_post_new_render,
                "external_invite_and_share_texts_v2_signed_up_post" to RemoteConfigManager.getExternalInviteShareTexts()?.signed_up_post,
                "external_invite_and_share_texts_v2_daily_post_share_text" to RemoteConfigManager.getExternalInviteShareTexts()?.daily_post_share_text,
                "external_invite_and_share_texts_v2_club_post_share_text" to RemoteConfigManager.getExternalInviteShareTexts()?.club_post_share_text,
                "external_invite_and_share_texts_v2_daily_club_post_share_text" to RemoteConfigManager.getExternalInviteShareTexts()?.daily_club_post_share_text,
                "external_invite_and_share_texts_v2_postTitle" to RemoteConfigManager.getExternalInviteShareTexts()?.postTitle,
                "external_invite_and_share_texts_v2_postDescriptionText" to RemoteConfigManager.getExternalInviteShareTexts()?.postDescriptionText,
                "invite_friend_entity_v2_title" to RemoteConfigManager.getDeeplinkMetaData()?.title,
                "invite_friend_entity_v2_descriptionText" to RemoteConfigManager.getDeeplinkMetaData()?.descriptionText,
                "invite_friend_entity_v2_imgUrl" to RemoteConfigManager.getDeeplinkMetaData()?.imgUrl,
                "invite_friend_entity_v2_invite_friend_default_message" to RemoteConfigManager.getDeeplinkMetaData()?.invite_friend_default_message,
                "invite_friend_entity_imgUrl" to RemoteConfigManager.getDeeplinkMetaData()?.imgUrl,
                "club_overhaul_visibility" to RemoteConfigManager.isClubOverhaul,
                "daily_tab_text" to dailyTabText,
                "club_revamp_visibility" to revampConfig.club.visibility,
                "club_revamp_signed_up_post" to revampConfig.club.signedUpPost,
                "follow_nudge_days_count" to RemoteConfigManager.getFollowNudgeDaysCount(),
                "comment_box_visibility" to RemoteConfigManager.getCommentBoxEligibility()?.visibility,
                "comment_box_signed_up_post" to RemoteConfigManager.getCommentBoxEligibility()?.signed_up_post
            )
}
