/*
 * Holds the user's city and country plus a filter location and flags; every field is nullable but
 * defaults to empty or false.
 */
package com.miretra.android.lwcommonui.model

data class LocationData (
    val userLocationCity :String? = "",
    val userLocationCountry: String? = "",
    val locationFilterEnable :Boolean? = false,
    val locationCity: String? = "",
    val locationCountry :String? = "",
    val locationFeedAvailable:Boolean? = false
)
