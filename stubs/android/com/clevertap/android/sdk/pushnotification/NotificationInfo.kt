// Plain stand-in for CleverTap's NotificationInfo (see CleverTapAPI.kt).
package com.clevertap.android.sdk.pushnotification

class NotificationInfo(@JvmField val fromCleverTap: Boolean)
