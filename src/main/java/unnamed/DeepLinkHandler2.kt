/*
 * Reads query parameters from an incoming deep-link Uri and copies them into AppPrefs, plus one
 * once-per-device flag in DevicePref, so other code can act on them later, tracking analytics
 * events along the way. handleDeepLink is the broad entry: with a Uri it stores the raw link,
 * screen, router intervention data, and pack, club, sender and group parameters; with a null Uri
 * it falls back to the intent's data and stores only a few keys. handleIntentDeepLink is a
 * narrower entry that stores link details only when a non-empty "screen" parameter exists. Both
 * can reach handleClubInvite. No state is kept in memory, so each call overwrites earlier values
 * under the same preference keys.
 */
package unnamed

import analytics.AnalyticsTracker
import analytics.Screen
import android.content.Intent
import android.net.Uri
import android.util.Log
import app.binding.logMessage
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.data.configs.DevicePref
import com.miretra.android.deeplinks.DeepLinkRouter
import com.miretra.android.deeplinks.DeepLinkRouter.NotificationInterventionData
import com.miretra.android.flow.common.OnBoardingManager
import app.analytics.events3.ClubLinkJoinedEvent
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Holds no fields besides the two injected dependencies; every result of a call is written
 * straight into preferences.
 */
class DeepLinkHandler2(): KoinComponent {

    /**
     * Resolved from Koin on first access rather than at construction; LazyThreadSafetyMode.NONE
     * means that first access is not synchronized.
     */
    private val coordinator: OnBoardingManager by inject(mode = LazyThreadSafetyMode.NONE)
    private val router: DeepLinkRouter by inject(mode = LazyThreadSafetyMode.NONE)

    /**
     * Does nothing when IS_LOGINED is true. Otherwise it activates club onboarding, and tracks
     * ClubLinkJoinedEvent only when "partnership" is non-empty and the device flag is still unset.
     * A null Uri still activates onboarding but yields a null partnership, so no event is tracked.
     */
    private fun handleClubInvite(
        intentDeepLinkUri: Uri?,
    ) {
        val isLoggedIn = AppPrefs.getBoolean("IS_LOGINED", false)
        if (!isLoggedIn) {
            coordinator.clubOnBoarding.activate()

            val partnership = intentDeepLinkUri?.getQueryParameter("partnership")
            val groupId = intentDeepLinkUri?.getQueryParameter("id")
            val groupName = intentDeepLinkUri?.getQueryParameter("clubName")

            if (!partnership.isNullOrEmpty()) {
                val isClubInviteLinkFired =
                    DevicePref.getBoolean("isClubInviteLinkFired", false)
                // the invite event is sent only once per device
                if (!isClubInviteLinkFired) {
                    // The flag is set before tracking, so a second call skips the event even if
                    // this track call throws.
                    DevicePref.put("isClubInviteLinkFired", true)

                    // A missing id or clubName is sent as an empty string rather than being left
                    // out.
                    ClubLinkJoinedEvent(
                        groupId ?: "",
                        groupName ?: "",
                        partnership
                    ).track()
                }
            }
        }
    }

    /**
     * Each parameter is passed to AppPrefs exactly as read, null included when absent, so values
     * from an earlier link under these keys are replaced. It then tracks "Deeplink Opened" with
     * the raw screen value, which may be null.
     */
    private fun saveFacebookPackParams(
        uri: Uri
    ) {
        val packId = uri.getQueryParameter("packId")
        val packName = uri.getQueryParameter("packName")

        val conversationGroupId = uri.getQueryParameter("conversationGroupId")
        val senderName = uri.getQueryParameter("senderName")
        val senderUserId = uri.getQueryParameter("senderUserId")
        val categoryName = uri.getQueryParameter("categoryName")
        val onboardingKey = uri.getQueryParameter("onboardingKey")

        val contentId = uri.getQueryParameter("contentId")
        val screen = uri.getQueryParameter("screen")
        val isLetter = uri.getQueryParameter("isLetter")

        val conversationFlow = uri.getQueryParameter("conversationFlow")

        AppPrefs.put("fb_pack_id", packId)
        AppPrefs.put("fb_pack_name", packName)
        AppPrefs.put("fb_conv_group_id", conversationGroupId)
        AppPrefs.put("fbqsn", senderName)
        AppPrefs.put("fbqsid", senderUserId)
        AppPrefs.put("fb_conv_CATEGORY_NAME", categoryName)
        AppPrefs.put("fb_conv_onboardingKey", onboardingKey)
        AppPrefs.put("fb_conv_contentId", contentId)
        AppPrefs.put("fb_conv_screen", screen)
        // Only a value parsing to the integer 1 counts: "1" or "01" gives true, while "true",
        // "yes" or an absent parameter gives false.
        AppPrefs.put(
            "pref_is_group_type_letter",
            isLetter != null && isLetter.toIntOrNull() == 1
        )

        AppPrefs.put("fb_conversation_flow_type", conversationFlow)

        val properties = HashMap<String, Any?>()
        properties["screen"] = screen
        properties["deep_link_type"] = "firebase"
        AnalyticsTracker.trackEvent("Deeplink Opened", properties)
    }

    /**
     * A null uri needs a non-null intent, because the fallback path uses intent!! and throws a
     * NullPointerException otherwise.
     */
    fun handleDeepLink(uri: Uri?, intent: Intent? = null) {
        if (uri != null) {
            // Set for every non-null uri, before any other parameter is read.
            AppPrefs.put("pref_need_to_handle_referal_link", true)
            val screenName = uri.getQueryParameter("screen")

            val naviagteFrom = uri.getQueryParameter("navigated_from")
            AppPrefs.put("prefDeeplinkNavigatedFrom", naviagteFrom)

            val externalSource = uri.getQueryParameter("externalSource")
            // The router receives intervention data only when externalSource is non-empty; the
            // sender is taken from "senderUserId" as otherUserId.
            if (!externalSource.isNullOrEmpty()) {
                val interventionData = NotificationInterventionData(
                    externalSrc = externalSource,

                    screen = uri.getQueryParameter("screen"),

                    answerId = uri.getQueryParameter("answerId"),
                    commentPrivacy = uri.getQueryParameter("commentPrivacy"),

                    contentId = uri.getQueryParameter("contentId"),
                    reactionId = uri.getQueryParameter("reactionId"),
                    type = uri.getQueryParameter("type"),
                    contentType = uri.getQueryParameter("contentType"),
                    otherUserId = uri.getQueryParameter("senderUserId"),
                )
                router.saveInterventionData(interventionData)
            }

            // Stored here even when screen is null; the club branch below may write the same
            // screenName again together with the link id.
            AppPrefs.put("pref_app_deep_link_screen", screenName)
            AppPrefs.put("pref_campaign_banner_url", uri.getQueryParameter("bannerUrl"))



            // The intent's own URI wins over the passed uri when both exist, so the stored link
            // string can differ from the uri being parsed.
            val intentUri = intent?.data
            if (intentUri != null) {
                AppPrefs.put("pref_app_deep_link", intentUri.toString())
            } else {
                AppPrefs.put("pref_app_deep_link", uri.toString())
            }




            val packId = uri.getQueryParameter("packId")
            // Pack parameters are saved only for a non-blank packId; a value of "  " skips them.
            if (packId != null && !packId.isNullOrBlank()) {
                saveFacebookPackParams(uri)
            }




            // the club id comes either as "id" or as "club_id"
            val id: String? = uri.getQueryParameter("id")
            val club_id: String? = uri.getQueryParameter("club_id")
            // Example: id="7" with club_id="42" gives "7"; id="" with club_id="42" gives "42";
            // both empty gives null and skips the club branch.
            val subscriptionId = if (id.isNullOrEmpty()) {
                if (club_id.isNullOrEmpty()) {
                    null
                } else {
                    club_id
                }
            } else {
                id
            }
            Log.e("tag", "intent.data: club $subscriptionId")
            // Within the club branch, partnership and sender are written only when non-empty, so
            // older stored values survive otherwise. The link id is stored only next to a
            // non-empty screen, while handleClubInvite runs whatever the screen is.
            if (!subscriptionId.isNullOrEmpty()) {
                Log.e("tag", "intent.data: ", null)
                val partnership = uri.getQueryParameter("partnership")
                if (!partnership.isNullOrEmpty()) {
                    AppPrefs.put("pref_fb_club_partnership", partnership)
                }


                Log.e("tag", "intent.data:screenName $screenName", null)
                val senderUserId = uri.getQueryParameter("senderUserId")
                if (!senderUserId.isNullOrEmpty()) {
                    AppPrefs.put("fbqsid", senderUserId)
                }
                if (!screenName.isNullOrEmpty()) {
                    AppPrefs.put("pref_app_deep_link_screen", screenName)
                    AppPrefs.put("pref_app_deep_link_id", subscriptionId)
                }


                handleClubInvite(
                    intentDeepLinkUri = uri
                )
            }


            // Case-insensitive, so "ClubJoinInvite" matches; a null screen gives false.
            val isBroadCastLink = screenName.equals(
                "clubJoinInvite",
                ignoreCase = true
            )
            val fbqSenderId = uri.getQueryParameter("senderUserId")
            // Broadcast links skip this block even when senderUserId is present, though the club
            // branch may already have stored it. Here a missing senderName overwrites the stored
            // name with "".
            if (fbqSenderId != null && !isBroadCastLink) {
                val fbqSenderName = uri.getQueryParameter("senderName") ?: ""
                AppPrefs.put("fbqsid", fbqSenderId)
                AppPrefs.put("fbqsn", fbqSenderName)

                val referredAt = uri.getQueryParameter("referredAt") ?: ""
                if (referredAt.isNotEmpty()) {
                    AppPrefs.put("fbqrefferedat", referredAt)
                }

                // track the opened deep link
                val properties1 = HashMap<String, Any>()
                // Falls back to Screen.HOME when the link has no screen.
                properties1["screen"] = screenName ?: Screen.HOME
                properties1["deep_link_type"] = "firebase"
                properties1["deep_link_type"] = "firebase"
                AnalyticsTracker.trackEvent("Deeplink Opened", properties1)
            }




            val groupID = uri.getQueryParameter("groupId")
            // Any present groupId, even an empty one, triggers this block; missing name, title or
            // host are stored as "". The event always reports Screen.HOME, whatever the screen
            // parameter holds.
            if (groupID != null) {
                val foupName = uri.getQueryParameter("groupName") ?: ""
                val groupTitle = uri.getQueryParameter("groupTitle") ?: ""
                val group_host_id = uri.getQueryParameter("hostId") ?: ""
                AppPrefs.put("fgqgid", groupID)
                AppPrefs.put("fbqgn", foupName)
                AppPrefs.put("fbqgt", groupTitle)
                AppPrefs.put("fbqhostid", group_host_id)

                // track the opened deep link
                val properties1 = HashMap<String, Any>()
                properties1["screen"] = Screen.HOME
                properties1["deep_link_type"] = "firebase"
                AnalyticsTracker.trackEvent("Deeplink Opened", properties1)
            }

            val inviteCode = uri.getQueryParameter("inviteCode")

            val deepLinkUriString = intent?.data?.toString()
            // Uses the intent's URI, not the passed uri, and saves it only when both it and
            // inviteCode are non-empty.
            if (!inviteCode.isNullOrEmpty() && !deepLinkUriString.isNullOrEmpty()) {
                AppPrefs.put("pref_group_deep_link_uri", deepLinkUriString)
            }


            // Written last, so these two keys end up with this uri's values, or null when absent,
            // even if saveFacebookPackParams wrote them first.
            val fbConvoGroupID = uri.getQueryParameter("conversationGroupId")
            val conversationContentId = uri.getQueryParameter("contentId")
            AppPrefs.put("fb_conv_group_id", fbConvoGroupID)
            AppPrefs.put("fb_conv_contentId", conversationContentId)
        } else {
            // Reached only for a null uri; nothing is stored when the intent carries no data.
            val data = intent!!.data
            if (data != null) {
                Log.e("tag", "intent.data: ", null)
                val screenName = data.getQueryParameter("screen")
                val fbConvoGroupID = data.getQueryParameter("conversationGroupId")
                val conversationContentId = data.getQueryParameter("contentId")
                AppPrefs.put("fb_conv_group_id", fbConvoGroupID)
                AppPrefs.put("fb_conv_contentId", conversationContentId)


                Log.e("tag", "intent.data:screenName $screenName", null)
                if (!screenName.isNullOrEmpty()) {
                    AppPrefs.put("pref_app_deep_link_screen", screenName)

                    // Re-reads the same intent data as data above.
                    intent.data?.also { uri ->
                        val senderUserId = uri.getQueryParameter("senderUserId")
                        if (!senderUserId.isNullOrEmpty()) {
                            AppPrefs.put("fbqsid", senderUserId)
                        }

                        Log.e("tag", "intent.data saving club")
                        // Id and type are stored as read, null included, whereas the sender is
                        // written only when non-empty.
                        AppPrefs.put("pref_app_deep_link_id", uri.getQueryParameter("id"))
                        AppPrefs.put(
                            "pref_app_deep_link_type",
                            uri.getQueryParameter("type")
                        )
                    }
                }
            }
        }
    }


    /**
     * Everything beyond logging requires a non-empty screen. Unlike handleDeepLink, this entry
     * does not set pref_need_to_handle_referal_link and calls handleClubInvite only for
     * clubJoinInvite screens.
     */
    fun handleIntentDeepLink(
        intentDeepLinkUri: Uri,
    ) {
        Log.e("tag", "intent.data: ", null)
        val screenName = intentDeepLinkUri.getQueryParameter("screen")
        screenName?.let { logMessage(it) }

        Log.e("tag", "intent.data:screenName $screenName", null)
        if (!screenName.isNullOrEmpty()) {
            AppPrefs.put(
                "pref_app_deep_link",
                intentDeepLinkUri.toString()
            )
            AppPrefs.put("pref_app_deep_link_screen", screenName)

            val senderUserId = intentDeepLinkUri.getQueryParameter("senderUserId")
            if (!senderUserId.isNullOrEmpty()) {
                AppPrefs.put("fbqsid", senderUserId)
            }

            Log.e("tag", "intent.data saving club")
            AppPrefs.put("pref_app_deep_link_id", intentDeepLinkUri.getQueryParameter("id"))
            AppPrefs.put(
                "pref_app_deep_link_type",
                intentDeepLinkUri.getQueryParameter("type")
            )
            val partnership = intentDeepLinkUri.getQueryParameter("partnership")
            if (!partnership.isNullOrEmpty()) {
                AppPrefs.put("pref_fb_club_partnership", partnership)
            }


            val isBroadCastLink =
                screenName.equals("clubJoinInvite", ignoreCase = true)
            if (isBroadCastLink) {
                handleClubInvite(
                    intentDeepLinkUri = intentDeepLinkUri,
                )
            }

            // True only when screen equals "safari" ignoring case; then the "url" parameter is
            // saved for a web view, otherwise that key is left untouched.
            val url =
                screenName.equals("safari", ignoreCase = true)
            if (url) {
                AppPrefs.put(
                    "pref_web_view_url",
                    intentDeepLinkUri.getQueryParameter("url")
                )
            }
            // Written for every non-empty screen, so a link without bannerUrl replaces a stored
            // banner with null.
            AppPrefs.put(
                "pref_campaign_banner_url",
                intentDeepLinkUri.getQueryParameter("bannerUrl")
            )
        }
    }
}
