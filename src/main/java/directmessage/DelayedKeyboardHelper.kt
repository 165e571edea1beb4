/*
 * Opens the soft keyboard on a helper field, then moves focus to the target field after a delay. A
 * click on the target runs this every time. Gaining focus runs it only while focusedOnce is still
 * false.
 */
package directmessage

import android.content.Context
import android.os.Handler
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * Opens the soft keyboard through a helper field first and moves focus to the
 * target field after a short delay.
 */
class DelayedKeyboardHelper(
    edtTarget: EditText,
    edtHacked: EditText
) {

    private val targetEdit = edtTarget
    private val hackedEdit = edtHacked
    /**
     * Set only by the delayed callback on the focus path, after which later focus gains skip the
     * helper step. Clicks never check it.
     */
    private var focusedOnce = false
    /**
     * Milliseconds between showing the keyboard on the helper field and handing focus back to the
     * target.
     */
    private val delayMillis = 500L

    init {
        targetEdit.setOnClickListener { onTargetClick(it) }
        targetEdit.setOnFocusChangeListener { v, hasFocus -> onTargetFocus(v, hasFocus) }
    }

    private fun onTargetClick(v: View) {
        showKeyboard(hackedEdit)
        // The no-argument Handler uses the current thread's Looper, so the callback runs on the
        // thread that handled the click.
        Handler().postDelayed({ requestTargetFocus() }, delayMillis)
    }

    private fun onTargetFocus(v: View, hasFocus: Boolean) {
        if (hasFocus && !focusedOnce) {
            showKeyboard(hackedEdit)
            Handler().postDelayed({ markFocusedAndRequest() }, delayMillis)
        }
    }

    private fun requestTargetFocus() {
        targetEdit.requestFocus()
    }

    private fun markFocusedAndRequest() {
        targetEdit.requestFocus()
        focusedOnce = true
    }

    private fun showKeyboard(editText: View) {
        // The keyboard is requested only if the view actually took focus. requestFocus returns
        // false for a view that cannot take focus.
        val focused = editText.requestFocus()
        if (focused) {
            val imgr: InputMethodManager =
                editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imgr.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
