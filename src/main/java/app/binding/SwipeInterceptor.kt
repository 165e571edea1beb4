package app.binding

import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class SwipeInterceptor() {
    private var startX = 0
    private var startY = 0
    private val swipeThreshold = 100 // Distance in pixels to detect swipe

    fun createTouchListener(): RecyclerView.OnItemTouchListener = object : RecyclerView.OnItemTouchListener {
        override fun onInterceptTouchEvent(rv: RecyclerView, event: MotionEvent): Boolean {
            when (event.action) {
                // Both DOWN and UP record the start point that dx and dy are measured from.
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP -> {
                    startX = event.x.toInt()
                    startY = event.y.toInt()
                }
                MotionEvent.ACTION_MOVE -> {
                    // Other layout managers fall through to the final block.
                    if (rv.layoutManager != null && rv.layoutManager is LinearLayoutManager) {
                        // dx is positive when the finger moves left. For example, start 300 and
                        // now 150 gives dx 150.
                        val dx = startX - event.x
                        val dy = startY - event.y
                        if (abs(dx) > abs(dy)) { // Horizontal scrolling is more than vertical
                            if (abs(dx) > swipeThreshold) { // If horizontal scroll is more than the swipe threshold and direction is left
                                // A long leftward drag blocks parent interception here. A long
                                // rightward drag reaches the final block, which does the same.
                                if (dx > 0.0f) {
                                    rv.parent.requestDisallowInterceptTouchEvent(true)
                                    return false
                                }
                            } else { // If horizontal scroll is less than the swipe threshold, no matter what the direction is
                                rv.parent.requestDisallowInterceptTouchEvent(true)
                                return false
                            }
                        } else { // Vertical scroll is more than horizontal scroll
                            // Only a vertical drag over swipeThreshold lets the parent intercept
                            // again. Returning true claims the gesture for this listener, whose
                            // onTouchEvent does nothing.
                            if (abs(dy) > swipeThreshold) {
                                rv.parent.requestDisallowInterceptTouchEvent(false)
                                return true
                            }
                        }
                    }
                }
                else -> {
                    // Any other action, such as CANCEL or a second pointer, also blocks parent
                    // interception.
                    rv.parent.requestDisallowInterceptTouchEvent(true)
                    return false
                }
            }
            rv.parent.requestDisallowInterceptTouchEvent(true)
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {

        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

        }
    }
}
