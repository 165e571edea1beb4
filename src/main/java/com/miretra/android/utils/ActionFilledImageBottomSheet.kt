/*
 * A bottom sheet that shows a title, subtitle, image and a single action button. Callers chain
 * setters on ActionFilledImageBuilder and then call build(), which creates the sheet and stores
 * the builder in it. onCreateView passes that builder and the sheet to the layout binding. When
 * shown, the sheet opens fully expanded and has no collapsed state. Cancelling the sheet marks
 * club onboarding as completed.
 */
package com.miretra.android.utils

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
import com.miretra.android.flow.common.OnBoardingManager
import app.databinding3.ActionFilledImageSheetBinding
import org.koin.android.ext.android.inject

class ActionFilledImageBottomSheet : LWBaseBottomSheetDialog() {


    private lateinit var binding: ActionFilledImageSheetBinding

    private val onBoardingManager: OnBoardingManager by inject()


    /**
     * Assigned only through build(). onCreate dismisses the sheet when this is unset, and
     * onCreateView reads it.
     */
    lateinit var builder: ActionFilledImageBuilder

    /**
     * Each setter returns the builder through apply, so calls can be chained. Properties can
     * change only through these setters, and any value never set stays null.
     */
    class ActionFilledImageBuilder {

        var title: String? = null
            private set
        var subtitle: String? = null
            private set
        var positiveCta: String? = null
            private set
        var positiveCtaCallback: ((ActionFilledImageBottomSheet) -> Unit)? = null
            private set

        var imageUrl: String? = null
            private set

        var image: Drawable? = null
            private set

        fun setTitle(title: String) = apply { this.title = title }
        fun setSubtitle(subtitle: String) = apply { this.subtitle = subtitle }
        fun setImageUrl(imageUrl: String) = apply { this.imageUrl = imageUrl }
        fun setImage(image: Drawable?) = apply { this.image = image }
        fun setPositiveCta(positiveCta: String) = apply { this.positiveCta = positiveCta }
        fun setPositiveCtaCallback(positiveCtaCallback: (ActionFilledImageBottomSheet) -> Unit) =
            apply { this.positiveCtaCallback = positiveCtaCallback }

        /**
         * The sheet keeps this builder by reference, not as a copy, so setter calls made after
         * build() still affect a view that has not yet been created.
         */
        fun build(): ActionFilledImageBottomSheet {
            val actionBottomSheet = ActionFilledImageBottomSheet()
            actionBottomSheet.setDialogParams(this)
            return actionBottomSheet
        }


    }

    /**
     * Runs only when the dialog is cancelled, for example by back, a tap outside or a swipe away.
     * A direct dismiss() call does not reach this method, so in that case the onboarding state is
     * not set.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onBoardingManager.clubOnBoarding.setCompletedState()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it sits in onCreate rather
        // than in onCreateDialog.
        setStyle(STYLE_NORMAL, R.style.ConversationJoinBottomSheet)
        // Recreated by the system (rotation, restored process) without build(): nothing to show.
        if (!::builder.isInitialized) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The behavior is looked up in the show listener because by then the dialog content,
        // including the design_bottom_sheet container, is attached.
        dialog.setOnShowListener {

            val parentLayout =
                dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            val bottomSheetBehaviour = BottomSheetBehavior.from(parentLayout)
            // With skipCollapsed set, dragging down from expanded hides the sheet instead of
            // stopping at a peek height. isHideable is needed for that hide to be allowed.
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
        // The binding is inflated without a parent. The button text is set directly, while the
        // builder and this sheet are handed to the layout's binding variables for the rest of the
        // content and the click handling.
        binding = ActionFilledImageSheetBinding.inflate(inflater)
        binding.actionButton.text = builder.positiveCta
        binding.setSheetAction(builder)
        binding.setSheet(this)

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Private, but still reachable from the nested builder, because a nested class can see private
     * members of its outer class.
     */
    private fun setDialogParams(
        builder: ActionFilledImageBuilder,
    ) {
        this.builder = builder
    }
}
