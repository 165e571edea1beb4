// Plain stand-in for Google Places' autocomplete model (see api/Places.kt), TypeFilter included.
package com.google.android.libraries.places.api.model

import android.text.SpannableString
import android.text.Spanned
import android.text.style.CharacterStyle
import java.util.UUID

class AutocompletePrediction internal constructor(val placeId: String, val placeTypes: List<Place.Type>, private val fullText: String) {
    /** The place's address, with [style] over all of it when one is given. */
    fun getFullText(style: CharacterStyle?): SpannableString = SpannableString(fullText).apply {
        if (style != null) setSpan(style, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

class AutocompleteSessionToken private constructor(private val id: String) {
    override fun toString() = id

    companion object {
        @JvmStatic
        fun newInstance() = AutocompleteSessionToken(UUID.randomUUID().toString())
    }
}

/** Which kinds of place a search returns. */
enum class TypeFilter(internal vararg val types: Place.Type) {
    REGIONS(Place.Type.COUNTRY, Place.Type.ADMINISTRATIVE_AREA_LEVEL_1, Place.Type.LOCALITY),
    CITIES(Place.Type.LOCALITY),
}
