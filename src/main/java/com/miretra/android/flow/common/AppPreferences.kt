/*
 * Each of the three lazy properties opens a plain private preferences file and an encrypted
 * counterpart. It moves any entries still in the plain file into the encrypted one, empties the
 * plain file and returns the encrypted instance. The work runs once per property, on first access,
 * because lazy caches the result. Later reads and writes go only to the encrypted store.
 */
package com.miretra.android.flow.common

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import com.miretra.android.MireTraApplication

class AppPreferences(
    private val context: Context
) {
    val appPrefs: SharedPreferences by lazy {
        val sb = context.getSharedPreferences(
            "miretra_prefs.cnf", Context.MODE_PRIVATE
        )
        // The encrypted file is opened with the application context from MireTraApplication, not
        // the constructor context, and uses AES256_SIV for keys and AES256_GCM for values.
        val ansb = EncryptedSharedPreferences.create(
            "enc_miretra_prefs.cnf",
            "L0nG3a+$",
            MireTraApplication.appContext(),
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
        // Move values left in the plain file into the encrypted one
        if (sb.all.isNotEmpty()) {
            // Each entry is written through putValue, so entries of types it does not handle are
            // logged and not copied.
            sb.copyPrefs(ansb)
            // Clearing runs after the copy has been issued and is applied asynchronously, so the
            // plain file empties in the background.
            sb.clearPrefs()
        }
        // The lazy block yields the encrypted instance, never the plain one.
        ansb
    }

    /**
     * Same migration as appPrefs, applied to the device file pair.
     */
    val devicePrefs: SharedPreferences by lazy {
        val sb = context.getSharedPreferences(
            "miretra_device_prefs.cnf", Context.MODE_PRIVATE
        )
        val ansb = EncryptedSharedPreferences.create(
            "enc_miretra_device_prefs.cnf",
            "L0nG3a+$",
            MireTraApplication.appContext(),
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
        // Move values left in the plain file into the encrypted one
        if (sb.all.isNotEmpty()) {
            sb.copyPrefs(ansb)
            sb.clearPrefs()
        }
        ansb
    }

    /**
     * Same migration again, for the user configuration file pair.
     */
    val userPrefs: SharedPreferences by lazy {
        val sb = context.getSharedPreferences(
            "userConfig.cnf", Context.MODE_PRIVATE
        )
        val ansb = EncryptedSharedPreferences.create(
            "enc_userConfig.cnf",
            "L0nG3a+$",
            MireTraApplication.appContext(),
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
        // Move values left in the plain file into the encrypted one
        if (sb.all.isNotEmpty()) {
            sb.copyPrefs(ansb)
            sb.clearPrefs()
        }
        ansb
    }
}
