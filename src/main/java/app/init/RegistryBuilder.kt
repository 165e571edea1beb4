/*
 * Collects the six values AppRegistry needs through setters that return the builder for chaining,
 * then passes itself to AppRegistry.init on build. Public getters with private setters let
 * AppRegistry read the values while only these methods change them.
 */
package app.init

import android.content.Context
import app.dispatch.AppPreferences
import app.dispatch.ChatSdkBridge
import app.dispatch.ResourceLookup

class RegistryBuilder {

    /**
     * All six properties start null and must be set before build, since AppRegistry.init applies
     * !! to each.
     */
    var context: Context? = null
        private set

    var versionName: String? = null
        private set

    var applicationId: String? = null
        private set

    var appPreferences: AppPreferences? = null
        private set

    var remoteConfig: ResourceLookup? = null
        private set

    var flowLauncher: ChatSdkBridge? = null
        private set

    fun setContext(context: Context): RegistryBuilder {
        this.context = context
        return this
    }

    fun setAppPreferences(appPreferenceInterface: AppPreferences): RegistryBuilder {
        this.appPreferences = appPreferenceInterface
        return this
    }

    fun setVersionName(versionName: String): RegistryBuilder {
        this.versionName = versionName
        return this
    }

    fun setApplicationId(applicationId: String): RegistryBuilder {
        this.applicationId = applicationId
        return this
    }

    fun setFlowLauncher(flowLauncherImpl: ChatSdkBridge): RegistryBuilder {
        this.flowLauncher = flowLauncherImpl
        return this
    }

    fun setRemoteConfig(remoteConfigImpl: ResourceLookup): RegistryBuilder {
        this.remoteConfig = remoteConfigImpl
        return this
    }

    /**
     * Later builds are ignored once AppRegistry holds its values.
     */
    fun build() {
        AppRegistry.init(this)
    }
}
