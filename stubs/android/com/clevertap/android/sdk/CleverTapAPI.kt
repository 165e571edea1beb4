// Plain stand-in for CleverTap (com.clevertap.android:clevertap-android-sdk), whose real instance needs
// the app's CleverTap account, which this code does not hold. It takes the calls and records them:
// events, profile properties, the push token and the pushes handed to it for rendering. Notification
// channels are made for real on the device.
package com.clevertap.android.sdk

import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import com.clevertap.android.sdk.pushnotification.NotificationInfo
import java.util.UUID

class CleverTapAPI private constructor(context: Context) {
    enum class LogLevel { OFF, INFO, DEBUG, VERBOSE }

    /** This device's id, kept across runs like the real one. */
    val cleverTapID: String = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).let { prefs ->
        prefs.getString(KEY_ID, null) ?: ("__" + UUID.randomUUID().toString().replace("-", "")).also {
            prefs.edit().putString(KEY_ID, it).apply()
        }
    }

    val events: MutableList<Pair<String, Map<String, Any?>>> = java.util.concurrent.CopyOnWriteArrayList()
    val profile = mutableMapOf<String, Any?>()
    var fcmToken: String? = null
        private set

    fun pushEvent(eventName: String, eventActions: Map<String, Any?>?) {
        events.add(eventName to HashMap(eventActions.orEmpty()))
    }

    fun pushProfile(profile: Map<String, Any?>?) {
        this.profile.putAll(profile.orEmpty())
    }

    fun onUserLogin(profile: Map<String, Any?>?) {
        pushProfile(profile)
    }

    fun pushFcmRegistrationId(token: String?, register: Boolean) {
        fcmToken = if (register) token else null
    }

    fun pushNotificationViewedEvent(extras: Bundle?) {
        pushEvent(NOTIFICATION_VIEWED, extras?.keySet()?.associateWith { extras.getString(it) })
    }

    companion object {
        private const val PREFS = "clevertap_stand_in"
        private const val KEY_ID = "clevertap_id"
        const val NOTIFICATION_VIEWED = "Notification Viewed"

        private var instance: CleverTapAPI? = null

        /** Pushes handed over for rendering, in order. */
        @JvmField
        val renderedPushes = mutableListOf<Bundle>()

        @JvmStatic
        @Synchronized
        fun getDefaultInstance(context: Context): CleverTapAPI? =
            instance ?: CleverTapAPI(context.applicationContext).also { instance = it }

        @JvmStatic
        fun setDebugLevel(level: LogLevel) = Unit

        /** The keys CleverTap's own pushes carry start with "wzrk_". */
        @JvmStatic
        fun getNotificationInfo(extras: Bundle?): NotificationInfo =
            NotificationInfo(extras?.keySet()?.any { it.startsWith("wzrk_") } == true)

        @JvmStatic
        fun createNotification(context: Context, extras: Bundle?) {
            if (extras != null) renderedPushes.add(extras)
        }

        @JvmStatic
        fun createNotificationChannelGroup(context: Context, groupId: String, groupName: CharSequence) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.getSystemService(NotificationManager::class.java)!!
                    .createNotificationChannelGroup(NotificationChannelGroup(groupId, groupName))
            }
        }

        @JvmStatic
        fun createNotificationChannel(
            context: Context, channelId: String, channelName: CharSequence, channelDescription: String,
            importance: Int, groupId: String, showBadge: Boolean,
        ) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.getSystemService(NotificationManager::class.java)!!.createNotificationChannel(
                    NotificationChannel(channelId, channelName, importance).apply {
                        description = channelDescription
                        group = groupId
                        setShowBadge(showBadge)
                    }
                )
            }
        }
    }
}
