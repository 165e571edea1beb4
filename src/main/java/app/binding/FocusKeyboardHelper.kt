/*
 * Raises the soft keyboard on a decoy EditText first and then, after delayMillis, moves focus to
 * the target. This runs on taps and on focus gains of the target. The focus path locks after its
 * first run so later focus gains don't repeat it, while taps repeat it every time.
 */
package app.binding

import android.content.Context
import android.os.Handler
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

class FocusKeyboardHelper(private val target: EditText, private val decoy: EditText) {
    private var delayMillis: Long = 500
    private var focusLocked = false

    init {
        target.setOnClickListener {
            onTargetClick(this, it)
        }
        target.onFocusChangeListener = OnFocusChangeListener { view, hasFocus ->
            onTargetFocus(this, view, hasFocus)
        }
    }

    private fun showKeyboard(view: View) {
        // showSoftInput is called only when the view actually takes focus.
        if (view.requestFocus()) {
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    companion object {
        private fun onTargetClick(helper: FocusKeyboardHelper, view: View) {
            helper.showKeyboard(helper.decoy)
            // Handler() binds to the calling thread's looper, so the helper must be used on the
            // main thread.
            Handler().postDelayed({ requestTargetFocus(helper) }, helper.delayMillis)
        }

        private fun onTargetFocus(helper: FocusKeyboardHelper, view: View, hasFocus: Boolean) {
            // After focusLocked is set, focus gains skip the decoy step entirely.
            if (hasFocus && !helper.focusLocked) {
                helper.showKeyboard(helper.decoy)
                Handler().postDelayed({ requestTargetFocusAndLock(helper) }, helper.delayMillis)
            }
        }

        private fun requestTargetFocus(helper: FocusKeyboardHelper) {
            helper.target.requestFocus()
        }

        private fun requestTargetFocusAndLock(helper: FocusKeyboardHelper) {
            helper.target.requestFocus()
            helper.focusLocked = true
        }
    }


}
