package app.perf.trace

import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.ktx.performance
import com.google.firebase.perf.metrics.Trace

/**
 * One Firebase Performance trace.
 *
 * @param traceName the name of the trace; its title is used as the Firebase trace name.
 */
class PerformanceTrace(private val traceName: TraceName) {

    private var trace: Trace? = null

    fun start() {
        // Each start creates a new Firebase trace and replaces the previous one, so stop only ends
        // the latest trace.
        trace = Firebase.performance.newTrace(traceName.title)
        trace!!.start()
    }

    fun stop() {
        // Precondition: start must have run first.
        trace!!.stop()
    }

    // exposed so the registry can find traces by name
    fun getTraceName(): TraceName = traceName
}
