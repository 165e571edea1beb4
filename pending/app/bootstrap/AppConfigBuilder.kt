package app.bootstrap

import android.app.Application
import android.content.Context
import app.dispatch.AppPreferences
import app.dispatch.ChatSdkBridge

/**
 * Collects the analytics configuration and hands it to [LwAnalyticsConfig] on start().
 */
class AppConfigBuilder {

    var context: Context? = null
        private set

    var appPreferences: AppPreferences? = null
        private set

    var commonFlowLauncherInterface: ChatSdkBridge? = null
        private set

    var versionName: String? = null
        private set

    var application: Application? = null
        private set

    var applicationId: String? = null
        private set

    fun setContext(context: Context): AppConfigBuilder {
        this.context = context
        return this
    }

    fun setAppPreferences(appPreferences: AppPreferences): AppConfigBuilder {
        this.appPreferences = appPreferences
        return this
    }

    fun setCommonFlowLauncherInterface(commonFlowLauncherInterface: ChatSdkBridge): AppConfigBuilder {
        this.commonFlowLauncherInterface = commonFlowLauncherInterface
        return this
    }

    fun setVersionName(versionName: String): AppConfigBuilder {
        this.versionName = versionName
        return this
    }

    fun setApplication(application: Application): AppConfigBuilder {
        this.application = application
        return this
    }

    fun setApplicationId(applicationId: String): AppConfigBuilder {
        this.applicationId = applicationId
        return this
    }

    /**
     * Every value must be set before this call, or start throws NullPointerException.
     */
    fun start() {
        LwAnalyticsConfig.init(this)
    }
}
