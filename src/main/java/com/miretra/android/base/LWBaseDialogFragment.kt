/*
 * Gives the app's dialog fragments one shared base that binds a view model and a data binding,
 * shows a loader, reports errors and styles the status bar. One of the setup or initBinding calls
 * must run first, before onViewCreated. It stores the view model and binding, pushes the view
 * model into the binding by reflection, and observes the view model's loader and error state.
 * onViewCreated then lays the loader over binding.root and calls the init, setUpListeners and
 * setUpObservers hooks in that order. The swipe refresh helpers, link sharing and Google sign-out
 * all work through the same viewModel, binding and loader fields.
 */
package com.miretra.android.base

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.annotation.CallSuper
import androidx.annotation.ColorInt
import androidx.core.app.NotificationManagerCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import analytics.WeekDay
import analytics.events3.PullToRefreshEvent
import app.analytics.invite.ClubFriendInvited
import app.analytics.invite.NavigationSource
import app.binding.AppUtils
import app.binding.getAnalyticsScreen
import app.image.observeOnce
import app.dispatch.DebugLog
import app.error.MessageException
import app.error.ServiceException
import app.remoteconfig2.RemoteConfigManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.gson.JsonSyntaxException
import com.miretra.android.R
import com.miretra.android.appdata.db.MireTraDB
import com.miretra.android.appdata.dto.response.GetConstantsResponse
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.flow.conversations.ui.ConversationFeedbackFragment
import com.miretra.android.flow.home.ui.HomeFeedFragment
import com.miretra.android.lwcommonui.LoadState
import com.miretra.android.lwcommonui.LoaderOverlayView
import com.miretra.android.lwcommonui.Marker
import com.miretra.android.lwcommonui.ProgressHost
import com.miretra.android.lwcommonui.view.CustomSnackBar
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment
import com.miretra.android.repository.LWFriendsRepo
import org.koin.core.component.inject
import retrofit2.HttpException
import session.UserSessionManager
import unnamed.DeepLinkHandler
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.net.SocketTimeoutException

/**
 * VM is the screen's view model type and DB its generated binding; subclasses fill both through
 * one of the setup overloads or initBinding.
 */
abstract class LWBaseDialogFragment<VM : LWBaseViewModel, DB : ViewDataBinding> : LWMasterDialogFragment() {

    /**
     * Taken from the runtime class, so each subclass logs under its own full class name, for
     * example in dispatchOnError.
     */
    protected val TAG: String = this.javaClass.name
    /**
     * Disposed once in onDestroy, so subscriptions added here live until the fragment itself is
     * destroyed, not just its view.
     */
    protected val compositeDisposable = io.reactivex.disposables.CompositeDisposable()
    val deepLinkHandlingUsecase: DeepLinkHandler by inject()
    /**
     * Reading viewModel or binding before a setup call throws
     * UninitializedPropertyAccessException; setViewModel, setLoader and the observers all read
     * them.
     */
    lateinit var viewModel: VM
    lateinit var binding: DB
        protected set
    /**
     * While this is null, a loader state change only stops the swipe refresh spinner, and
     * showProgress is never called.
     */
    protected var loader: ProgressHost? = null
    protected var autoSetLoader = true
    protected lateinit var mErrorSnackbar: CustomSnackBar
    /**
     * Read in handleStatusBarVisibility on each resume: true asks the host to make the status bar
     * transparent, false to show it.
     */
    protected open var hideStatusBar = false
    protected lateinit var handleStatusBarVisibilityView: View

    private var message = ""

    /**
     * Held weakly so this fragment does not keep the layout alive; every swipe helper does nothing
     * while this is null or its target has been collected.
     */
    private var swipeRefreshLayout: WeakReference<SwipeRefreshLayout>? = null

    protected val lwFriendsRepo: LWFriendsRepo by inject()

    protected val lwDB: MireTraDB by inject()

    override fun onActivityIsCreated() {
        super.onActivityIsCreated()
        DebugLog.logCaller("Activity created base dialog - ${javaClass.simpleName}")
    }

    override fun onDestroy() {
        // Subscriptions are cleared before super.onDestroy runs the rest of the teardown.
        compositeDisposable.dispose()
        super.onDestroy()
    }

    private fun clearNotification() {
        val notificationManager = NotificationManagerCompat.from(requireContext())
        notificationManager.cancelAll()
    }

    @SuppressLint("InflateParams")
    override fun onResume() {
        super.onResume()
        // Set last visited screen in pref for accessing current screen.
        AppPrefs.saveLastScreenName(getScreenName().screenName)

        // Screens that implement Marker leave the status bar as the host activity set it.
        if (this !is Marker) {
            handleStatusBarVisibility()
        }
    }

    @CallSuper
    open fun onSwipe() {
        // Only the home feed reports a real event day; every other screen sends WeekDay.NA with
        // the pull-to-refresh event.
        val day =
            if (this is HomeFeedFragment) getCurrentEventDay() else WeekDay.NA
        PullToRefreshEvent(getAnalyticsScreen(this), day).track()
    }

    /**
     * setLoader falls back to binding.root, so binding must already be set here, which means setup
     * or initBinding has to run earlier, for example in onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setLoader()
        init()
        setUpListeners()
        setUpObservers()
    }

    private fun handleViewTouchEvent() {
    }

    fun <T> removeObserver(data: LiveData<T>?, observer: Observer<T>) {
        // A null LiveData is ignored.
        data?.removeObserver(observer)
    }

    fun setLoaderNew(parentView: ViewGroup) {
        // Unlike setLoader, this always replaces the current loader, even one that still has a
        // parent view.
        loader = LoaderOverlayView.create(parentView)
    }

    /**
     * Wires the screen's click and input listeners, right after init.
     */
    open fun setUpListeners() {}

    open fun setUpObservers() {

    }

    /* Sets the dialog's status bar color, falling back to the header theme color. */
    open fun updateDialogStatusBarColor(@ColorInt statusBarColor: Int? = null) {
        // Android applies statusBarColor only while this window flag is set; with no dialog or
        // window, both steps do nothing.
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        if (statusBarColor != null) {
            dialog?.window?.statusBarColor = statusBarColor
        } else {
            dialog?.window?.statusBarColor =
                RemoteConfigManager.headerThemeColor
        }
    }

    private fun handleStatusBarVisibility() {
        // Does nothing until one of the two views exists; the explicit view takes priority over
        // binding.root.
        if (::handleStatusBarVisibilityView.isInitialized || ::binding.isInitialized) {
            val resultViewToStyleStatusBar = if (::handleStatusBarVisibilityView.isInitialized) {
                handleStatusBarVisibilityView
            } else {
                binding.root
            }
            activity?.apply {
                val hostActivity = this
                // Styling is left to the host activity and happens only when it is an
                // LWBaseActivity; any other host leaves the bar untouched.
                if (hostActivity is com.miretra.android.base.LWBaseActivity) {
                    if (hideStatusBar) hostActivity.setStatusBarTransparent(
                        hostActivity,
                        resultViewToStyleStatusBar
                    ) else hostActivity.setStatusBarShown(hostActivity, resultViewToStyleStatusBar)
                } else if (hostActivity is LWBaseActivity) {
                    if (hideStatusBar) hostActivity.setStatusBarTransparent(
                        hostActivity,
                        resultViewToStyleStatusBar
                    ) else hostActivity.setStatusBarShown(hostActivity, resultViewToStyleStatusBar)
                }
            }
        }
    }

    open fun init() {

    }

    open fun getMessageTemplate(): String {
        return RemoteConfigManager.getInviteMessageDefault()
    }

    @SuppressLint("CheckResult")
    open fun shareDefaultAppLink() {
        // The cached link lives under this preference key. If it is empty, a new link is requested
        // through the view model and shared by genraterAppLinkObserver. Otherwise the link is
        // shared at once, for example a template T and link L give "T L".
        val deepLinkStr = "userProfileLink"
        val shareLink = AppPrefs.getString(deepLinkStr)
        if (shareLink.isEmpty()) {
            setLoader()
            // Pick the navigation source from the screen the invite flow was opened from.
            val screen = if (this is ConversationFeedbackFragment)
                NavigationSource.CONVERSATION
            else
                NavigationSource.DAILY_FEED

            // The invite is tracked before the link request starts, so it is counted even if no
            // link comes back.
            ClubFriendInvited(
                fromScreen = screen,
                type = ClubFriendInvited.InviteType.link
            ).track()
            addObserver(viewModel.shareAppFirebaseLink(screen), genraterAppLinkObserver)
        } else {
            val shareMessage: String? = getMessageTemplate()
                .plus(" ")
                .plus(shareLink)
            context?.let { shareMessage?.let { it1 -> AppUtils.shareTextIntent(it, it1) } }
        }
    }

    protected open val genraterAppLinkObserver = Observer<String> { link ->
        val shareMessage = getMessageTemplate().plus(" ").plus(link).plus(" ")
        context?.let { shareMessage?.let { it1 -> AppUtils.shareTextIntent(it, it1) } }
    }

    fun showAlert(msg: String) {

        // requireActivity throws if the fragment is not attached; the alert is skipped only while
        // the activity is finishing.
        if (!requireActivity().isFinishing) {
            val alertDialogBuilder = androidx.appcompat.app.AlertDialog.Builder(requireActivity());
            alertDialogBuilder.setMessage(msg);
            alertDialogBuilder.setPositiveButton(
                "OK"
            ) { dialog, which ->
                dialog.dismiss()
            }

            // Create the alert dialog
            val alertDialog = alertDialogBuilder.create()

            // Finally, display the alert dialog
            alertDialog.show()
        }


    }

    protected fun tryLogoutFromGoogle() {
        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        val buildertmp: GoogleSignInOptions.Builder = GoogleSignInOptions.Builder(
            GoogleSignInOptions.DEFAULT_SIGN_IN
        )

        //web client id
        val gso: GoogleSignInOptions =
            buildertmp.requestIdToken(getString(R.string.GOOGLE_SERVER_ID))
                .requestEmail()
                .requestProfile()
                .build()

        // Builds the same sign-in options used with the server client id so the client signs out
        // the matching account; the result is only logged, and no caller is told about it.
        val mGoogleSignInClient = GoogleSignIn.getClient(requireContext(), gso)
        mGoogleSignInClient!!.signOut()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    Log.i("LwBaseFrag", "gmail logout status ${task.isComplete}")
                } else {
                    Log.w(
                        "LwBaseFrag",
                        "gmail logout failed",
                        task.exception
                    )
                }
            }
    }

    private val getConstantsObserver = Observer<GetConstantsResponse?> {
        val shortBio = it?.result?.user?.shortBio
        if (AppPrefs.getShortBio() == null && shortBio != null) {
            AppPrefs.saveShortBio(shortBio)
        }
        it?.result?.user?.gender?.let { gender ->
            AppPrefs.saveGenderList(gender)
        }
        AppPrefs.put("pref_day_string_onboarding", it?.result?.onboarding?.dayText)
        it?.result?.miretraInfo.let { it1 -> AppPrefs.put(it1, "miretra_info") }
    }

    // Shows the loader overlay through the view model's loader state (hidden again on SUCCESS/FAILURE).
    protected fun showLoader() = viewModel.setLoaderStatusLoading()

    // A view model the screen already holds (injected by Koin), as the lwcommonui copy of this base has it.
    protected fun initBinding(_viewModel: VM, dataBinding: DB) {
        viewModel = _viewModel
        binding = dataBinding
        // Makes the binding's LiveData expressions follow this fragment's lifecycle.
        dataBinding.lifecycleOwner = this
        setViewModel()
        listenLoaderState()
        observeError()
    }

    // Before a reload: drops the loader overlay and lays a new one over the screen.
    protected fun resetLoader() {
        loader?.hideProgress()
        loader = null
        setLoader()
    }

    /**
     * Scoped to this fragment, so the view model lives and dies with it; each overload below
     * differs only in where the view model comes from.
     */
    fun setup(
        viewModel: Class<VM>,
        dataBinding: DB
    ) {
        this.viewModel = ViewModelProvider(this).get(viewModel)
        binding = dataBinding
        dataBinding.lifecycleOwner = this
        setViewModel()
        listenLoaderState()
        observeError()
    }

    protected fun setup(activity: FragmentActivity, viewModel: Class<VM>, dataBinding: DB) {
        // Scoped to the given activity, so every fragment that asks that activity for the same
        // class gets the same instance.
        this.viewModel =
            ViewModelProvider(activity).get(viewModel)
        binding = dataBinding
        dataBinding.lifecycleOwner = this
        setViewModel()
        listenLoaderState()
        observeError()
    }

    /**
     * Sets only the view model; binding, the reflective injection and the loader and error
     * observers stay untouched until another setup call runs.
     */
    protected fun setup(fragment: Fragment?, viewModel: Class<VM>) {
        this.viewModel = if (fragment != null) {
            ViewModelProvider(fragment).get(viewModel)
        } else {
            ViewModelProvider(this).get(viewModel)
        }
    }

    fun setup(fragment: Fragment?, viewModel: Class<VM>, dataBinding: DB) {
        this.viewModel = if (fragment != null) {
            ViewModelProvider(fragment).get(viewModel)
        } else {
            ViewModelProvider(this).get(viewModel)
        }
        binding = dataBinding
        dataBinding.lifecycleOwner = this
        setViewModel()
        listenLoaderState()
        observeError()
    }

    /**
     * Keeps whatever viewModel is already set, so one must have been assigned first or
     * setViewModel throws.
     */
    protected fun setup(dataBinding: DB) {
        binding = dataBinding
        dataBinding.lifecycleOwner = this
        setViewModel()
        listenLoaderState()
        observeError()
    }

    private fun setOnBoardingLottie() {
        AppPrefs.put(RemoteConfigManager.getOnboardingLottie(), "OnBoardingLottieJson")
    }

    fun setSwipeRefresh(
        enable: Boolean, swipeRefreshLayout: SwipeRefreshLayout
    ) {
        // The reference is stored first, because the three helpers below read it and would
        // otherwise act on an older layout or on none.
        this.swipeRefreshLayout = WeakReference(swipeRefreshLayout)
        swipeRefreshEnable(enable)
        setSwipeRefreshColor()
        setSwipeRefreshAction()
    }

    private fun setSwipeRefreshAction() {
        // Each pull calls onSwipe; subclasses override it to reload, and must call super
        // (CallSuper) so the analytics event is still sent.
        swipeRefreshLayout?.get()?.setOnRefreshListener {
            onSwipe()
        }
    }

    fun setSwipeRefreshStatus(status: Boolean) {
        swipeRefreshLayout?.get()?.setRefreshing(status)
    }

    fun swipeRefreshEnable(status: Boolean) {
        swipeRefreshLayout?.get()?.setEnabled(status)
    }

    private fun setSwipeRefreshColor() {
        // Scheme colors for animation
        swipeRefreshLayout?.get()?.setColorSchemeResources(
            R.color.color_tomato,
            R.color.color_tomato,
            R.color.colorAccent
        )
    }


    open fun reInflateView() {

    }

    /* Injects the view model into the binding's field whose type accepts it. */
    private fun setViewModel() {
        // Scans the fields declared on the binding's class and its direct superclass, and keeps
        // the last one whose type is the view model's class or one of its supertypes. That view
        // model is written into it; if no field matches, nothing is set.
        val fields1 = binding.javaClass.declaredFields
        val superclass: Class<*>? = binding.javaClass.superclass
        var fieldVm: Field? = null

        val fields2 = superclass?.declaredFields
        val fields = if (fields2 != null) fields1 + fields2 else fields1

        fields.forEach {
            // Lets the reflective set reach private or protected generated fields.
            it.isAccessible = true
            if (it.type.isAssignableFrom(viewModel.javaClass)) {
                fieldVm = it
            }
        }
        fieldVm?.set(binding, viewModel)
    }

    fun setLoader(mParentView: ViewGroup? = null) {
        // An existing loader is kept while it has a parent view; otherwise a new overlay is built
        // over the given parent or binding.root, and a root that is not a ViewGroup throws
        // ClassCastException.
        if (loader?.getParentView() == null) {
            loader = LoaderOverlayView.create(mParentView ?: binding.root as ViewGroup)
        }
    }

    private fun listenLoaderState() {
        // The observer is added only when the LiveData has no observers at all, so a view model
        // shared with another owner that already observes it gets no observer from this fragment.
        if (!viewModel.loaderState.hasObservers()) {
            viewModel.loaderState.removeObservers(this)
            viewModel.loaderState.observe(
                this,
                Observer<ProgressHost.StateHolder?> { stateHolder ->
                    stateHolder?.apply {
                        if (loader != null) {
                            // Compared against the state of a fresh LOADING holder: LOADING shows
                            // progress, while any other state hides it and stops the swipe
                            // spinner.
                            if (stateHolder.state == ProgressHost.StateHolder(LoadState.LOADING)
                                    .state
                            ) {
                                loader?.showProgress()
                            } else {
                                loader?.hideProgress()
                                setSwipeRefreshStatus(false)
                            }
                        } else {
                            setSwipeRefreshStatus(false)
                        }

                    }
                })
        }

    }

    protected fun observeError() {
        // Guarded the same way as the loader state. Each error pair shows its first value as a
        // long toast, and a second value of 401 also logs the user out.
        if (!viewModel.errorState.hasObservers()) {
            viewModel.errorState.removeObservers(this)
            viewModel.errorState.observe(this, Observer {

                Toast.makeText(context, it.first, Toast.LENGTH_LONG).show()

                if (it.second == 401) {
                    doLogoutImmediate()
                }
            })
        }

    }

    fun doLogoutImmediate(accountDeletionMessage: String = "") {

        // Runs in lifecycleScope, so the logout is cancelled if the fragment is destroyed first;
        // any failure the session manager reports goes to dispatchOnError.
        lifecycleScope.launch {

            // The session manager is resolved from Koin only when a logout actually runs.
            val userSessionManger: UserSessionManager by inject()

            userSessionManger.logoutUser(accountDeletionMessage, requireActivity()) { exception ->

                dispatchOnError(exception)

            }
        }
    }

    fun removeLoader() {
        loader = null
    }

    override fun onDestroyView() {
        // A new view gets its own loader in onViewCreated (setLoader keeps one whose parent is set).
        loader = null
        super.onDestroyView()
    }

    open fun dispatchOnError(throwable: Throwable) {
        // Builds a message only for the listed types: for HTTP errors only codes 400, 401, 403 and
        // 500 use the response message, so 404 logs an empty text. The result is only logged and
        // never shown; subclasses can override this.
        var exceptionMessage = ""
        when (throwable) {
            is HttpException -> {
                val code = throwable.code()
                when (code) {
                    400, 401, 403, 500 -> exceptionMessage =
                        throwable.message()
                    else -> Unit

                }
            }
            is JsonSyntaxException -> {
                exceptionMessage = "$throwable"
            }

            is MessageException -> {
                exceptionMessage = throwable.getErrorMessage()
            }
            is ServiceException -> {
                exceptionMessage =
                    throwable.detail
            }
            is SocketTimeoutException -> {
                exceptionMessage = throwable.message ?: ""
            }
        }
        Log.e(TAG, "dispatchOnError: $exceptionMessage", throwable)
    }

    protected fun <M> LiveData<M>.addViewObserver(observer: Observer<M>) {
        // Tied to viewLifecycleOwner, so the observer stops when the view is destroyed, unlike the
        // observers registered with this fragment as owner.
        observe(viewLifecycleOwner, observer)
    }

    fun <T> addObserverOnce(data: LiveData<T>?, observer: Observer<T>) {
        // A null LiveData is ignored.
        data?.observeOnce(this, observer)
    }

    fun <T> addSingleObserver(data: LiveData<T>?, observer: Observer<T>) {
        // Removes every observer this fragment owns on that LiveData first, so repeated calls
        // leave exactly one.
        data?.removeObservers(this)
        data?.observe(this, observer)
    }

    @Throws(Exception::class)
    protected fun setUpViewModel(viewModel: Class<VM>) {
        // Throws when the fragment has no activity; otherwise the view model is shared at activity
        // scope.
        activity?.let {
            this.viewModel = ViewModelProvider(it).get(viewModel)
                    ?: throw Exception("Invalid Activity")
        } ?: throw Exception("Invalid Activity")
    }

    protected fun setUpViewModel(activity: FragmentActivity, viewModel: Class<VM>) {
        this.viewModel = ViewModelProvider(activity).get(viewModel)
    }

    /**
     * Defaults to keeping the bottom navigation visible; screens override this to hide it.
     */
    open fun shouldHideBottomNav(): Boolean = false

    fun dialogClose() {
        dismiss()
    }

    protected fun finish() {
        // Treated as a back press on the host activity, and does nothing when the fragment is
        // detached.
        activity?.run {
            onBackPressed()
        }
    }
}
