package app.bootstrap

import analytics.AppsFlyerConversionHandler
import android.app.Application
import android.content.Context
import app.dispatch.AppPreferences
import app.dispatch.ChatSdkBridge
import com.appsflyer.AppsFlyerLib
import com.mixpanel.android.mpmetrics.MixpanelAPI

/**
 * What the analytics trackers read: the app context, its preferences, the launcher that adds the
 * common event properties, and the Mixpanel instance. Only the first init takes effect.
 */
object LwAnalyticsConfig {
    lateinit var appContext: Context
    lateinit var application: Application
    lateinit var appPreferences: AppPreferences
    lateinit var commonFlowLauncherInterface: ChatSdkBridge
    lateinit var versionName: String
    lateinit var applicationId: String
    lateinit var mixPanel: MixpanelAPI

    fun init(configsBuilder: AppConfigBuilder) {
        if (::appContext.isInitialized) return
        appContext = configsBuilder.context!!
        application = configsBuilder.application!!
        appPreferences = configsBuilder.appPreferences!!
        commonFlowLauncherInterface = configsBuilder.commonFlowLauncherInterface!!
        versionName = configsBuilder.versionName!!
        applicationId = configsBuilder.applicationId!!
        mixPanel = MixpanelAPI.getInstance()
        // Install attribution reaches the app through this listener.
        AppsFlyerLib.getInstance().registerConversionListener(appContext, AppsFlyerConversionHandler())
    }
}
