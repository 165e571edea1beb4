/*
 * Answers connectivity questions, combines the contacts permission with app preference toggles,
 * and supplies input filters for text fields. isNetworkConnected reads the active NetworkInfo
 * through getNetworkInfo, and no active network gives false. The contacts and location answers
 * read booleans from AppConfig preferences that default to false. createInputFilters returns
 * ControlCharFilter followed by DigitFilter; Android runs the filters in array order, each on the
 * text the one before it returned.
 */
package app.image

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.text.InputFilter
import android.text.Spanned
import androidx.core.content.ContextCompat
import app.init.AppConfig

class NetworkUtils {
    companion object {
        fun isNetworkConnected(pContext: Context): Boolean {
            val networkInfo = getNetworkInfo(pContext)
            // isConnected implies isConnectedOrConnecting, so the result follows isConnected.
            return networkInfo != null && networkInfo.isConnected && networkInfo.isConnectedOrConnecting
        }

        private fun getNetworkInfo(pContext: Context): NetworkInfo? {
            val cm =
                pContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            return cm.activeNetworkInfo
        }

        fun hasContactsPermission(context : Context) : Boolean{
            val permissionResult: Int = ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_CONTACTS
            )
            var hasRequiredContactsPermission = false
            // Both the system grant and the in-app toggle are needed; without the grant the
            // preference is never read.
            if (permissionResult == PackageManager.PERMISSION_GRANTED) {
                /** Check if the setting for contact permission is on*/
                hasRequiredContactsPermission = AppConfig.getAppPreferences().getBoolean("is_contact_app_permission_on", false)
            }
            return hasRequiredContactsPermission
        }

        fun createInputFilters(): Array<InputFilter?>? {
            return arrayOf<InputFilter?>(
                ControlCharFilter(),
                DigitFilter()
            )
        }

        class DigitFilter : InputFilter {
            /**
             * Example: typing or pasting "a1b" becomes "ab", and a lone "5" becomes "", so the key
             * press is dropped. Letters alone pass unchanged.
             */
            override fun filter(
                source: CharSequence, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int
            ): CharSequence? {
                // If any inserted character is a digit, the input less its digits replaces the
                // insertion. Null keeps the input as typed.
                for (index in start until end) {
                    if (Character.isDigit(source[index])) {
                        // The result is plain text, so any styling spans on pasted text are lost.
                        return source.subSequence(start, end).filter { !Character.isDigit(it) }
                    }
                }
                return null
            }
        }

        class ControlCharFilter : InputFilter {
            /**
             * Rejects the whole insertion, not just the offending characters, if any character is
             * a non-spacing mark, a surrogate half (as in characters outside the basic plane) or
             * an other-symbol character.
             */
            override fun filter(
                source: CharSequence, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int
            ): CharSequence? {
                for (index in start until end) {
                    // Character.getType returns an Int while the category constants are Bytes, so
                    // it is narrowed before comparing.
                    val type = Character.getType(source[index]).toByte()
                    if (type == Character.NON_SPACING_MARK ||
                        type == Character.SURROGATE ||
                        type == Character.OTHER_SYMBOL
                    ) {
                        return ""
                    }
                }

                return null
            }
        }

        fun isLocationEnabled() : Boolean{
            // Reads only the in-app toggle and does not ask the system whether location services
            // are on.
            return AppConfig.getAppPreferences().getBoolean(
                "is_location_toggle_on",
                false
            )
        }

    }
}
