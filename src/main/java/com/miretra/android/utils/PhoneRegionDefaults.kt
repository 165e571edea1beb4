package com.miretra.android.utils

import app.binding.CountryCodeHolder

/**
 * The region a phone number without a country code is read in: the SIM's country.
 */
object PhoneRegionDefaults {
    fun defaultRegion(): String = CountryCodeHolder.countryIsoCode
}
