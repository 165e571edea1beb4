/*
 * Turns epoch milliseconds into text, either with a caller-given date pattern using English names
 * or as a rough age measured from now.
 */
package ui.extensions

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

@SuppressLint("SimpleDateFormat")
fun formatDate(timeMillis: Long, dateFormat: String): String{
    val sdf = SimpleDateFormat(dateFormat, Locale.ENGLISH)
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = timeMillis
    return sdf.format(calendar.time)
}

/**
 * This returns how long it was from the some pass in Miliseconds
 */
fun timeAgo(timeInMillis: Long) : String {
    var timeText = "things happen"
    val diff = System.currentTimeMillis() - timeInMillis

    // Every unit truncates the same diff, so 90,000 ms gives seconds 90 and minutes 1, shown as "1
    // mins ago".
    val seconds = TimeUnit.MILLISECONDS.toSeconds(diff)
    val minutes = TimeUnit.MILLISECONDS.toMinutes(diff)
    val hours = TimeUnit.MILLISECONDS.toHours(diff)
    val days = TimeUnit.MILLISECONDS.toDays(diff)

    when{
        // Anything under one second, even 999 ms, counts as just now.
        seconds.toInt() == 0 -> {
            timeText = "just now"
        }
        seconds < 60 -> {
            timeText = "$seconds secs ago"
        }
        minutes < 60 -> {
            timeText = "$minutes mins ago"
        }
        hours < 24 -> {
            timeText = "$hours hours ago"
        }
        // Reaching this branch means hours is at least 24, so days is at least 1.
        days >= 1 -> {
            timeText = "$days days ago"
        }
    }
    return timeText
}
