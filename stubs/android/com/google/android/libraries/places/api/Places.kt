// Plain stand-in for Google Places (com.google.android.libraries.places, not served at a version that
// builds here): the search client answers from the places in knownPlaces, which a test or the run
// fills; nothing is asked of Google's servers and no list is built in.
package com.google.android.libraries.places.api

import android.content.Context
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.PlacesClient

object Places {
    /** The places every client searches and fetches from. */
    @JvmField
    val knownPlaces: MutableList<Place> = mutableListOf()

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
