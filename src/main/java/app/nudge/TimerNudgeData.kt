/*
 * Holds a timer nudge's icon, text, countdown seconds and request timestamp.
 */
package app.nudge

data class TimerNudgeData(
    val iconUrl: String,
    val nudgeText: String,
    val countDownSeconds: Long,
    val requestTimeStamp: Long
)
