/*
 * Shows a bottom sheet that confirms a saved note and is bound to the SaveNoteAPIResponse passed
 * to newInstance. The sheet opens fully expanded with no collapsed state and ignores touches
 * outside it. The close button and the CTA both dismiss it, and the CTA first logs an analytics
 * click. Each dismissal posts an EventBus message and backs the host activity out. State lives
 * only in fields set by newInstance, not in fragment arguments, which is why a system-recreated
 * instance dismisses itself at once.
 */
package com.miretra.android.sendnote.ui

import ui.binding.SaveNoteBinding

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.miretra.android.sendnote.data.model.SaveNoteAPIResponse

import org.greenrobot.eventbus.EventBus

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent

import app.resources.BottomSheetResIds

import app.sendnote.ui.SendNoteViewModel

import app.ui.resources.TextResIds

import app.dispatch.EventMessage

class NoteSavedBottomSheet : BottomSheetDialogFragment(), KoinComponent {

    private val viewModel: SendNoteViewModel by viewModel()

    private lateinit var otherUserId: String
    private lateinit var noteSaveNoteAPIResponse: SaveNoteAPIResponse
    /**
     * A null value is reported in analytics as "central drawer" and any non-null value as "bottom
     * drawer".
     */
    private var drawerId: Long? = null
    private lateinit var binding: SaveNoteBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, TextResIds.sheetTheme)
        // Recreated by the system (rotation, restored process) without newInstance: nothing to show.
        if (!::noteSaveNoteAPIResponse.isInitialized) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet container can only be found once the dialog is showing, so the behavior is set
        // up in the show listener. Skipping the collapsed state sends a downward drag straight to
        // hidden, and hideable lets that drag close the sheet.
        dialog.setOnShowListener {
            val bottomSheet =
                dialog.findViewById<View>(BottomSheetResIds.bottomSheetContainer) as FrameLayout
            BottomSheetBehavior.from(bottomSheet).run {
                setState(BottomSheetBehavior.STATE_EXPANDED)
                setSkipCollapsed(true)
                setHideable(true)
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // noteSaveNoteAPIResponse is lateinit and set only by newInstance; a sheet created any
        // other way is dismissed in onCreate and never gets here.
        binding = SaveNoteBinding.inflate(inflater).apply {
            setResponse(noteSaveNoteAPIResponse)
        }
        // With outside taps disabled, the sheet closes through its buttons, the back key or a drag
        // down.
        dialog?.setCanceledOnTouchOutside(false)
        return binding.root
    }

    /**
     * Every dismissal of the shown sheet, whatever its cause, posts the event for otherUserId and
     * then backs out of the host activity.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        EventBus.getDefault()
            .post(EventMessage(otherUserId, 1169))
        activity?.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {

            closeButton.setOnClickListener {
                dismiss()
            }

            ctaText.setOnClickListener {
                // The label is read before dismiss so that the event records the text shown on the
                // button.
                trackCtaClick(ctaText.text.toString())
                dismiss()
            }
        }
    }

    private fun trackCtaClick(ctaText: String) {
        val parameters = hashMapOf<String, Any>().apply {
            put("type", "note_success")
            // For example, drawerId = 5 gives "bottom drawer" and null gives "central drawer".
            put(
                "intervention_type",
                if (drawerId == null) "central drawer" else "bottom drawer"
            )
            put("source", "Follow Note")
            put("cta_label", ctaText)
            // The same CTA label fills both cta_label and cta_type.
            put("cta_type", ctaText)
        }
        AnalyticsTracker.trackEvent(AnalyticsEvent.POPUP_ACTION_CLICKED.title, parameters)
    }

    companion object {
        /**
         * Creates a new instance of the [NoteSavedBottomSheet] dialog.
         */
        fun newInstance(
            otherUserId: String,
            noteSaveNoteAPIResponse: SaveNoteAPIResponse,
            drawerId: Long?
        ): BottomSheetDialogFragment {
            // The values are kept in plain fields rather than a Bundle, so a system-recreated
            // fragment does not get them back.
            return NoteSavedBottomSheet().apply {
                this.otherUserId = otherUserId
                this.noteSaveNoteAPIResponse = noteSaveNoteAPIResponse
                this.drawerId = drawerId
            }
        }
    }

}
