package app.analytics.events4;

import analytics.AnalyticsEvent;

import analytics.BaseEvent;

import dm.v_2;

import em.e0_2;

import java.util.HashMap;

/**
 * Event carrying three permission flags; the name is resolved once in the constructor.
 */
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
        // Keys are daily_reminder, contact_permission and notification_permission, each holding
        // the constructor's boolean.
        return e0_2.g(v_2.a("daily_reminder", dailyReminderEnabled), v_2.a("contact_permission", contactPermissionGranted), v_2.a("notification_permission", notificationPermissionGranted));
    }

    @Override
    protected String eventName() {
        return eventName;
    }
}
