/*
 * Holds app-wide settings that an AppConfigBuilder fills in once, then starts the network client.
 */
package app.config

import android.content.Context
import app.dispatch.AppPreferences
import network.NetworkManager

object AppConfig {
    lateinit var appContext: Context
    lateinit var appPreferences: AppPreferences
    lateinit var appVersionName: String
    lateinit var extraHeaders: Map<String, String>

    fun init(configsBuilder: AppConfigBuilder) {
        // A later call is ignored once these fields are set.
        if (!::appContext.isInitialized && !::appPreferences.isInitialized && !::appVersionName.isInitialized) {
            // A value missing from the builder throws here.
            appContext = configsBuilder.getContext()!!
            appPreferences = configsBuilder.getAppPreferences()!!
            appVersionName = configsBuilder.getVersionName()!!
            extraHeaders = configsBuilder.getHeaders()!!
            NetworkManager.initClient()
        }
    }
}
