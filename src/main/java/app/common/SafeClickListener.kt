package app.common

import app.common.SafeClickListener2 as OnSafeClickListener
import android.os.SystemClock
import android.view.View

/**
 * This class will limit the clicks to 1 in every [intervalMs]
 */

class SafeClickListener(
    private val intervalMs: Int = 1000,
    private val onSafeCLick: OnSafeClickListener
) : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(v: View) {
        // elapsedRealtime is used so wall-clock changes don't affect the interval.
        if (SystemClock.elapsedRealtime() - lastClickTime < intervalMs) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()

        // Proceed with the click
        onSafeCLick.onSafeClick(v)
    }
}
