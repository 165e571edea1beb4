/*
 * Date helpers that work on text dates and millisecond timestamps. parseDate is the shared parser,
 * returning null on a parse failure, and createFormatter fixes the English locale for the methods
 * that use it. formatDate uses the US locale, while formatDayName, formatMonthName,
 * dateOffsetFromToday, formatNow and minutesOfDay build formatters with the device locale. No
 * formatter is cached; each call makes its own, so there is no shared state. The relative labels
 * measure elapsed time against System.currentTimeMillis at the moment of the call.
 */
package app.image

import android.text.format.DateFormat
import android.text.format.DateUtils as AndroidDateUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtils {
    @JvmStatic
    fun formatDayName(date: String, selectedDate: String?): String {
        return try {
            val currentDate = parseDate(date, "yyyy-MM-dd")
            if (selectedDate != null) {
                val newDate = parseDate(selectedDate, "yyyy-MM-dd")
                SimpleDateFormat("EEEE, MMM dd").format(newDate)
            } else if (currentDate != null) {
                SimpleDateFormat("EEEE, MMM dd").format(currentDate)
            } else {
                ""
            }
        } catch (exception: Exception) {
            ""
        }
    }

    @JvmStatic
    fun getDayOfMonth(date: String?, selectedDate: String?): String {
        // Same precedence as formatDayName; giving Calendar a null Date throws and gives "", and
        // the day number has no leading zero, so the ninth day is "9".
        return try {
            val calendar = Calendar.getInstance()
            val currentDate = date?.let { parseDate(it, "yyyy-MM-dd") }
            if (selectedDate != null) {
                calendar.time = parseDate(selectedDate, "yyyy-MM-dd")
                calendar.get(Calendar.DAY_OF_MONTH).toString()
            } else if (currentDate != null) {
                calendar.time = currentDate
                calendar.get(Calendar.DAY_OF_MONTH).toString()
            } else {
                ""
            }
        } catch (exception: Exception) {
            ""
        }
    }

    @JvmStatic
    fun formatMonthName(date: String?, selectedDate: String?): String {
        return try {
            val currentDate = date?.let { parseDate(it, "yyyy-MM-dd") }
            if (selectedDate != null) {
                val newDate = parseDate(selectedDate, "yyyy-MM-dd")
                SimpleDateFormat("MMM").format(newDate)
            } else if (currentDate != null) {
                SimpleDateFormat("MMM").format(currentDate)
            } else {
                ""
            }
        } catch (exception: Exception) {
            ""
        }
    }

    /**
     * Parses with one English pattern and prints with another; any parse or pattern failure gives
     * "".
     */
    fun reformatDate(inputFormat: String, outputFormat: String, strDate: String): String {
        return try {
            val sdf = createFormatter(inputFormat)
            val newDate = sdf.parse(strDate)
            val sdfout = createFormatter(outputFormat)
            sdfout.format(newDate)
        } catch (exception: Exception) {
            return ""
        }
    }

    fun isAfterOrEqual(date1: Date, date2: Date): Boolean {
        // Compares to the millisecond, so equal instants count as after-or-equal.
        return date1 > date2 || date1.compareTo(date2) == 0
    }

    fun formatTimestamp(milliseconds: Long, desiredFormat: String): String {
        val formatter = createFormatter(desiredFormat)
        val date = Date(milliseconds)
        return formatter.format(date)
    }

    /**
     * Only ParseException is caught; an invalid pattern throws IllegalArgumentException to the
     * caller. Parsing is lenient by default, so out-of-range fields roll over rather than fail.
     */
    fun parseDate(date: String, format: String): Date? {
        var returnDate: Date? = null
        val sdf = createFormatter(format)
        try {
            returnDate = sdf.parse(date)
        } catch (ignored: ParseException) {}
        return returnDate
    }

    fun dateOffsetFromToday(offsetInDays: Int): String {
        val c = Calendar.getInstance()
        // A negative offset goes back; adding to the day of year carries across year ends.
        c.add(Calendar.DAY_OF_YEAR, offsetInDays)
        val formatter = SimpleDateFormat("yyyy-MM-dd")
        return formatter.format(c.time)
    }

    // Short day name (e.g. "Mon") of a yyyy-MM-dd date
    fun getDayOfWeekShort(date: String): String {
        return DateFormat.format("EEE", parseDate(date, "yyyy-MM-dd")).toString()
    }

    fun oneYearFromNow(): Long {
        val c = Calendar.getInstance()
        // Adds a calendar year in the default time zone and returns epoch milliseconds.
        c.add(Calendar.YEAR, 1)
        return c.time.time
    }

    private fun createFormatter(format: String): SimpleDateFormat {
        return SimpleDateFormat(format, Locale.ENGLISH)
    }

    fun relativeDayLabel(time: Long): String {
        val dif = System.currentTimeMillis() - time
        // A future time gives a negative difference, which falls in the first branch. Example: 90
        // seconds ago shows a clock time such as "03:15 PM", 30 hours ago gives "Yesterday", and 3
        // days ago gives the weekday name.
        return if (dif < AndroidDateUtils.MINUTE_IN_MILLIS) {
            "just now"
        } else if (dif < AndroidDateUtils.DAY_IN_MILLIS) {
            formatTimestamp(time, "hh:mm aa")
        } else if (dif < AndroidDateUtils.DAY_IN_MILLIS * 2) {
            "Yesterday"
        } else if (dif < AndroidDateUtils.WEEK_IN_MILLIS) {
            formatTimestamp(time, "EEEE")
        } else {
            formatTimestamp(time, "dd/MM/yy")
        }
    }

    fun minutesOfDay(time: String): Int? {
        // The 12-hour pattern uses the device locale's AM/PM markers. Example: "07:30 PM" parses
        // to hour of day 19, giving 19*60+30 = 1170; text that does not parse gives null.
        val f = SimpleDateFormat("hh:mm a")
        return try {
            val date = f.parse(time)
            val cal = Calendar.getInstance()
            cal.time = date
            cal.get(Calendar.HOUR_OF_DAY) * 60 + cal.get(Calendar.MINUTE)
        } catch (e: ParseException) {
            null
        }
    }

    fun relativeTimeAgo(dateInMillis: Long): String {
        // Integer division truncates each count. Example: 3 hours gives "3 hours ago"; 20 days
        // gives elapsedWeeks 2 and "2 weeks ago"; 400 days gives 13 months, which is not below 12,
        // and 57 weeks, so "a year ago"; 800 days gives 114 weeks and 800/364 = 2, so "2 years
        // ago".
        val different = System.currentTimeMillis() - dateInMillis;
        val secondsInMilli = 1000L;
        val minutesInMilli = secondsInMilli * 60;
        val hoursInMilli = minutesInMilli * 60;
        val daysInMilli = hoursInMilli * 24;
        val weeksInMilli = daysInMilli * 7;
        // A month counts as 30 days, a year as 52 weeks
        val monthsInMilli = daysInMilli * 30;

        val elapsedMinutes = different / minutesInMilli;
        val elapsedHours = different / hoursInMilli;
        val elapsedDays = different / daysInMilli;
        val elapsedWeeks = different / weeksInMilli;
        val elapsedMonths = different / monthsInMilli;
        val elapsedYears = different / (weeksInMilli * 52);

        return when {
            different < minutesInMilli -> {
                "just now"
            }
            elapsedMinutes < 2 -> {
                "a minute ago"
            }
            elapsedHours < 1 -> {
                "$elapsedMinutes minutes ago"
            }
            elapsedHours < 2 -> {
                "an hour ago"
            }
            elapsedDays < 1 -> {
                "$elapsedHours hours ago"
            }
            elapsedDays < 2 -> {
                "a day ago"
            }
            elapsedDays < 7 -> {
                "$elapsedDays days ago"
            }
            // From day 7 to day 13 the label is fixed at "a week ago"; from day 30 elapsedMonths
            // is at least 1, so day 30 to day 59 reads "a month ago".
            elapsedDays < 14 -> {
                "a week ago"
            }
            elapsedDays < 30 -> {
                "$elapsedWeeks weeks ago"
            }
            elapsedMonths < 2 -> {
                "a month ago"
            }
            elapsedMonths < 12 -> {
                "$elapsedMonths months ago"
            }
            elapsedWeeks < 104 -> {
                "a year ago"
            }
            else -> {
                "$elapsedYears years ago"
            }
        }
    }

    fun formatDate(date: Date, format: String): String {
        // The US locale keeps month and day names in English whatever the device language.
        return SimpleDateFormat(format, Locale.US).format(date)
    }

    fun formatTime(timeStamp: Long): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeStamp
        // Twelve-hour time with a dot separator: 14:05 prints as "02.05 PM".
        return DateFormat.format("hh.mm aa", calendar).toString()
    }
    fun today(): String {
        return formatNow("yyyy-MM-dd")
    }

    fun formatNow(format: String): String {
        val c = Date()
        // Uses the device locale, so names and markers follow the device language.
        val sdf = SimpleDateFormat(format)
        return sdf.format(c)
    }

    fun isToday(dayName: String): Boolean {
        // Both sides are uppercased, so "mon" matches when the device-locale abbreviation is
        // "Mon"; the match depends on the device language.
        val today: String = formatNow("EEE").uppercase(Locale.ROOT)
        return (today == dayName.uppercase(Locale.ROOT))
    }
}
