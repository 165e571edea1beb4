package app.analytics.profile

import analytics.UserProperty

/**
 * Daily reminder state (time and on/off toggle) as user properties.
 */
class ReminderFields(
    private val remindTime: String,
    private val dailyReminder: Boolean
) : ProfileFieldsBase() {

    /**
     * Both values are sent exactly as given, with no formatting or checks.
     */
    override fun buildProperties(): Map<String, Any?> = mapOf(
        UserProperty.REMINDER_TIME.property to remindTime,
        UserProperty.DAILY_REMINDER_TOGGLE.property to dailyReminder
    )
}
