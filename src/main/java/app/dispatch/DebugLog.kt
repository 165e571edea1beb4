/*
 * Logging helpers that write to Logcat only once AppConfig is initialized, plus a Crashlytics
 * reporter that ignores that flag and acts only when given a non-null throwable.
 */
package app.dispatch

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.init.AppConfig

object DebugLog {
    private val TAG_LOGGER = DebugLog::class.java.name

    fun logToCrashlytics(tag: String, msg: String, throwable: Throwable?) {
        throwable?.let {
            val crashlytics = FirebaseCrashlytics.getInstance()

            crashlytics.log("$tag : $msg") // Log the tag and message
            crashlytics.recordException(it)  // Record the throwable itself
        }
    }

    /**
     * Logs just the message text, or an empty string when there is none, under this object's
     * class-name tag; the stack trace is not written.
     */
    fun logException(e: Exception) {
        if (AppConfig.isInitialized) {
            logDebug(TAG_LOGGER, e.message ?: "")
        }
    }


    fun logCaller(log: Any?) {
        if (AppConfig.isInitialized) {
            var className = ""
            var methodName = ""

            try {
                // Reads the frame at index 3 of the current thread's stack; if that lookup fails,
                // both names stay empty and the line still logs as " - : log".
                val traceElement = Thread.currentThread().stackTrace[3]
                methodName = traceElement.methodName
                try {
                    className = traceElement.className
                } catch (e: Exception) {

                }
            } catch (e: Exception) {

            }
            logDebug(TAG_LOGGER, "$className - $methodName: $log")
        }
    }

    fun logDebug(tag: String, message: String) {
        if (AppConfig.isInitialized) {
            Log.d(tag, message)
        }
    }
}
