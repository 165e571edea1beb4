package app.common

import android.graphics.Rect
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View

class MultiTouchDelegate(
    view: View?
) : TouchDelegate(tempRect, view) {

    companion object {
        /**
         * The shared empty rect only satisfies the superclass constructor. Hit testing is left to
         * each added delegate.
         */
        private val tempRect = Rect()
    }

    private val delegates = mutableListOf<TouchDelegate>()

    override fun onTouchEvent(event: MotionEvent): Boolean {
        /**
         * Inside this we are doing follwoing things,
         *      -Consume Motion Event on x and y axis if events has occurred
         *      -Event occured if x,y coordinates are associated within delegate and delegate want to consume event.
         */
        val x = event.x
        val y = event.y
        var eventConsumed = false
        delegates.forEach { delegate ->
            event.setLocation(x, y)
            // Every delegate sees the event, even after an earlier one has consumed it.
            eventConsumed = (delegate.onTouchEvent(event) || eventConsumed)
        }
        return eventConsumed
    }

    fun addDelegate(delegate: TouchDelegate?) {
        delegate ?: return
        delegates.add(delegate)
    }
}
