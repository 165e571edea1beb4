/*
 * Resolves a country name through a chain of fallbacks. getCountry first reverse-geocodes the
 * freshest last-known location from enabled providers. On non-CDMA phones it then turns the
 * network country ISO code into a display name, and finally it uses the default locale's country.
 * Each lookup catches its own failures and returns null, and a null or empty result moves
 * getCountry on to the next source. The carrier and device name helpers read the telephony service
 * and Build fields directly.
 */
package app.model

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import java.io.IOException
import java.util.Locale

object CountryUtils {

    private val TAG: String = "AmplitudeUtils"

    /**
     * Asks the geocoder for at most one address at the freshest location and returns the country
     * name of the first non-null entry. No location, no geocoder backend, or any exception caught
     * here gives null.
     */
    private fun getCountryFromLocation(context: Context): String? {
        val location: Location? = getLastKnownLocation(context)
        if (location != null) {
            try {
                if (Geocoder.isPresent()) {
                    // The geocoder is built with Locale.ENGLISH, so country names from this path
                    // are in English. The telephony and default paths use the device's default
                    // locale through getDisplayCountry().
                    val geocoder: Geocoder = createGeocoder(context)
                    val addresses: List<Address>? =
                        geocoder.getFromLocation(location.latitude, location.longitude, 1)
                    if (addresses != null) {
                        for (address: Address? in addresses) {
                            if (address != null) {
                                return address.countryName
                            }
                        }
                    }
                }
            } catch (ex: IOException) {
                Log.e(TAG, "error in getCountryFromLocation: ", ex)
            } catch (ex: NullPointerException) {
                Log.e(TAG, "error in getCountryFromLocation: ", ex)
            } catch (ex: NoSuchMethodError) {
                Log.e(TAG, "error in getCountryFromLocation: ", ex)
            } catch (e: Exception) {
                Log.e(TAG, "error in getCountryFromLocation: ", e)
            }
        }
        return null
    }

    /**
     * Any exception, including a failed cast of the system service, is swallowed and yields null.
     */
    private fun getCountryFromTelephony(context: Context): String? {
        try {
            val telephonyManager: TelephonyManager =
                context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // Don't return the country if phone is a CDMA
            if (telephonyManager.phoneType.compareTo(TelephonyManager.PHONE_TYPE_CDMA) != 0) {
                val countryCode: String? = telephonyManager.getNetworkCountryIso()
                // A Locale with an empty language and the ISO region code is used only to render
                // that region's name, so "fr" shows as "France" under an English default locale.
                if (countryCode != null) return Locale("", countryCode).getDisplayCountry()
            }
        } catch (ignored: Exception) {
        }

        return null
    }

    /**
     * Collects the last known fix from every enabled provider and returns the one with the largest
     * time. A SecurityException while listing providers, or no fixes at all, gives null.
     */
    private fun getLastKnownLocation(context: Context): Location? {
        val locationManager: LocationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val providers: List<String>? = try {
            locationManager.getProviders(true)
        } catch (e: SecurityException) {
            null
        }
        if (providers == null) return null
        val locations: MutableCollection<Location> = ArrayList()

        for (provider: String? in providers) {
            var location: Location? = null
            try {
                // An IllegalArgumentException or SecurityException for one provider only skips
                // that provider.
                location = locationManager.getLastKnownLocation(provider!!)
            } catch (e: IllegalArgumentException) {
            } catch (e: SecurityException) {
            }
            if (location != null) {
                locations.add(location)
            }
        }
        var bestLocation: Location? = null
        // Starting at -1 lets any fix with a non-negative time win the first comparison; with the
        // strict comparison, a tie keeps the fix found first.
        var bestTime = -1L
        for (location: Location in locations) {
            if (location.time > bestTime) {
                bestLocation = location
                bestTime = location.time
            }
        }

        return bestLocation
    }

    fun getCarrierName(context: Context): String {
        val telephonyManager: TelephonyManager =
            context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return telephonyManager.getNetworkOperatorName()
    }

    public fun getCountry(context: Context): String {
        val locationCountry: String? = CountryUtils.getCountryFromLocation(context)
        // TextUtils.isEmpty treats both null and "" as empty, so a null country name from the
        // geocoder also falls through to telephony.
        if (!TextUtils.isEmpty(locationCountry)) {
            return locationCountry!!
        }
        val telephonyCountry: String? = CountryUtils.getCountryFromTelephony(context)
        return if (TextUtils.isEmpty(telephonyCountry)) CountryUtils.getDefaultCountry() else telephonyCountry!!
    }

    private fun getDefaultCountry(): String {
        return Locale.getDefault().getDisplayCountry()
    }

    private fun createGeocoder(context: Context): Geocoder {
        return Geocoder(context, Locale.ENGLISH)
    }

    /**
     * Joins manufacturer, brand and model with single spaces, so a device whose manufacturer and
     * brand match shows that word twice.
     */
    fun getDeviceName(): String {
        val manufacturer: String = Build.MANUFACTURER + " " + Build.BRAND
        val model: String = Build.MODEL
        return manufacturer + " " + model
    }
}
