/*
 * Makes a RecyclerView ask its parent to stop intercepting a gesture as soon as that gesture
 * touches down, while passing every event on untouched.
 */
package com.miretra.android.lwcommonui.widgets.filter

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class DisallowInterceptListener : RecyclerView.OnItemTouchListener {
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        if (e.action == MotionEvent.ACTION_DOWN)
            rv.parent.requestDisallowInterceptTouchEvent(true)
        // Returning false keeps the RecyclerView's own scrolling and item clicks working.
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
    }
}
