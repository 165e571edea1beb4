/*
 * Bootstraps the whole process: the companion keeps the single application instance and a
 * process-wide foreground flag, and multidex is installed as soon as the base context is attached.
 * onCreate records the start time and registers the push lifecycle callback and two process
 * lifecycle observers. It then initializes Firebase and Places, fetches remote config and starts
 * the Koin graph. After that, initSdks configures the feature SDKs, tracks the launch event, wires
 * the push-amp listener and finally installs the global RxJava error handler. The foreground flag
 * shared through the companion changes only through the ON_START and ON_STOP callbacks.
 */
package com.miretra.android

import analytics.AnalyticsTracker
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.analytics.events3.AppLaunchedEvent
import app.binding.AppUtils
import app.binding.logMessage
import app.chat.ChatConfigBuilder
import app.dispatch.DebugLog
import app.init.RegistryBuilder
import app.launcher.FlowLauncher
import app.launcher.PrefsStore
import app.launcher.ShareConfigReader
import app.remoteconfig2.RemoteConfigManager
import com.google.android.libraries.places.api.Places
import com.google.firebase.FirebaseApp
import com.miretra.android.utils.ApplicationLifecycleObserver
import dexsupport.MultiDexInstaller
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import org.koin.dsl.module
import pushamp.PushAmpListener
import pushsdk.ClevertapOpener
import pushsdk.PushLifecycleCallback
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins

/**
 * Implements PushAmpListener so onPushBundle receives push-amp payloads, and LifecycleObserver so
 * the annotated methods below receive process lifecycle events.
 */
class MireTraApplication : Application(), PushAmpListener, LifecycleObserver {

    private val lifecycleObserver: ApplicationLifecycleObserver by lazy { ApplicationLifecycleObserver() }

    init {
        // Runs at construction, before attachBaseContext, so every companion accessor returns this
        // instance from the start; Context calls made through it still depend on the base context
        // attached afterwards.
        context = this
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs right after the base context is attached and before onCreate, so classes in
        // secondary dex files can load during onCreate.
        MultiDexInstaller.install(this)
    }

    override fun onCreate() {
        startTimeMillis = System.currentTimeMillis()
        PushLifecycleCallback.register(this)

        super.onCreate()

        // Two observers go onto the process lifecycle: the separate lifecycle observer and this
        // class itself, whose annotated methods keep the foreground flag current.
        ProcessLifecycleOwner.get()
            .lifecycle.addObserver(lifecycleObserver)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        // A failure here is only printed, and startup continues without Firebase.
        try { FirebaseApp.initializeApp(this) } catch (e: Exception) { e.printStackTrace() }
        
        // Initialize Places API
        Places.initialize(context, AppUtils.getPlaceApiKey())

        RemoteConfigManager.fetchRemoteConfig()

        // All module lists are concatenated and registered in a single startKoin call, and
        // onCreate runs once per process, so the graph is started exactly once.
        startKoin {
            androidLogger(Level.ERROR)
            androidContext(this@MireTraApplication)
            modules(
                app.di4.modules
                    .plus(app.di4.AppModule.AppDataModule)
                    .plus(app.di4.AppModule.AcModule)
                    .plus(module(moduleDeclaration = app.di4.CoreModule))
                    .plus(module(moduleDeclaration = app.di4.RepositoryModule2))
                    .plus(module(moduleDeclaration = app.di4.ViewModelModule))
                    .plus(
                        app.di.ServiceModule
                    )
                    .plus(
                        app.inject.apiModule
                    )
                    .plus(
                        app.di3.module
                    )
                    .plus(
                        app.di2.module
                    )
            )
        }

        // Runs after startKoin, so the Koin graph is already started when the SDK builders and the
        // launch event run.
        initSdks()
    }


    /**
     * Configures several SDK entry points in sequence, each given the same context, PrefsStore,
     * FlowLauncher and ShareConfigReader. Some builders also receive device headers, which
     * FlowLauncher.buildDeviceParams builds separately for each call. The Rx handler is installed
     * last, so Rx errors raised before that point use RxJava's default handling.
     */
    private fun initSdks() {
        app.setup.AppConfigBuilder()
            .withContext(this)
            .withAppPreferences(PrefsStore)
            .withVersionName("4.3.0")
            .withFlowLauncher(FlowLauncher)
            .withRemoteConfig(ShareConfigReader)
            .withHomeScreenClassName("com.miretra.android.flow.home.ui.HomeNewActivity")
            .withHeaders(FlowLauncher.buildDeviceParams(this))
            .apply()

        app.init.AppConfigBuilder()
            .setContext(this)
            .setApplicationId("com.miretra.android")
            .setAppPreferences(PrefsStore)
            .setEnabled(false)
            .build()
            

        app.bootstrap.AppConfigBuilder()
            .setContext(this)
            .setAppPreferences(PrefsStore)
            .setCommonFlowLauncherInterface(FlowLauncher)
            .setVersionName("4.3.0")
            .setApplication(this)
            .setApplicationId("com.miretra.android")
            .start()

        RegistryBuilder()
            .setContext(this)
            .setAppPreferences(PrefsStore)
            .setVersionName("4.3.0")
            .setRemoteConfig(ShareConfigReader)
            .setFlowLauncher(FlowLauncher)
            .setApplicationId("com.miretra.android")
            .build()

        ChatConfigBuilder()
            .setContext(this)
            .setVersionName("4.3.0")
            .setRemoteConfig(ShareConfigReader)
            .setAppPreferences(PrefsStore)
            .setFlowLauncher(FlowLauncher)
            .setHeaders(FlowLauncher.buildDeviceParams(this))
            .build()

        AppLaunchedEvent().track()

        val ctPushAmp = ClevertapOpener.getInstance(this)
        // The listener is attached only when getInstance returns an opener; with null, push-amp
        // bundles never reach onPushBundle.
        ctPushAmp?.setPushAmpListener(this)
        setRxErrorHandler()
    }

    private fun setRxErrorHandler() {
        RxJavaPlugins.setErrorHandler { throwable ->
            handleRxError(throwable)
        }
    }

    /**
     * An UndeliverableException, which is an error with no subscriber left to receive it, is only
     * logged. Any other error is handed to the current thread's uncaught-exception handler, just
     * as if it had been thrown there unhandled.
     */
    private fun handleRxError(throwable: Throwable) {
        if (throwable is UndeliverableException) {
            Log.e("tag", "RxJavaPlugins.setErrorHandler : ", throwable)
        } else {
            Thread.currentThread().let { currentThread ->
                currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, throwable)
            }
        }
    }


    /**
     * ProcessLifecycleOwner sends ON_STOP for the whole process after its last activity stops, not
     * for each activity, and ON_START when the first activity starts.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onMoveToBackground() {
        // app moved to background
        foreground = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        // app moved to foreground
        foreground = true
    }

    /**
     * The bundle goes to the opener even when it is null; logging and analytics tracking happen
     * only for a non-null bundle, whose entries are converted to a map.
     */
    override fun onPushBundle(bundle: Bundle?) {
        ClevertapOpener.processPushBundle(this, bundle)
        bundle?.let {
            logMessage("CLEVER TAP PUSH AMP")
            AnalyticsTracker.trackEvent("CLEVER_TAP_PUSH_AMP", AppUtils.bundleToMap(it))
        }
    }

    /**
     * The foreground flag starts as false and stays false until the first ON_START arrives.
     */
    companion object {
        lateinit var context: MireTraApplication
        private var startTimeMillis: Long = 0
        private var foreground = false
        val isForeground: Boolean
                get() = foreground
        fun context(): Context = context

        // The same instance, under the other names its callers read it by
        @get:JvmName("appContextValue")
        val appContext: Context get() = context
        fun appContext(): Context = context
        fun getAppContext(): Context = context
        @JvmName("getContextValue")
        fun getContext(): Context = context
        fun getCurrentContext(): Context = context
        fun get(): MireTraApplication = context
        @get:JvmName("instanceValue")
        val instance: MireTraApplication get() = context
        fun instance(): MireTraApplication = context
        fun getInstance(): MireTraApplication = context
        /**
         * Unlike the other accessors, this returns the instance's applicationContext rather than
         * the instance itself.
         */
        val applicationContext: Context get() = context.applicationContext
        fun isAppInForeground(): Boolean = foreground
    }
}
