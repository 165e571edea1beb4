package com.miretra.android.lwcommonui.view

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Bundle
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.google.gson.JsonSyntaxException
import com.miretra.android.lwcommonui.ColorResources
import com.miretra.android.lwcommonui.IdRes
import com.miretra.android.lwcommonui.LoadState
import com.miretra.android.lwcommonui.ProgressHost
import com.miretra.android.lwcommonui.forceupdate.ForceUpdateActivity
import com.miretra.android.lwcommonui.model.ForceUpdateDataModel
import com.lw.longwalkslibrary.model.NewErrorResponseModel
import analytics.connectivity.NoInternetEvent
import app.dispatch.ErrorType
import app.dispatch.EventMessage
import app.dispatch.MessagingSdk
import app.error.MessageException
import app.error.ServiceException
import app.forceupdate.ForceUpdateChecker
import app.image.NetworkUtils
import network.NetworkManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.core.component.KoinComponent
import app.init.AppRegistry
import remoteconfig.RemoteConfig
import retrofit2.HttpException
import app.perf.trace.ScreenLoadTracer
import java.net.HttpURLConnection
import java.net.SocketTimeoutException

/**
 * Base for app screens. The network callback and the EventBus subscription are both added in
 * onStart and removed in onStop, so each pair stays balanced across visible periods.
 */
abstract class LWBaseActivity : AppCompatActivity(),
    ForceUpdateChecker.UpdateNeededListener, KoinComponent {

    companion object {
        /**
         * The back stack entry is named after the fragment's class simple name. Without
         * addToBackStack the replace cannot be undone with Back.
         */
        fun replaceFragment(activity: FragmentActivity, resId: Int, fragment: Fragment, tag: String = "", addToBackStack: Boolean = true) {
            val transaction = activity.supportFragmentManager.beginTransaction()
            if (addToBackStack) {
                transaction.replace(resId, fragment).addToBackStack(fragment.javaClass.simpleName)
                    .commit()
            } else {
                transaction.replace(resId, fragment).commit()
            }
        }

        fun showDialog(activity: FragmentActivity, dialog: LWMasterDialogFragment) {
            dialog.show(activity.supportFragmentManager, "dialog")
        }
    }

    /**
     * LazyThreadSafetyMode.NONE does no locking, so the first access has to happen on a single
     * thread. onCreate is the first reader.
     */
    private val screenTrackUsecaseLazy: Lazy<ScreenLoadTracer> = lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<ScreenLoadTracer>(null, null)
    }
    private val screenTrackUsecase: ScreenLoadTracer by screenTrackUsecaseLazy
    private val dmFlowLauncherLazy: Lazy<MessagingSdk> = lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<MessagingSdk>(null, null)
    }
    private val dmFlowLauncher: MessagingSdk by dmFlowLauncherLazy

    private var noNetworkView: SlidingOverlay? = null
    private var connectivityManager: ConnectivityManager? = null
    private var progressHost: ProgressHost? = null
    private var errorShown = false
    private val compositeDisposable = io.reactivex.disposables.CompositeDisposable()

    private fun clearNotification() {
        NotificationManagerCompat.from(this).cancelAll()
    }

    /**
     * Only the fullscreen error type triggers a redirect; every other type is ignored here.
     */
    private fun handleRestrictedUser(restrictionsResponse: NewErrorResponseModel) {
        if (restrictionsResponse.error.info.type == ErrorType.ERROR_TYPE_FULLSCREEN.type) {
            dmFlowLauncher.releaseChatSdk()
            val data = restrictionsResponse.error.info.data
            val restrictionType = restrictionsResponse.error.restrictionType
            val openAccountSuspensionIntent =
                Intent(this, AccountSuspensionRemovalActivity::class.java).apply {
                    putExtra("errorData", data)
                    putExtra("restrictionType", restrictionType)
                }
            // Outstanding requests are cancelled before the task is torn down, so none of them
            // complete against finished screens.
            NetworkManager.cancelRequests()
            AppRegistry.mFlowLauncherInterface.initChatContext(this)
            clearNotification()
            // finishAffinity clears this task's activities first, so the suspension screen is left
            // as the only one.
            finishAffinity()
            startActivity(openAccountSuspensionIntent)
        }
    }

    private val networkState: MutableLiveData<Boolean> = MutableLiveData()
    private val loaderState: MutableLiveData<ProgressHost.StateHolder?> = MutableLiveData()

    /**
     * Runs on every onStart. If earlier observers of this owner are still registered, they are
     * removed first, so each state change is applied once.
     */
    private fun listenLoaderState() {
        if (loaderState.hasObservers()) {
            loaderState.removeObservers(this)
        }
        loaderState.observe(this) { state ->
            applyLoaderState(this, state)
        }
    }

    /**
     * Returns true when the back press was handled. When state is already saved it reports handled
     * and commits nothing, because a commit after onSaveInstanceState throws.
     */
    private fun onPopBackStack(): Boolean {
        val fm = supportFragmentManager
        if (fm.isStateSaved) return true
        val currentFragment = fm.findFragmentById(IdRes.fragmentContainer)

        // An empty container takes this branch and yields false.
        val isDialog = currentFragment == null || currentFragment is LWMasterDialogFragment

        val result = if (isDialog) {
            currentFragment != null && (currentFragment as LWMasterDialogFragment).popBackStack()
        } else {
            if (currentFragment == null || currentFragment is LWMasterFragment) {
                currentFragment != null && (currentFragment as LWMasterFragment).popBackStack()
            } else {
                false
            }
        }

        // If the fragment did not consume Back and more than one entry exists, the top entry is
        // popped and the old fragment removed. Back then counts as handled.
        if (fm.backStackEntryCount > 1 && !result) {
            fm.popBackStackImmediate()
            if (currentFragment == null) return true
            return fm.beginTransaction().remove(currentFragment).commit().run {
                true
            }
        }
        return result
    }


    /**
     * Only LOADING shows progress; any other state hides it. A null state or a missing
     * progressHost changes nothing.
     */
    private fun applyLoaderState(activity: LWBaseActivity, state: ProgressHost.StateHolder?) {
        if (state != null && activity.progressHost != null) {
            if (state.state == ProgressHost.StateHolder(LoadState.LOADING).state) {
                activity.progressHost?.showProgress()
            } else {
                activity.progressHost?.hideProgress()
            }
        }
    }

    private fun showNoNetworkIfOffline(activity: LWBaseActivity) {
        if (!NetworkUtils.isOnline(activity)) {
            activity.noNetworkView?.show(errorShown)
        }
    }

    private fun setNoNetworkView() {
        // The overlay is attached once. Later calls keep the existing instance.
        if (noNetworkView == null) {
            noNetworkView =
                SlidingOverlay.attach(window.decorView.rootView as ViewGroup)
        }
    }

    /**
     * Side and bottom margins come from the system bars, and the top margin from the status bar
     * alone. Returning CONSUMED stops the insets reaching child views.
     */
    private fun applyStatusBarInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val statusBar = insets.getInsets(WindowInsetsCompat.Type.statusBars())

        val mlp = view.layoutParams as ViewGroup.MarginLayoutParams
        mlp.apply {
            leftMargin = systemBars.left
            bottomMargin = systemBars.bottom
            topMargin = statusBar.top
            rightMargin = systemBars.right
        }
        view.layoutParams = mlp
        return WindowInsetsCompat.CONSUMED
    }

    /**
     * The top margin is forced to 0 so the view draws under the transparent status bar, while the
     * other sides still avoid the system bars.
     */
    private fun applyTransparentInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())

        val mlp = view.layoutParams as ViewGroup.MarginLayoutParams
        mlp.apply {
            topMargin = 0
            leftMargin = systemBars.left
            bottomMargin = systemBars.bottom
            rightMargin = systemBars.right
        }
        view.layoutParams = mlp
        return WindowInsetsCompat.CONSUMED
    }

    private fun applyNetworkState(activity: LWBaseActivity, isNetworkAvailable: Boolean) {
        if (isNetworkAvailable) {
            NoInternetEvent(NoInternetEvent.DisplayType.TOAST).track()
            activity.noNetworkView?.show(errorShown)
            activity.networkState.value = false
        } else {
            activity.noNetworkView?.hide(errorShown)
            activity.networkState.value = true
        }
    }

    private val networkCallback: ConnectivityManager.NetworkCallback =
        object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                showNetworkError(false)
            }

            // onLost fires for each network that drops. The error is shown only when no connected
            // active network remains; for example, losing Wi-Fi while mobile data stays up shows
            // nothing.
            override fun onLost(network: Network) {
                super.onLost(network)
                val manager = connectivityManager
                if ((manager?.activeNetworkInfo == null || manager.activeNetworkInfo?.isConnected == false)) {
                    showNetworkError(true)
                }
            }
        }

    /**
     * Whatever the throwable, the loader always ends in the FAILURE state.
     */
    protected fun dispatchOnError(throwable: Throwable) {
        when (throwable) {
            is HttpException -> {
                when (throwable.code()) {
                    HttpURLConnection.HTTP_BAD_REQUEST -> {
                        val error: String = throwable.message()
                    }
                    HttpURLConnection.HTTP_FORBIDDEN -> {
                        val error: String = throwable.message()
                    }
                    HttpURLConnection.HTTP_UNAUTHORIZED -> {
                        val error: String = throwable.message()
                    }
                    HttpURLConnection.HTTP_INTERNAL_ERROR -> {
                        val message: String = throwable.message()
                    }
                }
            }
            is ServiceException -> {
                val message = throwable.detail
            }
            is JsonSyntaxException -> {
            }
            else -> {
                if(throwable is MessageException) {
                    val message = throwable.errorMessage
                }
                else if(throwable is SocketTimeoutException) {
                    val message = throwable.message
                }
            }
        }
        setLoaderStatus(ProgressHost.StateHolder(LoadState.FAILURE))
    }

    /**
     * A touch while a non-EditText view holds focus hides the soft keyboard. The event is still
     * dispatched normally.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (currentFocus != null) {
            if (currentFocus !is EditText) {
                val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?
                inputMethodManager?.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
            }
        }
        return super.dispatchTouchEvent(event)
    }

    override fun onBackPressed() {
        // The activity finishes only when no fragment consumed the back press.
        if (!onPopBackStack()) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.connectivityManager = this.getSystemService(CONNECTIVITY_SERVICE)
                as ConnectivityManager?
        setNoNetworkView()
        this.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // The light status bar flag is ORed in, so flags already set on the decor view are kept.
        this.window.decorView.systemUiVisibility = (this.window.decorView.systemUiVisibility
                or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        this.window.statusBarColor = ContextCompat.getColor(this, ColorResources.statusBar)

        // The trace is named after the concrete subclass, not this base class.
        screenTrackUsecase.startTrace(this.javaClass.simpleName)
        val rootContainerId = android.R.id.content
        val containerRoot = findViewById<View>(rootContainerId)
        screenTrackUsecase.attachStopListener(containerRoot)
    }

    override fun onDestroy() {
        this.connectivityManager = null
        compositeDisposable.dispose()
        super.onDestroy()
    }

    /**
     * Sticky delivery means events posted before register() in onStart still reach the screen once
     * it starts.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    open fun onMessageEvent(event: EventMessage) {
        when (event.code) {
            196 -> {
                logout()
            }
            1038 -> {
                // The sticky event is removed so it is not delivered again on the next register.
                // That happens even when the code check below fails.
                EventBus.getDefault().removeStickyEvent(event)
                if (event.data is NewErrorResponseModel) {
                    if ((event.data as NewErrorResponseModel).error.code == "E0000403")
                        handleRestrictedUser(event.data as NewErrorResponseModel)
                }
            }
            1040 -> {
                EventBus.getDefault().removeStickyEvent(event)

                val sdk = AppRegistry
                // The notification is shown only while the preference is false. It defaults to
                // false, and the time defaults to 0.
                if (sdk.appPreferences.getBoolean("PREF_ALARM_REMINDER", false).not()) {
                    val time = sdk.appPreferences.getInt("PREF_ALARM_TIME", 0)
                    sdk.flowLauncher.showChatNotification(this@LWBaseActivity, time)
                }
            }
        }
    }


    override fun onStart() {
        super.onStart()
        connectivityManager?.registerNetworkCallback(
            NetworkRequest.Builder().build(), networkCallback
        )
        listenLoaderState()
        EventBus.getDefault().register(this)
        // The no-arg Handler posts to the main looper here, so the offline check runs 500 ms after
        // start on the UI thread.
        Handler().postDelayed({
            showNoNetworkIfOffline(this)
        }, 500)

        // The update check runs on every start, not just the first.
        ForceUpdateChecker.with(this).listener(this).start()
    }

    override fun onStop() {
        super.onStop()
        connectivityManager?.unregisterNetworkCallback(this.networkCallback)
        EventBus.getDefault().unregister(this)
    }

    override fun onUpdateNeeded(forceUpdateDataModel: ForceUpdateDataModel) {
        startActivity(Intent(this, ForceUpdateActivity::class.java))
    }

    protected fun setLoaderStatus(state: ProgressHost.StateHolder) {
        loaderState.value = state
    }

    fun setStatusBarShown(activity: Activity, view: View) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        activity.window.statusBarColor = RemoteConfig.headerColor
        // With decor fitting turned off, the listener below has to supply all inset margins.
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)

        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            applyStatusBarInsets(v, insets)
        }
    }

    fun setStatusBarTransparent(activity: Activity, view: View) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        activity.window.statusBarColor =
            ContextCompat.getColor(activity, ColorResources.transparent)
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)

        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            applyTransparentInsets(v, insets)
        }
    }

    fun logout() {
        // The block suspends until the lifecycle reaches at least CREATED.
        lifecycleScope.launchWhenCreated {
            AppRegistry.mFlowLauncherInterface.handleChatError(this@LWBaseActivity) { dispatchOnError(it) }
        }
    }

    fun showNetworkError(isNetworkAvailable: Boolean) {
        // Network callbacks arrive off the main thread, and LiveData.value must be set on the main
        // thread.
        runOnUiThread {
            applyNetworkState(this, isNetworkAvailable)
        }
    }
}
