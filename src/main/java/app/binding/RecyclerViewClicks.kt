package app.binding

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * The list takes every touch itself, so its rows get none and a tap anywhere on it reaches the
 * list's own click listener.
 */
fun RecyclerView.disableChildClicks() {
    addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean = true

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            if (e.actionMasked == MotionEvent.ACTION_UP) rv.performClick()
        }
    })
}
