/*
 * Inflates the customSnackbarView layout into itself when built and serves as content for a
 * Material snackbar through ContentViewCallback.
 */
package com.miretra.android.lwcommonui.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.snackbar.ContentViewCallback
import com.miretra.android.lwcommonui.CommonIds

class CustomSnackbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ContentViewCallback {

    init {
        inflate(context, CommonIds.customSnackbarView, this)
    }

    /**
     * Both hooks are empty, so the content runs no animation of its own when the snackbar shows or
     * hides.
     */
    override fun animateContentIn(delay: Int, duration: Int) {}
    override fun animateContentOut(delay: Int, duration: Int) {}
}
