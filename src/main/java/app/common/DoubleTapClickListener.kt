/*
 * Tells single from double taps on a view. A click arriving within 200 ms of the previous one
 * cancels any pending single-tap timer and fires onDoubleClick at once. Otherwise a Timer waits
 * 300 ms and then posts onSingleClick back through a Handler to the thread that received the
 * click.
 */
package app.common

import android.os.Handler
import android.view.View
import java.util.Timer
import java.util.TimerTask

abstract class DoubleTapClickListener : View.OnClickListener {
    private var lastClickTime: Long = 0
    private var timer: Timer? = null

    class DelayedPost(private val handler: Handler, private val runnable: Runnable) :
        TimerTask() {
        override fun run() {
            handler.post(runnable)
        }
    }

    override fun onClick(v: View?) {
        val clickTime = System.currentTimeMillis()
        // A second click within 200 ms counts as a double click
        if (clickTime - lastClickTime < 200L) {
            handleDoubleClick(v)
        } else {
            scheduleSingleClick(v)
        }
        // Updated on every click, so a third quick click within 200 ms of the second also counts
        // as a double.
        lastClickTime = clickTime
    }

    private fun handleDoubleClick(v: View?) {
        timer?.run {
            cancel()
            purge()
        }
        onDoubleClick(v)
    }

    private fun scheduleSingleClick(v: View?) {
        // The no-argument Handler binds to the looper of the clicking thread, so onSingleClick
        // runs there and not on the Timer thread.
        val handler = Handler()
        val newTimer = Timer()
        val runnable: Runnable = Runnable {
            newTimer.cancel()
            onSingleClick(v)
        }
        val task = DelayedPost(handler, runnable)
        timer = newTimer.apply {
            // The runnable cancels its own Timer after firing, ending that timer's background
            // thread.
            schedule(task, DOUBLE_TAP_TIME_DELTA_MS.toLong())
        }
    }

    abstract fun onSingleClick(v: View?)
    abstract fun onDoubleClick(v: View?)

    companion object {
        private const val DOUBLE_TAP_TIME_DELTA_MS = 300
    }
}
