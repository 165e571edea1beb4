/*
 * Hides or shows the soft keyboard and can run a follow-up action while the lifecycle is resumed.
 * After a hide, the action waits 200 ms through launchDelayedWhenResumed. With no context or
 * focused view, it runs without that delay.
 */
package ui.extensions

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleCoroutineScope

fun View.hideKeyboard(
    lifecycleScope: LifecycleCoroutineScope? = null,
    action: (() -> Unit)? = null
) {
    context?.run {
        val inputMethodManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
        // The action runs only if a lifecycleScope is given; without one the keyboard is still
        // hidden.
        lifecycleScope?.launchDelayedWhenResumed(200) {
            action?.invoke()
        }
    } ?: lifecycleScope?.launchWhenResumed {
        action?.invoke()
    }
}

fun ComponentActivity.hideKeyboardFromActivity(
    lifecycleScope: LifecycleCoroutineScope? = null,
    action: (() -> Unit)? = null
) {
    // With no focused view there is nothing to hide, so the elvis branch runs the action at once.
    this.currentFocus?.let {
        val inputMethodManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
        currentFocus?.clearFocus()
        lifecycleScope?.launchDelayedWhenResumed(200) {
            action?.invoke()
        }
    } ?: lifecycleScope?.launchWhenResumed {
        action?.invoke()
    }
}

fun View.showKeyboard() {
    context?.run {
        val inputMethodManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(this@showKeyboard, InputMethodManager.SHOW_IMPLICIT)
    }
}
