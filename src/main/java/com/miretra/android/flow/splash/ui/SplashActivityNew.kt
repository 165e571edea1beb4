/*
 * Decides where the app goes after launch: straight to home for a logged-in user who has finished
 * onboarding, and otherwise to login, after first making sure onboarding Lottie data is stored in
 * AppPrefs under "OnBoardingLottieJson". When no stored data exists and the network is up, three
 * sources can trigger navigation: EventBus codes 1032 or 1033, or the view model's timer event.
 * Whichever arrives first opens login, and navigationPending makes the later ones do nothing.
 * Offline, the bundled fallback data is stored and login opens at once.
 */
package com.miretra.android.flow.splash.ui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.facebook.FacebookSdk
import com.google.gson.GsonBuilder
import com.miretra.android.MireTraApplication
import com.miretra.android.appdata.NewNetworkManager
import com.miretra.android.appdata.dto.remoteConfigModel.ABExperimentDataModel
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.flow.home.ui.HomeNewActivity
import com.miretra.android.flow.login.ui.LoginActivity
import com.miretra.android.flow.splash.vm.SplashViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.remoteconfig2.RemoteConfigManager
import app.dispatch.DebugLog
import app.dispatch.EventMessage
import app.binding.AppUtils
import app.binding.getOfflineAbExperimentData

class SplashActivityNew : AppCompatActivity() {

    lateinit var viewModel: SplashViewModel
    /**
     * Stays true until a navigation starts; the timer and EventBus handlers check it so that a
     * late result cannot open login a second time.
     */
    private var navigationPending = true

    private fun init() {

        if (AppPrefs.getBoolean("IS_LOGINED", false) && AppPrefs.getString("TOKEN").isNotEmpty()) {

            // IS_OB_COMPLETED defaults to true, so a logged-in user with no stored flag is treated
            // as having finished onboarding and goes home.
            if (AppPrefs.getBoolean("IS_OB_COMPLETED",true)) {
                navigationPending = false
                openHome()
            } else {
                openLogin()
            }
            // Logged-in users never reach the onboarding-data steps below, so no remote config
            // wait is started for them.
            return
        }

        // A stored value that fails to parse gives null, just like a missing one, so the remote or
        // offline path below runs and overwrites it.
        val data:ABExperimentDataModel? = AppPrefs.prefs.getString("OnBoardingLottieJson", null)?.let {
            try {
                GsonBuilder()
                    .create()
                    .fromJson(it, ABExperimentDataModel::class.java)
                    as ABExperimentDataModel
            } catch (e: Exception) {
                null
            }
        }

        if (data != null ) {
            openLogin()
        } else {
            if (AppUtils.isNetworkAvailable()) {

                // The timer caps the wait at mRemoteConfigSyncWaitTimeOut (2000 ms by default); if
                // neither EventBus code arrives first, onConfigTimeout stores offline data and
                // opens login.
                viewModel.waitForRemoteConfigSync()
                viewModel.EVENT.observe(this) {
                    onConfigTimeout(it)
                }

            } else {
                AppPrefs.put(getOfflineAbExperimentData(), "OnBoardingLottieJson")
                openLogin()
            }
        }
    }

    private fun onConfigTimeout(type: Int?) {
        type ?: return
        when (type) {
            SplashViewModel.GO_TO_NEXT_SCREEN -> {
                // False here means an EventBus result or init has already navigated, so the
                // timeout is ignored.
                if (!navigationPending) {
                    return
                }
                DebugLog.logDebug("tag", "<<< Loaded from timeout")
                AppPrefs.put(getOfflineAbExperimentData(), "OnBoardingLottieJson")
                openLogin()
            }
        }
    }

    private fun openHome() {
        NewNetworkManager.connectSocket()

        val mainIntent = Intent(this, HomeNewActivity::class.java)
        mainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(mainIntent)
        finish()
    }

    private fun openLogin() {
        navigationPending = false
        val mainIntent = Intent(this, LoginActivity::class.java)
        startActivity(mainIntent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Started again from the launcher while the app's task already exists
        if (!isTaskRoot) {
            // Returning here skips creating the view model, init and the Facebook setup for this
            // duplicate instance.
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intent.action != null && intent.action!! == Intent.ACTION_MAIN) {
                finish()
                return
            }
        }

        // Must be assigned before init, which calls waitForRemoteConfigSync and observes EVENT on
        // it.
        viewModel = ViewModelProvider(this).get(SplashViewModel::class.java)
        init()

        // Facebook SDK setup
        FacebookSdk.setAutoInitEnabled(true)
        FacebookSdk.fullyInitialize()

    }

    /**
     * With sticky = true, registering in onStart also delivers the latest sticky EventMessage, so
     * a result posted with postSticky before this screen started is still handled; MAIN keeps
     * navigation on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onLWEvent(event: EventMessage) {
        when (event.code) {
            // Remote config loaded
            1032 -> {
                if (!navigationPending) {
                    return
                }

                DebugLog.logDebug("tag", "<<< Loaded from remote")
                // Cancels the pending timeout so it never posts GO_TO_NEXT_SCREEN after login has
                // opened.
                viewModel.stopRemoteConfigSyncWait()

                AppPrefs.put(
                    RemoteConfigManager.getOnboardingLottie(),
                    "OnBoardingLottieJson"
                )

                openLogin()
            }
            // Remote config not available: fall back to the offline data
            1033 -> {
                if (!navigationPending) {
                    return
                }

                viewModel.stopRemoteConfigSyncWait()
                AppPrefs.put(getOfflineAbExperimentData(), "OnBoardingLottieJson")
                openLogin()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration lasts only from onStart to onStop; non-sticky events posted while stopped
        // are not received.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }
}
