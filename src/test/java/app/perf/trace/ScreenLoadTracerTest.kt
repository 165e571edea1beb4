/*
 * Tests of ScreenLoadTracer and TraceRegistry that count the lines logged under the
 * FirebasePerformance tag, as Robolectric's ShadowLog records them. A finished trace is taken to
 * log one line beginning with "trace", the trace name and "took". The tests check when a line
 * appears and that a stop with no matching start logs nothing.
 */
package app.perf.trace

import android.app.Activity
import android.view.View
import app.perf.trace.TraceName
import app.perf.trace.TraceRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ScreenLoadTracerTest {

    /**
     * Gathers the log lines for one trace name, so the tests can count how many times that trace
     * finished.
     */
    private fun traced(name: String) = ShadowLog.getLogsForTag("FirebasePerformance").filter { it.msg.startsWith("trace $name took") }

    @Test
    fun screenLoadTraceStopsWhenTheScreensViewIsAttached() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val tracer = ScreenLoadTracer()
        val root = View(activity)

        tracer.startTrace("HomeFragment")
        tracer.attachStopListener(root)
        // The root is not attached yet, so no trace may have finished.
        assertEquals(0, traced("HomeFragment-ScreenLoadTime").size)

        // Attaching the root as the content view and running the looper lets the attach listener
        // fire. The trace name is the screen name followed by "-ScreenLoadTime".
        activity.setContentView(root)
        ShadowLooper.idleMainLooper()
        assertEquals(1, traced("HomeFragment-ScreenLoadTime").size)
    }

    @Test
    fun registryTracesEachNameAndIgnoresAStopWithoutStart() {
        val registry = TraceRegistry()
        // A stop with no start before it must log nothing.
        registry.stopTrace(TraceName.OTP_LATENCY)
        registry.startTrace(TraceName.DAILY_FEED_LOAD)
        registry.stopTrace(TraceName.DAILY_FEED_LOAD)
        registry.startTrace(TraceName.DAILY_FEED_LOAD)
        registry.stopTrace(TraceName.DAILY_FEED_LOAD)

        // Two start and stop pairs on the same name give exactly 2 lines.
        assertEquals(2, traced(TraceName.DAILY_FEED_LOAD.title).size)
        assertEquals(0, traced(TraceName.OTP_LATENCY.title).size)
    }
}
