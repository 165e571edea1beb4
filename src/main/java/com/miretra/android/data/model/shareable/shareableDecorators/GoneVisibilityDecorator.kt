/*
 * Runs the optional inner decorator first, then calls hide on each listed id found under the view;
 * an id with no match is skipped by the safe call.
 */
package com.miretra.android.data.model.shareable.shareableDecorators

import android.view.View
import app.common.hide

class GoneVisibilityDecorator(private val decorator: BaseDecorator?,
                              private val visibilityTarget: List<Int>) : BaseDecorator {

    override fun draw(view: View) {
        decorator?.draw(view)
        for (id in visibilityTarget)
            view.findViewById<View>(id)?.hide()

    }

}
