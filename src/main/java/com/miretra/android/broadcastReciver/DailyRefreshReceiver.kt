package com.miretra.android.broadcastReciver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.binding.HomeRefreshNotifier

/**
 * The morning alarm AppUtils.scheduleDailyRefresh sets (every day): the home screens reload the
 * new day's feed.
 */
class DailyRefreshReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        HomeRefreshNotifier.sendHomeRefresh()
    }
}
