/*
 * Shows a clickable, tinted layer over a parent ViewGroup with a looping Lottie animation centred
 * in it, used as a progress indicator. The constructor or create stores the parent, then init
 * hides the overlay, sizes it to the parent in a way that suits the parent's layout type, adds the
 * animation and attaches itself to the parent. showProgress makes it visible and starts the
 * animation. hideProgress fades it out, then detaches it and clears parentView and activeOverlay.
 * After that, a later showProgress on the same instance only restarts the animation.
 */
package com.miretra.android.lwcommonui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

class LoaderOverlayView(context: Context, view: ViewGroup) : RelativeLayout(context),
    ProgressHost {

    private var parentView: ViewGroup? = null
    private var activeOverlay: LoaderOverlayView? = null
    lateinit var lottie: LottieAnimationView

    init {
        // The id is set first because the ConstraintSet connections in applyParentLayout refer to
        // it.
        id = IdRes.loaderOverlay
        // The parent must be stored before init runs, because applyParentLayout and the final
        // addView both read it.
        setParentView(view)
        init()
    }

    /**
     * For a ConstraintLayout parent, pins all four edges of the overlay to the parent's edges. Any
     * other parent gets MATCH_PARENT layout params of the parent's own type.
     */
    private fun applyParentLayout() {
        if (parentView is ConstraintLayout) {
            // Get the current constraint set of the parent layout
            val constraintSet = ConstraintSet()
            // Cloning first keeps the constraints already set on the parent's other children when
            // the set is applied back.
            constraintSet.clone(parentView as ConstraintLayout)

            // Set the constraints to match the parent layout
            constraintSet.connect(
                id, ConstraintSet.LEFT,
                (parentView as ConstraintLayout).id, ConstraintSet.LEFT, 0
            )
            constraintSet.connect(
                id, ConstraintSet.RIGHT,
                (parentView as ConstraintLayout).id, ConstraintSet.RIGHT, 0
            )
            constraintSet.connect(
                id, ConstraintSet.TOP,
                (parentView as ConstraintLayout).id, ConstraintSet.TOP, 0
            )
            constraintSet.connect(
                id, ConstraintSet.BOTTOM,
                (parentView as ConstraintLayout).id, ConstraintSet.BOTTOM, 0
            )


            // Apply the constraint set to the ConstraintLayout
            constraintSet.applyTo(parentView as ConstraintLayout)
        } else {
            // These replace the RelativeLayout params set earlier in init.
            layoutParams = getParentViewParams()
        }
    }

    /**
     * Returns MATCH_PARENT params of the class the parent expects, with centring added. For
     * example, a FrameLayout parent gets FrameLayout.LayoutParams with gravity CENTER.
     */
    private fun getParentViewParams(): ViewGroup.LayoutParams {
        val rlParams: RelativeLayout.LayoutParams
        val flParams: FrameLayout.LayoutParams
        val llParams: LinearLayout.LayoutParams

        when (parentView) {
            is RelativeLayout -> {
                rlParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT
                )
                rlParams.addRule(RelativeLayout.CENTER_IN_PARENT)
                return rlParams
            }

            is LinearLayout -> {
                llParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
                llParams.gravity = Gravity.CENTER
                return llParams
            }

            is FrameLayout -> {
                flParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                flParams.gravity = Gravity.CENTER
                return flParams
            }

            else -> {
                // Also covers a null parent and any other ViewGroup type.
                rlParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT
                )
                rlParams.addRule(RelativeLayout.CENTER_IN_PARENT)
                return rlParams
            }
        }

    }

    override fun showProgress() {
        activeOverlay?.visibility = VISIBLE
        // Alpha is reset because hideProgress leaves it at 0.
        activeOverlay?.alpha = 1f
        lottie.playAnimation()
    }

    override fun hideProgress() {
        // Fades this view from fully opaque to transparent over the animator's default duration,
        // speeding up towards the end.
        val fadeAnimator = ObjectAnimator.ofFloat(this, View.ALPHA, 1f, 0f)
        fadeAnimator.interpolator = AccelerateInterpolator()
        fadeAnimator.startDelay = 0

        fadeAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            // Removal goes through the attached parent, not parentView. An overlay that was never
            // attached (a ScrollView parent) has no parent, so nothing is removed.
            override fun onAnimationEnd(animation: Animator) {
                visibility = View.GONE
                lottie.clearAnimation()
                (parent as ViewGroup?)?.removeView(activeOverlay)
                setParentView(null)
                activeOverlay = null

            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })

        fadeAnimator.start()
    }

    fun init() {
        activeOverlay = this
        // Being clickable makes the overlay take the touches, so views beneath it don't receive
        // them while it shows.
        isClickable = true
        // Stays hidden until showProgress is called.
        visibility = View.GONE
        layoutParams = LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        setBackgroundColor(resources.getColor(ColorResources.loaderBackground))
        applyParentLayout()
        requestLayout()

        // getDimension returns pixels as a float, which is truncated to an Int for a square size.
        val size = context.resources.getDimension(Dimens.loaderSize).toInt()
        val params = LayoutParams(size, size)
        params.addRule(RelativeLayout.CENTER_IN_PARENT)
        lottie = LottieAnimationView(context)
        lottie.layoutParams = params
        lottie.setAnimation("loader_lw_three.json")
        // Loops until the overlay is hidden.
        lottie.repeatCount = LottieDrawable.INFINITE
        addView(lottie)
        // A ScrollView parent is skipped, so the overlay is built but never added to it.
        if (parentView !is ScrollView) {
            parentView?.addView(this)
        }
    }

    companion object OverlayFactory {
        fun create(view: ViewGroup): LoaderOverlayView {
            return LoaderOverlayView(view.context, view)
        }
    }

    /**
     * Returns null once a hideProgress fade has finished.
     */
    override fun getParentView(): ViewGroup? {
        return this.parentView
    }

    fun setParentView(vg: ViewGroup?) {
        parentView = vg
    }
}
