/*
 * Keeps the pull-to-refresh layout from claiming gestures that turn sideways, so horizontally
 * scrolling children still receive them.
 */
package com.miretra.android.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class OnlyVerticalSwipeRefreshLayout(
    context: Context,
    attrs: AttributeSet?
) : SwipeRefreshLayout(context, attrs) {

    private var initialX: Float = 0.0f
    private var hasIntercepted = false
    private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean = when (event.action) {
        MotionEvent.ACTION_DOWN -> {
            initialX = MotionEvent.obtain(event).x
            hasIntercepted = false
            super.onInterceptTouchEvent(event)
        }
        MotionEvent.ACTION_MOVE -> {
            // Once the finger has moved horizontally past the touch slop, stop intercepting for this gesture
            val dx = Math.abs(event.x - initialX)
            // Once set, the flag keeps interception off until the next ACTION_DOWN; for example,
            // with a slop of 16 px a 20 px sideways drift hands the rest of the gesture to the
            // child even if it later moves vertically.
            if (hasIntercepted || dx > touchSlop) {
                hasIntercepted = true
                false
            } else {
                super.onInterceptTouchEvent(event)
            }
        }
        else -> super.onInterceptTouchEvent(event)
    }
}
