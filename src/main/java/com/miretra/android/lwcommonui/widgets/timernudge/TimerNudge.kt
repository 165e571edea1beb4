/*
 * A ConstraintLayout-based view that inflates ProgressItemBinding into itself when constructed and
 * can hold a CountDownTimer, which cancelTimer stops and releases.
 */
package com.miretra.android.lwcommonui.widgets.timernudge

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.dialog.binding.ProgressItemBinding

class TimerNudge @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs), org.koin.core.component.KoinComponent {
    private lateinit var binding: ProgressItemBinding

    private var countDownTimer: CountDownTimer? = null


    init {
        initBinding()
    }

    private fun initBinding() {
        // With attachToRoot set to true, the inflated layout is added as a child of this view.
        binding = ProgressItemBinding.inflate(LayoutInflater.from(context), this, true)
        cancelTimer()
    }

    /**
     * Stops any running countdown and drops the reference, so repeated calls or calls with no
     * timer set do nothing.
     */
    fun cancelTimer() {
        countDownTimer?.let {
            it.cancel()
            countDownTimer = null
        }
    }

    companion object
}
