/*
 * Measures how long the app stays in the foreground. ON_START stamps the start time. ON_STOP sends
 * the elapsed seconds as a session-duration event with the user's id and name, then as an
 * app-closed event with the last screen recorded in the prefs.
 */
package com.miretra.android.utils;

import analytics.Screen;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.analytics.events3.AppClosedEvent;
import app.analytics.events3.SessionDurationEvent;
import app.binding.AppUtils;

import com.miretra.android.data.configs.AppPrefs;

public final class ApplicationLifecycleObserver implements LifecycleObserver {

    private long startTimeMillis;

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onMoveToBackground() {
        long currentTime = System.currentTimeMillis();

        // Integer division truncates to whole seconds, e.g. 90,500 ms gives 90.
        long sessionDuration = (currentTime - startTimeMillis) / 1000;

        new SessionDurationEvent(sessionDuration, AppUtils.Companion.getUserId(),  AppUtils.Companion.getUserFullName()).track();

        String appCloseScreen = AppPrefs.INSTANCE.getLastScreenName();
        // The user screen is reported under the profile screen's name in the app-closed event.
        if (appCloseScreen.equals(Screen.USER.getScreenName())) {
            appCloseScreen = Screen.PROFILE.getScreenName();
        }

        new AppClosedEvent(sessionDuration, appCloseScreen).track();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onMoveToForeground() {
        startTimeMillis = System.currentTimeMillis();
    }
}
