/*
 * Top-level helpers shared by screens: semantic-looking version comparison, eligibility checks
 * that combine remote-config flags with the stored sign-up timestamp, dp and dimension
 * conversions, keyboard and visibility toggles, debounced click wiring, and building support-email
 * subjects and bodies. Several functions come in two forms, a plain function and an extension that
 * forwards to it; the extension carries a @JvmName because both would otherwise compile to the
 * same static JVM signature. buildFeedbackInfo gathers device, app and permission details and is
 * reused as the body of sendDmDisabledEmail. Nothing here keeps state of its own; preferences and
 * remote config are read on each call.
 */
package app.common

import app.common.SafeClickListener2 as OnSafeClickListener
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment
import com.miretra.android.lwcommonui.webview.ui.WebViewFragment
import app.image.getNetworkType
import app.image.getNotificationStatus
import app.image.getUserId
import app.image.isSignedUpAfter
import app.image.isSignedUpAfterDashFormat
import app.image.NetworkUtils
import app.init.AppRegistry
import remoteconfig.RemoteConfig

/**
 * Renamed for the JVM because this extension and the two-argument function below both compile to a
 * static method taking two Strings.
 */
@JvmName("isNewerVersionThan")
fun String.isNewerVersion(newVersion: String): Boolean = isNewerVersion(this, newVersion)

/**
 * Returns true only when newVersion is strictly greater; equal versions and an empty side both
 * give false.
 */
fun isNewerVersion(existingVersion: String, newVersion: String): Boolean {
    // Check for empty string.
    if (existingVersion.isEmpty() || newVersion.isEmpty()) {
        return false
    }

    var evalExistingVersion = existingVersion
    var evalNewVersion = newVersion

    // do the comparison
    var subExisting: String = Regex("\\.").replace(evalExistingVersion, "")
    var subNew: String = Regex("\\.").replace(evalNewVersion, "")

    // This is to take care of cases where version1 is "1.60" and version2 is "1.6.2"
    // We need to compare "160" to "162" and not "16" to "162"
    val existingVersionLength = subExisting.length
    val newVersionLength = subNew.length

    // pad the shorter one with zeros
    val paddedVersion = StringBuilder()
    // The shorter digit string is right-padded with zeros so both have equal length before the
    // numeric compare, e.g. existing "2.1" against new "2.0.5" becomes "210" against "205", so the
    // result is false.
    if (newVersionLength > existingVersionLength) {
        paddedVersion.append(subExisting)
        for (i in existingVersionLength until newVersionLength) {
            paddedVersion.append("0")
        }
        subExisting = paddedVersion.toString()
    } else if (existingVersionLength > newVersionLength) {
        paddedVersion.append(subNew)
        for (i in newVersionLength until existingVersionLength) {
            paddedVersion.append("0")
        }
        subNew = paddedVersion.toString()
    }

    // toInt throws NumberFormatException if a part holds non-digits or the joined digits exceed
    // Int range.
    if (subNew.toInt() > subExisting.toInt()) {
        return true
    }
    return false
}

/**
 * Returns false straight away for logged-in callers, hidden posts, or when typeOfPostView is true;
 * a null typeOfPostView does not block.
 */
fun isCommentBoxEligible(
    loggedIn: Boolean,
    showPost: Boolean,
    typeOfPostView: Boolean?,
): Boolean {
    if (loggedIn || !showPost || typeOfPostView == true) {
        return false
    }
    val commentBoxEligibility = RemoteConfig.commentBoxEligibility
    // Uses a fixed fallback timestamp when no creation time has been stored.
    val defaultCreationTime = AppRegistry.mAppPreferences.getLong(
        "user_creation_timestamp",
        1457527137000L
    )

    // The final decision comes from the remote-config visibility flag and sign-up cutoff applied
    // to the stored creation time.
    return isSignedUpAfterDashFormat(
        commentBoxEligibility.visibility,
        commentBoxEligibility.signed_up_post,
        defaultCreationTime
    )
}


/**
 * Renamed for the JVM so it does not clash with the static dpToPx(Context, Int) below.
 */
@JvmName("dpToPxOf")
fun Context.dpToPx(dp: Int): Int = dpToPx(this, dp)

fun dpToPx(context: Context, dp: Int): Int {
    val displayMetrics = context.resources.displayMetrics
    // Scales by horizontal physical dpi over the 160 dpi baseline and rounds, e.g. 10 dp at xdpi
    // 320 gives round(10 * 2.0) = 20 px.
    return Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT))
}

/**
 * Returns the package's versionName, or an empty string when the package lookup fails.
 */
fun getAppVersionName(context: Activity): String {
    try {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        if (packageInfo != null) {
            return packageInfo.versionName
        }
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
    }

    return ""
}
fun dimenToPixels(context: Context, dimenId: Int): Int {
    return context.resources.getDimension(dimenId).toInt()
}

/**
 * The body is a fixed header followed by one labelled line per detail, gathered at call time.
 */
fun buildFeedbackInfo(context: Activity): String {
    val phoneBookAccess = NetworkUtils.hasContactsPermission(context)
    val notificationStatus = getNotificationStatus(context)
    val appVersion = getAppVersionName(context)
    val mAndroidBrand = Build.MANUFACTURER
    val mModel = Build.MODEL
    val osVersion = Build.VERSION.SDK_INT
    val networkType = getNetworkType(context)
    return "-------------------------------------\n" +
            "Thank you for sharing feedback! The below information is for our development team for any debugging required.\n" +
            "-------------------------------------\n" +
            "\n" +
            "User Id:${getUserId()}\n" +
            "PhoneBook access: $phoneBookAccess\n" +
            "Notification: $notificationStatus\n" +
            "Application Version: $appVersion\n" +
            "Manufacturer: $mAndroidBrand\n" +
            "Device Model: $mModel\n" +
            "Operating System: $osVersion\n" +
            "Network Connection: $networkType"
}

/**
 * Returns subject and body as a pair; the body holds an empty region framed by dashed rules for
 * the user to write in, then prompts for identifying details.
 */
fun contestRemovalEmail(): Pair<String,String>{
    return Pair("Contest Account Removal",
        StringBuilder().apply {
            append("Please write in the dedicated space below").append("\n")
            append("----------------------------------------------------------")
            append("\n").append("\n").append("\n").append("\n")
            append("\n").append("\n").append("\n").append("\n").append("\n")
            append("----------------------------------------------------------")
            append("\n")
            append("\n").append("Please provide us the following details for review :").append("\n")

            append("First Name :").append("\n")
            append("Last Name :").append("\n")
            append("Contact Number/Email (linked to the account) : ").append("\n")

        }.toString()
    )
}
/**
 * Same layout as contestRemovalEmail, but the body ends with device and app details instead of
 * prompts.
 */
fun contestSuspensionEmail(context: Context):Pair<String,String>{
    val userId = "User Id :${getUserId()}" + "\n"
    val phoneBookAccess = "PhoneBook access: ${NetworkUtils.hasContactsPermission(context)}" + "\n"
    val notificationStatus = "Notification: ${getNotificationStatus(context)}" + "\n"
    // Takes the version from AppRegistry rather than querying the package manager as
    // buildFeedbackInfo does.
    val appVersion  = "Application Version: ${AppRegistry.mAppVersionName}" + "\n"
    val mAndroidBrand = "Manufacturer: ${Build.MANUFACTURER}" + "\n"
    val mModel = "Device Model: ${Build.MODEL}" + "\n"
    val osVersion = "Operating System: ${Build.VERSION.SDK_INT}" + "\n"
    val networkType = "Network Connection: ${getNetworkType(context)}" + "\n"

    return Pair("Contest Account Suspension",
        StringBuilder().apply {
            append("Please write in the dedicated space below").append("\n")
            append("----------------------------------------------------------")
            append("\n").append("\n").append("\n").append("\n")
            append("\n").append("\n").append("\n").append("\n").append("\n")
            append("----------------------------------------------------------")
            append("\n")
            append("\n").append(userId)
            append(phoneBookAccess)
            append(notificationStatus)
            append(appVersion)
            append(mAndroidBrand)
            append(mModel)
            append(osVersion)
            append(networkType)

        }.toString()
    )
}

fun hideKeyboard(view: View,context: Context) {
    // Safe nullable cast, so if the service is unavailable the call does nothing.
    val inputMethodManager =
        context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager?
    inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
}

@JvmName("hideKeyboardFrom")
fun View.hideKeyboard(context: Context) = hideKeyboard(this, context)

/**
 * True only when the remote-config render flag is on and the user signed up after the configured
 * cutoff.
 */
fun isDailyClubEligible(): Boolean{
    val externalInviteShareTexts = RemoteConfig.externalInviteShareTexts
    val defaultCreationTime = AppRegistry.mAppPreferences.getLong(
        "user_creation_timestamp",
        1457527137000L
    )
    // A null cutoff from remote config is passed on as an empty string rather than null.
    val isUserSignedUpAfterMarch2024 = isSignedUpAfter(true,
        externalInviteShareTexts.signed_up_post ?: "",defaultCreationTime)
    val showDailyJalnoRaV2 = externalInviteShareTexts.daily_club_post_new_render && isUserSignedUpAfterMarch2024
    return showDailyJalnoRaV2
}

fun showKeyboard(view: View, context: Context){
    // Non-null cast here, so unlike hideKeyboard a missing service would throw.
    val imm: InputMethodManager =
        context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}
/**
 * Extension that allows us to wrap a lambda with SafeClickListener function
 */

fun View.setSafeClickListener(onSafeClick: (View) -> Unit) {
    // Adapts the lambda to the listener interface and wraps it in SafeClickListener, which drops
    // clicks within its interval of the last accepted one (1000 ms by default).
    setOnClickListener(SafeClickListener(onSafeCLick = object : OnSafeClickListener {
        override fun onSafeClick(view: View) {
            onSafeClick.invoke(view)
        }
    }))
}
/** Call form with the view as first argument (the click passes the clicked view). */
@JvmName("setSafeClickListenerOn")
fun setSafeClickListener(view: View, onSafeClick: (View?) -> Unit) = view.setSafeClickListener(onSafeClick)

/**
 * Same debouncing as setSafeClickListener, for callers that already hold a listener object.
 */
fun View.setSafeClickHandler(onSafeClick: OnSafeClickListener) {
    setOnClickListener(SafeClickListener(onSafeCLick = onSafeClick))
}

fun getScreenWidth(): Int {
    // Reads system resources, so the value does not depend on any activity or its configuration.
    return Resources.getSystem().displayMetrics.widthPixels
}
fun getScreenHeight(): Int {
    return Resources.getSystem().displayMetrics.heightPixels
}

fun View.show(){
    this.visibility = View.VISIBLE
}
fun View.makeInvisible(){
    this.visibility = View.INVISIBLE
}
fun View.hide(){
    this.visibility = View.GONE
}

/**
 * Shows the given link inside a WebViewFragment, presented as a dialog on the given manager.
 */
fun openWebPage(link: String, fragmentManager: FragmentManager){
    LWMasterDialogFragment.showFragmentAsDialog(
        fragmentManager,
        WebViewFragment.newInstance(link)

    )
}

fun openPlayStore(context: Context?) {
    if (context == null) {
        return
    }
    // If no app can handle the market URI, startActivity throws; the catch shows a toast and logs
    // instead of crashing.
    val uri = Uri.parse("market://details?id=" + "com.acmeapp.android")
    try {
        context.startActivity(Intent(Intent.ACTION_VIEW, uri))
    } catch (e: Exception) {
        Toast.makeText(context, "Couldn't find PlayStore on this device", Toast.LENGTH_SHORT)
            .show()
        Log.e("CommonUiUtil", "openPlayStore: ", e)
    }
}

fun replaceUsername(inputString: String): String{
    // Replaces every case-sensitive "#username" with the stored first name.
    return inputString.replace("#username", AppRegistry.mAppPreferences.getString(
        "USER_FNAME", ""
    ), false)
}

fun sendDmDisabledEmail(activity: Activity) {
    val emailIntent2 = Intent(Intent.ACTION_SENDTO)
    emailIntent2.data = Uri.parse("mailto:")
    emailIntent2.putExtra(
        Intent.EXTRA_EMAIL,
        arrayOf("support@acmeapp.example")
    )
    emailIntent2.putExtra(
        Intent.EXTRA_SUBJECT,
        "DM Disabled Query"
    )
    emailIntent2.putExtra(
        Intent.EXTRA_TEXT,
        "\n\n" + buildFeedbackInfo(activity)
    )

    // The mail intent is started only when some app can handle it; otherwise nothing happens and
    // the user gets no feedback.
    if (emailIntent2.resolveActivity(activity.packageManager) != null) {
        emailIntent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(emailIntent2)
    }
}
