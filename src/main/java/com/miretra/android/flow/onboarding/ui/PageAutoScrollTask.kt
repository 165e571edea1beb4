/*
 * A timer task that posts its runnable through a Handler on each tick, so the runnable runs on the
 * handler's thread.
 */
package com.miretra.android.flow.onboarding.ui

import android.os.Handler
import java.util.TimerTask

/**
 * task for automatically scrolling viewPager implicitely
 */
class PageAutoScrollTask(
    private val handler: Handler,
    private val runnable: Runnable
) : TimerTask() {

    override fun run() {
        handler.post(runnable)
    }

}
