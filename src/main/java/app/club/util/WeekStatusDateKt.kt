/*
 * Turns a yyyy-MM-dd id into epoch millis in the default time zone; null or unparseable ids throw.
 */
package app.club.util

import com.miretra.android.club.data.model.ClubWeeklyHeader
import java.text.SimpleDateFormat

fun ClubWeeklyHeader.WeekStatus.toEpochMillis() =
    id?.let {
        SimpleDateFormat("yyyy-MM-dd")
            .parse(it)?.time
    }!!
