package com.miretra.android.flow.friendship

import com.miretra.android.data.model.home.MireTraEntity

import app.events.bus.AppEventBus

internal class SparkEventRunnable(
    private val message : Any
) : Runnable {
    override fun run() {
        // Any message that is not a MireTraEntity throws ClassCastException when this runs.
        AppEventBus.publish(14,(message as MireTraEntity).spark)
    }
}
