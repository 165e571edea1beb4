/*
 * Builds a smaller identity and contact property map from stored preferences and AppUtils, without
 * demographics or reminder state. It declares no sendProperties, so delivery goes through
 * ProfileFieldsBase.
 */
package app.analytics.profile

import analytics.UserProperty
import app.binding.AppUtils
import app.image.NetworkUtils
import com.miretra.android.MireTraApplication
import com.miretra.android.data.configs.AppPrefs

/**
 * Basic identity and contact user properties.
 */
class ProfileSummaryFields : ProfileFieldsBase() {

    /**
     * The name joins first and last with a space, so when neither is stored it is a single space.
     * The photo flag is true only for a non-empty stored picture.
     */
    override fun buildProperties(): Map<String, Any?> = mapOf(
        UserProperty.NAME.property to "${AppPrefs.getString("USER_FNAME", "")} ${AppPrefs.getString("USER_LNAME", "")}",
        UserProperty.IDENTITY.property to AppUtils.userId,
        UserProperty.PHONE.property to AppUtils.getUserPhoneNumber(),
        UserProperty.FIRST_NAME.property to AppPrefs.getString("USER_FNAME", ""),
        UserProperty.LAST_NAME.property to AppPrefs.getString("USER_LNAME", ""),
        UserProperty.PROFILE_PHOTO.property to !AppPrefs.getString("PROFILE_PIC").isNullOrEmpty(),
        UserProperty.EMAIL.property to AppPrefs.getString("PREF_KEY_EMAIL_ID"),
        UserProperty.LOGIN_METHOD.property to AppPrefs.getString("PREF_LOGIN_METHOD"),
        UserProperty.ENABLE_CONTACTS.property to NetworkUtils.hasContactsPermission(MireTraApplication.getContext())
    )
}
