/*
 * Sends debug and error messages to Android Log only while a companion-held flag is true. The flag
 * starts true and is checked before each call.
 */
package app.util

import android.util.Log

class DebugLog {
    companion object {
        private var enabled: Boolean = true

        fun debug(
            tag: String,
            message: String?,
            throwable: Throwable? = null,
        ) {
            if (isEnabled()) {
                // message.toString() turns a null message into the text "null", while error passes
                // the message through as given.
                Log.d(tag, message.toString(), throwable)
            }
        }

        fun error(
            tag: String,
            message: String?,
            throwable: Throwable? = null,
        ) {
            if (isEnabled()) {
                Log.e(tag, message, throwable)
            }
        }

        fun isEnabled(): Boolean = enabled
    }
}
