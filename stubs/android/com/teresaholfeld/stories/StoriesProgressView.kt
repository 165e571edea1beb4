// Replacement for the stories progress bar of com.teresaholfeld.stories (not served): one
// horizontal segment per story, each filling over the story duration; a filled segment moves on to
// the next and tells the listener (onNext), skip/reverse jump a segment, the last one ends with
// onComplete. Only the members the app calls.
package com.teresaholfeld.stories

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.ProgressBar

class StoriesProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface StoriesListener {
        fun onNext()
        fun onPrev()
        fun onComplete()
    }

    private val bars = ArrayList<ProgressBar>()
    private var duration = 2000L
    private var listener: StoriesListener? = null
    private var current = -1
    private var animator: ValueAnimator? = null

    init {
        orientation = HORIZONTAL
    }

    fun setStoriesCount(count: Int) {
        removeAllViews()
        bars.clear()
        repeat(count) {
            val bar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply { max = 1000 }
            addView(bar, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            bars.add(bar)
        }
    }

    fun setStoryDuration(duration: Long) {
        this.duration = duration
    }

    fun setStoriesListener(listener: StoriesListener) {
        this.listener = listener
    }

    fun startStories() = play(0)

    /** Ends the running segment now and moves to the next one. */
    fun skip() {
        if (current < 0 || current >= bars.size) return
        animator?.end()
    }

    /** Empties the running segment and plays the previous one again. */
    fun reverse() {
        if (current < 0) return
        stop()
        bars[current].progress = 0
        if (current > 0) {
            listener?.onPrev()
            play(current - 1)
        } else play(0)
    }

    fun pause() {
        animator?.pause()
    }

    fun resume() {
        animator?.resume()
    }

    fun destroy() {
        stop()
        listener = null
    }

    private fun stop() {
        animator?.removeAllListeners()
        animator?.cancel()
        animator = null
    }

    private fun play(index: Int) {
        stop()
        if (index !in bars.indices) return
        current = index
        for (i in bars.indices) bars[i].progress = if (i < index) 1000 else 0
        animator = ValueAnimator.ofInt(0, 1000).apply {
            duration = this@StoriesProgressView.duration
            interpolator = LinearInterpolator()
            addUpdateListener { bars[index].progress = it.animatedValue as Int }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    bars[index].progress = 1000
                    if (index + 1 < bars.size) {
                        listener?.onNext()
                        play(index + 1)
                    } else listener?.onComplete()
                }
            })
            start()
        }
    }
}
