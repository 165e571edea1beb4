/*
 * Reports the phone number and a caller-supplied country code as analytics user properties.
 */
package app.analytics.profile

import analytics.UserProperty
import analytics.AnalyticsTracker
import app.binding.AppUtils

/**
 * Lightweight phone + country user properties.
 */
class PhoneCountryFields(
    private val countryCode: String,
    private val mobileNumber: String
) : ProfileFieldsBase() {

    /**
     * The country code comes from the constructor as a String, while the phone is looked up
     * through AppUtils.
     */
    override fun buildProperties(): Map<String, Any?> = mapOf(
        UserProperty.PHONE.property to AppUtils.getUserPhoneNumber(),
        UserProperty.COUNTRY_CODE.property to countryCode
    )

    override fun sendProperties() {
        AnalyticsTracker.setUserProperties(buildProperties())
    }
}
