/*
 * Collects seven configuration values through chained setters. Each setter stores its argument and
 * returns the same builder, and apply passes the builder to AppInitializer.configure. The fields
 * can be read from outside but set only through the with methods. Any field left unset stays null,
 * and the first configure call dereferences every field with !!, so all seven must be set before
 * the first apply.
 */
package app.setup

import android.content.Context
import app.dispatch.AppPreferences
import app.dispatch.ChatSdkBridge
import app.dispatch.ResourceLookup

/**
 * Collects configuration values and passes them to [AppInitializer].
 */
class AppConfigBuilder {
    var context: Context? = null
        private set
    var versionName: String? = null
        private set
    var headers: Map<String, String>? = null
        private set

    var flowLauncher: ChatSdkBridge? = null
        private set

    var appPreferences: AppPreferences? = null
        private set

    var homeScreenClassName: String? = null
        private set

    var remoteConfig: ResourceLookup? = null
        private set

    fun withContext(context: Context): AppConfigBuilder {
        this.context = context
        return this
    }

    fun withAppPreferences(appPreferenceInterface: AppPreferences): AppConfigBuilder {
        this.appPreferences = appPreferenceInterface
        return this
    }

    fun withVersionName(versionName: String): AppConfigBuilder {
        this.versionName = versionName
        return this
    }

    fun withHeaders(headers: Map<String, String>): AppConfigBuilder {
        this.headers = headers
        return this
    }

    fun withFlowLauncher(mFlowLauncher: ChatSdkBridge): AppConfigBuilder {
        this.flowLauncher = mFlowLauncher
        return this
    }

    fun withHomeScreenClassName(homeScreenClassName: String): AppConfigBuilder {
        this.homeScreenClassName = homeScreenClassName
        return this
    }

    fun withRemoteConfig(mRemoteConfigImpl: ResourceLookup): AppConfigBuilder {
        this.remoteConfig = mRemoteConfigImpl
        return this
    }

    /**
     * This can be called more than once. Later calls keep the values from the first configuration
     * but still rebuild the dependency graph.
     */
    fun apply() {
        AppInitializer.configure(this)
    }
}
