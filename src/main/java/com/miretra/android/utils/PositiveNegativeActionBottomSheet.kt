/*
 * A bottom sheet with a title, subtitle, optional image and positive and negative buttons,
 * configured through a nested builder. build() creates the sheet and stores the builder in it, and
 * onCreateView passes that builder and the sheet to the layout binding. On cancel, it runs the
 * caller's dismiss callback and then records a popup-dismiss analytics event. That event is filled
 * from dismissEventData when one is set, otherwise only from the screen name. The screen name is
 * also what getScreenName reports.
 */
package com.miretra.android.utils

import analytics.PopupDismissEventData
import analytics.Screen
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.miretra.android.R
import com.miretra.android.base.LWBaseBottomSheetDialog
import app.databinding3.PositiveNegativeBottomSheetBinding
import app.analytics.events3.PopupDismissEvent2 as PopupDismissEvent

class PositiveNegativeActionBottomSheet : LWBaseBottomSheetDialog() {


    private lateinit var binding: PositiveNegativeBottomSheetBinding

    private fun setDialogParams(
        builder: PositiveNegativeActionBuilder,
    ) {
        this.builder = builder
    }

    /**
     * Assigned only through build(). onCreate, onCreateView, onCancel and getScreenName all depend
     * on it being set.
     */
    lateinit var builder: PositiveNegativeActionBuilder

    /**
     * Setters chain through apply. Every field starts as null, except isEnabled, which starts as
     * false.
     */
    class PositiveNegativeActionBuilder {

        var title: String? = null
            private set
        var subtitle: String? = null
            private set

        var isEnabled: Boolean = false
            private set

        var positiveCta: String? = null
            private set

        var negativeCta: String? = null
            private set

        var positiveCtaCallback: ((PositiveNegativeActionBottomSheet) -> Unit)? = null
            private set

        var negativeCtaCallback: ((PositiveNegativeActionBottomSheet) -> Unit)? = null
            private set

        var neutralCtaCallback: ((PositiveNegativeActionBottomSheet) -> Unit)? = null
            private set

        var dismissCallback: ((PositiveNegativeActionBottomSheet) -> Unit)? = null
            private set
        var imageUrl: String? = null
            private set
        var image: Drawable? = null
            private set

        var screenName: Screen? = null
            private set


        /**
         * When set, this replaces screenName as the source of the dismiss event's fields.
         */
        var dismissEventData: PopupDismissEventData? = null
            private set

        fun setDismissEventData(dismissEventData: PopupDismissEventData) = apply {
            this.dismissEventData = dismissEventData
        }

        fun setImageUrl(imageUrl: String) = apply { this.imageUrl = imageUrl }

        fun setImage(image: Drawable?) = apply { this.image = image }

        fun setTitle(title: String) = apply { this.title = title }
        fun setSubtitle(subtitle: String) = apply { this.subtitle = subtitle }

        fun setScreenName(screenName: Screen) = apply { this.screenName = screenName }

        fun setPositiveCta(positiveCta: String) = apply {
            this.positiveCta = positiveCta
        }

        fun setPositiveCtaCallback(positiveCtaCallback: (PositiveNegativeActionBottomSheet) -> Unit) =
            apply { this.positiveCtaCallback = positiveCtaCallback }

        fun setNegativeCta(negativeCta: String) = apply {
            this.negativeCta = negativeCta
        }

        fun setNegativeCtaCallback(negativeCtaCallback: (PositiveNegativeActionBottomSheet) -> Unit) =
            apply { this.negativeCtaCallback = negativeCtaCallback }

        fun setDismissCallback(dismissCallback: (PositiveNegativeActionBottomSheet) -> Unit) =
            apply { this.dismissCallback = dismissCallback }

        /**
         * The sheet keeps this builder by reference, so setter calls made after build() still
         * change what the sheet reads later.
         */
        fun build(): PositiveNegativeActionBottomSheet {
            val actionBottomSheet = PositiveNegativeActionBottomSheet()
            actionBottomSheet.setDialogParams(this)
            return actionBottomSheet
        }
    }

    /**
     * Reached only on a user cancel, not on a direct dismiss(). The dismiss callback runs before
     * the analytics event is tracked.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        builder.dismissCallback?.invoke(this)
        // In this branch, screenName is ignored and the screen comes only from the event data,
        // falling back to Screen.NA when null. interventionType maps to navigatedFrom, type to
        // extra, and isPostShared to journalShared.
        if (builder.dismissEventData != null) {
            val dismissData = builder.dismissEventData!!
            with(dismissData) {
                PopupDismissEvent(
                    screen = screen ?: Screen.NA,
                    navigatedFrom = interventionType,
                    count = count,
                    source = source,
                    extra = type,
                    journalShared = isPostShared,
                    theme = theme,
                ).track()
            }
        } else {
            // Only the screen is passed here, so every other event field keeps the event's default
            // parameter values.
            PopupDismissEvent(
                screen = builder.screenName ?: Screen.NA,
            ).track()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog exists, which is why it is called here.
        setStyle(STYLE_NORMAL, R.style.ConversationJoinBottomSheet)
        // Recreated by the system (rotation, restored process) without build(): nothing to show.
        if (!::builder.isInitialized) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Runs on show, when the design_bottom_sheet container is attached. Expanded state plus
        // skipCollapsed means a downward drag hides the sheet, which isHideable allows.
        dialog.setOnShowListener {

            val parentLayout =
                dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            val bottomSheetBehaviour = BottomSheetBehavior.from(parentLayout)
            bottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetBehaviour.skipCollapsed = true
            bottomSheetBehaviour.isHideable = true
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The builder and this sheet become the layout's binding variables, which supply the
        // texts, image and button actions.
        binding = PositiveNegativeBottomSheetBinding.inflate(inflater)
        binding.setSheetData(builder)
        binding.setSheet(this)

        return binding.root
    }


    /**
     * Reads builder, so it can only be called after build() has run. A screen name that was never
     * set is reported as Screen.NA.
     */
    override fun getScreenName(): Screen = builder.screenName ?: Screen.NA

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
