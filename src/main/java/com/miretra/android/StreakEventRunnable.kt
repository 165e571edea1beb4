/*
 * Posts an EventMessage, not common.events.bus.BusEvent, with code 336 and null data.
 */
package com.miretra.android

import app.dispatch.EventMessage as BusEvent

import org.greenrobot.eventbus.EventBus

internal object StreakEventRunnable : Runnable {
    override fun run() {
        EventBus.getDefault().post(BusEvent(null, 336))
    }
}
