/*
 * Handles the daily reminder alarm. It first schedules the next alarm from the stored reminder
 * time and makes sure the notification channel exists. It then picks the notification text: fixed
 * defaults, replaced by today's entry from AppPrefs.reminderNotificationMap, keyed by the
 * "yyyy-MM-dd" date, when that entry has a non-empty title. Unless the day is already marked done,
 * it posts a notification that opens HomeNewActivity and tracks a delivered event.
 */
package com.miretra.android.alarmclock

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.binding.AppUtils
import app.image.DateUtils
import com.miretra.android.R
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.flow.home.ui.HomeNewActivity
import java.util.HashMap

class AlarmReceiver() : BroadcastReceiver() {

    private val channelId = "alarm-reminder"

    private fun createNotificationChannel(context: Context) {
        // Channels exist only from API 26. Creating an existing channel id again only updates its
        // name and description, so repeating this on every alarm is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = "daily-reminder"
            val descriptionText = "Daily Reminder"
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(channelId, name, importance).apply {
                description = descriptionText
                setShowBadge(true)
            }
            // Register the channel with the system
            val notificationManager: NotificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // The next alarm is scheduled before the day-status check below, so the daily chain
        // continues even on days when the notification is suppressed.
        AppUtils.setDailyReminder(context, AppPrefs.reminderAlarmTime)
        createNotificationChannel(context)

        var notificationTitle = "Your Daily Reminder."
        var notificationText = "We have a new question for you!"

        val titles = AppPrefs.reminderNotificationMap
        val currentDate = DateUtils.formatNow("yyyy-MM-dd")

        // Today's override applies only when the entry's title is non-empty; its subtitle is then
        // used as well, and a null subtitle becomes an empty string.
        titles?.let {
            it[currentDate]?.let {
                it.title?.let {
                    if (it.isNotEmpty()) {
                        notificationTitle = titles[currentDate]?.title?:""
                        //Replace with firstName
                        notificationTitle = notificationTitle.replace("\$firstName", AppUtils.getUserFirstName())
                        notificationText = titles[currentDate]?.subTitle?:""
                    }
                }
            }
        }

        var intent = Intent(context, HomeNewActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.putExtra("notificationType", "LOCAL NOTIFICATION")
        intent.putExtra("day", DateUtils.formatTimestamp(System.currentTimeMillis(), "yyyy-MM-dd"))
        intent.putExtra("local_notification_text", notificationText)


        // With a fixed request code of 0 and FLAG_UPDATE_CURRENT, each alarm reuses the same
        // PendingIntent and replaces its extras. FLAG_IMMUTABLE meets the API 31 requirement to
        // declare mutability.
        val pendingIntent = PendingIntent.getActivity(context, 0, intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

        // A day already marked done gets neither a notification nor the delivered analytics event.
        if (AppPrefs.getDayStatus(currentDate)) {
            // don't show this notification
            return
        }

        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_notification)
            .setColor(ContextCompat.getColor(context, R.color.notification_icon_color))
            .setContentTitle(notificationTitle)
            .setContentText(notificationText)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)

        // A fixed id means a new reminder replaces one still showing instead of stacking beside
        // it.
        with(NotificationManagerCompat.from(context)) {
            // notificationId is a unique int for each notification that you must define
            notify(123, builder.build())
        }

        val m = HashMap<String, Any>().apply {
            put("id", currentDate)
            put("text", notificationText)
        }

        AnalyticsTracker.trackEvent(AnalyticsEvent.LOCAL_NOTIFICATION_DELIVERED.title, m)
    }

}
