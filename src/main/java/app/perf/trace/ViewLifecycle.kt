package app.perf.trace

import android.view.View

/**
 * Reports when a view is attached to and detached from its window, through the view's own
 * attach-state listener.
 */
object ViewLifecycle {

    interface Callback {
        fun onAttached()

        fun onDetached()
    }

    fun observe(view: View, callback: Callback) {
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) = callback.onAttached()

            override fun onViewDetachedFromWindow(v: View) = callback.onDetached()
        })
    }
}
