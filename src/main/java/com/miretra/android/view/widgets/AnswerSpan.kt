package com.miretra.android.view.widgets

import com.miretra.android.utils.FillMarker

/** One blank of a fill-path text: its range in the text, whether it is answered, and the span object that marks it. */
class AnswerSpan {
    var start: Int = 0
    var end: Int = 0
    var isFilled: Boolean = false
    var marker: FillMarker? = null
}
