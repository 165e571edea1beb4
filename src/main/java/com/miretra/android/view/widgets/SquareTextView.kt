package com.miretra.android.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

class SquareTextView(context: Context, attrs: AttributeSet) : TextView(context, attrs){

    init {
        init(attrs, 0)
    }

    private fun init(attrs: AttributeSet?, defStyle: Int) {
    }

    /**
     * Any height requested by layout XML or the parent is discarded along with heightMeasureSpec.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width spec is used for both dimensions so the view stays square
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
