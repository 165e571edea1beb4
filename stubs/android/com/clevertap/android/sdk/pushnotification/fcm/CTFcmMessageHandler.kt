// Plain stand-in for CleverTap's FCM message handler (see CleverTapAPI.kt): it hands the message's data
// to the CleverTap stand-in, which records it.
package com.clevertap.android.sdk.pushnotification.fcm

import android.content.Context
import android.os.Bundle
import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.messaging.RemoteMessage

class CTFcmMessageHandler {
    fun createNotification(context: Context, message: RemoteMessage): Boolean {
        val extras = Bundle()
        for ((key, value) in message.data) extras.putString(key, value)
        val fromCleverTap = CleverTapAPI.getNotificationInfo(extras).fromCleverTap
        if (fromCleverTap) CleverTapAPI.createNotification(context, extras)
        return fromCleverTap
    }
}
