package app.common

import app.binding.AppUtils
import app.image.DateUtils

/** The conversation feed's object form of the UI helpers: pixels of a dp value and today's date. */
object CommonUiUtils {
    fun dpToPx(dp: Int): Int = AppUtils.dpToPx(dp)

    /** Today's date as yyyy-MM-dd (the date the conversation reminder event sends). */
    fun getTodayDateAsString(): String = DateUtils.today()
}
