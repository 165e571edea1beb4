package app.binding

import com.miretra.android.lwcommonui.model.UserLocationModel

/** A profile's location line: its non-blank city, state and country names joined by ", " ("" when all are blank). */
object LocationTextFormatter {
    fun format(location: UserLocationModel): String =
        listOf(location.cityName, location.stateName, location.countryFullName)
            .filterNot { it.isNullOrBlank() }.joinToString(", ")
}
