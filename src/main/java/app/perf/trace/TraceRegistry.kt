package app.perf.trace

/**
 * Registry that owns and starts/stops the performance traces.
 */
class TraceRegistry {

    private val traces = mutableListOf<PerformanceTrace>()

    /**
     * Starts the trace called [traceName].
     *
     * If trace doesn't exist, then create and start it.
     */
    fun startTrace(traceName: TraceName) {
        val traceNames = traces.map { it.getTraceName() }
        // Names stay unique in the list, so each name has at most one PerformanceTrace, and later
        // starts reuse it.
        if (!traceNames.contains(traceName)) {
            // create trace if doesn't exist
            val trace = PerformanceTrace(traceName)
            addTrace(trace)
        }
        // start trace
        traces.forEach {
            if (it.getTraceName() == traceName) {
                it.start()
            }
        }
    }

    /**
     * Stops the trace called [traceName].
     */
    fun stopTrace(traceName: TraceName) {
        // stop the trace
        traces.forEach {
            if (it.getTraceName() == traceName) {
                // A name that was never started is not in the list, so stopping it does nothing.
                it.stop()
            }
        }
    }

    private fun addTrace(trace: PerformanceTrace) {
        traces.add(trace)
    }
}
