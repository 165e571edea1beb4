/*
 * Extension helpers that build reformatted copies of a UserLocationModel.
 */
package com.miretra.android.lwcommonui.model

/**
 * Splits on single spaces and capitalizes each word's first letter, so "new york" becomes "New
 * York". The short country name and state are fully uppercased, and latLong is passed on as the
 * same reference.
 */
fun UserLocationModel.getCapitalizeLocationModel(): UserLocationModel{
    return UserLocationModel(
        cityName = this.cityName.split(" ").map {
            it.capitalize()
        }.joinToString(" "),
        countryShortName = this.countryShortName.uppercase(),
        countryFullName = this.countryFullName.split(" ").map {
            it.capitalize()
        }.joinToString(" "),
        stateName = this.stateName?.uppercase(),
        latLong = this.latLong
    )
}

/**
 * Only the short name's first letter is capitalized, so "us" becomes "Us". stateName is not
 * passed.
 */
fun UserLocationModel.toUserLocationFeedModel() = UserLocationFeedModel(
    cityName = this.cityName,
    countryFullName = this.countryFullName,
    countryShortName = this.countryShortName.capitalize(),
    latLong = this.latLong,
)

val UserLocationModel.capitalizeLocationModel: UserLocationModel
    /**
     * Java callers see this getter as capitalizedLocationModel. Each access builds a new copy.
     */
    @JvmName("capitalizedLocationModel") get() = getCapitalizeLocationModel()
