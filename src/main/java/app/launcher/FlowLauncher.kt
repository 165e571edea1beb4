/*
 * Implements the ChatSdkBridge callbacks as one Koin-aware object, routing each call to app
 * screens, alarms, preferences or Koin-resolved services. The notification-permission use case,
 * session manager and checklist manager are fetched from Koin at call time through small resolve
 * helpers. The deep-link handler is cached in one lazy field that both invite flows share. The two
 * suspend invite methods return callbackFlows that emit Loaded, then either Success with the
 * created link or Failure with a localized message, and close after either outcome.
 */
package app.launcher

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Base64
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import app.analytics.invite.ClubFriendInvited
import app.analytics.invite.ClubFriendInvited.InviteType
import app.analytics.invite.NavigationSource
import app.analytics.profile.AmbassadorProfileFields
import app.binding.AppUtils
import app.binding.getStringFromResource
import app.image.observeOnce
import app.binding.openContainerWithDefaults
import app.binding.showFragmentInTransaction
import app.dispatch.ChatSdkBridge
import app.dispatch.Result2
import app.model.CountryUtils
import app.model.IpAddressUtils
import app.remoteconfig2.RemoteConfigManager
import callback.ResultCallback
import com.miretra.android.MireTraApplication
import com.miretra.android.R
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.flow.common.NotificationPermissionUsecase
import com.miretra.android.flow.path.ui.ui.samplepath.SamplePathFragment
import com.miretra.android.lwbase.FragmentFactory
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import org.koin.core.component.KoinComponent
import session.UserSessionManager
import unnamed.CheckListManager
import unnamed.DeepLinkHandler
import java.lang.ref.WeakReference

object FlowLauncher : ChatSdkBridge, KoinComponent {
    /**
     * Resolved from Koin on first use and reused afterwards; NONE mode applies no locking around
     * that first resolution.
     */
    private val inviteServiceLazy = lazy(LazyThreadSafetyMode.NONE) {
        this.getKoin().get<DeepLinkHandler>()
    }

    override fun getSdkTag(): String {
        val app = MireTraApplication.appContext
        // GET_META_DATA is required for metaData to be filled in on the returned ApplicationInfo.
        val appInfo = app.packageManager.getApplicationInfo(
            app.applicationContext.packageName,
            PackageManager.GET_META_DATA,
        )
        // The manifest meta-data holds the key Base64-encoded
        val encoded = appInfo.metaData["PLACE_API_KEY"]
        // A missing entry becomes the text "null" through toString before decoding, and the
        // decoded bytes are read as UTF-8.
        return Base64.decode(encoded.toString(), Base64.DEFAULT)
            .toString(Charsets.UTF_8)
    }

    override fun launchChat(activity: FragmentActivity, args: Bundle?) {
        // Arguments are attached before the transaction is shown, under the transaction tag
        // "dialog".
        SamplePathFragment().apply { arguments = args }
            .showFragmentInTransaction(activity.supportFragmentManager, "dialog")
    }

    override fun createChatFragment(tag: String, args: Bundle?): Fragment {
        return FragmentFactory.createFragment(tag, args)
    }

    override fun registerChatLauncher(
        fragment: WeakReference<Fragment>,
        settingsLauncher: ActivityResultLauncher<Intent>,
    ) {
        // A new lazy is built on every call and resolved at once by resolveCommonFlow, so the use
        // case is fetched from Koin each time instead of being cached like the deep-link handler.
        val usecase: Lazy<NotificationPermissionUsecase> = lazy(LazyThreadSafetyMode.NONE) {
            this.getKoin().get<NotificationPermissionUsecase>()
        }
        resolveCommonFlow(usecase)
            .getNotificationPermission(fragment, settingsLauncher)
    }

    override fun showChatNotification(context: Context, hour: Int) {
        // The exact-alarm capability and the hour are saved first, and then the daily reminder is
        // scheduled for the same hour.
        AppPrefs.setReminderAlarm(
            AppUtils.canScheduleExactAlarms(AppUtils.getAlarmManager(context)),
            hour,
        )
        AppUtils.setDailyReminder(context, hour)
    }

    override fun openChatScreen(activity: FragmentActivity, args: Bundle) {
        activity.openContainerWithDefaults("show_other_user_profile", args)
    }

    override suspend fun handleChatError(activity: FragmentActivity, onError: (Throwable) -> Unit) {
        // Logout is delegated to the session manager, and errors are handed to onError.
        resolvePhFlow(lazy(LazyThreadSafetyMode.NONE) {
            this.getKoin().get<UserSessionManager>()
        }).logoutUser(requireActivity = activity, onError = onError)
    }

    override fun clearChatState() {
        // Resolves the checklist manager and posts an empty navigation event on it.
        resolveInviteService(
            lazy(LazyThreadSafetyMode.NONE) {
                this.getKoin().get<CheckListManager>()
            },
        ).postEmptyNavigation()
    }

    override fun initChatContext(context: Context) {
        AppUtils.cancelReminderAlarm(context)
    }

    /**
     * City falls back to an empty string when unknown, so the map keeps a String for each of its
     * five keys.
     */
    fun buildDeviceParams(context: Context): Map<String, String> =
        mapOf(
            "country" to CountryUtils.getCountry(context),
            "city" to AppUtils.getUserCity().orEmpty(),
            "carrier" to CountryUtils.getCarrierName(context),
            "device" to CountryUtils.getDeviceName(),
            "user-ip" to IpAddressUtils.getIpAddress(),
        )

    override fun getChatParams(): Map<String, Any?> = AmbassadorProfileFields().buildProperties()
    fun getInviteService(): DeepLinkHandler {
        return inviteServiceLazy.value
    }

    override suspend fun fetchChatState(lifecycleOwner: LifecycleOwner, fragmentArguments: Bundle): Flow<Result2<String>> {
        // Nothing runs until the flow is collected, and each collection requests a new invite
        // link.
        return callbackFlow {
            val activityWeakReference = WeakReference(lifecycleOwner)
            // A missing navigated_from yields "na", which also becomes the link type when "screen"
            // is absent.
            val bundle = fragmentArguments.getString("navigated_from") ?: "na"
            // Loaded is emitted before the link request, so collectors see it first.
            trySend(Result2.Loaded())
            getInviteService().createInviteLink(
                bundle,
                null,
                null,
                null,
                inviteLinkListener = (object : ResultCallback {
                    // Success is handled by the observeOnce block below, not here.
                    override fun onSuccess() = Unit
                    // Emits a localized failure message and closes the flow, which ends
                    // collection.
                    override fun onFailure() {
                        trySend(Result2.Failure(message = getStringFromResource(R.string.something_went_wrong)))
                        close()
                    }
                }),
                shareLinkTypes = fragmentArguments.getString("screen") ?: bundle,
            ).observeOnce(activityWeakReference.get()) {
                // The created link is emitted and the flow then closes, so a collector receives at
                // most one Success.
                trySend(Result2.Success(it))
                close()
            }
            // Suspends the producer until close() is called from either path; the log line runs on
            // close or when the collector cancels.
            awaitClose { Log.e("tag", "closing share app invite flow: ") }
        }
    }

    override suspend fun loadChatSession(activity: FragmentActivity, arguments: Bundle): Flow<Result2<String>> {
        return callbackFlow {
            val bundle = arguments.getString("navigated_from") ?: "na"
            trySend(Result2.Loaded())
            getInviteService().createInviteLink(
                bundle,
                null,
                null,
                null,
                shareLinkTypes = bundle,
                inviteLinkListener = (object : ResultCallback {
                    override fun onSuccess() {
                        // This is an exact string match: "Chat Selection Screen" maps to the
                        // selection-screen source, and any other value, including the "na"
                        // default, is tracked as the user-list screen.
                        val source = if (bundle == "Chat Selection Screen") {
                            NavigationSource.CHAT_SELECTION_SCREEN
                        } else {
                            NavigationSource.CHAT_USER_LIST_SCREEN
                        }
                        // Analytics is tracked only on this callback; the link itself arrives
                        // through observeOnce.
                        ClubFriendInvited(
                            fromScreen = source,
                            type = InviteType.link,
                        ).track()
                    }

                    override fun onFailure() {
                        trySend(Result2.Failure(message = getStringFromResource(R.string.something_went_wrong)))
                        close()
                    }
                }),
            ).observeOnce(activity) {
                trySend(Result2.Success(it))
                // For example, an invite message "Join us" and link L yield "Join us L ", with a
                // trailing space.
                val shareLink = RemoteConfigManager.inviteMessage + " $it "
                // The chooser opens before close(), using the same activity that observes the
                // link.
                AppUtils.shareTextChooser(activity, shareLink)
                close()
            }
            awaitClose { Log.e("tag", "closing share app invite flow: ") }
        }
    }

    /**
     * These helpers force the lazy they receive and return the resolved instance.
     */
    private fun resolveCommonFlow(lazyFlow: Lazy<NotificationPermissionUsecase>): NotificationPermissionUsecase =
        lazyFlow.value

    private fun resolvePhFlow(lazyPh: Lazy<UserSessionManager>): UserSessionManager =
        lazyPh.value

    private fun resolveInviteService(lazyFlow: Lazy<CheckListManager>): CheckListManager =
        lazyFlow.value
}
