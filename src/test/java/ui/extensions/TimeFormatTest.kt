/*
 * Checks the timeAgo and formatDate helpers, with ages counted back from the current clock.
 */
package ui.extensions

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class TimeFormatTest {
    /**
     * Turns an age in milliseconds into a timestamp that far before now.
     */
    private fun ago(millis: Long) = timeAgo(System.currentTimeMillis() - millis)

    @Test
    fun timeAgoPicksTheLargestWholeUnit() {
        assertEquals("just now", ago(0))
        assertEquals("45 secs ago", ago(TimeUnit.SECONDS.toMillis(45)))
        // The expected texts keep the largest whole unit and drop the rest: 90 s gives 1 minute,
        // 23 h plus 1 s stays in hours, and 26 h gives 1 day. The unit word is not changed for 1.
        assertEquals("1 mins ago", ago(TimeUnit.SECONDS.toMillis(90)))
        assertEquals("23 hours ago", ago(TimeUnit.HOURS.toMillis(23) + 1000))
        assertEquals("1 days ago", ago(TimeUnit.HOURS.toMillis(26)))
    }

    @Test
    fun formatDateUsesEnglishNamesInTheDefaultZone() {
        val zone = TimeZone.getDefault()
        try {
            // UTC is set so the expected text does not depend on the machine's zone; finally puts
            // the old zone back for other tests.
            TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
            assertEquals("Mon, 05 Feb 2024", formatDate(1707091200000L, "EEE, dd MMM yyyy"))
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
