package app.perf.trace

import android.view.View
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import org.koin.core.component.KoinComponent

/**
 * This class is for tracing Screen load time. This delegate should be used in a Fragment
 * on a view to trace the load time.
 */
class ScreenLoadTracer : KoinComponent {

    private var trace: Trace? = null

    /**
     * to be called from fragment or activity to start tracing the screen load.
     */
    fun startTrace(screenName: String) {
        // The trace name is the screen name plus "-ScreenLoadTime", e.g. "Home-ScreenLoadTime".
        trace = FirebasePerformance.startTrace("${screenName}-ScreenLoadTime")
    }

    /**
     * Attaches a stop listener with the lifecycle of the view, so we are sure that trace is stopped
     * when the view is just created (and not when the fragment is shown).
     */
    fun attachStopListener(view: View) {

        // Precondition: startTrace must run before the view attaches. Otherwise trace is
        // still null and the !! on stop throws.
        ViewLifecycle.observe(view, object : ViewLifecycle.Callback {
            override fun onAttached() {
                trace!!.stop()
            }

            override fun onDetached() {}
        })
    }
}
