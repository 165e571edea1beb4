/*
 * Small app-wide helpers: read the user id from app preferences, report notification and network
 * state as display strings, turn objects into JSON, decide whether a sign-up date threshold has
 * been reached, and add extensions for LiveData, RxJava disposables, email and lazy values. The
 * three sign-up checks share one shape: parse the threshold text with DateUtils.parseDate, compare
 * a moment to it with isAfterOrEqual, then AND the result with the flag. Unparseable text, or any
 * exception, gives false.
 */
package app.image

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.LifecycleOwner
import app.dispatch.DebugLog
import app.init.AppConfig
import com.google.gson.Gson
import java.util.Date

fun getUserId(): String? {
    // Gives an empty string, not null, when no USER_ID is stored.
    return AppConfig.getAppPreferences().getString("USER_ID", "")
}

fun getNotificationStatus(context: Context): String {
    val areNotificationsEnabled: Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()
    return if (areNotificationsEnabled) "Enabled" else "Disabled"
}

fun getNetworkType(context: Context): String {
    val isConnected = NetworkUtils.isNetworkConnected(context)
    var networkType = "None"
    // ConnectivityManager is only asked for a type once a connection exists; any connected type
    // other than Wi-Fi, Ethernet included, is reported as "Mobile".
    if (isConnected) {
        val cm = context.getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager
        networkType = if (cm.activeNetworkInfo?.type == ConnectivityManager.TYPE_WIFI) {
            "Wifi"
        } else {
            "Mobile"
        }
    }
    return networkType
}

fun Any?.toJson2(): String? {
    // A null receiver gives null rather than Gson's text "null".
    if(this == null)
        return null
    return Gson().toJson(this)
}

/**
 * True when the given timestamp is on or after the signedUpPost date and the flag is on
 */

fun isSignedUpAfter(isBehindTimeOn: Boolean, signedUpPost: String, todayTimestamp: Long): Boolean {
    return try {
        val dateFormat = "dd/MM/yyyy"
        val signedUpDate: Date? = DateUtils.parseDate(signedUpPost, dateFormat)
        if (signedUpDate != null) {
            // The parsed date is midnight of that day, so a timestamp at any hour of the same day
            // already counts as on or after it; a true result also needs the flag.
            DateUtils.isAfterOrEqual(Date(todayTimestamp), signedUpDate) && isBehindTimeOn
        } else {
            false
        }
    } catch (e: Exception) {
        DebugLog.logException(e)
        false
    }
}

fun isSignedUpAfterWithFormat(isBehindTimeOn: Boolean, signedUpPost: String, dateFormat: String) : Boolean {
    return try {
        // Compares the stored account creation time, not the current time, to the threshold; the
        // fixed value is used only when the key is absent.
        val userCreationDate = AppConfig.getAppPreferences().getLong("user_creation_timestamp", 1457527137000L)
        val signedUpDate = DateUtils.parseDate(signedUpPost, dateFormat)
        if (signedUpDate != null) {
            DateUtils.isAfterOrEqual(Date(userCreationDate), signedUpDate) && isBehindTimeOn
        } else {
            false
        }
    } catch (e: Exception) {
        DebugLog.logException(e)
        false
    }
}

fun isSignedUpAfterDashFormat(isBehindTimeOn : Boolean, signedUpPost: String, todayTimestamp: Long) : Boolean {
    return try {
        // Expects dash-separated day, month and year text; slash-separated input fails to parse,
        // and the result is false.
        val dateFormat = "dd-MM-yyy"
        val signedUpDate = DateUtils.parseDate(signedUpPost, dateFormat)
        if (signedUpDate != null) {
            DateUtils.isAfterOrEqual(Date(todayTimestamp), signedUpDate) && isBehindTimeOn
        } else {
            false
        }
    } catch (e: Exception) {
        DebugLog.logException(e)
        false
    }
}

fun <T> LiveData<T>.observeOnce(owner: LifecycleOwner? = null, observer: Observer<T>) {
    // The observer is removed after its first value, so it runs at most once. An existing value is
    // delivered at once (with an owner, once it is started); if none ever arrives, it stays
    // registered, until the owner, if any, is destroyed.
    val once = object : Observer<T> {
        override fun onChanged(value: T) {
            observer.onChanged(value)
            // this is the wrapper, so removing it unregisters everything; the caller's observer
            // was never registered itself.
            removeObserver(this)
        }
    }
    // With an owner, delivery follows its lifecycle; without one, observeForever keeps the wrapper
    // until the first value arrives.
    owner?.let { observe(it, once) } ?: observeForever(once)
}

fun io.reactivex.disposables.CompositeDisposable.addDisposableIfNotNull(disposable: io.reactivex.disposables.Disposable?) {
    // A null disposable is skipped, so callers can pass a subscription that may not have been
    // made.
    disposable?.let { add(disposable) }
}

fun sendEmail(activity : Activity, email: String, subject: String, body: String) {
    val emailIntent = Intent(Intent.ACTION_SENDTO)
    val data: Uri = Uri.parse("mailto:")
    with(emailIntent) {
        this.data = data
        putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        putExtra(Intent.EXTRA_SUBJECT, subject)
        putExtra(Intent.EXTRA_TEXT, body)
    }
    // resolveActivity is null when no installed app handles mailto, and then nothing is started
    // and nothing is reported.
    if (emailIntent.resolveActivity(activity.packageManager) != null) {
        activity.startActivity(emailIntent)
    }
}

/**
 * NONE skips synchronization, so the value must only be read from one thread, or two threads may
 * both run the initializer.
 */
fun <T> lazyNone(initializer : () -> T) = lazy(LazyThreadSafetyMode.NONE, initializer)

/**
 * A deliberate no-op; the string and context are ignored.
 */
fun String.ignore(context: Context) {
    //don't handle
}
