/*
 * Works out the user's country and turns coordinates into a UserLocationModel. The country comes
 * from the SIM's country code, falling back to the device locale, and isCountryListed checks it
 * against R.array.countries. getUserLocation reverse-geocodes a latitude and longitude and takes
 * the first address. It then maps that address's admin area to a code from
 * R.array.admin_area_codes. Failures are reported to Crashlytics and give null.
 */
package app.binding

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.Build
import android.telephony.TelephonyManager
import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.miretra.android.MireTraApplication
import com.miretra.android.R
import com.miretra.android.lwcommonui.model.UserLocationModel
import java.util.Locale

class LocationUtils {
    companion object {
        private var cachedCountry = ""
        /**
         * Set only as a side effect of getLocaleCountry, which runs only when the SIM code is
         * blank. Reading it before that throws UninitializedPropertyAccessException.
         */
        lateinit var locale: Locale

        private fun getLocaleCountry(): String {
            // From API 24 the first entry of the locale list is used; older versions read the
            // single deprecated locale field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                locale = MireTraApplication.context.resources.configuration.locales[0]
            } else {
                locale = MireTraApplication.context.resources.configuration.locale
            }

            return locale.country
        }

        /**
         * Asks for at most one address for the point, with address text in the default locale.
         */
        private fun geocodeAddresses(context: Context, lat: Double, long: Double): List<Address> =
            Geocoder(context, Locale.getDefault())
                .getFromLocation(lat, long, 1)

        fun getSimCountryCode(): String {
            val iso =
                (MireTraApplication.context.getSystemService(
                    Context.TELEPHONY_SERVICE
                ) as TelephonyManager)
                    .simCountryIso

            // A null or blank SIM code falls back to the locale's country.
            return when {
                iso.isNullOrBlank() -> getLocaleCountry()
                else -> iso
            }
        }

        fun isCountryListed(): Boolean {
            val countries = LocationUtils.getCountries()
            val userCountry = getSimCountryCode()

            // The comparison ignores case, so a lowercase SIM code such as 'us' still matches an
            // uppercase list entry.
            return when {
                userCountry.isNullOrBlank() -> return false
                else -> countries.any { it.equals(userCountry, ignoreCase = true) }
            }
        }

        fun getUserLocation(
            context: Context,
            address: String?,
            lat: Double,
            long: Double
        ): UserLocationModel? {
            return try {
                val addresses = geocodeAddresses(context, lat, long)

                // If no geocoder is present or no address came back, the reason is recorded as a
                // non-fatal Crashlytics report and null is returned.
                if (Geocoder.isPresent() && addresses.isNotEmpty()) {
                    val primaryAddress = addresses[0]

                    UserLocationModel(
                        getAddressText(address, primaryAddress),
                        getAddressCountryName(primaryAddress),
                        getAddressCountryCode(primaryAddress),
                        UserLocationModel.LatLong(lat, long),
                        getAdminAreaCode(primaryAddress)
                    )
                } else {
                    val errorMessage = if (!Geocoder.isPresent()) {
                        "Geocoder is not present for ${AppUtils.getUserId()} user"
                    } else {
                        "Location list is empty for lat : $lat, long: $long for user ${AppUtils.getUserId()}"
                    }

                    FirebaseCrashlytics.getInstance().recordException(Throwable(errorMessage))
                    null
                }
            } catch (e: Exception) {
                // Any exception from geocoding or from building the model is logged, recorded and
                // turned into null.
                Log.e("tag", "error while get address from lat lng: ", e)
                FirebaseCrashlytics.getInstance().recordException(e)
                null
            }
        }

        // Prefers the given text, then the locality, then the admin area.
        private fun getAddressText(address: String?, primaryAddress: Address): String =
            address ?: primaryAddress.locality ?: primaryAddress.adminArea ?: ""

        private fun getAddressCountryName(address: Address): String = address.countryName

        private fun getAddressCountryCode(address: Address): String = address.countryCode

        /**
         * Returns null when the admin area is missing or not in the map; matched codes are
         * uppercased, so an entry 'Ontario|on' turns 'Ontario' into 'ON'.
         */
        private fun getAdminAreaCode(address: Address): String? =
            getAdminAreaCodes()[address.adminArea]?.uppercase()

        private fun getCountries(): Array<String> =
            MireTraApplication.context.resources.getStringArray(R.array.countries)

        /**
         * Admin area name to its code, from R.array.admin_area_codes entries written "name|code".
         */
        private fun getAdminAreaCodes(): Map<String, String> =
            MireTraApplication.context.resources.getStringArray(R.array.admin_area_codes)
                .associate { it.substringBefore('|') to it.substringAfter('|') }
    }
}
