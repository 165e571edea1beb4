/*
 * Wraps a SharedPreferences supplied by each subclass with typed getters and setters, JSON storage
 * of objects through Gson, and string-set helpers. Every write uses apply, so in-memory values
 * change at once and disk persistence happens in the background. The instance registers itself as
 * a change listener on that SharedPreferences when constructed.
 */
package com.miretra.android.base

import android.content.SharedPreferences
import com.google.gson.GsonBuilder
import com.miretra.android.flow.common.AppPreferences
import org.koin.core.component.KoinComponent

/* Base class for Shared Preference related
 every thing which has to use shared preference have to extend this*/
abstract class PrefsBase : SharedPreferences.OnSharedPreferenceChangeListener, KoinComponent {

    /**
     * Supplied by the subclass; every method here reads and writes through it.
     */
    abstract val prefs: SharedPreferences

    var listener: PrefsChangeListener?
        get() {
            return null
        }
        set(value) {
        }


    protected val sharedPreferenceManager by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<AppPreferences>() }

    interface PrefsChangeListener

    init {
        prefs?.registerOnSharedPreferenceChangeListener(this)
    }

    fun checkPrefkeyExist(key: String): Boolean {
        return prefs.contains(key)
    }

    fun getString(key: String, defaultValue: String = ""): String {
        // Falls back to an empty string if the platform returns null.
        return prefs.getString(key, defaultValue) ?: ""
    }

    /**
     * Reads a value written by the generic put. It returns null both when the key is missing and
     * when the stored text does not parse into T.
     */
    inline fun <reified T> get(key: String): T? {
        val string = prefs.getString(key, null)
        if (string != null) {
            try {
                return GsonBuilder().create().fromJson(string, T::class.java)
            } catch (e: Exception) {
                return null
            }
        }
        return null
    }

    fun put(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    /**
     * Serializes data to JSON with a new Gson and stores it as a string. Unlike the other put
     * overloads, the argument order is data first and key second.
     */
    inline fun <reified T> put(data: T, key: String) {
        prefs.edit().putString(key, GsonBuilder().create().toJson(data)).apply()
    }

    fun getInt(key: String, def: Int): Int {
        return prefs.getInt(key, def)
    }

    fun getBoolean(key: String, def: Boolean): Boolean {
        return prefs.getBoolean(key, def)
    }

    fun put(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    fun put(key: String, value: Int) {
        prefs.edit().putInt(key, value).apply()
    }

    fun getFloat(key: String, def: Float): Float {
        return prefs.getFloat(key, def)
    }

    fun put(key: String, value: Float) {
        prefs.edit().putFloat(key, value).apply()
    }

    fun getLong(key: String, def: Long): Long {
        return prefs.getLong(key, def)
    }

    fun put(key: String, value: Long) {
        prefs.edit().putLong(key, value).apply()
    }

    fun removePrefkey(key: String) {
        prefs.edit().remove(key).apply()
    }

    /**
     * Returns an empty set when the key is absent.
     */
    fun getSet(key: String): Set<String> {
        val hashSet: HashSet<String>? = hashSetOf()
        return prefs.getStringSet(key, hashSet) ?: emptySet()
    }

    /**
     * Copies the stored set into a new list before adding, so the set instance returned by prefs
     * is not changed in place. Converting back with toSet drops groupId if it was already present.
     */
    fun putValueToHashSet(key: String, groupId: String) {
        val hashSet: HashSet<String>? = hashSetOf()
        val setValue = prefs.getStringSet(key, hashSet)
        val list = setValue?.toMutableList()
        list?.add(groupId)

        prefs.edit().putStringSet(key, list?.toSet()).run {
            apply()
        }
    }

    fun removeFromPrefernce(key: String) {
        prefs.edit().remove(key).apply()
    }

    fun clearAll() {
        prefs.edit().clear().apply()
    }

    fun setChangeListener(listener: PrefsChangeListener) {
        // optional method to do something after shared preference change.
    }

    override fun onSharedPreferenceChanged(sharedPrefs: SharedPreferences?, key: String?) {
        // optional method to do something after shared preference change.
    }

}
