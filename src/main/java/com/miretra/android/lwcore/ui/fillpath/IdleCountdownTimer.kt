package com.miretra.android.lwcore.ui.fillpath

import android.os.CountDownTimer

/**
 * A 20 second countdown ticking every second; its ticks and finish do nothing.
 */
class IdleCountdownTimer : CountDownTimer(20000, 1000) {
    /**
     * Ticks are ignored, so running this timer has no visible effect.
     */
    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {}
}
