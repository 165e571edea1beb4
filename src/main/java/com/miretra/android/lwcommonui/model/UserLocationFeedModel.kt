/*
 * Holds a location for a feed: city name, full country name, an optional short country name and
 * optional coordinates.
 */
package com.miretra.android.lwcommonui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class UserLocationFeedModel(
    val cityName: String,
    val countryFullName: String,
    val countryShortName: String?,
    val latLong: UserLocationModel.LatLong?
): Parcelable
