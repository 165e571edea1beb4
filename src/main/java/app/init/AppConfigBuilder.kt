/*
 * Chained setters collect values into a builder whose build passes it to AppConfig.init; context,
 * application id and preferences must be set first, or init throws NullPointerException.
 */
package app.init

import android.content.Context
import app.dispatch.AppPreferences

class AppConfigBuilder {

    /**
     * Defaults to false, which AppConfig then reports through isInitialized.
     */
    var enabled: Boolean = false
        private set

    var context: Context? = null
        private set

    var appPreferences: AppPreferences? = null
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

    fun setApplicationId(applicationId: String): AppConfigBuilder {
        this.applicationId = applicationId
        return this
    }

    fun setEnabled(enabled: Boolean): AppConfigBuilder {
        this.enabled = enabled
        return this
    }

    /**
     * Calling build again has no effect, since AppConfig ignores later initialisations.
     */
    fun build() {
        AppConfig.init(this)
    }

}
