/*
 * Receives the system broadcast for a change in the exact-alarm permission and republishes the
 * current permission state on the app's event bus.
 */
package com.miretra.android.alarmclock

import android.app.AlarmManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.binding.AppUtils
import app.dispatch.EventBus

/**
[AlarmPermissionReceiver] for listening for schedule alarm permission state changes.
 */
class AlarmPermissionReceiver: BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when(intent.action) {
            AlarmManager.ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED -> {
                // The boolean is read fresh from the AlarmManager, not taken from the intent, and
                // is posted sticky under id 1143.
                AppUtils.canScheduleExactAlarms(AppUtils.getAlarmManager(context)).let {
                    EventBus.postSticky(1143, it)
                }
            }
        }
    }

}
