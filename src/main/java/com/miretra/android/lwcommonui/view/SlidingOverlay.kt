/*
 * Inflates an overlay view into a given parent, pins it full width to the parent's top edge and
 * slides it vertically to show or hide it. create() inflates the view and gives it a fixed id,
 * then setup() adds it to the parent as gone, positions it and runs hide() so it starts above its
 * resting place. show() makes it visible and animates translationY down. hide() animates it up and
 * marks it gone once the slide ends. Both use the offset, 24dp in pixels, computed once in
 * setup().
 */
package com.miretra.android.lwcommonui.view

import android.animation.Animator
import android.content.Context
import android.content.res.Resources
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.miretra.android.lwcommonui.CommonIds
import com.miretra.android.lwcommonui.IdRes

/**
 * The constructor is private, so callers go through create(), which takes the context from the
 * parent.
 */
class SlidingOverlay private constructor(ctx: Context?, private val parent: ViewGroup) {
    private val containerId = IdRes.overlay_container
    private var offset = 0
    private var view: View? = null

    init {
        // The view is inflated against the parent to get its layout params but is not attached
        // here; setup() adds it.
        view = (ctx?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(CommonIds.sliding_overlay, parent, false)
        view?.id = containerId
        setup()
    }

    /**
     * Width matches the parent, height wraps the content and the view sits at the top; any parent
     * type not matched here falls back to RelativeLayout params.
     */
    private fun createLayoutParams(): ViewGroup.LayoutParams {
        return when (parent) {
            is RelativeLayout -> RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .apply { addRule(RelativeLayout.ALIGN_PARENT_TOP) }
            is LinearLayout -> LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .apply { gravity = Gravity.TOP }
            is FrameLayout -> FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .apply { gravity = Gravity.TOP }
            else -> RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                addRule(RelativeLayout.ALIGN_PARENT_TOP)
            }
        }
    }

    /**
     * The view is added before its layout is set, since applyTo() only affects views already in
     * the parent.
     */
    private fun setup() {
        view?.visibility = View.GONE
        offset = dpToPx(view!!.resources)
        parent.addView(view)
        applyLayoutParams()
        hide()
    }

    private fun applyLayoutParams() {
        when {
            parent is ConstraintLayout -> {
                val layout = ConstraintSet()
                layout.clone(parent)
                layout.connect(containerId, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0)
                layout.connect(containerId, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0)
                layout.connect(containerId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
                layout.applyTo(parent)
            }
            else -> {
                val layoutParams = createLayoutParams()
                view?.let {
                    it.layoutParams = layoutParams
                }
            }
        }
    }

    fun hide(animate: Boolean = false) {
        // At density 2.0 the offset is 48px, so hide() targets -148 and hide(true) targets -100;
        // either way the slide takes 500ms.
        val y = if (animate || view == null) -100f else -100f - offset
        val animator = view?.animate()
            ?.translationY(y)
        animator?.setDuration(500)
        // When the slide finishes, the view is made gone and the listener removes itself, so it
        // does not fire for a later show().
        val removeListener = object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) = Unit
            override fun onAnimationEnd(animation: Animator) {
                view?.visibility = View.GONE
                animator?.setListener(null)
            }
            override fun onAnimationRepeat(animation: Animator) = Unit
            override fun onAnimationStart(animation: Animator) = Unit
        }
        animator?.setListener(removeListener)
        animator?.start()
    }

    fun show(animate: Boolean) {
        view?.visibility = View.VISIBLE
        val y = if (animate || view == null) 0f else 0f + offset
        // Clearing the listener stops a hide that is still running from making the view gone after
        // it has been shown.
        view?.animate()
            ?.setListener(null)
            ?.translationY(y)
            ?.setDuration(500)
            ?.start()
    }

    /**
     * Returns 24dp times the screen density, truncated; a density of 2.625 gives 63px.
     */
    private fun dpToPx(resources: Resources): Int {
        val displayMetrics = resources.displayMetrics
        val dp = 24
        val pixels = dp * displayMetrics.density
        return pixels.toInt()
    }

    companion object {
        fun create(view: ViewGroup) = SlidingOverlay(view.context, view)
    }
}
