package app.config

import android.content.Context
import app.dispatch.AppPreferences
import network.NetworkManager

object AppConfig {
    lateinit var appContext: Context
    lateinit var mAppPreferences: AppPreferences
    lateinit var mAppVersionName: String
    lateinit var mExtraHeaders: Map<String, String>

    fun init(configsBuilder: AppConfigBuilder) {
        // Only the first call runs; once any of these three is set, later calls do nothing.
        if (!::appContext.isInitialized && !::mAppPreferences.isInitialized && !::mAppVersionName.isInitialized) {
            // An unset builder value throws here.
            appContext = configsBuilder.getContext()!!
            mAppPreferences = configsBuilder.getAppPreferences()!!
            mAppVersionName = configsBuilder.getVersionName()!!
            mExtraHeaders = configsBuilder.getHeaders()!!
            NetworkManager.initClient()
        }
    }
}
