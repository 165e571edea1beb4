package app.perf.trace

/**
 * The Firebase Performance traces the app measures; title is the trace's name.
 */
enum class TraceName(val title: String) {
    DAILY_FEED_LOAD("daily_feed_load"),
    OTP_LATENCY("otp_latency")
}
