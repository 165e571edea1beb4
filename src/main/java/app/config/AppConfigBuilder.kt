/*
 * Collects the context, preferences, version name and headers through chained setters, then passes
 * itself to AppConfig. All four values must be set before build(), because AppConfig.init asserts
 * each one is non-null.
 */
package app.config

import android.content.Context
import app.dispatch.AppPreferences

class AppConfigBuilder {
    private var context: Context? = null
    private var appPreferences: AppPreferences? = null
    private var versionName: String? = null
    private var headers: Map<String, String>? = null
    fun setContext(context: Context):AppConfigBuilder {
        this.context = context
        return this
    }

    fun setAppPreferences(appPreferenceInterface: AppPreferences): AppConfigBuilder {
        this.appPreferences = appPreferenceInterface
        return this
    }

    fun setVersionName(versionName: String): AppConfigBuilder {
        this.versionName = versionName
        return this
    }

    fun setHeaders(headers: Map<String, String>): AppConfigBuilder {
        this.headers = headers
        return this
    }

    /**
     * This has an effect only on the first call; later builds leave the settings already in
     * AppConfig unchanged.
     */
    fun build() {
        AppConfig.init(this)
    }

    fun getContext(): Context? {
        return context
    }

    fun getAppPreferences(): AppPreferences? {
        return appPreferences
    }

    fun getVersionName(): String? {
        return versionName
    }

    fun getHeaders(): Map<String, String>? {
        return headers
    }

}
