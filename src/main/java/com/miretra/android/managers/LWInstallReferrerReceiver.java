/*
 * Forwards every install-referrer broadcast this receiver gets to a fresh AppsFlyer
 * SingleInstallBroadcastReceiver, which handles it within the same call.
 */
package com.miretra.android.managers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.appsflyer.SingleInstallBroadcastReceiver;

public final class LWInstallReferrerReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        new SingleInstallBroadcastReceiver().onReceive(context, intent);
    }
}
