/*
 * Builds the network API service once and hands the same instance to every later caller. App
 * settings are built first, then an existing or newly created Retrofit is used.
 */
package app.api

import app.config.AppConfigBuilder
import app.setup.AppInitializer.ServiceLocator
import network.NetworkManager

internal object ApiProvider {
  private var cachedService: CoreNetworkApi? = null

  /**
   * Both methods lock on the object, so concurrent first calls create only one service.
   */
  @Synchronized
  private fun initConfig() {
    AppConfigBuilder()
        .setContext(ServiceLocator.getAppContext())
        .setAppPreferences(ServiceLocator.appPreferences)
        .setVersionName(ServiceLocator.appVersionName)
        .setHeaders(ServiceLocator.extraHeaders)
        .build()
  }

  @Synchronized
  fun getService(): CoreNetworkApi {
    if (cachedService == null) {
      initConfig()
      val networkManager = NetworkManager
      // A Retrofit already set on NetworkManager is reused rather than replaced.
      if (networkManager.retrofit == null) {
        networkManager.retrofit = NetworkManager.createRetrofit()
      }
      cachedService = networkManager.retrofit!!.create(CoreNetworkApi::class.java)
    }

    return cachedService!!
  }
}
