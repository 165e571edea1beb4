package app.dispatch

/**
 * Key-value settings the network, chat and setup modules read and write; PrefsStore implements it
 * over AppPrefs.
 */
interface AppPreferences {
    fun getBoolean(key: String, default: Boolean): Boolean
    fun getInt(key: String, default: Int): Int
    fun getLong(key: String, default: Long): Long
    fun getString(key: String, default: String): String
    fun putBoolean(key: String, value: Boolean)
    fun putInt(key: String, value: Int)
    fun putString(key: String, value: String)
    fun remove(key: String)
}
