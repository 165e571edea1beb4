/*
 * Shows a dialog with two actions whose content and callbacks all come from a Builder. build
 * creates the fragment and stores the builder reference in it; onCreateView hands that builder and
 * the dialog to the data-bound layout, and onViewCreated sizes the window. Cancelling the dialog
 * runs the builder's dismissCallback, and the analytics screen name also comes from the builder.
 * Because the builder lives only in a field, an instance the system recreates has none and
 * dismisses itself.
 */
package com.miretra.android.lwcommonui.view

import analytics.Screen
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dialog.binding.PositiveNegativeDialogBinding
import app.common.getScreenWidth

/**
 * Must be created through Builder.build(). An instance without a builder (one the system
 * recreates) is dismissed in onCreate.
 */
class PositiveNegativeActionDialog: LWMasterDialogFragment(){

    lateinit var builder: Builder
    private lateinit var binding: PositiveNegativeDialogBinding
    private fun applyWindowSize() {
        // 80% of the screen width, truncated toward zero: 1080 px gives 864 px, and 1081 px gives
        // 864 px too.
        val width = (getScreenWidth() * .8).toInt()
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window!!.setLayout(width, height)
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Runs only on a cancel such as a back press or an outside touch; closing through
        // dismiss() from code does not reach this callback.
        builder.dismissCallback?.invoke(this)
    }

    override fun getScreenName(): Screen {
        // Falls back to Screen.NA when the builder holds no screen.
        return builder.screenName2 ?: Screen.NA
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (rotation, restored process) without build(): nothing to show.
        if (!::builder.isInitialized) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PositiveNegativeDialogBinding.inflate(inflater)
        // Both are variables of the layout's binding, which can then read the builder's values and
        // reach this dialog.
        binding.setHandler(builder)
        binding.setDialog(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyWindowSize()
    }

    private fun applyBuilder(builder: Builder) {
        this.builder = builder
    }

    class Builder {

        var title: String? = null
            private set
        var subtitle: String? = null
            private set
        var isCancelable: Boolean = false
            private set
        var positiveCta: String? = null
            private set
        var negativeCta: String? = null
            private set
        var positiveCtaCallback: ((PositiveNegativeActionDialog) -> Unit)? = null
            private set
        var negativeCtaCallback: ((PositiveNegativeActionDialog) -> Unit)? = null
            private set
        var cancelCallback: ((PositiveNegativeActionDialog) -> Unit)? = null
            private set
        var dismissCallback: ((PositiveNegativeActionDialog) -> Unit)? = null
            private set
        var iconName: String? = null
            private set
        var icon: Drawable? = null
            private set
        var screenName2: Screen ?= null
            private set

        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }

        fun setSubtitle(subtitle: String): Builder {
            this.subtitle = subtitle
            return this
        }

        fun setPositiveCta(positiveCta: String): Builder {
            this.positiveCta = positiveCta
            return this
        }

        fun setNegativeCta(negativeCta: String): Builder {
            this.negativeCta = negativeCta
            return this
        }

        fun setPositiveCtaCallback(callback: (PositiveNegativeActionDialog) -> Unit): Builder {
            this.positiveCtaCallback = callback
            return this
        }
        fun setNegativeCtaCallback(callback: (PositiveNegativeActionDialog) -> Unit): Builder {
            this.negativeCtaCallback = callback
            return this
        }

        fun setDismissCallback(callback: (PositiveNegativeActionDialog) -> Unit): Builder {
            this.dismissCallback = callback
            return this
        }

        fun setIcon(icon: Drawable?): Builder {
            this.icon = icon
            return this
        }

        /**
         * The dialog keeps this same Builder, not a copy, so later setter calls reach dialogs
         * already built; calling build again makes a separate dialog that shares the one builder.
         */
        fun build(): PositiveNegativeActionDialog {
            val dialog = PositiveNegativeActionDialog()
            dialog.applyBuilder(this)
            return dialog
        }
    }
}
