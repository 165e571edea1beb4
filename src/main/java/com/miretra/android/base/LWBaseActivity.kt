/*
 * Shared base for the app's screens. It watches connectivity and slides a no-network overlay in or
 * out, drives a progress overlay from a loader LiveData, listens for sticky EventBus messages
 * while started, and turns journal-post responses into the matching popup, dialog or navigation.
 * onCreate builds the view models and observers. onStart registers the network callback, the
 * loader observer and the EventBus subscription, and onStop removes the callback and subscription,
 * so onMessageEvent runs only between onStart and onStop. A post response arrives as a message
 * carrying a request id, passes through postObserver, and then goes to updateStreakEverywhere and
 * showDialogIfNeeded, which picks one popup by popUpType.
 */
package com.miretra.android.base

import analytics.Screen
import analytics.WeekDay
import analytics.toShareSource
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.binding.AppUtils
import app.binding.FollowPopupType
import app.binding.JourneyTaskType
import app.binding.PopupType
import app.binding.FeedTab as PostCategory
import binding.ReactionsDrawerTarget
import app.binding.areNotificationsEnabled
import app.binding.isDailyJalnoRaNewRenderEnabled as isDailyClubPostNewRenderEnabled
import app.binding.openContainerWithDefaults
import app.binding.replaceUserNameHash
import app.binding.showFragmentInTransaction
import app.binding.showSharePrompt
import app.binding.showToast
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.miretra.android.R
import com.miretra.android.appdata.NewNetworkManager
import com.miretra.android.appdata.dto.response.clubs.ClubInvitationDetailsResponse
import com.miretra.android.appdata.dto.response.daily.CreateWithAnsweredBy
import com.miretra.android.appdata.dto.response.daily.CurrentUserAnswerData
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.data.firebase.FirebaseSources
import com.miretra.android.data.model.shareable.shareableProvider.ShareableProviderId
import com.miretra.android.deeplinks.DeepLinkRouter
import com.miretra.android.dialog.AlarmBottomSheetDialog
import com.miretra.android.dialog.CommonBottomDialog
import com.miretra.android.dialog.model.AppDrawerBottomSheetDialog
import com.miretra.android.flow.clubs.ui.dialogs.streak.StreakBottomSheetDialog
import com.miretra.android.flow.clubs.ui.dialogs.streak.StreakReminderBottomSheetDialog
import com.miretra.android.flow.common.LocationFlowNavigator
import com.miretra.android.flow.common.NotificationPermissionUsecase
import com.miretra.android.flow.common.OnBoardingManager
import com.miretra.android.flow.group.ui.GroupJoinBottomSheet
import com.miretra.android.flow.home.ui.HomeNewActivity
import com.miretra.android.flow.home.vm.HomeFeedViewModel
import com.miretra.android.flow.other_user_profile.OtherUserDetailsFragment
import com.miretra.android.flow.path.ui.ui.samplepath.SamplePathFragment
import com.miretra.android.flow.path.ui.ui.samplepath.SamplePathViewModel
import com.miretra.android.flow.shareable.ui.InterventionFullPopupFragment
import com.miretra.android.flow.shareable.ui.ShareableContainer
import com.miretra.android.flow.three_Oonboarding.Three_OWelcomeBottomSheet
import com.miretra.android.lwanalytics.profile.UserProfileOpenedEventDto
import com.miretra.android.lwcommonui.LoadState
import com.miretra.android.lwcommonui.LoaderOverlayView
import com.miretra.android.lwcommonui.ProgressHost
import com.miretra.android.lwcommonui.SlideDirection
import com.miretra.android.lwcommonui.forceupdate.ForceUpdateActivity
import com.miretra.android.lwcommonui.model.CommonDialogModel
import com.miretra.android.lwcommonui.model.ForceUpdateDataModel
import com.miretra.android.lwcommonui.model.NpsRcModel
import com.miretra.android.lwcommonui.view.AccountSuspensionRemovalActivity
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment
import com.miretra.android.lwcommonui.view.LWMasterFragment
import com.miretra.android.lwcommonui.view.SlidingOverlay
import com.miretra.android.lwcore.model.BlankGeneralModel
import com.miretra.android.lwcore.model.FeedData
import com.miretra.android.lwcore.model.PostJournalResponse
import com.miretra.android.lwcore.model.ProfileStreak
import com.miretra.android.lwcore.model.UserStreakBadgeResponse
import com.lw.longwalkslibrary.model.NewErrorResponseModel
import analytics.connectivity.NoInternetEvent
import app.image.DateUtils
import app.dispatch.DebugLog
import app.dispatch.ErrorType
import app.dispatch.EventBus as EventDispatcher
import app.dispatch.EventMessage
import app.error.MessageException
import app.error.ServiceException
import app.forceupdate.ForceUpdateChecker
import app.analytics.invite.FriendInviteCtaClicked
import app.analytics.invite.NavigationSource
import io.reactivex.disposables.CompositeDisposable
import app.welroto.WelroToCardEventData
import app.welroto.ShareExternallyIconClickedEvent
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.navigation.FragmentNavigator
import app.navigation.HomeFragmentNavigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.di4.createSessionScope
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.analytics.events3.PopupDismissEvent2 as PopupDismissEvent
import app.analytics.events3.PopupShownEvent
import torvotor.viewmodel.TorvoTorViewModel
import profile.data.ProfileDataHelper
import app.remoteconfig2.RemoteConfigManager
import app.resources2.ResourceIds
import retrofit2.HttpException
import app.screen2.ScreenName
import app.perf.trace.ScreenLoadTracer
import app.analytics5.PopupActionEvent
import unnamed.CheckListManager
import unnamed.DeepLinkHandler
import unnamed.JsInterventionBottomDialog
import unnamed.PopupManager
import unnamed.RatingBottomDialog
import app.analytics.profile.UserProfileProperties
import java.net.SocketTimeoutException
import java.text.SimpleDateFormat
import java.util.Locale

abstract class LWBaseActivity : AppCompatActivity(), ForceUpdateChecker.UpdateNeededListener, KoinComponent {

    /**
     * Assigned in onCreate and set to null in onDestroy. Every use is a null-safe call, so
     * registering and unregistering the network callback quietly does nothing when the service is
     * missing.
     */
    private var connectivityManager: ConnectivityManager? = null

    /**
     * Assigned in initializeViewModel during onCreate. Any read before that, including from a
     * subclass, throws UninitializedPropertyAccessException.
     */
    lateinit var homeViewModel: HomeFeedViewModel
    private lateinit var torvoTorVM: TorvoTorViewModel
    lateinit var samplePathViewModel: SamplePathViewModel
    /**
     * These Koin lazy injections use LazyThreadSafetyMode.NONE, so the first access resolves the
     * instance with no synchronization. Keep first access on the main thread.
     */
    private val screenTrackUsecase: ScreenLoadTracer by inject(mode = LazyThreadSafetyMode.NONE)
    val onBoardingManager: OnBoardingManager by inject(mode = LazyThreadSafetyMode.NONE)
    val checkListManager: CheckListManager by inject(mode = LazyThreadSafetyMode.NONE)

    protected val compositeDisposable = CompositeDisposable()
    /**
     * Set by showNetworkError: false when the overlay is shown and true when it is hidden. It
     * stays empty until the first network change or callback.
     */
    var isNetworkConnected: MutableLiveData<Boolean> = MutableLiveData()

    var fragmentHolder: FragmentNavigator = HomeFragmentNavigator(supportFragmentManager, context = this)

    /**
     * Created once by setNoNetworkView. show and hide both take isFullScreen, so calling
     * setFullScreen changes how later overlays appear.
     */
    private var noNetworkView: SlidingOverlay? = null

    /**
     * Stays null until setLoader runs. While it is null, listenLoaderState ignores every state, so
     * setLoaderStatus has no visible effect.
     */
    protected var loader: ProgressHost? = null
    /**
     * samplePathObserver passes this id into the SamplePathFragment arguments and turns null into
     * an empty string.
     */
    var deepLinkSparkType: String? = ""
    var deepLinkSparkId: String? = ""
    val deepLinkHandlingUsecase: DeepLinkHandler by inject(mode = LazyThreadSafetyMode.NONE)
    private val dialogManager: PopupManager by inject(mode = LazyThreadSafetyMode.NONE)
    private val notificationPermissionUsecase: NotificationPermissionUsecase by inject(mode = LazyThreadSafetyMode.NONE)
    private val mLocationBottomSheetManager: LocationFlowNavigator by inject(mode = LazyThreadSafetyMode.NONE)

    /**
     * Resolved from a session scope rather than the global Koin scope. updateStreakEverywhere
     * writes streak data through it.
     */
    @OptIn(org.koin.core.annotation.KoinInternal::class)
    protected val mProfileDataHelper: ProfileDataHelper by createSessionScope().inject(mode = LazyThreadSafetyMode.NONE)

    /**
     * Registered in onStart and unregistered in onStop. onDestroy sets it to null, so the let
     * blocks skip any later register or unregister.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? =
        object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                showNetworkError(false)
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                // Losing one network does not mean the device is offline. The error shows only
                // when no active network remains or the active one is not connected. For example,
                // if Wi-Fi drops while mobile data is still connected, the overlay stays hidden.
                if (connectivityManager?.activeNetworkInfo == null ||
                    connectivityManager?.activeNetworkInfo?.isConnected == false
                ) {
                    showNetworkError(true)
                }
            }
        }

    /**
     * Stored by observePost from an EventBus message. The AUTO_JOURNAL_SHARE branch of
     * showDialogIfNeeded later uses it as the tag for its sticky post, with an empty string when
     * it is null.
     */
    private var shareJsFId: String?=null

    private fun isCurrentDay(date: String?): Boolean {
        return date == DateUtils.formatNow("yyyy-MM-dd")
    }

    /**
     * Registered as a field initializer, so registration happens before the activity is started,
     * as the Activity Result API requires. When the user comes back from system settings, the
     * permission state is pushed to the use case only if notifications are now enabled.
     */
    private val notificationSettingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (areNotificationsEnabled())
                notificationPermissionUsecase.updateNotificationPermission(this)
        }

    private fun clearNotification() {
        // Cancel all notifications
        NotificationManagerCompat.from(this).cancelAll()
    }

    /**
     * Acts only on the full-screen restriction type; any other type does nothing. It stops network
     * calls, the reminder alarm and notifications, records that the alarm stopped because of the
     * restriction, and replaces the whole task with the suspension screen, passing the error data
     * and restriction type as extras.
     */
    private fun handleRestrictedUser(errorResponseModel: NewErrorResponseModel) {
        if (errorResponseModel.error.info.type == ErrorType.ERROR_TYPE_FULLSCREEN.type) {
            val intent = Intent(this, AccountSuspensionRemovalActivity::class.java)
            intent.putExtra("errorData", errorResponseModel.error.info.data)
            intent.putExtra("restrictionType", errorResponseModel.error.restrictionType)
            // In-flight calls are cancelled before the activities close, so their responses cannot
            // reach screens that are being finished.
            NewNetworkManager.cancelAllCalls()
            //stop reminder and notifications
            AppUtils.cancelReminderAlarm(this)
            AppPrefs.isReminderAlarmStopDue403 = true
            clearNotification()
            // finishAffinity closes this activity and the ones below it in the task. The
            // suspension screen is then started as the only screen the user can return to.
            finishAffinity()
            startActivity(intent)
        }
    }

    /**
     * The welcome sheet is observed only until the welcome-info preference is set. onResume starts
     * the fetch under the same preference check, so each value the view model emits opens one
     * Three_OWelcomeBottomSheet.
     */
    private fun initObservers() {

        if (!AppPrefs.getBoolean("is_3_0_welcome_info_fetched", false)) {
            homeViewModel.welcomeInfo3_0.observe(this) {
                val bottomSheet = Three_OWelcomeBottomSheet.newInstance(it)
                bottomSheet.show(supportFragmentManager, Three_OWelcomeBottomSheet.getTag())

            }
        }
    }

    /**
     * ViewModelProvider(this) ties both view models to this activity and keeps them across
     * configuration changes. Call this before anything reads homeViewModel.
     */
    private fun initializeViewModel() {
        homeViewModel = ViewModelProvider(this).get(HomeFeedViewModel::class.java)
        torvoTorVM = ViewModelProvider(this).get(TorvoTorViewModel::class.java)
    }

    /**
     * Holds the latest loader request. setLoaderStatus writes it, and listenLoaderState maps it
     * onto the loader overlay.
     */
    private val loaderState = MutableLiveData<ProgressHost.StateHolder>()

    private fun listenLoaderState() {
        // onStart runs on every return to the foreground. Without removing the old observers, each
        // start would add another observer, and every state change would reach the loader several
        // times.
        if (loaderState.hasObservers()) loaderState.removeObservers(this)
        loaderState.observe(this) {
            if (it == null || loader == null) return@observe

            when (it.state) {
                // Compares against the state of a fresh LOADING holder, so LOADING shows the
                // progress view and every other state, including FAILURE and SUCCESS, hides it.
                ProgressHost.StateHolder(LoadState.LOADING).state -> loader?.showProgress()
                else -> loader?.hideProgress()
            }
        }
    }

    /**
     * A null LiveData is skipped without error. Otherwise the observer is bound to this activity's
     * lifecycle, so it is removed on destroy and gets updates only while the activity is started.
     */
    fun <T : Any?> addObserver(data: LiveData<T>?, observer: Observer<T>) {
        data?.observe(this, observer)
    }

    private var isFullScreen = false

    /**
     * Used by openSampleScreen. Only a "create_blanks_general" item opens anything. It opens
     * SamplePathFragment with the template from FilledContentModel, the deep-link spark id, this
     * activity's class name and a from-deep-link flag. Any other type is ignored.
     */
    private val samplePathObserver = Observer<FeedData> {
        if (it.type == "create_blanks_general") {
            val bundle = Bundle()
            bundle.putString("spark_id", deepLinkSparkId ?: "")
            bundle.putParcelable(
                "blanks_general",
                FilledContentModel.getModel(it.data).template
            )
            // The fragment receives the simple name of the concrete subclass, not of
            // LWBaseActivity.
            bundle.putString("fID", this@LWBaseActivity.javaClass.simpleName)
            bundle.putBoolean("arg_from_deep_link", true)
            val samplePathFragment = SamplePathFragment()
            samplePathFragment.arguments = bundle
            samplePathFragment.showFragmentInTransaction(
                supportFragmentManager,
                "dialog"
            )
        }
    }

    /**
     * Attached in onCreate. Null values are skipped, and showClubInvitationDialog does nothing
     * unless a subclass overrides it.
     */
    private val clubInvitationDetailResponseObserver =
        Observer<ClubInvitationDetailsResponse> { clubInvitationDetails ->
            if (clubInvitationDetails != null) showClubInvitationDialog(clubInvitationDetails)
        }

    /**
     * Used by openSharePreviewScreen. A "blanks_general" item opens the journal shareable with
     * NOTIFICATION as the screen and NA as the week day, then tracks the external-share event. A
     * "create_blanks_general" item is parsed and may be posted for other subscribers. Null items
     * and other types are ignored.
     */
    private val selectedJournalResponseObserver = Observer<FeedData> {
        if (it != null) {
            when (it.type) {
                "blanks_general" -> {
                    val blankModel = FilledContentModel.getModel(it.data)
                    ShareableContainer.launch(
                        this@LWBaseActivity,
                        blankModel,
                        ShareableProviderId.JOURNAL_SHAREABLE_ID.id,
                        screen = Screen.NOTIFICATION,
                        weekDay = WeekDay.NA,
                        welroToEventData = WelroToCardEventData(postUserId = blankModel.answeredBy.userId)
                    )
                    ShareExternallyIconClickedEvent(
                        blankModel.template.category.toShareSource(),
                        Screen.NOTIFICATION,
                        WeekDay.NA,
                        blankModel.template.id,
                        blankModel.template.clubId,
                        "",
                        postUserId = blankModel.answeredBy.userId
                    ).track()

                }

                "create_blanks_general" -> @Suppress("DEPRECATION") {
                    // Prefers the already parsed mdata object. Only when it is null is the raw
                    // data map deserialized with Gson through a TypeToken, because the generic
                    // type is erased at runtime.
                    val data = try {
                        if (it.mdata != null) it.mdata as CreateWithAnsweredBy<BlankGeneralModel>
                        else {
                            val type = object : TypeToken<CreateWithAnsweredBy<BlankGeneralModel>>() {}.type
                            val gsonBuilder = Gson()
                            gsonBuilder.fromJson<CreateWithAnsweredBy<BlankGeneralModel>>(it.data, type)
                        }
                    } catch (e: Exception) {
                        // Any parse or cast failure is rethrown with the item type and the raw
                        // "id" entry, so the crash identifies the answer that failed.
                        throw RuntimeException(
                            "Parsing failed!! Type of data = ${it.type}, " +
                                    "and answerIdOrNull = ${it.data["id"]}", e
                        )
                    }
                    val model: CreateWithAnsweredBy<BlankGeneralModel> =
                        data as CreateWithAnsweredBy<BlankGeneralModel>
                    // Only an explicit false unlocks. For example, lock = false posts the model as
                    // code 1080, while lock = true or lock = null posts nothing.
                    val sparkId = if (model.template.lock == false) {
                        EventMessage(model, 1080)
                    } else null

                    sparkId?.let { EventBus.getDefault().post(it) }
                }
            }
        }
    }

    /**
     * Shows each emitted string as a toast.
     */
    val errorMessageObserver = Observer<String> {
        showToast(it)
    }

    /**
     * Acts only on a non-null response whose loaderStatus is SUCCESS. The streak is updated before
     * the popup is chosen, so the popup and the profile see the same streak.
     */
    private val postObserver = Observer<PostJournalResponse> {
        if (it != null && it.loaderStatus == LoadState.SUCCESS) {
            Log.e("state", "success")
            updateStreakEverywhere(it.streak)
            showDialogIfNeeded(it)
        }
    }

    /**
     * Stores the fID first so the AUTO_JOURNAL_SHARE branch can read it when the response arrives.
     * If responseMap has no entry for requestId, addObserver receives null and nothing is
     * observed.
     */
    private fun observePost(requestId: String, shareJsFId:String?) {
        this.shareJsFId=shareJsFId
        addObserver(torvoTorVM.responseMap[requestId], postObserver)
    }


    /**
     * Only the two invite intervention popup types read remote config. A non-null source reads the
     * follow intervention and a null source reads the journal intervention. A missing config falls
     * back to "bottom drawer". For example, INVITE_INTERVENTIONS_FULL_SCREEN with source "Follow"
     * yields followInvitationIntervention's type, and any other popUpType yields "bottom drawer".
     */
    private fun getPopUpInterventionType(popUpType: String?,source:String?=null) =
        if (popUpType == PopupType.INVITE_INTERVENTIONS_FULL_SCREEN.type||popUpType == PopupType.INVITE_INTERVENTIONS_BOTTOM_DRAWER.type) {
            (if (source !=null)
             RemoteConfigManager.followInvitationIntervention?.interventionType
            else  RemoteConfigManager.jsInvitationIntervention?.interventionType) ?: "bottom drawer"
        } else "bottom drawer"

    /**
     * Hook for subclasses; it does nothing here.
     */
    open fun openWeeklySummary() {

    }

    /**
     * Switches to the home tab first, then loads the journal for the date and hands it to
     * selectedJournalResponseObserver.
     */
    open fun openSharePreviewScreen(date: String, type: String) {
        navigateToTab(HomeNewActivity.TAB_HOME)
        try {
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            // The parse only validates the date. If the start of the string does not match
            // yyyy-MM-dd, it throws, the error is logged and nothing is observed.
            sdf.parse(date)
            addObserver(homeViewModel.getJournalDetailByDate(date), selectedJournalResponseObserver)
        } catch (e: java.lang.Exception) {
            val TAG = "tag"
            Log.e(TAG, ": ", e)
        }

    }


    /**
     * A string that starts like a yyyy-MM-dd date loads that day's journal. Any string that fails
     * to parse is passed unchanged to getConversationJournal. Both results go to
     * samplePathObserver.
     */
    open fun openSampleScreen(date: String, type: String) {
        try {
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            sdf.parse(date)
            addObserver(samplePathViewModel.getDayJournal(date), samplePathObserver)
        } catch (e: Exception) {
            addObserver(samplePathViewModel.getConversationJournal(date), samplePathObserver)
        }

    }


    /**
     * The invite link reaches the sheet under the "argGroupLink" argument.
     */
    open fun showGroupJoinDialog(groupInviteLink: String) {
        val groupJoinDialog = GroupJoinBottomSheet()
        val bundle = Bundle()
        bundle.putString("argGroupLink", groupInviteLink)
        groupJoinDialog.arguments = bundle
        groupJoinDialog.show(supportFragmentManager, "AlarmBottomSheetDialog")
    }

    /**
     * Null streak values are dropped, and each non-null one goes to the onProfileStreakReceived
     * hook for the rest of the activity's lifetime.
     */
    private fun observeProfileStreak() {
        homeViewModel.profileStreak.observe(this, Observer {
            if (it != null) {
                onProfileStreakReceived(it)
            }
        })
    }

    /**
     * Hook for subclasses; it does nothing here.
     */
    open fun onProfileStreakReceived(profileStreak: ProfileStreak) {

    }

    /**
     * The branches only read messages from the throwable. Whatever its type, the method ends by
     * posting FAILURE to loaderState, which hides the progress overlay through listenLoaderState.
     */
    protected fun dispatchOnError(throwable: Throwable) {
        when (throwable) {
            is HttpException -> when (throwable.code()) {
                400 -> {
                    throwable.message()
                }
                401 -> {
                    throwable.message()
                }
                403 -> {
                    throwable.message()
                }
                500 -> {
                    throwable.message()
                }
            }
            is MessageException -> {
                throwable.getErrorMessage()
            }
            is ServiceException -> {
                throwable.detail
            }
            is JsonSyntaxException -> {
            }
            is SocketTimeoutException -> {
                throwable.message
            }
        }
        setLoaderStatus(ProgressHost.StateHolder(LoadState.FAILURE))
    }

    /**
     * Takes the most recently added fragment. It logs out only when that fragment is an
     * LWBaseDialogFragment and a non-blank USER_ID is stored; otherwise it does nothing.
     */
    fun logout() {
        val fragment = supportFragmentManager.fragments.lastOrNull()
        if (fragment is LWBaseDialogFragment<*, *>) {
            if (!AppPrefs.getString("USER_ID").isNullOrBlank()) {
                fragment.doLogoutImmediate()
            }
        }
    }

    /**
     * Sticky and on the main thread, so an EventMessage posted as sticky before onStart is
     * delivered as soon as onStart registers. Unknown codes fall through to the empty else branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    open fun onMessageEvent(event: EventMessage) {
        val message = event.data
        when (event.code) {
            196 -> {
                logout()
            }
            1038 -> {
                // Removing the sticky event stops it from being delivered again at the next
                // registration, which would otherwise repeat the suspension flow on every onStart.
                org.greenrobot.eventbus.EventBus.getDefault().removeStickyEvent(event)

                // Only a NewErrorResponseModel with error code E0000403 marks the user as
                // suspended and goes to handleRestrictedUser. Other payloads are dropped after the
                // sticky event is removed.
                if (message is NewErrorResponseModel && message.error.code == "E0000403") {
                    UserProfileProperties.StatusProperties("suspended").track()
                    AppPrefs.put("pref_user_status", "suspended")
                    handleRestrictedUser(message)
                }
            }
            1040 -> {
                org.greenrobot.eventbus.EventBus.getDefault().removeStickyEvent(event)
                UserProfileProperties.StatusProperties("permanently_suspended").track()
                AppPrefs.put("pref_user_status", "permanently_suspended")
                // The daily reminder is scheduled only when none is stored. The stored alarm time
                // is used both to schedule the alarm and to record it.
                if (!AppPrefs.isReminderAlarmSet()) {
                    AppPrefs.setReminderAlarm(
                        AppUtils.setDailyReminder(
                            this,
                            AppPrefs.getReminderAlarmTime()
                        ), AppPrefs.getReminderAlarmTime()
                    )
                }
            }
            1027 -> {
                deepLinkHandlingUsecase.handleDeepLink(this)
            }
            1091 -> {
                // The message must be a PostJournalResponse, or the cast throws. The source
                // "Follow" then shapes the intervention type and the tracked source inside
                // showDialogIfNeeded.
                showDialogIfNeeded(message as PostJournalResponse ,"Follow")
            }
            113 -> {
                // The message is the request id as a String, and the event's fID is kept for the
                // auto-share popup.
                observePost(message as String, event.fID)
            }
            11 -> {
                // The catch also covers a failed cast when the message is not a
                // UserProfileOpenedEventDto. That case is only logged.
                try {
                    openContainerWithDefaults("show_other_user_profile",
                       OtherUserDetailsFragment.createArguments(message as UserProfileOpenedEventDto, true),
                       true
                    )
                } catch (e: Exception) {
                    DebugLog.logCaller(e.message)
                }
            }
            else -> {}
        }
    }

    /**
     * Hook for subclasses; it does nothing here.
     */
    open fun redirectToJoinedClub(clubId: String?, clubType: String?) {
    }

    /**
     * onCreate creates the view models, attaches the observers, styles the status bar and starts
     * the render trace.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        samplePathViewModel = ViewModelProvider(this).get(SamplePathViewModel::class.java)
        // The manager is kept so onStart and onStop can register and unregister networkCallback
        // with it.
        connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        setNoNetworkView()
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Adds the light-status-bar flag to the existing visibility flags, so the status bar icons
        // are drawn dark on the app background color.
        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility.or(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            )

        window.statusBarColor =
            ContextCompat.getColor(this, R.color.app_background)

        // Must come before observeProfileStreak, initObservers and the invitation observer,
        // because all of them read the lateinit homeViewModel.
        initializeViewModel()
        observeProfileStreak()
        initObservers()
        homeViewModel.clubInvitationDetailsResponse.observe(this, clubInvitationDetailResponseObserver)

        // Track activity render time
        val activityName = this.javaClass.simpleName
        // The trace is named after the concrete subclass. The stop listener on the content root
        // ends it, so the measured time runs from here until that listener fires.
        screenTrackUsecase.startTrace(activityName)
        val rootView = findViewById<View>(android.R.id.content)
        screenTrackUsecase.attachStopListener(rootView)
    }

    /**
     * Sets the LiveData value directly, so callers must be on the main thread.
     */
    fun setLoaderStatus(stateHolder: ProgressHost.StateHolder) {
        loaderState.value = stateHolder
    }



    /**
     * onStart registers the network callback, rebinds the loader observer and subscribes to
     * EventBus. onStop undoes the callback and subscription.
     */
    override fun onStart() {
        super.onStart()
        networkCallback?.let {
            // A NetworkRequest built with no extra requirements matches any network, so
            // onAvailable and onLost fire for every network change.
            connectivityManager?.registerNetworkCallback(NetworkRequest.Builder().build(), it)
        }

        listenLoaderState()

        org.greenrobot.eventbus.EventBus.getDefault().register(this)
        // onLost fires only for a network that was available, so starting while offline would
        // never show the overlay. This check half a second after start covers that case. The
        // Handler uses the main looper because onStart runs on the main thread.
        Handler().postDelayed({
            if (!AppUtils.isNetworkAvailable()) {
                noNetworkView?.show(isFullScreen)
            }
        }, 500)
        // Registers this activity as the update listener on each start. onUpdateNeeded opens
        // ForceUpdateActivity when the listener is called.
        ForceUpdateChecker.builder(this)
            .setUpdateNeededListener(this)
            .build()
    }

    /**
     * Sets isFullScreen before changing the window, so later overlay show and hide calls use
     * full-screen placement. This replaces all earlier system UI visibility flags, including the
     * light status bar set in onCreate.
     */
    protected fun setFullScreen() {
        isFullScreen = true
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }

    /**
     * Creates the overlay only once. It is attached to the decor view root, so it sits above the
     * content of every subclass.
     */
    private fun setNoNetworkView() {
        if (noNetworkView == null) {
            val rootView = window.decorView.rootView
            noNetworkView =
                SlidingOverlay.create(rootView as ViewGroup)
        }
    }

    /**
     * Setting the callback and manager to null makes any later lifecycle call skip registration.
     * Disposing the composite also disposes any disposable added to it afterwards.
     */
    override fun onDestroy() {
        networkCallback = null
        connectivityManager = null
        compositeDisposable.dispose()
        super.onDestroy()
    }

    /**
     * Asks for welcome info only while it has not been fetched and the user is logged in. The
     * observer attached in initObservers then shows the sheet.
     */
    override fun onResume() {
        super.onResume()
        if (!AppPrefs.getBoolean("is_3_0_welcome_info_fetched", false) &&
            AppPrefs.getBoolean("IS_LOGINED", false))
            homeViewModel.getWelcomeInfo3_0_2()
    }

    /**
     * Unregisters the same callback instance that onStart registered, and stops EventBus delivery
     * until the next start.
     */
    override fun onStop() {
        super.onStop()
        networkCallback?.let {
            connectivityManager?.unregisterNetworkCallback(it)
        }
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
    }

    /**
     * The ForceUpdateDataModel is not passed on. The force-update screen is started on top of this
     * activity.
     */
    override fun onUpdateNeeded(forceUpdateDataModel: ForceUpdateDataModel) {
        startActivity(Intent(this, ForceUpdateActivity::class.java))
    }

    /**
     * Network callbacks arrive off the main thread, and LiveData.value may only be set on the main
     * thread, so the whole body runs through runOnUiThread.
     */
    fun showNetworkError(show: Boolean) {
        runOnUiThread {
            if (show) {

                NoInternetEvent(NoInternetEvent.DisplayType.TOAST).track()
                noNetworkView?.show(isFullScreen)


                isNetworkConnected.value = false
            } else {
                noNetworkView?.hide(isFullScreen)
                isNetworkConnected.value = true
            }
        }
    }

    /**
     * On every touch, if a view other than an EditText has focus, the keyboard is hidden before
     * the event is dispatched as usual. Touches while an EditText is focused leave the keyboard
     * alone.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (currentFocus != null && currentFocus !is EditText) {
            val inputMethodManager =
                getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager?
            inputMethodManager?.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        }
        return super.dispatchTouchEvent(ev)
    }

    /** Set while a back press waits for its pass; a second press in that pass (a screen's close calling back twice) is the same press. */
    var backPending = false

    /**
     * The actual pop runs in a posted message. If onPopBackStack reports that nothing was popped,
     * the activity finishes.
     */
    override fun onBackPressed() {
        if (backPending) return
        backPending = true
        Handler().post { backPending = false; if (!onPopBackStack()) finish() }
    }

    /**
     * Returns true when a back step was consumed and false when the caller should finish. A saved
     * or destroyed manager returns true, so the activity neither changes fragments nor finishes in
     * that state.
     */
    private fun onPopBackStack(): Boolean {
        val supportFragmentManager = supportFragmentManager
        if (supportFragmentManager.isStateSaved || supportFragmentManager.isDestroyed) return true
        val fragment = supportFragmentManager.findFragmentById(R.id.homeViewPager)
        // Let the visible fragment handle its own back stack first
        val popped = when (fragment) {
            is LWMasterDialogFragment -> fragment.popBackStack()
            is LWMasterFragment -> fragment.popBackStack()
            else -> false
        }
        // When the visible fragment did not pop its own stack and more than one entry remains, the
        // activity stack is popped and that fragment, if homeViewPager holds one, removed.
        if (supportFragmentManager.backStackEntryCount > 1 && !popped) {
            // For example, with three back-stack entries and a visible fragment that popped
            // nothing, this pops the top entry, removes the homeViewPager fragment and returns
            // true. With one entry, it returns false and the activity finishes.
            supportFragmentManager.popBackStack()
            if (fragment != null) supportFragmentManager.beginTransaction().remove(fragment).commit()
            return true
        }
        return popped
    }

    /**
     * The container must be non-null: the nullable default makes !! throw NullPointerException.
     */
    fun setLoader(abstractRootContainer: ViewGroup? = null) {
        loader = LoaderOverlayView.create(abstractRootContainer!!)
    }

    /**
     * Inside HomeNewActivity this switches to its activity screen. Elsewhere it opens the activity
     * screen container and resets the "activity" badge count.
     */
    fun openActivityScreen() {
        if (this is HomeNewActivity) redirectToActivityScreen()
        else {
            openContainerWithDefaults("activity_screen")
            FirebaseSources.resetBadgeCount("activity")
        }
    }

    /**
     * Acts only inside HomeNewActivity; elsewhere it does nothing, and openHomeScreen below works
     * the same way.
     */
    fun openExploreScreen() {
        if (this is HomeNewActivity) redirectToExploreTab()
    }

    fun openHomeScreen() {
        if (this is HomeNewActivity) redirectToDailyTab()
    }

    /**
     * Switches to the Me tab, then posts a sticky tagged event with code 1102 and no payload, so a
     * subscriber that registers after the tab change still receives it.
     */
    fun openCurrentUserReactionDrawer() {
        navigateToTab(HomeNewActivity.TAB_ME)
        EventDispatcher.postStickyTagged(1102, null, ReactionsDrawerTarget)
    }

    /**
     * A null or empty id, or the signed-in user's own id, opens the user's own profile. Any other
     * id opens that user's profile with "Deeplink" as the default origin.
     */
    fun openProfileFragment(otherUserId: String? = null, from: String? = null) {
        if (otherUserId.isNullOrEmpty() || otherUserId == AppUtils.getUserId()) {
            if (this is HomeNewActivity) redirectToSelfProfile()
            else openContainerWithDefaults("MeFragment")
        } else {
            val bundle = Bundle().apply {
                putString("OTHERUSERID", otherUserId)
                putString("argNavigatedFromScreen", from ?: "Deeplink")
            }
            openContainerWithDefaults("show_other_user_profile", bundle)

        }
    }


    /**
     * With a response, the reminder sheet is built from it; without one, a default sheet is shown.
     */
    fun openSetReminderDialog(response: PostJournalResponse? = null) {
        (response?.let { AlarmBottomSheetDialog.newInstance(it) } ?: AlarmBottomSheetDialog())
            .show(supportFragmentManager, "AlarmBottomSheetDialog")
    }


    /**
     * Passes the possibly null response to the drawer under the "SharePromptBottomSheetDialog"
     * tag.
     */
    fun openInAppDrawer(response: PostJournalResponse? = null){
        AppDrawerBottomSheetDialog.newInstance(response)
            .show(supportFragmentManager, "SharePromptBottomSheetDialog")
    }



    /**
     * The NPS drawer takes its count from remote config. Every other popup uses the response's
     * trigger count, or 3 when that is null.
     */
    private fun getJsCount(popupData: PostJournalResponse.PopupData, response: PostJournalResponse) =
        if (popupData.popUpType == PopupType.NPS_BOTTOM_DRAWER_POPUP.type) RemoteConfigManager.npsJsCount
        else response.popupData?.triggerCount ?: 3

    /**
     * Builds a CommonBottomDialog from popupData when present, otherwise from the response's
     * top-level fields. It then wires the primary button to tracking and a CTA-type action, and
     * the secondary button to tracking only. Both buttons dismiss the dialog.
     */
    private fun showCommonDialog(
        response: PostJournalResponse,
        fragmentManager: FragmentManager
    ) {

        val popupData = response.popupData

        val model: CommonDialogModel = if (popupData != null) {
            CommonDialogModel(
                null,
                popupData.heading ?: "",
                popupData.message ?: "",
                popupData.cta1?.label ?: "",
                popupData.cta2?.label ?: "",
                popupData.imageURL,
                if (popupData.popUpType == PopupType.CLUB_POST_INTERMEDIATE_POP_UP.type)
                    "jalnoRaIntermediatePopUp" else "journal_share_bottom_dialog",
                count = popupData.triggerCount
            )
        }

        else {
            // Without popupData, the response must carry heading, message and cta1, or the !!
            // operators throw NullPointerException.
            CommonDialogModel(
                null,
                response.heading!!,
                response.message!!,
                response.cta1!!.label,
                response.cta2?.label ?: "",
                response.imageURL,
                "journal_share_bottom_dialog"
            )
        }

        val welroToBottomSheetDialog = CommonBottomDialog.newInstance(model)
        welroToBottomSheetDialog.show(fragmentManager, "dialog")
        val timeNow = System.currentTimeMillis()
        // Every field is read as popupData's value first, falling back to the response's top-level
        // value, so one handler serves both dialog shapes.
        welroToBottomSheetDialog.setHandlerListener {
            val cta1Label = response.popupData?.cta1?.label ?: response.cta1?.label ?: ""
            val popUpType = response.popupData?.popUpType ?: response.cta1?.type ?: ""
            val triggerCount = response.popupData?.triggerCount
            val cta1Type = response.popupData?.cta1?.type ?: response.cta1?.type ?: ""
            PopupActionEvent(
                cta1Label, popUpType, response.meta?.answerId ?: "",
                "bottom drawer", count = triggerCount, ctaType = cta1Type
            ).track()
            // Dispatches on the CTA type. Types not listed here only track events and dismiss.
            when (response.popupData?.cta1?.type ?: response.cta1?.type) {
                "DEEPLINK" -> {
                    val cta1DeeplinkUrl = response.popupData?.cta1?.url ?: response.cta1?.url
                    if (cta1DeeplinkUrl != null && cta1DeeplinkUrl.isNotEmpty()) {

                        try {
                            val uri =
                                Uri.parse(cta1DeeplinkUrl)
                            // The URI is resolved first, and handleDeepLink runs in the completion
                            // callback. A parse or resolve failure is only logged, and the dialog
                            // still dismisses.
                            deepLinkHandlingUsecase.resolveIncomingLink(uri, null) {
                                deepLinkHandlingUsecase.handleDeepLink(this@LWBaseActivity)
                            }
                        } catch (e: Exception) {
                            Log.e(javaClass.simpleName, e.localizedMessage ?: "s")
                        }
                    }
                }
                "FIND_FRIENDS" -> {

                    val navigationSource = NavigationSource.JOURNAL_POPUP

                    FriendInviteCtaClicked(navigationSource).track()

                    openInviteScreen(fragmentManager, navigationSource)
                }

                "SHARE_CLUB" -> {
                    val currentPopupData = response.popupData
                    if (currentPopupData != null) {
                        val metadata = currentPopupData.metaData

                        if (metadata != null) {
                            // The text is the message, a space and the link. For example, the
                            // message "Join us" and link L give "Join us L". The user-name hash is
                            // replaced only when the new club-post render is enabled.
                            val shareText = buildString {
                                append(
                                    if (isDailyClubPostNewRenderEnabled())
                                        metadata.message.replaceUserNameHash()
                                    else metadata.message

                                )
                                append(" ")
                                append(metadata.link)
                            }
                            AppUtils.shareTextChooser(this@LWBaseActivity, shareText)
                        }
                    }
                }
                "SHARE_CLUB_POST" -> {
                    // Posts the answer id as a sticky event with code 1096 so the club-post share
                    // screen can pick it up after this dialog closes.
                    EventDispatcher.postSticky(1096, response.answerId)
                }

                "SET_A_REMINDER" -> {
                    EventDispatcher.postSticky(110, null)
                }
            }
            // The dismiss event is tracked only when the top-level cta1 and its type are non-null,
            // even when popupData's CTA was the one used.
            val screenSource = Screen.NA
            val ctatype = response.cta1
            if (ctatype != null) {
                val type = ctatype.type
                if (type != null) {
                    val dismissTriggerCount = response.popupData?.triggerCount
                    PopupDismissEvent(screenSource, count = dismissTriggerCount, type = type).track()
                }
            }

            welroToBottomSheetDialog.dismiss()
        }
        // The secondary button takes its popup type from popupData only, with an empty string when
        // popupData is null. It then tracks the action and the dismiss event the same way as the
        // primary button.
        welroToBottomSheetDialog.setCancelListener {
            val cta2Label = response.popupData?.cta2?.label ?: response.cta2?.label ?: ""
            val popUpType = response.popupData?.popUpType ?: ""
            val triggerCount = response.popupData?.triggerCount
            val cta2Type = response.popupData?.cta2?.type ?: response.cta2?.type ?: ""

            PopupActionEvent(
                cta2Label, popUpType, response.meta?.answerId ?: "",
                "bottom drawer", count = triggerCount, ctaType = cta2Type
            ).track()
            val screenSource = Screen.NA
            val ctatype = response.cta2
            if (ctatype != null) {
                val type = ctatype.type
                if (type != null) {
                    val dismissTriggerCount = response.popupData?.triggerCount
                    PopupDismissEvent(screenSource, "bottom drawer", dismissTriggerCount, type = type).track()
                }
            }
            welroToBottomSheetDialog.dismiss()
        }

    }

    /**
     * Validates the date like openSharePreviewScreen. For a "create_blanks_general" journal, the
     * parsed model is posted as code 1167.
     */
    open fun openTodayPromptFillScreenScreen(date: String, type: String) {
        try {
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            sdf.parse(date)
            addObserver(homeViewModel.getJournalDetailByDate(date)) {
                if (it != null) {

                    @Suppress("DEPRECATION")
                    when (it.type) {
                        "create_blanks_general" -> {
                            // The outer catch covers only the date parse and the observer
                            // registration. This RuntimeException is thrown later, when the
                            // observer runs, outside that try.
                            val data = try {
                                if (it.mdata != null) it.mdata as CreateWithAnsweredBy<BlankGeneralModel>
                                else {
                                    val type = object :
                                        TypeToken<CreateWithAnsweredBy<BlankGeneralModel>>() {}.type
                                    val gsonBuilder = Gson()
                                    gsonBuilder.fromJson<CreateWithAnsweredBy<BlankGeneralModel>>(it.data, type)
                                }
                            } catch (e: Exception) {
                                throw RuntimeException(
                                    "Parsing failed!! Type of data = ${it.type}, " +
                                            "and answerIdOrNull = ${it.data["id"]}", e
                                )
                            }

                            val idModel = data as CreateWithAnsweredBy<BlankGeneralModel>

                            EventBus.getDefault().post(EventMessage(idModel, 1167))
                        }

                    }
                }
            }
        } catch (e: java.lang.Exception) {
            val TAG = "tag"
            Log.e(TAG, ": ", e)
        }

    }



    /**
     * Writes the navigation source into the given bundle, so a caller's bundle is changed. Inside
     * HomeNewActivity the container opens with defaults; elsewhere it is passed true as the third
     * argument.
     */
    fun openInviteScreen(
        fragmentManager: FragmentManager,
        fromScreen: NavigationSource, bundle:Bundle?=null
    ) {
        val arguments = bundle ?: Bundle()
        arguments.putSerializable("arg_from_screen", fromScreen)
        if (this is HomeNewActivity)
            openContainerWithDefaults("inviteFriendsFragment", arguments)
        else openContainerWithDefaults(
            "inviteFriendsFragment", arguments, true
        )
    }

    /**
     * The user screen sets the source to "Follow" and opens that user's profile. The answer screen
     * sets it to "Comment" and opens the entry detail. The data object is changed before it is
     * stored, so the receiving screen sees the source. Any other screen does nothing.
     */
    fun redirectToNotificationPermissionScreen(data: DeepLinkRouter.NotificationInterventionData) {
        if (data.screen == Screen.USER.screenName) {
            data.source = "Follow"
            val bundle = Bundle()
            bundle.putString("OTHERUSERID", data.otherUserId)
            bundle.putString("navigatedFrom", "DEEPLINK")
            bundle.putSerializable("notification_permission_data", data)
            openContainerWithDefaults("show_other_user_profile", bundle, true)
        } else if (data.screen == Screen.ANSWER.screenName) {
            data.source = "Comment"
            val bundle = Bundle()
            // Journal content passes its id as "answer_id". Every other content type passes it as
            // "argClubAnswerId".
            if (data.contentType == PostCategory.JOURNAL.title) {
                bundle.putString("answer_id", data.answerId)
            } else {
                bundle.putString("argClubAnswerId", data.answerId)
            }
            bundle.putString("hcid", data.contentId)
            bundle.putString("reaction_id", data.reactionId)
            bundle.putSerializable("notification_permission_data", data)
            bundle.putSerializable("from_screen", Screen.DEEPLINK)
            openContainerWithDefaults("entry_detail", bundle)
        }
    }

    /**
     * Uses the top-level cta1 type. Reminder, external share and deep link each open their own
     * sheet and return; any other type or a null cta1 falls through to the common dialog.
     */
    fun showFirstPromptShareDialog(
        response: PostJournalResponse,
        fragmentManager: FragmentManager
    ) {
        when {
            response.cta1?.type == "SET_A_REMINDER" -> {
                openSetReminderDialog(response)
                return
            }
            response.cta1?.type == "EXTERNAL_SHARE" -> {
                showSharePrompt(supportFragmentManager, response)
                return
            }
            response.cta1?.type == "DEEPLINK" -> {
                openInAppDrawer(response)
                return
            }
        }
        showCommonDialog(response, fragmentManager)
    }



    /**
     * Chooses exactly one popup from popupData.popUpType, checked in order with the first match
     * winning, then tracks a shown event.
     */
    fun showDialogIfNeeded(response: PostJournalResponse, source: String?=null) {
        val subType  =  response.popupData?.popUpType
        // A response without popupData shows nothing and tracks nothing.
        val popupData = response.popupData ?: return
        if (response.popupData?.popUpType == PopupType.STREAKS.type) {
                showStreakDialog(response.getStreakDialogBadgeResponse(), response.popupData?.triggerCount)
        } else if (subType == PopupType.STREAK_REMINDER.type) {
            showStreakReminderBottomsheet(response.getStreakDialogBadgeResponse(),response.popupData?.triggerCount)
        }

        else if (response.popupData?.popUpType == PopupType.FIND_YOUR_FRIENDS.type  ) {
            showCommonDialog(response, supportFragmentManager)
        }


        else if (response.popupData?.popUpType == PopupType.SET_REMINDER.type) {
            openSetReminderDialog(response)
        }
        else if (response.popupData?.popUpType == PopupType.EXTERNAL_SHARE.type) {
            showSharePrompt(supportFragmentManager, response)
        } else if (response.popupData?.popUpType == PopupType.DEEPLINK.type) {
            openInAppDrawer(response)
        }

        else if (response.popupData?.popUpType == PopupType.CLUB_POST_INTERMEDIATE_POP_UP.type) {
            showCommonDialog(response, supportFragmentManager)
        } else if (response.popupData?.popUpType== PopupType.INVITE_INTERVENTIONS_BOTTOM_DRAWER.type
            || response.popupData?.popUpType == FollowPopupType.FOLLOW_INTERVENTIONS_BOTTOM_DRAWER.type) {
            // Skipped while the dialog is already showing. The shown event below is still tracked.
            if (!JsInterventionBottomDialog.isShowing) {
                JsInterventionBottomDialog
                    .newInstance(
                        title = popupData.heading,
                        subTitle =  popupData.message ?: "",
                        navFrom = Screen.DAILY.screenName,
                        imgUrl =  popupData.imageURL ?: "",
                        dialogCta1 = popupData.cta1, dialogCta2 = popupData.cta2,interventionSource = source?:"Journal",
                        journalCount = popupData.triggerCount )
                    .show(supportFragmentManager, JsInterventionBottomDialog.TAG)
            }
        }

        else if (response.popupData?.popUpType == PopupType.INVITE_INTERVENTIONS_FULL_SCREEN.type
            || response.popupData?.popUpType == FollowPopupType.FOLLOW_INTERVENTIONS_FULL_SCREEN.type) {
            if (!InterventionFullPopupFragment.isShowing()) {
                openContainerWithDefaults("InterventionFullPopupFragment",  InterventionFullPopupFragment.getBundle(response, source ?: "Journal"), slideDirection = SlideDirection.BOTTOM_TO_TOP)
            }

        }

        else if (response.popupData?.popUpType == PopupType.NPS_BOTTOM_DRAWER_POPUP.type) {
            // A MIRETRA NPS type opens the in-app rating dialog. Any other value uses the
            // platform review flow.
            if (!RatingBottomDialog.isShowing()) {

                if (RemoteConfigManager.npsType ==  NpsRcModel.NpsType.MIRETRA.type) {
                    dialogManager.showRatingDialog(supportFragmentManager)
                } else {
                    AppUtils.launchInAppReview(this)
                }
            }
        } else if (response.popupData?.popUpType == PopupType.AUTO_JOURNAL_SHARE.type) {
            // Only these four page sources produce an event. Any other source leaves eventBundle
            // null, and nothing is posted.
            val parent = torvoTorVM.pageSource
            val eventBundle = when (parent) {
                Screen.DAILY_FEED_CARD,
                Screen.DAILY_FEED_PARTIAL,
                Screen.EXPLORE_FEED_PARTIAL,
                Screen.EXPLORE_FEED_START_NUDGE -> {
                    val catInfoType = object : TypeToken<CurrentUserAnswerData>() {}.type
                    val gson = Gson()
                    // The popup meta is deserialized as CurrentUserAnswerData. A failure is
                    // rethrown with the popup type.
                    val currentUserAnswerData: CurrentUserAnswerData = try {
                        gson.fromJson(popupData.meta, catInfoType)
                    } catch (e: Exception) {
                        throw RuntimeException(
                            "Parsing failed!! Type of data = ${popupData.type}",
                            e
                        )
                    }
                    currentUserAnswerData
                }
                else -> null
            }
            eventBundle?.let {
                // The answer details are posted as sticky code 1103, tagged with the fID stored by
                // observePost, so only the matching subscriber acts on them.
                EventDispatcher.postStickyTagged(1103, eventBundle.answerDetails,shareJsFId?:"")
            }


        } else if(response.popupData?.popUpType == JourneyTaskType.FILL_JOURNAL.itemType){
            // Records that the checklist journal-fill popup was shown, then posts an empty
            // navigation.
            val checklistManager = checkListManager
            checklistManager.postPopUp(
                JourneyTaskType.FILL_JOURNAL to "Checklist journal fill popup shown"
            )
            checklistManager.postEmptyNavigation()
        }

        else if (response.popupData?.popUpType == "location_permission"){
            // Shown at most once. The flag is stored before the sheet opens, so a second response
            // cannot open it again even if the first sheet was never completed.
            if (AppPrefs.getBoolean("is_location_popup_shown", false).not()){
                AppUtils.setLocationPopupShown(true)
                mLocationBottomSheetManager
                    .showBottomSheet(
                        LocationFlowNavigator.BottomSheetType.SHOW_LOCATE_ME_BOTTOMSHEET,
                        supportFragmentManager
                    )
            }


        }
        else {
            // The fallback needs a top-level heading and a popup message; if either is null,
            // nothing is shown but the event is still tracked.
            if (response.heading != null && popupData.message != null) {
                showFirstPromptShareDialog(response, supportFragmentManager)
            }

        }

        // Auto journal share and checklist popups are not tracked as shown
        if(subType!=JourneyTaskType.FILL_JOURNAL.itemType && subType != PopupType.AUTO_JOURNAL_SHARE.type){

            // Absent ids, types and labels become empty strings. The intervention type comes from
            // getPopUpInterventionType, and the count comes from getJsCount, which gives the NPS
            // popup its remote count.
            PopupShownEvent(response.torvoTorModel?.id ?:"", subType?:"",  response.cta1?.type ?:"" ,
                response.popupData?.cta1?.label?:"", getPopUpInterventionType(popupData.popUpType,source), source?:"Journal", getJsCount(popupData, response)).track()
        }
    }


    /**
     * Opens the streak reminder on the HOME screen. Unlike showStreakDialog, it does not call
     * sendStreakDialogShownEvent.
     */
    fun showStreakReminderBottomsheet(streakDialogBadgeResponse: UserStreakBadgeResponse, triggerCount: Int?) {
        StreakReminderBottomSheetDialog.newInstance(streakDialogBadgeResponse,ScreenName.HOME,triggerCount).show(
            supportFragmentManager, StreakReminderBottomSheetDialog.getTag()
        )
    }


    /**
     * Opens the streak sheet for HOME with the trigger count, then calls the shown-event hook,
     * which does nothing unless a subclass overrides it.
     */
    open fun showStreakDialog(streakDialogBadgeResponse: UserStreakBadgeResponse, triggerCount: Int?) {
        val screen = ScreenName.HOME

        StreakBottomSheetDialog.createInstance(streakDialogBadgeResponse,screen, triggerCount)
            .show(supportFragmentManager, StreakBottomSheetDialog.tag)

        sendStreakDialogShownEvent(streakDialogBadgeResponse, screen)
    }

    /**
     * Hook for subclasses; it does nothing here.
     */
    open fun sendStreakDialogShownEvent(streakResponse: UserStreakBadgeResponse?, screen: ScreenName) {

    }

    /**
     * Works only inside HomeNewActivity. getTabAt returns null for an index outside the tabs, so
     * such an index is ignored.
     */
    fun navigateToTab(tabSelectPos: Int) {
        if (this is HomeNewActivity) {
            findViewById<TabLayout>(ResourceIds.tabLayout).getTabAt(tabSelectPos)?.select()
        }
    }

    open fun showClubInvitationDialog(clubInvitationDetails: ClubInvitationDetailsResponse) {}

    /**
     * On API 26 and above, the package is passed as EXTRA_APP_PACKAGE. Older versions rely on the
     * "app_package" and "app_uid" extras added below. The result returns to
     * notificationSettingsLauncher.
     */
    fun openSettingsForNotificationPermission() {
        val intent = Intent()
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
        } else {
            // This handles devices below API level 26 (Android 8.0).
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
        }
        // These extras are added on every version, so the settings screen on older releases can
        // find the app.
        intent.putExtra("app_package", packageName)
        intent.putExtra("app_uid", applicationInfo?.uid)
        notificationSettingsLauncher.launch(intent)
    }

    /**
     * Draws the layout behind the system bars in the remote header color, then pads the view with
     * margins. The top margin comes from the status bar, and the other sides come from all system
     * bars.
     */
    fun setStatusBarShown(activity: Activity, view: View) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        activity.window.statusBarColor = RemoteConfigManager.headerThemeColor
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
        ViewCompat.setOnApplyWindowInsetsListener(view) { root, windowInset ->
            val systemBars = windowInset.getInsets(WindowInsetsCompat.Type.systemBars())
            val statusBars = windowInset.getInsets(WindowInsetsCompat.Type.statusBars())
            // The view's layout params must be MarginLayoutParams, or the cast throws
            // ClassCastException.
            val params = root.layoutParams as ViewGroup.MarginLayoutParams
            params.leftMargin = systemBars.left
            params.bottomMargin = systemBars.bottom
            params.topMargin = statusBars.top
            params.rightMargin = systemBars.right
            root.layoutParams = params
            // Returning CONSUMED stops the insets from reaching child views, so only this view's
            // margins react to the bars.
            WindowInsetsCompat.CONSUMED
        }
    }

    /**
     * Same as setStatusBarShown, but the status bar is transparent and the view stays under it.
     */
    fun setStatusBarTransparent(activity: Activity, view: View) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        activity.window.statusBarColor = ContextCompat.getColor(activity, R.color.transparent)
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
        ViewCompat.setOnApplyWindowInsetsListener(view) { root, windowInset ->
            val systemBars = windowInset.getInsets(WindowInsetsCompat.Type.systemBars())
            val params = root.layoutParams as ViewGroup.MarginLayoutParams
            params.leftMargin = systemBars.left
            params.bottomMargin = systemBars.bottom
            params.rightMargin = systemBars.right
            // A top margin of 0 lets the content extend under the transparent status bar.
            params.topMargin = 0
            root.layoutParams = params
            WindowInsetsCompat.CONSUMED
        }
    }

    /**
     * A null streak does nothing. Otherwise a main-thread coroutine stores the streak through the
     * profile helper and then posts code 336, so subscribers read the updated data.
     */
    open fun updateStreakEverywhere(streak: ProfileStreak?) {
        streak?.let {
            CoroutineScope(Dispatchers.Main).launch {
                mProfileDataHelper.updateProfileStreakData(it)
                EventBus.getDefault().post(EventMessage(null, 336))
            }
        }
    }

    /**
     * Prints the stack trace of any uncaught exception in a coroutine whose context includes this
     * handler.
     */
    val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        throwable.printStackTrace()
    }

    companion object {

        /**
         * Adds the fragment with no container and tags it with its class simple name. The commit
         * is not guarded against saved state.
         */
        @JvmStatic
        fun addNoUIFragment(activity: FragmentActivity, fragment: LWMasterDialogFragment) {
            activity.supportFragmentManager.beginTransaction()
                .add(fragment, fragment.javaClass.simpleName)
                .commit()
        }

        /**
         * Pops everything above the first back-stack entry. For example, entries A, B and C pop B
         * inclusively, leaving only A. With one entry or none, nothing happens.
         */
        @JvmStatic
        fun popToStart(activity: FragmentActivity) {
            val supportFragmentManager = activity.supportFragmentManager
            if (supportFragmentManager.backStackEntryCount > 1) {
                supportFragmentManager.popBackStack(
                    supportFragmentManager.getBackStackEntryAt(1).id,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
            }
        }

        /**
         * Replaces the container's fragment, or returns silently once state is saved, so no commit
         * can throw for state loss.
         */
        @JvmStatic
        fun replaceFragment(
            activity: FragmentActivity,
            containerId: Int,
            fragment: Fragment,
            tag: String = "",
            addToBackStack: Boolean = true,
            slideDirection: SlideDirection? = null
        ) {
            val supportFragmentManager = activity.supportFragmentManager
            if (supportFragmentManager.isStateSaved) return
            val transaction = supportFragmentManager.beginTransaction()
            when (slideDirection) {
                // The custom animations apply only to BOTTOM_TO_TOP. Any other direction or null
                // uses the default transitions.
                SlideDirection.BOTTOM_TO_TOP -> transaction.setCustomAnimations(
                    R.anim.slide_in_up,
                    R.anim.slide_out_up,
                    0,
                    R.anim.slide_down
                )
                else -> {}
            }
            if (addToBackStack) {
                // An empty tag becomes null, so the fragment is registered without a tag. The
                // back-stack entry is named after the fragment's class.
                transaction.replace(containerId, fragment, tag.takeIf { it.isNotEmpty() })
                    .addToBackStack(fragment.javaClass.simpleName)
                    .commit()
            } else {
                transaction.replace(containerId, fragment, tag.takeIf { it.isNotEmpty() }).commit()
            }
        }

        /**
         * Like replaceFragment, but the fragment goes on top of the container's current one.
         */
        @JvmStatic
        fun addFragment(
            activity: FragmentActivity,
            containerId: Int,
            fragment: Fragment,
            tag: String = "",
            addToBackStack: Boolean = true,
            slideDirection: SlideDirection? = null
        ) {
            // Unlike replaceFragment, the tag is passed as given, so an empty tag is stored as an
            // empty string.
            val supportFragmentManager = activity.supportFragmentManager
            if (supportFragmentManager.isStateSaved) return
            val transaction = supportFragmentManager.beginTransaction()
            if (slideDirection == SlideDirection.BOTTOM_TO_TOP) {
                transaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_up, 0, R.anim.slide_down)
            }
            transaction.add(containerId, fragment, tag)
            if (addToBackStack) transaction.addToBackStack(fragment.javaClass.simpleName)
            // With a back press posted by onBackPressed, committed on the next pass, after it: a
            // screen that finishes and then opens another pops itself, not the new one.
            if ((activity as? LWBaseActivity)?.backPending == true) Handler().post { transaction.commit() } else transaction.commit()
        }

        @JvmStatic
        fun showFragmentAsDialog(activity: FragmentActivity, fragment: LWMasterDialogFragment) {
            // Uses the "dialog" tag and a normal show, which throws if called after state is
            // saved.
            fragment.show(activity.supportFragmentManager, "dialog")
        }

        @JvmStatic
        fun showFragmentAsDialogAllowingStateLoss(activity: FragmentActivity, fragment: LWMasterDialogFragment) {
            // Adds the dialog fragment under "dialog" with commitAllowingStateLoss, so it can be
            // called after state is saved, but the addition may be lost if the activity is
            // recreated.
            activity.supportFragmentManager.beginTransaction().add(fragment, "dialog").commitAllowingStateLoss()
        }
    }
}
