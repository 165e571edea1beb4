/*
 * Sets text colour on a view: white for LIGHT, black for DARK. The colour goes either to the
 * listed text view ids or, when the list is null, to every TextView found by a depth-first walk of
 * the hierarchy. draw runs the optional inner decorator first, so this colour wins over one the
 * inner decorator set.
 */
package com.miretra.android.data.model.shareable.shareableDecorators

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/**
 * colorMode is a public var and is read on each draw, so changing it affects the next draw call.
 */
class TextColorModeDecorator(private val decorator: BaseDecorator?,
                             var colorMode: ColorMode, private val colorTarget: List<Int>? = null) : BaseDecorator {

    enum class ColorMode {
        LIGHT, DARK
    }

    /**
     * Leaf step: only TextView leaves are coloured, and other leaf views are left as they are.
     */
    private fun recurseForView(view: View, colorMode: ColorMode) {

        if (view is TextView) {

            val color = when(colorMode) {
                ColorMode.LIGHT -> Color.WHITE
                ColorMode.DARK -> Color.BLACK
            }

            view.setTextColor(color)
        }
    }

    private fun recurseForViewGroup(view: ViewGroup, colorMode: ColorMode) {
        for (position in 0 until view.childCount)
            startRecurse(view.getChildAt(position), colorMode)
    }

    /**
     * Groups recurse into each child and leaves go to recurseForView, so nesting of any depth is
     * reached.
     */
    private fun startRecurse(view: View, colorMode: ColorMode) {
        if (view is ViewGroup) {
            recurseForViewGroup(view, colorMode)
        } else {
            recurseForView(view, colorMode)
        }
    }

    override fun draw(view: View) {
        decorator?.draw(view)

        // Colour only the listed text views; without a list, walk the whole hierarchy
        colorTarget?.let {

            val color = when(colorMode) {
                ColorMode.LIGHT -> Color.WHITE
                ColorMode.DARK -> Color.BLACK
            }

            // An empty list, as the providers here pass, colours nothing and also skips the tree
            // walk, because only a null list reaches startRecurse.
            for (viewId in it) {
                view.findViewById<TextView>(viewId)
                    .setTextColor(color)
            }
        } ?: startRecurse(view, colorMode)
    }
}
