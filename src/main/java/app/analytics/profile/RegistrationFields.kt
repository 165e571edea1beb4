/*
 * Builds the fullest profile property map, adding a registration date and starting values for the
 * reminder and notification flags, and sends it to AnalyticsTracker on demand. Values are gathered
 * when sendProperties calls buildProperties, so the date and permission state reflect that moment.
 */
package app.analytics.profile

import analytics.UserProperty
import analytics.AnalyticsTracker
import app.binding.AppUtils
import app.binding.areNotificationsEnabled
import app.image.DateUtils
import app.image.NetworkUtils
import com.miretra.android.MireTraApplication
import com.miretra.android.data.configs.AppPrefs

/**
 * Full profile user properties, including the registration date and
 * default reminder and notification flags.
 */
class RegistrationFields : ProfileFieldsBase() {

    /**
     * The registration date is the current date formatted dd/MM/yyyy at build time, so every call
     * stamps the day it runs rather than a stored signup date. The daily reminder is fixed to
     * false and push messaging to true, while notification permission is checked live through
     * areNotificationsEnabled. Birth year uses the stored DOB multiplied by 1000.
     */
    override fun buildProperties(): Map<String, Any?> = mapOf(
        UserProperty.NAME.property to "${AppPrefs.getString("USER_FNAME", "")} ${AppPrefs.getString("USER_LNAME", "")}",
        UserProperty.PHONE.property to AppUtils.getUserPhoneNumber(),
        UserProperty.IDENTITY.property to AppUtils.userId,
        UserProperty.FIRST_NAME.property to AppPrefs.getString("USER_FNAME", ""),
        UserProperty.LAST_NAME.property to AppPrefs.getString("USER_LNAME", ""),
        UserProperty.REGISTRATION_DATE.property to DateUtils.formatNow("dd/MM/yyyy"),
        UserProperty.USER_GENDER.property to AppPrefs.getString("USER_GENDER", ""),
        UserProperty.BIRTH_YEAR.property to BirthYearUtils.getBirthYear(AppPrefs.getLong("DOB", 0) * 1000),
        UserProperty.PROFILE_PHOTO.property to AppPrefs.getString("PROFILE_PIC").isNullOrEmpty().not(),
        UserProperty.COUNTRY_CODE.property to AppPrefs.getInt("COUNTRY_CODE", 1),
        UserProperty.ENABLE_CONTACTS.property to NetworkUtils.hasContactsPermission(MireTraApplication.getContext()),
        UserProperty.MSG_PUSH.property to true,
        UserProperty.EMAIL.property to AppPrefs.getString("PREF_KEY_EMAIL_ID"),
        UserProperty.LOGIN_METHOD.property to AppPrefs.getString("PREF_LOGIN_METHOD"),
        UserProperty.DAILY_REMINDER_TOGGLE.property to false,
        UserProperty.NOTIFICATION_PERMISSION_TOGGLE.property to areNotificationsEnabled()
    )

    override fun sendProperties() {
        AnalyticsTracker.setUserProperties(buildProperties())
    }
}
