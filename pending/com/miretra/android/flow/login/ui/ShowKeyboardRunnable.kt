/*
 * Shows the soft keyboard for the fragment's phone-number field; OldLoginFragment posts it after
 * requesting focus on that field.
 */
package com.miretra.android.flow.login.ui

import app.common.showKeyboard
import android.content.Context
import android.widget.EditText

import com.miretra.android.ViewIds

internal class ShowKeyboardRunnable(private val context: Context, private val fragment: OldLoginFragment): Runnable {
    override fun run() {
        var mobileTxt = fragment.requireView().findViewById(ViewIds.et_phone_number) as EditText;
        showKeyboard(
            mobileTxt,
            context
        )
    }
}
