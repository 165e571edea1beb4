package com.miretra.android.ui.phone.country.code

import app.binding.CountryCodeHolder

/**
 * Takes a picked number's country code ("+91" or "91") as the app's country code.
 */
class CountryCodeHandler(private val code: String) {
    fun handle() {
        code.removePrefix("+").toIntOrNull()?.let { CountryCodeHolder.countryCode = it }
    }
}
