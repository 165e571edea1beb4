package com.miretra.android.view.widgets.fillPath

/**
 * Told when the user moves on from a blank of a fill-path text: [pathCompleted] is true when a blank was
 * answered and the next one is to be selected; [index] is the blank's position (-1 when the keyboard's Next sent it).
 */
interface NextClickListener {
    fun onNext(pathCompleted: Boolean, index: Int = -1)
}
