package app.bootstrap

import analytics.AppsFlyerConversionHandler
import android.app.Application
import android.content.Context
import app.dispatch.AppPreferences
import app.dispatch.ChatSdkBridge
import com.appsflyer.AppsFlyerLib
import com.mixpanel.android.mpmetrics.MixpanelAPI

/**
 * What the analytics trackers read: the app's context and preferences, the launcher that gives the
 * common event properties, and the Mixpanel instance.
 */
object LwAnalyticsConfig {

    lateinit var appContext: Context

    lateinit var appPreferences: AppPreferences

    lateinit var commonFlowLauncherInterface: ChatSdkBridge

    lateinit var versionName: String

    lateinit var application: Application

    lateinit var applicationId: String

    lateinit var mixPanel: MixpanelAPI

    fun init(configsBuilder: AppConfigBuilder) {
        // Throws NullPointerException if the builder lacks any value.
        appContext = configsBuilder.context!!
        appPreferences = configsBuilder.appPreferences!!
        commonFlowLauncherInterface = configsBuilder.commonFlowLauncherInterface!!
        versionName = configsBuilder.versionName!!
        application = configsBuilder.application!!
        applicationId = configsBuilder.applicationId!!
        mixPanel = MixpanelAPI.getInstance()
        // Install attribution (OneLink) reaches the app through this listener.
        AppsFlyerLib.getInstance().registerConversionListener(appContext, AppsFlyerConversionHandler())
    }
}
