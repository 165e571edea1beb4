/*
 * Lazily builds and caches the DMActionApi service. The first call applies the chat module's
 * context, preferences, version name and extra headers to the app config. It then reuses the
 * shared Retrofit instance, or creates one if none exists, and creates the service from it.
 */
package network.service

import app.chat.ChatModule
import app.config.AppConfigBuilder
import network.NetworkManager

object ApiServiceProvider {

    private lateinit var service: DMActionApi


    @Synchronized
    private fun configure() {
        AppConfigBuilder()
            .setContext(ChatModule.appContext)
            .setAppPreferences(ChatModule.appPreferences)
            .setVersionName(ChatModule.appVersionName)
            .setHeaders(ChatModule.extraHeaders)
            .build()
    }

    fun getService(): DMActionApi {
        if (!::service.isInitialized) {
            configure()
            if (NetworkManager.retrofit == null) {
                NetworkManager.retrofit = NetworkManager.createRetrofit()
            }
            service = NetworkManager.retrofit!!.create(DMActionApi::class.java)
        }

        return service
    }
}
