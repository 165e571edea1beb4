package app.daily.dayid

import org.koin.core.component.KoinComponent

class ClubDayIdParser : KoinComponent {
    companion object {

        // Returns the ten characters that follow the ':' in a club day id
        fun extractDate(clubDayID: String): String {
            // With no ':' this reads the first ten characters; fewer than ten throws.
            val colonIndex = clubDayID.indexOf(":")
            val date = clubDayID.substring(colonIndex + 1, colonIndex + 11)
            return date
        }
    }
}
