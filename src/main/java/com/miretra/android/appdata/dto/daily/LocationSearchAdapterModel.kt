/*
 * Pairs an autocomplete prediction with a mutable selection flag, compared only by the
 * prediction's place id.
 */
package com.miretra.android.appdata.dto.daily

import com.google.android.libraries.places.api.model.AutocompletePrediction

data class LocationSearchAdapterModel(
    val locations: AutocompletePrediction,
    var isLocationSelected: Boolean = false
) {

    /**
     * Ignores isLocationSelected, so toggling the selection leaves equality and hashCode
     * unchanged.
     */
    override fun equals(other: Any?): Boolean {

        return if (other is LocationSearchAdapterModel)
            locations.placeId == other.locations.placeId
        else false
    }

    override fun hashCode(): Int = locations.placeId.hashCode()
}
