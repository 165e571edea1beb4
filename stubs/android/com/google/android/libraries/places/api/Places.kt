// Plain stand-in for Google Places (com.google.android.libraries.places, not served at a version that
// builds here): the search client answers from the places in knownPlaces, read from the data shipped
// with it (PlacesData.kt); nothing is asked of Google's servers.
package com.google.android.libraries.places.api

import android.content.Context
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.PlacesClient

object Places {
    /** The places every client searches and fetches from. */
    @JvmField
    val knownPlaces: MutableList<Place> = PLACES_DATA.trim().lines().map { it.split('|') }.mapTo(mutableListOf()) {
        Place(it[0], it[1], LatLng(it[4].toDouble(), it[5].toDouble()), listOf(Place.Type.valueOf(it[3])), it[2])
    }

    private var apiKey: String? = null

    @JvmStatic
    fun initialize(context: Context, apiKey: String) {
        this.apiKey = apiKey
    }

    @JvmStatic
    fun isInitialized(): Boolean = apiKey != null

    @JvmStatic
    fun createClient(context: Context): PlacesClient = PlacesClient(knownPlaces)
}
