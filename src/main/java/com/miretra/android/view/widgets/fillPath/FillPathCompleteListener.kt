package com.miretra.android.view.widgets.fillPath

/** Told when a fill-path text shows (true) or hides (false) the keyboard for its blanks. */
interface FillPathCompleteListener {
    fun onKBvisibilityChange(visible: Boolean)
}
