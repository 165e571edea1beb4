/*
 * Process-wide holder of the context, application id and preferences, copied once from an
 * AppConfigBuilder.
 */
package app.init

import android.content.Context
import app.dispatch.AppPreferences

object AppConfig {

    lateinit var appContext: Context

    /**
     * Reports the builder's enabled flag, not merely that init ran, so it stays false unless
     * setEnabled(true) was called.
     */
    val isInitialized
        get() = initialized

    private var initialized = false

    lateinit var mApplicationId: String

    lateinit var mAppPreferencesImpl: AppPreferences

    fun getAppPreferences(): AppPreferences = mAppPreferencesImpl

    fun init(configsBuilder: AppConfigBuilder) {
        // Only the first initialisation takes effect.
        if (AppConfig::appContext.isInitialized || AppConfig::mApplicationId.isInitialized) {
            return
        }

        // A missing builder value makes !! throw NullPointerException here.
        this.appContext = configsBuilder.context!!
        this.mApplicationId = configsBuilder.applicationId!!
        this.mAppPreferencesImpl = configsBuilder.appPreferences!!
        initialized = configsBuilder.enabled
    }
}
