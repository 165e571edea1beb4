/*
 * Analytics event sent under the PERMISSIONS_SCREEN_OPENED title. It records three boolean states
 * captured at construction: whether the daily reminder is enabled, and whether the contact and
 * notification permissions are granted.
 */
package app.analytics.events4;

import analytics.AnalyticsEvent;

import analytics.BaseEvent;



import java.util.HashMap;

public final class PermissionsScreenOpenedEvent extends BaseEvent {

    private final String eventName;
    private final boolean dailyReminderEnabled;
    private final boolean contactPermissionGranted;
    private final boolean notificationPermissionGranted;

    public PermissionsScreenOpenedEvent(boolean dailyReminderEnabled, boolean contactPermissionGranted,boolean notificationPermissionGranted ) {
        this.dailyReminderEnabled = dailyReminderEnabled;
        this.contactPermissionGranted = contactPermissionGranted;
        this.notificationPermissionGranted = notificationPermissionGranted;
        eventName = AnalyticsEvent.PERMISSIONS_SCREEN_OPENED.getTitle();
    }

    @Override
    protected HashMap<String, Object> eventParams() {
        // Builds a three-entry map keyed daily_reminder, contact_permission and
        // notification_permission. For example, constructor arguments (true, false, true) give
        // daily_reminder=true, contact_permission=false and notification_permission=true.
        return kotlin.collections.MapsKt.hashMapOf(kotlin.TuplesKt.to("daily_reminder", dailyReminderEnabled), kotlin.TuplesKt.to("contact_permission", contactPermissionGranted), kotlin.TuplesKt.to("notification_permission", notificationPermissionGranted));
    }

    @Override
    protected String eventName() {
        return eventName;
    }
}
