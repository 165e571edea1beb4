package com.miretra.android.view.widgets.fillPath

/** Told when a blank of a fill-path text is double-tapped: the text offset and the blank's index. */
interface FillClickListener {
    fun onDoubleClickListener(index: Int, blankIndex: Int)
}
