// Plain stand-in for Firebase Performance Monitoring (see FirebasePerformance): a named, timed trace.
package com.google.firebase.perf.metrics;

import android.os.SystemClock;
import android.util.Log;

public class Trace {
    private final String name;
    private long startedAt = -1;

    public Trace(String name) {
        this.name = name;
    }

    public void start() {
        startedAt = SystemClock.elapsedRealtime();
    }

    /**
     * Only logs the time; the real SDK uploads the trace to Firebase.
     */
    public void stop() {
        if (startedAt < 0) {
            Log.w("FirebasePerformance", "trace " + name + " stopped before it started");
            return;
        }
        Log.i("FirebasePerformance", "trace " + name + " took " + (SystemClock.elapsedRealtime() - startedAt) + " ms");
    }
}
