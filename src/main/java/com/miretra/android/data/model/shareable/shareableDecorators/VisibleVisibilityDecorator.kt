/*
 * Runs the optional inner decorator first, then calls setVisible on each listed id found under the
 * view; ids with no match are skipped by the safe call.
 */
package com.miretra.android.data.model.shareable.shareableDecorators

import android.view.View
import app.binding.setVisible

class VisibleVisibilityDecorator(private val decorator: BaseDecorator?,
                              private val viewsToHide: List<Int>) : BaseDecorator {

    override fun draw(view: View) {
        decorator?.draw(view)
        for (id in viewsToHide)
            view.findViewById<View>(id)?.setVisible()

    }

}
