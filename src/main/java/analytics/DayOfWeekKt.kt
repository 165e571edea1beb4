/*
 * Maps three-letter lowercase day names to WeekDay values and finds today's WeekDay from the
 * device calendar.
 */
package analytics

import java.util.Calendar

fun parseDay(dayName: String): WeekDay {
    // Matching is exact and case-sensitive, so "Mon", "" or any unknown name falls back to SUN.
    return when (dayName) {
        "fri" -> WeekDay.FRI
        "mon" -> WeekDay.MON
        "sat" -> WeekDay.SAT
        "sun" -> WeekDay.SUN
        "thu" -> WeekDay.THU
        "tue" -> WeekDay.TUE
        "wed" -> WeekDay.WED
        else -> WeekDay.SUN
    }
}

fun currentDay(): WeekDay {
    val c = Calendar.getInstance()
    // DAY_OF_WEEK runs 1 for Sunday to 7 for Saturday, so minus one indexes the array; Monday
    // gives 2, index 1, "mon".
    return parseDay(arrayOf("sun", "mon", "tue", "wed", "thu", "fri", "sat")[c.get(Calendar.DAY_OF_WEEK) - 1])
}
