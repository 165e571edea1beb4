package app.bootstrap

import android.app.Application
import android.content.Context
import app.dispatch.AppPreferences
import app.dispatch.ChatSdkBridge

/**
 * What the analytics trackers read: the app context, its preferences and the launcher that adds
 * the common event properties. Only the first init takes effect.
 */
object LwAnalyticsConfig {
    lateinit var appContext: Context
    lateinit var application: Application
    lateinit var appPreferences: AppPreferences
    lateinit var commonFlowLauncherInterface: ChatSdkBridge
    lateinit var versionName: String
    lateinit var applicationId: String

    fun init(configsBuilder: AppConfigBuilder) {
        if (::appContext.isInitialized) return
        appContext = configsBuilder.context!!
        application = configsBuilder.application!!
        appPreferences = configsBuilder.appPreferences!!
        commonFlowLauncherInterface = configsBuilder.commonFlowLauncherInterface!!
        versionName = configsBuilder.versionName!!
        applicationId = configsBuilder.applicationId!!
    }
}
