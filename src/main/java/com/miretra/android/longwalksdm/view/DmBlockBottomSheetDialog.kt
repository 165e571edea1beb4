/*
 * Asks the user to confirm blocking in a bottom sheet and reports the choice. Each button tracks a
 * popup analytics event and then dismisses. Confirming also posts a sticky tagged event with code
 * 1125, carrying this instance's flow as data and the companion's shared lastFlow as the tag.
 * lastFlow is set separately through updateLastFlow, so the tag is whatever the most recent caller
 * stored, not this instance's flow.
 */
package com.miretra.android.longwalksdm.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.analytics.events.CTPopupActionClickedEvent as PopupActionClickedEvent
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.common.setSafeClickListener
import app.databinding2.DialogBinding
import app.dispatch.EventBus as EventDispatcher

class DmBlockBottomSheetDialog : BottomSheetDialogFragment() {

    private lateinit var binding: DialogBinding

    /**
     * Set only when newInstance receives a non-null id; this class never reads it.
     */
    lateinit var userId: String
    var flow = ""

    companion object Factory {
        /**
         * Shared by every instance in the process. It stays "" until updateLastFlow is called.
         */
        private var lastFlow: String = ""

        private val TAG = DmBlockBottomSheetDialog::class.java.simpleName

        fun newInstance(userId: String?, flow: String = ""): BottomSheetDialogFragment =
            DmBlockBottomSheetDialog().apply {
                userId?.let {
                    this.userId = it
                }
                this.flow = flow
            }

        fun updateLastFlow(flow: String) {
            lastFlow = flow
        }

        fun getLastFlow(): String = lastFlow

        fun getTag() = TAG
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.setOnShowListener {
            // Uses the material library's design_bottom_sheet id with an unchecked cast. The sheet
            // opens expanded, draggable and hideable.
            val bottomSheet =
                dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout

            BottomSheetBehavior.from(bottomSheet).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                isDraggable = true
                isHideable = true
            }
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.positiveText.setSafeClickListener {
            PopupActionClickedEvent(
                "Block",
                "Block",
                "Block",
                "bottom drawer",
                "DM"
            ).track()
            // Example: newInstance(id, "inbox") after updateLastFlow("chat") posts code 1125 with
            // data "inbox" and tag "chat". The event is posted before the sheet dismisses.
            EventDispatcher.postStickyTagged(
                code = 1125,
                data = flow,
                tag = getLastFlow()
            )
            dismiss()
        }

        binding.negativeText.setSafeClickListener {
            // The cancel event is labelled with the button's displayed text, so its analytics
            // values follow whatever text the layout shows.
            val cancel = binding.negativeText.text.toString()

            PopupActionClickedEvent(
                cancel,
                cancel,
                cancel,
                "bottom drawer",
                "DM"
            ).track()

            dismiss()
        }
    }
}
