/*
 * Base activity for the app's screens. It shows a no-network banner from connectivity callbacks
 * and drives a shared loader from a LiveData state. It also reacts to EventBus messages and to
 * deep-link keys stored in AppPrefs by opening containers, dialogs and fragments. onCreate obtains
 * the view models and starts observing profile streak and club invitations, and onStart registers
 * the network callback, the loader observer and the bus subscription. Journal-post results reach
 * postObserver, which records analytics, saves the streak, and then either announces a public post
 * or shows a follow-up dialog wired to PrimaryCtaClickListener and SecondaryCtaClickListener.
 * Subclasses change behaviour through the open no-op hooks for streaks, club invitations and
 * conversation navigation.
 */
package com.miretra.android

import app.binding.openContainer
import app.binding.showToast
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonSyntaxException
import com.miretra.android.analytics.core.EntryPoint
import com.miretra.android.analytics.core.EventCategory
import com.miretra.android.analytics.core.EventDay
import com.miretra.android.analytics.core.events.NetworkErrorEvent
import com.miretra.android.analytics.core.events.ShareDialogEvent
import com.miretra.android.analytics.core.events.invite.InviteScreenType
import com.miretra.android.analytics.core.events.streak.AnalyticsSource
import com.miretra.android.appdata.dto.response.clubs.ClubInvitationDetailsResponse
import com.miretra.android.appdata.dto.response.clubs.streak.ProfileStreak
import com.miretra.android.appdata.dto.response.clubs.streak.UserStreakBadgeResponse
import com.miretra.android.appdata.dto.response.daily.BlankGeneralModel
import com.miretra.android.appdata.dto.response.daily.FeedData
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.appdata.dto.response.daily.PostJournalResponse
import com.miretra.android.appdata.network.EmptyAuthToken
import com.miretra.android.appdata.network.NoNetworkException
import com.miretra.android.base.LWMasterFragment
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.dialog.AlarmBottomSheetDialog
import com.miretra.android.dialog.CommonBottomDialog
import com.miretra.android.lwcommonui.model.CommonDialogModel
import com.miretra.android.dialog.model.SharePromptBottomSheetDialog
import com.miretra.android.flow.clubs.ui.ClubDetailsFragment
import com.miretra.android.flow.clubs.ui.dialogs.streak.StreakBottomSheetDialog
import com.miretra.android.flow.group.ui.GroupJoinBottomSheet
import com.miretra.android.flow.home.ui.HomeNewActivity
import com.miretra.android.flow.home.ui.PublicPostFeedFragment
import com.miretra.android.flow.home.viewmodel.HomeViewModel
import com.miretra.android.flow.home.viewmodel.JournalViewModel
import com.miretra.android.flow.home.viewmodel.ShareablePromptFeedViewModel
import com.miretra.android.flow.inviteFriends.dialog.InviteFriendsBottomDialog
import com.miretra.android.flow.inviteFriends.dialog.SuggestedFriendsBottomDialog
import com.miretra.android.flow.path.FillPathFragmentNew
import com.miretra.android.flow.path.ui.ui.samplepath.SamplePathFragment
import com.miretra.android.flow.path.ui.ui.samplepath.SamplePathViewModel
import com.miretra.android.navigation.FragmentHolder
import com.miretra.android.navigation.FragmentHolderImpl
import com.miretra.android.utils.AnalyticsTracker
import com.miretra.android.utils.DateHelper
import com.miretra.android.utils.DimenUtils
import com.miretra.android.utils.ViewUtils3
import com.miretra.android.view.widgets.Loader
import com.miretra.android.view.widgets.LoaderFactory
import com.miretra.android.view.widgets.NoNetworkView

import common.events.bus.BusEvent
import common.events.bus.BusEventPoster

import java.net.SocketTimeoutException
import java.text.SimpleDateFormat
import java.util.Locale

import o.h_2

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class LWBaseActivity : AppCompatActivity() {
    /**
     * Set in onCreate and nulled in onDestroy; every use goes through a safe call, so a missing
     * service simply skips callback registration.
     */
    private var connectivityManager: ConnectivityManager? = null
    /**
     * Stays null until setLoader is called; until then listenLoaderState's observer ignores every
     * loader state.
     */
    private var loader: Loader? = null
    /**
     * Created once by setNoNetworkView in onCreate and only shown or hidden afterwards.
     */
    private var noNetworkView: NoNetworkView? = null
    /**
     * Becomes true only through setFullScreen and is passed to every show and hide of the
     * no-network view.
     */
    private var isFullScreen: Boolean = false
    protected val compositeDisposable = i.d.b0.a()

    /**
     * Built during construction, before onCreate, from this activity's supportFragmentManager.
     */
    var fragmentHolder: FragmentHolder = FragmentHolderImpl(supportFragmentManager, activity = this)
    /**
     * lateinit until initializeViewModel runs in onCreate; bus events arrive only after onStart
     * registers the subscriber, so observePost always finds it set.
     */
    protected lateinit var torvoTorVM: JournalViewModel
    /**
     * Has no initial value, so observers see nothing until showNetworkError runs for the first
     * time.
     */
    var isNetworkConnected: MutableLiveData<Boolean> = MutableLiveData()
    protected lateinit var homeViewModel: HomeViewModel
    lateinit var samplePathViewModel: SamplePathViewModel
    /**
     * Assigned in onCreate; PrimaryCtaClickListener dereferences it with !!, so it must only be
     * used after onCreate.
     */
    var shareablePromptFeedViewModel: ShareablePromptFeedViewModel? = null
    /**
     * Filled by the "sample" deep-link branch and read later by samplePathObserver when the feed
     * arrives, so the value must outlive handleDeepLink.
     */
    private var deepLinkSparkId: String? = ""
    private var deepLinkSparkType: String? = ""
    /**
     * Registered in onStart and unregistered in onStop, so the banner only follows connectivity
     * while the activity is started. The callbacks may run off the main thread, which is why
     * showNetworkError goes through runOnUiThread.
     */
    private val networkCallback: ConnectivityManager.NetworkCallback =
        object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                // Any network becoming available hides the banner, even if another network was
                // lost at the same moment.
                showNetworkError(false)
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                // Report the error only when no connected active network is left
                if (connectivityManager?.activeNetworkInfo == null || connectivityManager?.activeNetworkInfo?.isConnected == false)
                    showNetworkError(true)
            }
        }

    companion object {

        /**
         * Both branches make the same two transaction calls on the container. The back-stack
         * branch also adds an entry named with the fragment's simple class name.
         */
        @JvmStatic
        fun replaceFragment(
            activity: FragmentActivity,
            containerId: Int,
            fragment: LWMasterFragment,
            tag: String = "",
            addToBackStack: Boolean = true
        ) {
            val fragmentTransaction = activity.supportFragmentManager.beginTransaction()

            if (addToBackStack) {
                fragmentTransaction.s(containerId, fragment)
                fragmentTransaction.addToBackStack(fragment.javaClass.simpleName)
                fragmentTransaction.j()
            } else {
                fragmentTransaction.s(containerId, fragment)
                fragmentTransaction.j()
            }
        }

        @JvmStatic
        fun addNoUIFragment(activity: FragmentActivity, fragment: LWMasterFragment) {
            val fragmentTransaction = activity.supportFragmentManager.beginTransaction()
            fragmentTransaction.add(fragment, fragment.javaClass.simpleName)
            fragmentTransaction.j()
        }

        @JvmStatic
        fun showFragmentAsDialog(activity: FragmentActivity, fragment: LWMasterFragment) {
            // Uses the tag "dialog", the same tag used by other dialogs in this file.
            fragment.show(activity.supportFragmentManager, "dialog")
        }

        @JvmStatic
        fun showFragmentAsDialogAllowingStateLoss(activity: FragmentActivity, fragment: LWMasterFragment) {
            val fragmentTransaction = activity.supportFragmentManager.beginTransaction()
            fragmentTransaction.y(fragment)
            fragmentTransaction.k()
        }

        /**
         * Takes the second back-stack entry (index 1) and passes its id together with
         * POP_BACK_STACK_INCLUSIVE. With one or no entries the method does nothing.
         */
        @JvmStatic
        fun popToStart(activity: FragmentActivity) {
            val fm = activity.supportFragmentManager
            if (fm.backStackEntryCount > 1) {
                val entry = fm.getBackStackEntryAt(1)
                fm.I0(entry.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
        }
    }


    /**
     * Runs on the main thread for each BusEvent posted between onStart and onStop; codes not
     * listed are ignored. Each branch casts event.data to the type its handler expects, so a
     * payload of the wrong type throws ClassCastException.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onMessageEvent(event: BusEvent) {
        when (event.code) {
            196 -> {
                logout()
            }
            113 -> {
                observePost(event.data as String)
            }
            1028 -> {
                openSuggestedFriendDialog(event.data as Boolean)
            }
            1027 -> {
                handleDeepLink()
            }
            23 -> {
                // The Pair cast is unchecked because of erasure. Only the first element is read,
                // into OTHERUSERID, and the Int is ignored.
                val data = event.data as Pair<String,Int>
                val bundle = Bundle().apply {
                    putString("OTHERUSERID", data.first)
                    putBoolean("SAVE_PROFILE_SEARCH", true)
                }
                openContainer(this, "show_other_user_profile", bundle, true)
            }
        }
    }

    /**
     * Both models are scoped to this activity through ViewModelProviders, so they survive
     * configuration changes.
     */
    private fun initializeViewModel(){
        homeViewModel = ViewModelProviders.of(this)[HomeViewModel::class.java]
        torvoTorVM = ViewModelProviders.of(this)[JournalViewModel::class.java]
    }

    /**
     * This is a plain string comparison against today's date in yyyy-MM-dd. null, a non-date id,
     * or the same day written in another format all return false.
     */
    internal  fun isCurrentDay(selectedDate: String?): Boolean{
        return selectedDate == DateHelper.today("yyyy-MM-dd")
    }

    /**
     * Called on every onStart. removeObservers(this) drops the observer added by an earlier start,
     * so restarts do not stack observers.
     */
    private fun listenLoaderState() {
        if (loaderState.h()) loaderState.removeObservers(this)
        loaderState.observe(this, Observer { state ->
            if (state != null && loader != null) {
                // Only LOADING shows the loader; every other status, including FAILURE, hides it.
                if (state.status == Loader.LoaderState(LoaderStatus.LOADING).status) {
                    loader?.show()
                } else {
                    loader?.hide()
                }
            }
        })
    }

    private fun observePost(responseID: String){
        // A response id with no entry in postsById yields null, and addObserver then attaches
        // nothing.
        addObserver(torvoTorVM.postsById[responseID], postObserver)
    }

    /**
     * Returns true when the back press was consumed. The fragment in R.id.container first gets a
     * chance through its own popBackStack(). Only if it declines and more than one back-stack
     * entry exists does this method run H0 and a transaction on that fragment itself.
     */
    private fun onPopBackStack(): Boolean {
        val fm = supportFragmentManager
        // When V() is true, the press counts as consumed without touching any fragment.
        if (fm.V()) {
            return true
        }

        val pooledFragment = fm.findFragmentById(R.id.container)
        val tobeRemoved = pooledFragment as? LWMasterFragment

        // A null container fragment, or one that is not an LWMasterFragment, counts as not
        // handled.
        val handled = tobeRemoved?.popBackStack() == true

        // Example: with 3 entries and the fragment declining, the method returns true. With 1
        // entry and the fragment declining, it returns false, and onBackPressed then finishes the
        // activity.
        if (fm.backStackEntryCount > 1 && !handled) {
            fm.H0()
            val fragmentTransaction = fm.beginTransaction()
            if (tobeRemoved != null) fragmentTransaction.r(tobeRemoved)
            fragmentTransaction.j()
            return true
        }

        return handled
    }

    override fun onBackPressed() {
        if (!onPopBackStack()) {
            finish()
        }
    }

    /**
     * Initialized during construction like every property, so listenLoaderState in onStart and
     * setLoaderStatus always find it.
     */
    private val loaderState = MutableLiveData<Loader.LoaderState>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        shareablePromptFeedViewModel = ViewModelProviders.of(this)[ShareablePromptFeedViewModel::class.java]
        samplePathViewModel = ViewModelProvider(this)[SamplePathViewModel::class.java]

        // "connectivity" is the value of Context.CONNECTIVITY_SERVICE. The nullable cast leaves
        // the manager null if the service is absent.
        connectivityManager = getSystemService("connectivity") as ConnectivityManager?
        setNoNetworkView()
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // ORs in the light-status-bar flag, keeping the flags already set; setFullScreen later
        // overwrites the whole value.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility.or(
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        window.statusBarColor = ContextCompat.getColor(this, R.color.app_background)

        // Must run before the two observe calls below, because they read the lateinit
        // homeViewModel.
        initializeViewModel()
        observeProfileStreak()
        observerClubInvitation()
    }

    override fun onDestroy() {
        // The network callback was already unregistered in onStop; nulling the manager keeps any
        // late use a no-op.
        connectivityManager = null
        compositeDisposable.dispose()
        super.onDestroy()
    }

    open fun onFillPathFromSamplePath(model: BlankGeneralModel){
        try {
            // The parse only validates the id; its result is discarded. DateFormat.parse reads a
            // prefix, so an id that starts with a valid date and has extra text after it also
            // passes.
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(model.id)
            val eventDay = EventDay(DateHelper.eventCategoryFor(model.id), isCurrentDay(model.id), EntryPoint.HOME)
            val fpfn = FillPathFragmentNew.createArguments(model,
                eventDay,
                EntryPoint.HOME.screenName, null, null, null)
            LWMasterFragment.showFragment(
                this, FillPathFragmentNew().apply {
                    arguments = fpfn
                }

            )
        } catch (e: Exception) {
            // This path is reached by any exception thrown inside the try, not only by a parse
            // failure. The fragment is then opened with category NA and the current-day flag set
            // to false.
            val eventDay = EventDay(EventCategory.NA, false, EntryPoint.HOME)
            val fpfn = FillPathFragmentNew.createArguments(
                model,
                eventDay,
                EntryPoint.HOME.screenName, null, null, null)
            LWMasterFragment.showFragment(
                this, FillPathFragmentNew().apply {
                    arguments = fpfn
                }

            )
        }
    }

    override fun onStart() {
        super.onStart()
        connectivityManager?.registerNetworkCallback(
            NetworkRequest.Builder().build(),
            networkCallback
        )
        listenLoaderState()
        EventBus.getDefault().register(this)
        // registerNetworkCallback reports only networks that appear, so when no network exists no
        // onLost ever fires. This 500 ms check shows the banner in that case.
        Handler().postDelayed({
            if (DimenUtils.isNetworkAvailable().not() && noNetworkView != null) {
                noNetworkView?.show(isFullScreen)
            }

        }, 500)
    }

    override fun onStop() {
        super.onStop()
        // Pairs with onStart; the loader observer is lifecycle-bound and needs no removal here.
        connectivityManager?.unregisterNetworkCallback(networkCallback)
        EventBus.getDefault().unregister(this)
    }

    fun showBadgeDialog(journalResponse: PostJournalResponse?, pathId: String? = null) {
    }

    private fun showGroupJoinDialog(groupId: String?) {
        val bottomSheetdialog = GroupJoinBottomSheet()
        val bundle = Bundle()
        // groupId comes from the stored group link in handleDeepLink's fallback branch.
        bundle.putString("argGroupLink", groupId)
        bottomSheetdialog.arguments = bundle
        bottomSheetdialog.show(supportFragmentManager, "AlarmBottomSheetDialog")
    }

    fun openSetReminderDialog(journalResponse: PostJournalResponse? = null) {
        val bottomSheetdialog = AlarmBottomSheetDialog.create(journalResponse)
        bottomSheetdialog.show(supportFragmentManager, "AlarmBottomSheetDialog")
    }

    fun openShareExternalBottomSheetDialog(journalResponse: PostJournalResponse? = null) {
        val bottomSheetdialog = SharePromptBottomSheetDialog.create(journalResponse)
        bottomSheetdialog.show(supportFragmentManager, "SharePromptBottomSheetDialog")
    }

    /**
     * Whatever the throwable type, the method ends by setting the loader state to FAILURE, which
     * the observer in listenLoaderState turns into hiding the loader.
     */
    protected fun dispatchOnError(throwable: Throwable) {

        when (throwable) {
            is h_2 -> {
                when (throwable.a()) {
                    400 -> {
                        throwable.c()
                    }
                    401 -> {
                        throwable.c()
                    }
                    403 -> {
                        throwable.c()
                    }
                    500 -> {
                        throwable.c()
                    }
                    else -> {}
                }
            }
            is JsonSyntaxException -> {

            }
            is NoNetworkException -> {
                throwable.msg
            }
            is EmptyAuthToken -> {
                throwable.msg
            }
            is SocketTimeoutException -> {
                throwable.message
            }
        }

        setLoaderStatus(Loader.LoaderState(LoaderStatus.FAILURE))
    }

    private fun observeProfileStreak() {
        // null values are skipped. onProfileStreakReceived does nothing unless a subclass
        // overrides it.
        homeViewModel.profileStreak.observe(this){
            if(it == null)
                return@observe
            onProfileStreakReceived(it)
        }
    }

    private fun observerClubInvitation() {
        // null values are skipped. showClubInvitationDialog does nothing unless a subclass
        // overrides it.
        homeViewModel.clubInvitation.observe(this){
            if(it == null)
                return@observe
            showClubInvitationDialog(it)
        }
    }

    internal fun openPublicPosts(day: String?) {
        val bundle = Bundle()
        // A null or empty day falls back to today's date in yyyy-MM-dd, so arg_day is always
        // present.
        if(day != null && day.isNotEmpty()){
            bundle.putString("arg_day", day)
        }else{
            bundle.putString(
                "arg_day",
                DateHelper.today("yyyy-MM-dd")
            )
        }

        openContainer(this, "sharePromptFragment",
            bundle)
    }

    internal fun refreshPublicPosts() {
       try {
           var f: Fragment? = null
           // Only the activity's top-level fragments are scanned, and the first
           // PublicPostFeedFragment found is refreshed. If none is found, nothing happens, and any
           // exception is logged instead of propagating.
           for (fragment in supportFragmentManager.fragments) {
               if (fragment is PublicPostFeedFragment) {
                   f = fragment
                   break
               }
           }
           f?.let {
               (it as PublicPostFeedFragment).refreshScreen()
           }
       }catch (e:Exception){
           Log.e("tag", e.localizedMessage)
       }
    }

    /**
     * Does nothing by default; openConvoCollection and the "conversation" deep link rely on
     * subclasses overriding it to switch tabs.
     */
    protected open fun openConvoTab(){}

    protected open fun openConvoCategory(convoCategoryId: String) {
        val bundle = Bundle().apply {
            putString("itemId", convoCategoryId)
            putString("convoURL", "/api/v2/conversation/gallery/categories")
        }
        openContainer(this, "categoryConvo", bundle)
    }

    protected open fun openConvoCollection(collectionId: String) {
        openConvoTab()
        val bundle = Bundle().apply {
            putString("itemId", collectionId)
            putString("convoURL", "/api/v2/conversation/gallery/collections")
            putBoolean("isCollectionPack", true)
        }
        openContainer(this, "collectionConvo", bundle)
    }

    private fun openProfileFragment(userID: String? = null) {
        // A null or empty userID opens MeFragment instead of another user's profile.
        if (userID?.isNotEmpty() == true) {
            val bundle = Bundle().apply {
                putString("OTHERUSERID", userID)
            }
            openContainer(this, "show_other_user_profile", bundle)
        } else {
            openContainer(this, "MeFragment")
        }
    }

    /**
     * Reads the pending screen key from AppPrefs and dispatches on it. Called for bus code 1027
     * and by PrimaryCtaClickListener after it saves a deep link. The bundle parameter is used only
     * by the publicFeed and discovery branches; conversationPackDetail builds its own.
     */
    fun handleDeepLink(bundle: Bundle? = null) {
        Log.e("tag", "handleDeepLink: ", null)
        val screen = AppPrefs.getString("pref_app_deep_link_screen")
        Log.e("tag", "handleDeepLink: screenName-$screen", null)
        if(screen.isNotEmpty()){
            when (screen) {
                "sample" -> {
                    // Without a stored id or type, both fall back to today's date string before
                    // reaching openSampleScreen.
                    deepLinkSparkId = AppPrefs.getString("pref_app_deep_link_id", DateHelper.today("yyyy-MM-dd"))
                    deepLinkSparkType = AppPrefs.getString("pref_app_deep_link_type", DateHelper.today("yyyy-MM-dd"))
                    openSampleScreen(deepLinkSparkId ?: "", deepLinkSparkType ?: "")
                }
                "publicFeed" -> {
                    val conversationDate =
                        AppPrefs.getString("pref_app_deep_link_id", DateHelper.today("yyyy-MM-dd"))
                    // A bundle passed by the caller takes precedence; arg_day and arg_deep_link
                    // are set only when none was passed.
                    val bundle = bundle ?: Bundle().apply {
                        putString("arg_day", conversationDate)
                        putBoolean("arg_deep_link", true)
                    }
                    openContainer(this, "sharePromptFragment", bundle)
                }
                "discovery" -> {
                    openContainer(
                        this,
                        "JoinedDiscoveryFragment",
                        bundle,
                        true
                    )
                }
                "conversationFeed" -> {
                    openConversationFragment(
                        AppPrefs.getString("fb_conv_group_id"),
                        AppPrefs.getString("fb_conv_contentId")
                    )
                }
                "conversation" -> {
                    openConvoTab()
                }
                "conversationPackDetail" -> {
                    val subSectionID = AppPrefs.getString("pref_app_deep_link_id", "")
                    val bundle = Bundle().apply {
                        putString("subsection_id", subSectionID)
                    }
                    openContainer(this, " conversation", bundle)
                }
                "club" -> {
                    val clubId = AppPrefs.getString("pref_app_deep_link_id")
                    openContainer(
                        this,
                        "clubDetails",
                        ClubDetailsFragment.create(clubId)
                    )
                }
                "clubDetail" -> {
                    // Has an effect only in HomeNewActivity; in other subclasses the club details
                    // open without switching tab.
                    navigateToTab(1)
                    val bundle = AppPrefs.getString("pref_app_deep_link_id")
                    openContainer(
                        this,
                        "clubDetails",
                        ClubDetailsFragment.create(bundle), true
                    )
                }
                "clubs" -> {
                    navigateToTab(1)
                    val clubId = AppPrefs.getString("pref_app_deep_link_id")
                    // Posts bus code 266 with the club id after switching to tab 1.
                    BusEventPoster.post(266, clubId)
                }
                "clubJoinInvite" -> {
                    val inviteId = AppPrefs.getString("pref_app_deep_link_id")
                    homeViewModel.joinClubInvite(inviteId)
                }
                "user" -> {
                    openProfileFragment(AppPrefs.getString("pref_app_deep_link_id"))
                }
                "convoCategory" -> {
                    val categoryData = AppPrefs.getString("pref_app_deep_link_id")
                    openConvoCategory(categoryData)
                }
                "convoCollection" -> {
                    val collectionPackId = AppPrefs.getString("pref_app_deep_link_id")
                    openConvoCollection(collectionPackId)
                }
                "inviteFriends" -> {
                    openInviteScreen(supportFragmentManager, InviteScreenType.INVITE_FRIENDS)
                }
            }
            // Cleared after dispatch even when no branch matched, so each stored key is acted on
            // at most once.
            AppPrefs.put("pref_app_deep_link_screen", "")
        }else{
            val groupLink = AppPrefs.getString("pref_group_deep_link_uri")
            if(groupLink.isNotEmpty()){
                // Cleared before the dialog opens, so a failure while showing it does not cause a
                // retry on the next call.
                AppPrefs.put("pref_group_deep_link_uri", "")
                showGroupJoinDialog(groupLink)
            }
        }

    }

    fun navigateToTab(index: Int) {
        // Any other subclass ignores the call. An index past the last tab makes getTabAt return
        // null, which is also ignored.
        if (this@LWBaseActivity is HomeNewActivity) {
            val bottomNav = this@LWBaseActivity.findViewById<TabLayout>(R.id.navigation)
            bottomNav.getTabAt(index)?.k()
        }
    }

    protected open fun openConversationFragment(groupId: String, subSectionId: String) {
        val bundle = Bundle()
        bundle.putString("group_id", groupId)
        bundle.putString("subsection_id", subSectionId)
        openContainer(this, "conversation_container", bundle)
    }

    fun logout() {
        val fm = supportFragmentManager
        // Acts only when the last fragment in the manager's list is an LWBaseFragment and USER_ID
        // is not blank; otherwise nothing happens.
        val fragment = fm.fragments.lastOrNull()
        if (fragment is LWBaseFragment) {
            if (AppPrefs.getString("USER_ID").isNullOrBlank().not())
                fragment.doLogoutImmediate()
        }
    }

    fun showNetworkError(error: Boolean) {
        // The network callback calls this from a non-UI thread, so the view changes and LiveData
        // updates are moved to the UI thread. Every error report also tracks a NetworkErrorEvent.
        this.runOnUiThread {
            if (error) {
                NetworkErrorEvent(NetworkErrorEvent.Type.TOAST).track()

                noNetworkView?.show(isFullScreen)
                isNetworkConnected.p(false)

            } else {
                noNetworkView?.hide(isFullScreen)
                isNetworkConnected.p(true)
            }
        }
    }

    private fun setNoNetworkView() {
        // The banner is created only once, attached to the decor view's root, and reused for every
        // show and hide.
        if (noNetworkView == null) {
            val parentView =
                window.decorView.rootView as ViewGroup
            noNetworkView = NoNetworkView.create(parentView)
        }
    }

    open fun showStreakDialog(streakDialogBadgeResponse: UserStreakBadgeResponse) {
        StreakBottomSheetDialog.create(streakDialogBadgeResponse, AnalyticsSource.HOME)
            .show(supportFragmentManager, StreakBottomSheetDialog.tag())

        sendStreakDialogShownEvent(streakDialogBadgeResponse, AnalyticsSource.HOME)
    }

    /**
     * Tracks ShareDialogEvent first. SET_A_REMINDER and EXTERNAL_SHARE open their own sheets and
     * return. Otherwise a CommonBottomDialog is built whose two listeners carry the response. That
     * path requires heading, message and cta1 to be non-null; showDialogIfNeeded checks only
     * heading and message.
     */
    fun showFirstPromptShareDialog(
        response: PostJournalResponse,
        fragmentManager: FragmentManager,
    ) {
        ShareDialogEvent(
            response.torvoTorModel?.id ?: "",
            response.cta1?.type ?: "",
            response.cta1?.type ?: ""
        ).track()

        if (response.cta1?.type == "SET_A_REMINDER") {
            openSetReminderDialog(response)
            return
        } else if (response.cta1?.type == "EXTERNAL_SHARE") {

            openShareExternalBottomSheetDialog(response)
            return
        }

        val dialogModel = CommonDialogModel(
            null,
            response.heading!!,
            response.message!!,
            response.cta1!!.label,
            response.cta2?.label ?: "",
            response.imageURL, groupName = "journal_share_bottom_dialog"
        )

        val dialog = CommonBottomDialog.create(dialogModel)
        dialog.show(fragmentManager, "dialog")
        // Captured after the dialog is shown; PrimaryCtaClickListener subtracts it to report how
        // many seconds passed before the click.
        val startTime = System.currentTimeMillis()
        dialog.setHandlerListener(
            PrimaryCtaClickListener(
                startTime, dialog, this@LWBaseActivity, fragmentManager, response
            )
        )

        dialog.setCancelListener(SecondaryCtaClickListener(dialog, this@LWBaseActivity, fragmentManager, response))
    }

    open fun onProfileStreakReceived(profileStreak: ProfileStreak) = Unit

    /**
     * A null LiveData is ignored. The observer is bound to this activity's lifecycle, so it
     * outlives any dialog or fragment that attached it.
     */
    fun <T> addObserver(data: LiveData<T>?, observer: Observer<T>) {
        data?.observe(this, observer)
    }

    /**
     * Replaces systemUiVisibility wholesale, which drops the light-status-bar flag set in
     * onCreate.
     */
    protected fun setFullScreen() {
        isFullScreen = true
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_FULLSCREEN
    }

    protected open fun openSampleScreen(date: String, type: String) {
        try {
            // A date that parses loads the live sample feed; anything else, or any exception from
            // loadSampleFeed, switches to the cached feed.
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date)
            addObserver(
                samplePathViewModel.loadSampleFeed(date),
                samplePathObserver
            )
        } catch (e: Exception) {
            addObserver(
                samplePathViewModel.loadCachedSampleFeed(date),
                samplePathObserver
            )
        }
    }

    /**
     * Only type "create_blanks_general" opens SamplePathFragment; other types are ignored. A
     * template that is not a BlankGeneralModel throws ClassCastException.
     */
    private val samplePathObserver: Observer<FeedData> = Observer {
        if (it.type == "create_blanks_general") {
            val bundle = Bundle().apply {
                putString("spark_id", deepLinkSparkId ?: "")
                putParcelable("blanks_general", FilledContentModel.getModel(it.data).template as BlankGeneralModel)
                // fID is the concrete subclass's simple name, not LWBaseActivity.
                putString("fID", this@LWBaseActivity.javaClass.simpleName)
                putBoolean("arg_from_deep_link", true)
            }
            ViewUtils3.showDialogFragment(
                SamplePathFragment().apply {
                    this.arguments = bundle
                }, this.supportFragmentManager, "dialog"
            )
        }
    }

    /**
     * PrimaryCtaClickListener attaches this observer to the view model's error messages.
     */
    val errorMessageObserver: Observer<String> = Observer {
        this.showToast(it)
    }

    fun showDialogIfNeeded(response: PostJournalResponse) {
        // The streak popup takes priority. Otherwise the share dialog opens only when heading and
        // message are both present; if neither applies, nothing is shown.
        if (response.isStreakPopup == true) {
            showStreakDialog(response.streakDialogBadgeResponse)
        } else if (response.heading != null && response.message != null) {
            //Common share dialog
            val fm = supportFragmentManager
            showFirstPromptShareDialog(response, fm)
        }
    }

    /**
     * Feeds the LiveData that listenLoaderState observes.
     */
    protected fun setLoaderStatus(state: Loader.LoaderState) {
        loaderState.p(state)
    }

    fun setLoader(fragment: ViewGroup? = null) {
        // Must be given a container before loader states can show anything.
        loader = LoaderFactory.create(fragment!!)
    }

    fun openInviteScreen(
        fragmentManager: FragmentManager,
        fromScreen: InviteScreenType,
    ) {
        InviteFriendsBottomDialog.create(fromScreen)
            .show(fragmentManager, InviteFriendsBottomDialog.tag());
    }

    private fun openSuggestedFriendDialog(showBackButton: Boolean) {
        val dialog = SuggestedFriendsBottomDialog()
        val bundle = Bundle().apply {
            putBoolean("arg_is_show_back_icon", showBackButton)
        }
        dialog.arguments = bundle
        dialog.show(supportFragmentManager, "dialog")
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // On every touch, a focused view that is not an EditText has the keyboard hidden. The
        // event is always forwarded to super.
        currentFocus?.let { view ->
            if (view !is EditText) {
                (getSystemService(
                    Context.INPUT_METHOD_SERVICE
                ) as InputMethodManager?)?.hideSoftInputFromWindow(
                    view.windowToken, 0
                )
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    open fun sendStreakDialogShownEvent(
        streakResponse: UserStreakBadgeResponse?,
        screen: AnalyticsSource
    ) = Unit

    open fun showClubInvitationDialog(clubInvitationDetails: ClubInvitationDetailsResponse) = Unit

    /**
     * Acts only on SUCCESS. For a public post, bus code 331 is posted and an intent with action
     * "public-post-shared" and the response is passed to e.o.a.a.b(this).d. This happens at once
     * if the last fragment is PublicPostFeedFragment, otherwise after 2000 ms on the main looper.
     * Non-public posts go to showDialogIfNeeded.
     */
    private val postObserver: Observer<PostJournalResponse> = Observer { it ->
        if (it?.loaderStatus == LoaderStatus.SUCCESS) {
            it?.torvoTorModel?.id?.let {
                AnalyticsTracker.journalPostSuccess(it)
            }
            Log.e("state", "success")
            // Runs before the public check, so the streak is saved for both public and non-public
            // posts.
            updateProfile(it.streak)
            if (it.torvoTorModel?.isPublic == true) {
                try {
                    if(supportFragmentManager.fragments.lastOrNull() is PublicPostFeedFragment){
                        EventBus.getDefault().post(BusEvent(it, 331))
                        val intent = Intent()
                        intent.putExtra("post_journal_response", it)
                        intent.action = "public-post-shared"
                        e.o.a.a.b(this).d(intent);
                    } else {
                        Handler(mainLooper).postDelayed(Runnable {
                            EventBus.getDefault().post(
                                BusEvent(
                                    it,
                                    331
                                )
                            )

                            val intent = Intent()
                            intent.putExtra("post_journal_response", it)
                            intent.action = "public-post-shared"
                            e.o.a.a.b(this).d(intent);
                        }, 2000)
                    }

                }catch (e:Exception){
                    Log.e(this.javaClass.simpleName, e.localizedMessage?: "")
                }
            } else{
                showDialogIfNeeded(it)
            }
        }
    }

    open fun updateProfile(streak: ProfileStreak?) {
        // A null streak is skipped. Otherwise the streak is saved before StreakEventRunnable is
        // queued on the main looper, so listeners of code 336 see the saved value.
        if (streak != null) {
            AppPrefs.saveUserStreak(streak)
            Handler(Looper.getMainLooper()).post(StreakEventRunnable)
        }
    }
}
