/*
 * Adapts the AppPreferences interface onto AppPrefs. Each read passes its key and default through
 * unchanged, and each write goes to the matching overload of AppPrefs.put. remove maps to
 * removePrefkey, so callers reach the stored values without depending on AppPrefs.
 */
package app.launcher

import app.dispatch.AppPreferences
import com.miretra.android.data.configs.AppPrefs

object PrefsStore : AppPreferences {
    override fun getBoolean(key: String, default: Boolean): Boolean =
        AppPrefs.getBoolean(key, default)
    override fun getInt(key: String, default: Int): Int =
        AppPrefs.getInt(key, default)
    override fun getLong(key: String, default: Long): Long =
        AppPrefs.getLong(key, default)
    override fun getString(key: String, default: String): String =
        AppPrefs.getString(key, default)
    override fun putBoolean(key: String, value: Boolean) {
        AppPrefs.put(key, value)
    }
    override fun putInt(key: String, value: Int) {
        AppPrefs.put(key, value)
    }
    override fun putString(key: String, value: String) {
        AppPrefs.put(key, value)
    }
    override fun remove(key: String) {
        AppPrefs.removePrefkey(key)
    }
}
