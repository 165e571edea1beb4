/*
 * Holds the nullable location-filter response and turns it into a LocalModel of
 * FilterPostWidget.FilterOption entries for the filter UI. parseToLocal walks each
 * LocationFilterOption, picks a filter type from its type string, sets place from its location
 * and, for "locationSearch" only, sets places from defaultResult. LocalModel then exposes the
 * first of those places lists as default search results.
 */
package com.miretra.android.lwcommonui.model

import androidx.annotation.Keep
import com.miretra.android.lwcommonui.widgets.filter.FilterPostWidget

@Keep
data class LocationFiltersResponse(
    val locationFilters: LocationFilters? = null,
    val eligibleForLocation: Boolean? = null
) {
    fun parseToLocal(): LocalModel {

        val list = arrayListOf<FilterPostWidget.FilterOption>()
        locationFilters?.filters?.forEach {
            // "locationSearch" maps to LOCATION and "nearMe" to NEAR_ME; any other value,
            // including a null type, maps to SERVER_PLACE.
            val name = when (it.type) {
                "locationSearch" -> {
                    FilterPostWidget.FilterOption(
                        title = it.lable ?: "",
                        type = FilterPostWidget.FilterType.LOCATION.type,
                        image = ""
                    ).apply {
                        // places stays null when defaultResult is null; each PlaceInfo keeps the
                        // raw type string, which can be null.
                        places = it.defaultResult?.map { place ->
                            FilterPostWidget.FilterOption.PlaceInfo(
                                cityName = place.cityName ?: "",
                                countryShortName = place.countryShortName ?: "",
                                countryFullName = place.countryFullName ?: "",
                                type = it.type,
                            )
                        }
                    }
                }
                "nearMe" -> {
                    FilterPostWidget.FilterOption(
                        title = it.lable ?: "",
                        type = FilterPostWidget.FilterType.NEAR_ME.type,
                        image = ""
                    )
                }
                else -> {
                    FilterPostWidget.FilterOption(
                        title = it.lable ?: "",
                        type = FilterPostWidget.FilterType.SERVER_PLACE.type,
                        image = ""
                    )
                }
            }

            // Every option gets a place, even without a location, in which case all three names
            // fall back to empty strings; a null type falls back to the LOCATION type string.
            name.place =
                FilterPostWidget.FilterOption.PlaceInfo(
                    cityName = it.location?.cityName ?: "",
                    countryShortName = it.location?.countryShortName ?: "",
                    countryFullName = it.location?.countryFullName ?: "",
                    type = it.type ?: FilterPostWidget.FilterType.LOCATION.type
                )
            list.add(name)
        }
        // A null locationFilters or filters list yields an empty title and an empty list.
        return LocalModel(
            title = locationFilters?.title ?: "",
            list = list,
        )
    }

    data class LocalModel(
        val title: String,
        val list: List<FilterPostWidget.FilterOption>
    ) {
        /**
         * Only the first option with non-null places counts, so a second locationSearch entry is
         * ignored; null when none has places.
         */
        val defaultSearchResults get() = list.find { it.places != null }?.places
    }

    @Keep
    data class LocationFilters(
        val title: String? = null,
        val filters: List<LocationFilterOption>? = null
    )

    @Keep
    data class LocationFilterOption(
        val type: String? = null,
        val lable: String? = null,
        val location: LocationPlace? = null,
        val defaultResult: List<LocationPlace>? = null
    )

    @Keep
    data class LocationPlace(
        val cityName: String? = null,
        val countryShortName: String? = null,
        val countryFullName: String? = null
    )
}
