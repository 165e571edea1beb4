package extensions

import com.miretra.android.lwcommonui.model.UserLocationModel

/**
 * "City, State, Country" for the location success sheet; a null or blank state is left out, so a
 * location without one reads "City, Country".
 */
fun UserLocationModel.getFormattedAddressWithExplicitNullStates(): String =
    listOfNotNull(cityName, stateName?.takeIf { it.isNotBlank() }, countryFullName).joinToString(", ")
