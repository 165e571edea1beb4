/*
 * Builds the demographic user-property map from stored profile preferences and sends it straight
 * to AnalyticsTracker. Values are read when the map is built, so calling sendProperties after the
 * preferences change pushes the new state.
 */
package app.analytics.profile

import analytics.UserProperty
import analytics.AnalyticsTracker
import app.binding.AppUtils
import app.image.NetworkUtils
import com.miretra.android.MireTraApplication
import com.miretra.android.data.configs.AppPrefs

/**
 * Detailed demographic user properties.
 */
class ProfileDetailsFields : ProfileFieldsBase() {

    /**
     * The phone is assembled here from preferences rather than fetched: country 91 with mobile
     * 9876543210 gives "+919876543210", and unset values give "+10". The stored DOB is multiplied
     * by 1000 before the birth-year lookup. Push messaging is always reported as true.
     */
    override fun buildProperties(): Map<String, Any?> = mapOf(
        UserProperty.NAME.property to "${AppPrefs.getString("USER_FNAME", "")} ${AppPrefs.getString("USER_LNAME", "")}",
        UserProperty.PHONE.property to "+${AppPrefs.getInt("COUNTRY_CODE", 1)}${AppPrefs.getLong("MOBILE_NO", 0)}",
        UserProperty.IDENTITY.property to AppUtils.userId,
        UserProperty.FIRST_NAME.property to AppPrefs.getString("USER_FNAME", ""),
        UserProperty.LAST_NAME.property to AppPrefs.getString("USER_LNAME", ""),
        UserProperty.USER_GENDER.property to AppPrefs.getString("USER_GENDER", ""),
        UserProperty.BIRTH_YEAR.property to BirthYearUtils.getBirthYear(AppPrefs.getLong("DOB", 0) * 1000),
        UserProperty.COUNTRY_CODE.property to AppPrefs.getInt("COUNTRY_CODE", 1),
        UserProperty.PROFILE_PHOTO.property to !AppPrefs.getString("PROFILE_PIC").isNullOrEmpty(),
        UserProperty.MSG_PUSH.property to true,
        UserProperty.ENABLE_CONTACTS.property to NetworkUtils.hasContactsPermission(MireTraApplication.getContext()),
        UserProperty.EMAIL.property to AppPrefs.getString("PREF_KEY_EMAIL_ID"),
        UserProperty.LOGIN_METHOD.property to AppPrefs.getString("PREF_LOGIN_METHOD")
    )

    override fun sendProperties() {
        AnalyticsTracker.setUserProperties(buildProperties())
    }
}
