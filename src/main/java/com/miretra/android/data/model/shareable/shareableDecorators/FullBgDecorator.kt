/*
 * Sets a background on the view after the optional inner decorator has drawn, so this drawable
 * replaces any background the inner decorator set.
 */
package com.miretra.android.data.model.shareable.shareableDecorators

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View

class FullBgDecorator(private val decorator: BaseDecorator?, private val drawable: Drawable) : BaseDecorator {

    /**
     * Looks up the drawable by resource id; the !! throws if getDrawable returns null.
     */
    constructor(context: Context, decorator: BaseDecorator, drawableId: Int) :
            this(decorator, context.getDrawable(drawableId)!!)

    override fun draw(view: View) {
        decorator?.draw(view)
        view.background = drawable
    }
}
