/*
 * A fluent holder for the analytics setup: each setter stores one value and returns the same
 * builder, so calls chain in any order. The fields can be read from outside but are set only
 * through these setters. start passes the whole builder to LwAnalyticsConfig.init, which reads
 * each field with !!, so a value left null makes it throw.
 */
package app.bootstrap

import android.app.Application
import android.content.Context
import app.dispatch.AppPreferences
import app.dispatch.ChatSdkBridge

/**
 * Collects the analytics configuration and passes it to [LwAnalyticsConfig].
 */
class AppConfigBuilder {
    var context: Context? = null
        private set
    var application: Application? = null
        private set
    var versionName: String? = null
        private set
    var applicationId: String? = null
        private set
    var appPreferences: AppPreferences? = null
        private set
    var commonFlowLauncherInterface: ChatSdkBridge? = null
        private set

    fun setContext(context: Context): AppConfigBuilder {
        this.context = context
        return this
    }

    fun setApplication(application: Application): AppConfigBuilder {
        this.application = application
        return this
    }

    fun setVersionName(versionName: String): AppConfigBuilder {
        this.versionName = versionName
        return this
    }

    fun setApplicationId(applicationId: String): AppConfigBuilder {
        this.applicationId = applicationId
        return this
    }

    fun setAppPreferences(appPreferences: AppPreferences): AppConfigBuilder {
        this.appPreferences = appPreferences
        return this
    }

    fun setCommonFlowLauncherInterface(flowLauncher: ChatSdkBridge): AppConfigBuilder {
        this.commonFlowLauncherInterface = flowLauncher
        return this
    }

    /**
     * Every value must be set before this call, or init throws on the first missing one.
     */
    fun start() {
        // A second start, on this builder or any other, changes nothing, because init returns at
        // once when its context is already set; the missing-value check does not run then either.
        LwAnalyticsConfig.init(this)
    }
}
