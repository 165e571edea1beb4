package app.perf.trace

/**
 * The performance traces the app records; [title] is the Firebase trace name.
 */
enum class TraceName(val title: String) {
    OTP_LATENCY("otp_latency"),
    DAILY_FEED_LOAD("daily_feed_load"),
}
