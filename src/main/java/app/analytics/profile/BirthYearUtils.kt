package app.analytics.profile

import java.util.Calendar

/** The birth year the profile properties report, from a date of birth in milliseconds. */
object BirthYearUtils {
    fun getBirthYear(dateOfBirthMillis: Long): Int =
        Calendar.getInstance().apply { timeInMillis = dateOfBirthMillis }.get(Calendar.YEAR)
}
