/*
 * Holds shared country values: a dial code read from preferences with 91 as default, and the SIM's
 * ISO country code in upper case.
 */
package app.binding

import com.miretra.android.data.configs.AppPrefs
import java.util.Locale

object CountryCodeHolder {
    var countryCode = AppPrefs.getInt("COUNTRY_CODE", 91)
    var placeholder = ""
    var countryIsoCode: String

    init {
        countryIsoCode = LocationUtils.getSimCountryCode().uppercase(Locale.getDefault())
    }
}
