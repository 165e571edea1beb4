/*
 * Collects ambassador status, profile completeness, social counts, reminder and permission state
 * into one analytics user-property map keyed by UserProperty names. Each value is read from
 * AppPrefs, AppUtils or a permission check at the moment the map is built. No sendProperties
 * override is declared here, so delivery is left to ProfileFieldsBase.
 */
package app.analytics.profile

import analytics.UserProperty
import app.image.NetworkUtils
import com.miretra.android.MireTraApplication
import com.miretra.android.data.configs.AppPrefs
import app.binding.AppUtils
import app.binding.toJsonString

/**
 * Ambassador status and profile engagement user properties.
 */
class AmbassadorProfileFields : ProfileFieldsBase() {

    /**
     * Most entries fall back to a value rather than null: counts default to 0, the country code to
     * 1 and labels to an empty string. A stored gender id of 0 becomes an empty string, so that
     * property holds either a String or an Int. The reminder time is formatted only while an alarm
     * is set, otherwise it is empty. Null interests give a count of 0 and an empty JSON string,
     * and a null streak gives 0. Photo and bio are true only for a non-null, non-empty stored
     * string.
     */
    override fun buildProperties(): Map<String, Any?> = mapOf(
        UserProperty.AMBASSADOR.property to AppPrefs.isUserSuperAmbassador,
        UserProperty.AMBASSADOR_TYPE.property to AppUtils.getAmbassadorType(),
        UserProperty.AMBASSADOR_ELIGIBLE.property to AppUtils.isEligibleForSuperAmbassador(),
        UserProperty.PROFILE_PHOTO.property to !AppPrefs.getString("PROFILE_PIC").isNullOrEmpty(),
        UserProperty.BIO_ADDED.property to !AppPrefs.getString("SHORT_BIO").isNullOrEmpty(),
        UserProperty.FOLLOWERS_COUNT.property to AppPrefs.getInt("pref_followers_count", 0),
        UserProperty.FOLLOWING_COUNT.property to AppPrefs.getInt("following_count", 0),
        UserProperty.DAYS_SINCE_SIGNUP.property to AppPrefs.getInt("days_since_sign_up", 0),
        UserProperty.DAILY_REMINDER_TOGGLE.property to AppPrefs.isReminderAlarmSet(),
        UserProperty.NOTIFICATION_PERMISSION_TOGGLE.property to AppPrefs.getBoolean("is_notification_permission_on", false),
        UserProperty.CLUBS_JOINED.property to AppPrefs.getInt("pref_clubs_joined", 0),
        UserProperty.ACCOUNT_TYPE.property to AppPrefs.getString("pref_account_type"),
        UserProperty.COUNTRY_CODE.property to AppPrefs.getInt("COUNTRY_CODE", 1),
        UserProperty.DATE_OF_BIRTH_LABEL.property to AppPrefs.getString("DOB_LABEL", ""),
        UserProperty.GENDER_ID.property to if (AppPrefs.getInt("USER_GENDER_ID", 0) == 0) "" else AppPrefs.getInt("USER_GENDER_ID", 0),
        UserProperty.AGE.property to AppPrefs.getString("AGE_LABEL", ""),
        UserProperty.INTEREST_COUNT.property to (AppPrefs.currentUserInterests?.size ?: 0),
        UserProperty.INTEREST.property to (AppPrefs.currentUserInterests?.toJsonString() ?: ""),
        UserProperty.REMINDER_TIME.property to if (AppPrefs.isReminderAlarmSet()) AppUtils.formatTimeAmPm(AppPrefs.getReminderAlarmTime()) else "",
        UserProperty.ENABLE_CONTACTS.property to NetworkUtils.hasContactsPermission(MireTraApplication.getContext()),
        UserProperty.CURRENT_STREAK.property to (AppPrefs.getUserStreak()?.currentStreak ?: 0),
        UserProperty.PROFILE_STATUS.property to AppPrefs.getString("pref_user_status", "")
    )
}
