package app.util

import android.view.HapticFeedbackConstants
import android.view.SoundEffectConstants
import android.view.View

fun View.performHapticClick(skip: Boolean) {
  isHapticFeedbackEnabled = true
  performHapticFeedback(
    HapticFeedbackConstants.VIRTUAL_KEY,
    if(skip) HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING else HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING
  )
}

/**
 * Convenience method to perform haptic feedback *and* click listener with debouncing.
 * Set [skip] to true to ignore the global haptic setting; false ignores only the view's setting.
 */
fun View.setDebouncedClickListener(
  debounceTime: Long = 250L,
  skip: Boolean = false,
  onClick: ((View) -> Unit)?
) {
  if (onClick == null) {
    setOnClickListener(null)
  } else {
    // The gate is global: one click blocks every debounced view for debounceTime ms, 250 by
    // default.
    setOnClickListener { view ->
      if (ClickGate.isEnabled()) {
        ClickGate.setEnabled(false)
        view.postDelayed({ ClickGate.setEnabled(true) }, debounceTime)
        view.performHapticClick(skip)
        view.playClickSound()
        onClick(view)
      }
    }
  }
}

/**
 * Plays the standard click sound effect.
 */
fun View.playClickSound() {
  // Enabled first, since playSoundEffect does nothing while the view's sound effects are off.
  isSoundEffectsEnabled = true
  playSoundEffect(SoundEffectConstants.CLICK)
}
