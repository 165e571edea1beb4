/*
 * Collects the chat module's dependencies through chained setters and passes itself to
 * ChatModule.configure when build is called. Each setter stores one value and returns the same
 * builder. Every field stays null until set, and configure dereferences all six with !!, so all
 * setters must run before build on the first configuration.
 */
package app.chat

import android.content.Context
import app.dispatch.AppPreferences
import app.dispatch.ChatSdkBridge
import app.dispatch.ResourceLookup

class ChatConfigBuilder {

    var context: Context? = null
        private set
    var versionName: String? = null
        private set
    var headers: Map<String, String>? = null
        private set
    var remoteConfig: ResourceLookup? = null
        private set
    var appPreferences: AppPreferences? = null
        private set
    var flowLauncher: ChatSdkBridge? = null
        private set

    fun setContext(context: Context): ChatConfigBuilder {
        this.context = context
        return this
    }

    fun setAppPreferences(appPreferenceInterface: AppPreferences): ChatConfigBuilder {
        this.appPreferences = appPreferenceInterface
        return this
    }

    fun setVersionName(versionName: String): ChatConfigBuilder {
        this.versionName = versionName
        return this
    }

    fun setHeaders(headers: Map<String, String>): ChatConfigBuilder {
        this.headers = headers
        return this
    }

    fun setFlowLauncher(mFlowLauncher: ChatSdkBridge): ChatConfigBuilder {
        this.flowLauncher = mFlowLauncher
        return this
    }

    fun setRemoteConfig(mRemoteConfigImpl: ResourceLookup): ChatConfigBuilder {
        this.remoteConfig = mRemoteConfigImpl
        return this
    }

    /**
     * Returns nothing. Its only effect is ChatModule.configure(this), which reads the fields
     * stored here.
     */
    fun build() {
        ChatModule.configure(this)
    }
}
