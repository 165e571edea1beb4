/*
 * Every text set on this view is rewritten by underlineBlanks(12) before display, as a plain
 * String.
 */
package com.miretra.android.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import app.binding.underlineBlanks

class FillPathTextView(context: Context, attrs: AttributeSet) : TextView(context, attrs) {

    override fun setText(text: CharSequence, type: BufferType?) {
        // toString drops any spans in the incoming text before the rewrite.
        super.setText(text.toString().underlineBlanks(12), type)
    }
}
