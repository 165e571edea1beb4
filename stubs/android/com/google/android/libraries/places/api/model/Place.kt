// Plain stand-in for Google Places' Place (see api/Places.kt): a place of the data shipped with the stand-in.
package com.google.android.libraries.places.api.model

import com.google.android.gms.maps.model.LatLng

class Place(
    val id: String,
    val name: String?,
    val latLng: LatLng?,
    val types: List<Type>,
    val address: String? = name,
) {
    enum class Field { ID, NAME, LAT_LNG, ADDRESS, TYPES }

    enum class Type { COUNTRY, ADMINISTRATIVE_AREA_LEVEL_1, LOCALITY }
}
