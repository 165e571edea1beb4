package ui.loading

import android.annotation.SuppressLint
import com.miretra.android.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.view.animation.Transformation
import android.widget.FrameLayout

/**
 * An overlay view that reveals its content view with a horizontal scale animation.
 */
@SuppressLint("ViewConstructor")
class LoadingIndicator(
  context: Context,
  attrs: AttributeSet?,
  contentColor: Int,
  overlayColor: Int
) : FrameLayout(context, attrs) {

  /**
   * Constructor invoked when the view is created programatically
   *
   * @param context the Context.
   */
  constructor(
    context: Context,
    contentColor: Int,
    overlayColor: Int
  ) : this(
    context, null,
    contentColor, overlayColor
  )

  companion object {
    private const val DURATION_MS = 2000L
  }

  /**
   * The callback for this animation
   */
  private var callback: AnimationCallback? = null

  /**
   * duration for the animation.
   * By default it's 2000ms.
   */
  private var durationMs = DURATION_MS

  private val contentView: View? by lazy {
    findViewById<View>(R.id.contentView)
  }
  private val overlayView: View? by lazy {
    findViewById<View>(R.id.overlayView)
  }

  private var animation: PausableScaleAnimation? = null

  init {
    LayoutInflater
      .from(context)
      .inflate(R.layout.loading_indicator, this)
    // This must follow inflate. The first access runs the lazy lookup and caches the result, so an
    // earlier access would cache null for good.
    overlayView?.setBackgroundColor(overlayColor)
    contentView?.setBackgroundColor(contentColor)
  }

  private fun cancelAnimations() {
    // The listener is cleared before cancel so that cancelling does not also deliver
    // onAnimationEnd. The callback then hears the end once, directly.
    animation?.setAnimationListener(null)
    animation?.cancel()
    callback?.onAnimationEnd2()
  }

  /**
   * Cancels the animation without notifying the callback and drops it.
   */
  fun resetAnimation() {
    animation?.setAnimationListener(null)
    animation?.cancel()
    // Unlike cancelAnimations, the callback is not told. Dropping the reference turns pause and
    // resume into no-ops.
    animation = null
  }

  /**
   * Cancels the animation and shows the content view.
   */
  fun showContent() {
    cancelAnimations()
    contentView?.clearAnimation()
    contentView?.visibility = View.VISIBLE
  }

  /**
   * Reveal the overlay but hide the contents.
   */
  fun hideContent() {
    // Unlike resetAnimation, the reference is kept, and the callback is not notified.
    animation?.setAnimationListener(null)
    animation?.cancel()
    contentView?.visibility = View.INVISIBLE
  }

  /**
   * Invokes the 'entrance' animation for the main content view, which scales up
   * horizontally from its left edge.
   */
  fun playEntrance() {
    // X scales from 0 to 1 while Y stays at 1. The absolute X pivot of 0 pixels is the left edge.
    animation = PausableScaleAnimation(
      0.0f, 1.0f, 1.0f, 1.0f, Animation.ABSOLUTE,
      0.0f, Animation.RELATIVE_TO_SELF,
      0.0f
    ).apply {
      duration = durationMs
    }
    // Width grows in proportion to time. With the default 2000 ms, the view is half width at 1000
    // ms.
    animation?.interpolator = LinearInterpolator()
    animation?.setAnimationListener(object : Animation.AnimationListener {
      override fun onAnimationStart(animation: Animation) {
        // Content becomes visible only once the animation actually starts, which undoes
        // hideContent.
        contentView?.visibility = View.VISIBLE
        callback?.onAnimationStart2()
      }

      override fun onAnimationEnd(animation: Animation) {
        callback?.onAnimationEnd2()
      }

      override fun onAnimationRepeat(animation: Animation) {}
    })
    // Keeps full width after the end. showContent's clearAnimation removes the effect.
    animation?.fillAfter = true
    contentView?.startAnimation(animation)
  }

  fun setCallback(callback: AnimationCallback) {
    this.callback = callback
  }

  fun setDuration(durationMs: Long) {
    // Only animations created by later playEntrance calls use the new duration.
    this.durationMs = durationMs
  }

  /**
   * Pause the animation if it's in progress
   */
  fun pauseAnimation() {
    animation?.pause()
  }

  /**
   * Resume the animation if it's paused
   */
  fun resumeAnimation() {
    animation?.resume()
  }

  /**
   * Explicitly end the animation and unregister listener.
   */
  fun dispose() {
    cancelAnimations()
  }

  /**
   * A ScaleAnimation that allows pausing and resuming.
   */
  private inner class PausableScaleAnimation(
    fromX: Float,
    toX: Float,
    fromY: Float,
    toY: Float,
    pivotXType: Int,
    pivotX: Float,
    pivotYType: Int,
    pivotY: Float
  ) : ScaleAnimation(
    fromX,
    toX,
    fromY,
    toY,
    pivotXType,
    pivotX,
    pivotYType,
    pivotY
  ) {

    private var paused = false
    private var startTime: Long = 0

    fun pause() {
      if (paused) {
        return
      }
      // Zero marks that the elapsed time must be captured on the next frame.
      startTime = 0
      paused = true
    }

    override fun getTransformation(
      currentTime: Long,
      outTransformation: Transformation,
      scale: Float
    ): Boolean {
      // while paused, keep shifting the start time so the elapsed time stays constant
      if (paused && startTime == 0L) {
        // The elapsed time is captured once. For example, if paused 800 ms in, each later frame
        // sets the start to now minus 800, which holds the width at 40% with the default duration.
        startTime = currentTime - getStartTime()
      }
      if (paused) {
        setStartTime(currentTime - startTime)
      }
      return super.getTransformation(
        currentTime, outTransformation, scale
      )
    }

    fun resume() {
      // The start time keeps its last shifted value, so progress continues from the pause point
      // without jumping ahead.
      paused = false
    }

  }

  /**
   * a callback for this animation provided using some listeners
   */
  interface AnimationCallback {

    /**
     * Executed when the animation starts
     */
    fun onAnimationStart2()

    /**
     * Executed when the animation ends or is cancelled.
     */
    fun onAnimationEnd2()
  }

}
