/*
 * Holds a phone number as text plus a numeric national number and country code.
 */
package com.miretra.android.flow.conversations.model

data class Phone(
    val numberString: String = "",
    val nationalNumber: Long = 0,
    val countryCode: Int = 0
)
