/*
 * Turns incoming deep links into in-app navigation and builds outgoing share, social, invite and
 * short links. The link-building methods pass their arguments to DeepLinkHelper, and incoming
 * links go to FirebaseDeepLinkHandler. handleDeepLink reads the target that AppPrefs holds under
 * "pref_app_deep_link_screen" and related keys, opens the matching screen on the given activity,
 * and then clears the screen key so the same target is not opened again. A pending intervention
 * from DeepLinkRouter is checked before any of that. If no screen is saved, the activity's own
 * intent or a saved group link decides what happens.
 */
package unnamed

import analytics.Screen
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.LiveData
import io.reactivex.Single
import callback.ResultCallback
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.miretra.android.base.LWBaseActivity
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.deeplinks.DeepLinkRouter
import com.miretra.android.flow.ambassador.AmbassadorContainerFragment
import com.miretra.android.flow.clubs.ui.ClubDetailsFragment
import com.miretra.android.flow.home.ui.HomeNewActivity
import com.miretra.android.longwalksdm.view.DmFlowStartActivity
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment
import com.miretra.android.lwcommonui.webview.ui.WebViewFragment
import app.binding.DynamicLinkParams
import app.binding.openContainerWithDefaults
import app.deeplink.FirebaseDeepLinkHandler
import app.analytics.invite.ClubFriendInvited
import app.analytics.invite.NavigationSource
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import app.dispatch.EventBus
import app.image.DateUtils
import java.io.Serializable

/**
 * Works with links in both directions: it creates outgoing links through the helper and hands
 * incoming links to the Firebase handler, while screen routing reads values that have been saved
 * in AppPrefs.
 */
class DeepLinkHandler(
    private val deeplinkHandler: FirebaseDeepLinkHandler,
    private val deepLinkCreator: DeepLinkHelper
) : KoinComponent {
    /**
     * Resolved from Koin on first access, not at construction. LazyThreadSafetyMode.NONE means
     * this first access is not synchronized, so it should come from one thread.
     */
    private val deepLinkManager: DeepLinkRouter by lazy(LazyThreadSafetyMode.NONE) { get<DeepLinkRouter>() }

    /**
     * Returns the helper's Single unchanged. The link string reaches the caller only after the
     * Single is subscribed.
     */
    fun createShortLink(
        illustrationUri: Uri? = null,
        fromShare: Boolean = true,
        isInvite: Boolean = true,
        showCard: Boolean = true,
        metaImageUrl: String = "https://firebasestorage.googleapis.com/v0/b/example-app-test/o/Icons_3.0%2FAppLogo-NPSDrawer.png?alt=media&token=YOUR_STORAGE_TOKEN",
        utmParams: DynamicLinkParams,
        ogTitle: String? = null,
        ogDescription: String? = null,
        cliqueId: String? = null,
        type: ClubFriendInvited.InviteType
    ): Single<String> {
        // All parameters are passed through unchanged, and the helper's Single is returned.
        return deepLinkCreator.createShareLink(
            illustrationUri,
            fromShare,
            isInvite,
            showCard,
            metaImageUrl,
            utmParams,
            ogTitle,
            ogDescription,
            cliqueId, type
        )
    }

    /**
     * Builds a long link with no meta title or description. Compare createSocialLink, which calls
     * the same helper method but also passes both of those.
     */
    fun buildDynamicLink( myUri: Uri, fromShare: Boolean = true, showCard: Boolean = true, metaImageUrl: String = "https://firebasestorage.googleapis.com/v0/b/example-app-test/o/Icons_3.0%2FAppLogo-NPSDrawer.png?alt=media&token=YOUR_STORAGE_TOKEN", utmParams: DynamicLinkParams):Uri{
        return deepLinkCreator.buildDynamicLink2(myUri,fromShare,showCard,metaImageUrl,utmParams)
    }

    /**
     * Same helper call as buildDynamicLink, with the meta title and description added. Every
     * parameter is required here, with no defaults.
     */
    fun createSocialLink(myUri: Uri, fromShare: Boolean, showCard: Boolean, metaImageUrl: String, utmParams: DynamicLinkParams, metaTitle: String, metaDescription: String):Uri{
        return deepLinkCreator.buildDynamicLink2(myUri,fromShare,showCard,metaImageUrl,utmParams, metaTitle, metaDescription)
    }

    // Registers the callback, then handles the given link or else the intent's data.
    fun resolveIncomingLink(incomingLink: Uri?, appLinkIntent: Intent?, callback: (Boolean) -> Unit) {
        // The callback is set before any handling starts, so the handler has it when it reports a
        // result. It is still registered when both the link and the intent data are null, even
        // though no link is handled then.
        deeplinkHandler.setCallback(callback)
        if(incomingLink==null)
        {
            // An explicit incomingLink takes precedence. The intent's data URI is used only as a
            // fallback, and a null intent or null data leads to no handling.
            appLinkIntent?.data?.let {
                deeplinkHandler.handleDeepLink(it)
            }
        }
        else
        {
            deeplinkHandler.handleDeepLink(incomingLink)
        }
    }

    /**
     * Uses handleIntentDeepLink rather than the handleDeepLink call that resolveIncomingLink uses,
     * and sets no callback.
     */
    fun handleLink(intentDeepLinkUri: Uri) {
        deeplinkHandler.handleIntentDeepLink(intentDeepLinkUri)
    }

    /**
     * Converts the NavigationSource enum to its string value and then delegates to
     * createInviteLink. The two methods share every other argument.
     */
    fun getInviteLink(navigatedFrom: NavigationSource, inviteTitle: String?, inviteDescription: String?, inviteImageUrl: String?, inviteLinkListener: ResultCallback, shareLinkTypes: String? = null, sharedLinkList: Map<String, String>? = null, referrer_url: String? = null): LiveData<String> {
        return createInviteLink(navigatedFrom.value, inviteTitle, inviteDescription, inviteImageUrl, inviteLinkListener, shareLinkTypes, sharedLinkList, referrer_url)
    }

    /**
     * Returns the helper's LiveData. The ResultCallback is passed through unchanged to the helper.
     */
    fun createInviteLink( navigatedFrom: String, inviteTitle: String?, inviteDescription: String?, inviteImageUrl: String?, inviteLinkListener: ResultCallback, shareLinkTypes: String? = null, sharedLinkList: Map<String, String>? = null, referrer_url: String? = null): LiveData<String> {
        return deepLinkCreator.createInviteLink(navigatedFrom, inviteTitle, inviteDescription, inviteImageUrl, inviteLinkListener, shareLinkTypes, sharedLinkList, referrer_url)
    }

    /**
     * Checks run in a fixed order: a pending intervention first, then the saved screen name, then
     * a "miretra" scheme on the activity intent, and last a saved group link.
     */
    fun handleDeepLink(
        activity: LWBaseActivity,
        data: Bundle? = null,
    ) {
        // AppPrefs.getString returns a non-null String here, which is why isNotEmpty is called
        // without a null check. An empty value means no saved screen.
        val screenName = AppPrefs.getString("pref_app_deep_link_screen")
        Log.e("tag", "handleDeepLink: screenName-${screenName}", null)
        // The value stored under "ca_screen" is used later as a NavigationSource by the
        // "inviteFriends" and "answerThreeQuestions" branches.
        val navigatedFrom: Serializable? = data?.getSerializable("ca_screen")
        // A pending intervention takes priority over any saved deep link screen.
        val interventionData = deepLinkManager.getInterventionData()
        if (interventionData != null) {
            activity.redirectToNotificationPermissionScreen(interventionData)
            // Saved deep link prefs are cleared and the method returns at once, so no saved screen
            // or group link is handled during this call.
            deepLinkManager.clearDeepLinkPrefs()
            return
        }

        if (screenName.isNotEmpty()) {
            when (screenName) {

                "explore" -> activity.openExploreScreen()
                "sample" -> {
                    // The id and type are stored on the activity before the screen opens. Today's
                    // date, formatted as yyyy-MM-dd, is passed as the second getString argument.
                    // The "sharePreview" and "dailyPrompt" branches read the same two keys in the
                    // same way.
                    activity.deepLinkSparkId = AppPrefs.getString(
                        "pref_app_deep_link_id", DateUtils.formatNow("yyyy-MM-dd")
                    )
                    activity.deepLinkSparkType = AppPrefs.getString(
                        "pref_app_deep_link_type", DateUtils.formatNow("yyyy-MM-dd")
                    )
                    activity.openSampleScreen(
                        activity.deepLinkSparkId.orEmpty(), activity.deepLinkSparkType.orEmpty()
                    )
                }

                "sharePreview" -> {
                    activity.deepLinkSparkId = AppPrefs.getString(
                        "pref_app_deep_link_id", DateUtils.formatNow("yyyy-MM-dd")
                    )
                    activity.deepLinkSparkType = AppPrefs.getString(
                        "pref_app_deep_link_type", DateUtils.formatNow("yyyy-MM-dd")
                    )
                    activity.openSharePreviewScreen(
                        activity.deepLinkSparkId.orEmpty(), activity.deepLinkSparkType.orEmpty()
                    )
                }

                "discovery" -> {
                    // The caller's Bundle, which may be null, is forwarded as the arguments of
                    // JoinedDiscoveryFragment.
                    activity.openContainerWithDefaults(
                        "JoinedDiscoveryFragment", data
                    )
                }

                "chat_selection_screen" -> {
                    // Opens a separate activity rather than a container fragment. It passes
                    // Screen.DEEPLINK as the navigation source extra.
                    val intent = Intent(activity, DmFlowStartActivity::class.java)
                    intent.putExtra(
                        "arg_navigated_from", Screen.DEEPLINK
                    )
                    activity.startActivity(intent)

                }

                "myReactions" -> {
                    activity.openCurrentUserReactionDrawer()
                }

                "dailyPrompt" -> {
                    activity.deepLinkSparkId = AppPrefs.getString(
                        "pref_app_deep_link_id", DateUtils.formatNow("yyyy-MM-dd")
                    )
                    activity.deepLinkSparkType = AppPrefs.getString(
                        "pref_app_deep_link_type", DateUtils.formatNow("yyyy-MM-dd")
                    )
                    activity.openTodayPromptFillScreenScreen(
                        activity.deepLinkSparkId.orEmpty(), activity.deepLinkSparkType.orEmpty()
                    )
                }

                "club" -> {
                    // The saved id is read but not cleared here. Only the screen key is reset at
                    // the end of the when block.
                    val clubId: String? =
                        AppPrefs.getString("pref_app_deep_link_id")

                    val bundle = ClubDetailsFragment.createArguments(
                        clubId
                    )
                    activity.openContainerWithDefaults(
                        "clubDetails", bundle
                    )
                }

                "clubs" -> {
                    activity.navigateToTab(HomeNewActivity.TAB_CLUBS)
                    val tabName = AppPrefs.getString("pref_app_deep_link_id")
                    // Switches to the clubs tab first, then posts the saved id with postSticky
                    // under code 266. Afterwards it clears both the id key and the screen key.
                    EventBus.postSticky(266, tabName)
                    AppPrefs.put("pref_app_deep_link_id", "")
                    AppPrefs.put("pref_app_deep_link_screen", "")
                }

                "recommendation" -> {
                    val bundle = Bundle().apply {
                        putSerializable("arg_from_screen", Screen.DEEPLINK)
                    }
                    activity.openContainerWithDefaults(
                        "RecommendationFragment", bundle
                    )
                }

                "discover_people" -> {
                    // When data is non-null, this branch writes "navigated_from" into the caller's
                    // own Bundle rather than into a copy.
                    val args = data ?: Bundle()
                    args.putString("navigated_from", Screen.DEEPLINK.screenName)
                    activity.openContainerWithDefaults(
                        "RecommendationFragment", args
                    )
                }

                "meetNewPeopleChecklist" -> {
                    val args = Bundle().apply {
                        putString(
                            "arg_from_screen", Screen.DEEPLINK.screenName
                        )
                    }
                    activity.openContainerWithDefaults(
                        "MeetFriendsChecklistFragment", args
                    )
                }

                "settings_privacy" -> {
                    val bundle = Bundle().apply {
                        putSerializable("arg_from_screen", Screen.DEEPLINK)
                    }
                    activity.openContainerWithDefaults(
                        "PrivacySettingFragment", bundle
                    )
                }

                "settings_permissions" -> {
                    val bundle = Bundle().apply {
                        putSerializable("arg_from_screen", Screen.DEEPLINK)
                    }
                    activity.openContainerWithDefaults(
                        " permission_view", bundle
                    )
                }

                "updates" ->{
                        activity.openActivityScreen()
                }

                "user" -> {
                    val userId: String? =
                        AppPrefs.getString("pref_app_deep_link_id")
                    // The current user's id, read under "fbqsid", is used when the saved id is
                    // null or empty. For example, a saved id of "" opens the current user's
                    // profile.
                    val currentUserId = AppPrefs.getString("fbqsid")
                    val navigatedFrom: String? =
                        AppPrefs.getString("prefDeeplinkNavigatedFrom")
                    activity.openProfileFragment(
                        userId.takeIf { !it.isNullOrEmpty() } ?: currentUserId, navigatedFrom
                    )
                }

                "home" -> activity.openHomeScreen()

                "edit_profile" -> {
                    val bundle = Bundle().apply {
                        putSerializable("arg_from_screen", Screen.DEEPLINK)
                    }
                    activity.openContainerWithDefaults(
                        "user_profile", bundle
                    )
                }

                "inviteFriends" -> {
                    // If "ca_screen" held no value, the invite screen is opened with
                    // NavigationSource.DAILY_FEED as its source.
                    activity.openInviteScreen(
                        activity.supportFragmentManager, navigatedFrom as NavigationSource? ?: NavigationSource.DAILY_FEED, data
                    )
                }

                "ambassador_detail" -> {
                    val ambassadorId = AppPrefs.getString("pref_app_deep_link_id")
                    // Any id other than empty or "0" selects the super ambassador tab. For
                    // example, "42" selects it, while "0" or "" selects the regular ambassador
                    // tab.
                    val isSuperAmbassador =
                        ambassadorId.isNullOrEmpty().not() && ambassadorId != "0"

                    activity.openContainerWithDefaults(
                        "AmbassadorDetails",
                        AmbassadorContainerFragment.createBundle(
                            Screen.DEEPLINK.screenName,
                            if (isSuperAmbassador) AmbassadorContainerFragment.Companion.SelectedTab.SELECTED_SUPER_AMBASSADOR else AmbassadorContainerFragment.Companion.SelectedTab.SELECTED_AMBASSADOR
                        )
                    )

                }

                "clubJoinInvite" -> {
                    val clubId = AppPrefs.getString("pref_app_deep_link_id")
                    // Once onboarding is complete, the user goes straight to the club, and the
                    // partnership pref is removed as well. Before that, only the invitation
                    // details are fetched through the view model. In both cases the saved id is
                    // cleared.
                    if (activity.onBoardingManager.isOnboardingComplete()) {
                        activity.redirectToJoinedClub(
                            clubId, Screen.DEEPLINK.screenName
                        )
                        AppPrefs.put("pref_app_deep_link_id", "")

                        AppPrefs.removeFromPrefernce("pref_fb_club_partnership")
                    } else {
                        activity.homeViewModel.getClubInvitationDetails(clubId)
                        AppPrefs.put("pref_app_deep_link_id", "")
                    }
                }

                "clubDetail" -> {
                    // The clubs tab is selected first, and then the club details container opens
                    // on top of it with the saved club id.
                    activity.navigateToTab(HomeNewActivity.TAB_CLUBS)
                    val clubId: String? =
                        AppPrefs.getString("pref_app_deep_link_id")
                    val bundle = ClubDetailsFragment.createArguments(
                        clubId
                    )
                    activity.openContainerWithDefaults(
                        "clubDetails", bundle
                    )
                }

                "settings" -> {
                    val bundle = Bundle().apply {
                        putSerializable("arg_from_screen", Screen.DEEPLINK)
                    }
                    activity.openContainerWithDefaults(
                        "settings", bundle
                    )
                }

                "answerThreeQuestions" -> {
                    // This shadows the outer navigatedFrom. The safe cast means any value that is
                    // not a NavigationSource falls back to the DEEPLINK screen name.
                    val navigatedFrom = (navigatedFrom as? NavigationSource)?.value ?: Screen.DEEPLINK.screenName
                    val args = Bundle().apply {
                        putString("navigated_from", navigatedFrom)
                        putBoolean("argIsOnboardingFlow", false)
                    }

                    activity.openContainerWithDefaults(
                        "answerThreeQuestionsFragment",
                        args
                    )
                }

                "weeklySummary" -> {
                    activity.openWeeklySummary()
                }

                "safari" -> {
                    // A URL saved under "pref_web_view_url" is shown in a WebViewFragment inside a
                    // dialog. A null or empty URL opens nothing.
                    val navigateTo = AppPrefs.getString("pref_web_view_url")
                    if (!navigateTo.isNullOrEmpty()) {
                        LWMasterDialogFragment.showFragmentAsDialog(
                            activity, WebViewFragment.newInstance(navigateTo)
                        )
                    }
                }

                else -> {}
            }
            // Runs after every branch, including the unmatched else, so each saved screen name is
            // handled at most once.
            AppPrefs.put("pref_app_deep_link_screen", "")
        } else {
            // Checked only when no screen name is saved. Of the hosts under the "miretra" scheme,
            // only "showinvite" does anything: it opens the invite screen with INVITE_FRIENDS as
            // the source.
            if (activity.intent.data?.scheme=="miretra") {
                when (activity.intent.data?.host) {
                    "showinvite" -> activity.openInviteScreen(
                        activity.supportFragmentManager, NavigationSource.INVITE_FRIENDS
                    )
                    "showhomefeed" -> {}
                    else -> {}
                }
            } else {
                val uri = AppPrefs.getString("pref_group_deep_link_uri")
                if (uri.isNotEmpty()) {
                    // The saved group link is cleared before the dialog is shown, so the join
                    // dialog appears once for each saved link.
                    AppPrefs.put("pref_group_deep_link_uri", "")
                    activity.showGroupJoinDialog(uri)
                }
            }
        }
    }

    fun requestShortLink(
        linkUri: Uri,
        listener: OnSuccessListener<ShortDynamicLink>,
        listener2: OnFailureListener? = null
    ) {
        // The failure listener is optional. With null, only a success is reported back to the
        // caller.
        deepLinkCreator.shortenUrl(linkUri, listener, listener2)
    }

    fun clearPendingLink() {
        // All saved data is cleared through the Firebase handler's own clearAllSavedData call. The
        // AppPrefs keys that handleDeepLink reads are not reset here.
        deeplinkHandler.clearAllSavedData()
    }
}
