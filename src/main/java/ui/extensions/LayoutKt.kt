/*
 * Plays a brief show-and-hide fade on a view and inflates layouts. fadeInAndOut chains two 200 ms
 * alpha animators: the fade-in makes the view visible, and when it ends the fade-out is scheduled
 * 3000 ms later, while resumed. The fade-out finally sets the view to GONE.
 */
package ui.extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.lifecycle.LifecycleCoroutineScope

fun View.fadeInAndOut(lifecycleScope: LifecycleCoroutineScope) {
    val animationDuration = 200L
    val fadeIn = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f).apply {
        duration = animationDuration
    }
    val fadeOut = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f).apply {
        duration = animationDuration
    }
    fadeIn.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            // Setting VISIBLE at the start matters when the view was GONE; otherwise the alpha
            // change would not be seen.
            visibility = View.VISIBLE
        }

        override fun onAnimationEnd(animation: Animator) {
            lifecycleScope.launchDelayedWhenResumed(3000) {
                fadeOut.start()
            }
        }
    })

    fadeOut.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            visibility = View.GONE
        }
    })
    fadeIn.start()
}

fun Context.inflateView(@LayoutRes layoutResId: Int): View =
    LayoutInflater.from(this).inflate(layoutResId, null)

fun ViewGroup.inflateViewGroup(@LayoutRes layoutResId: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layoutResId, this, attachToRoot)
