/*
 * Shows a bottom sheet offering two ways to share a letter, and passes each button tap to a
 * listener the host supplies through the two setters. onCreate applies the sheet style, and
 * onCreateDialog makes the sheet open fully expanded. onCreateView inflates the layout into the
 * binding, and onViewCreated attaches the button handlers.
 */
package com.miretra.android.flow.conversations.letter

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.miretra.android.R
import app.databinding3.CommonDialogBinding17
import app.common.setSafeClickListener as setClickListener
import java.util.UUID
import org.koin.core.component.KoinComponent

class LetterShareBottomDialog : BottomSheetDialogFragment(), KoinComponent {
    protected var fID = UUID.randomUUID().toString()

    /**
     * These are plain fields, not saved state, so a recreated instance has them null until the
     * host sets them again; while one is null, its tap does nothing.
     */
    private var shareDirectlyListener: View.OnClickListener? = null
    private var shareOnLongWalkListener: View.OnClickListener? = null

    /**
     * Assigned in onCreateView; reading it earlier throws because it is lateinit.
     */
    private lateinit var binding: CommonDialogBinding17

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.ConversationJoinBottomSheet)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Open the sheet fully expanded as soon as it is shown
        dialog.setOnShowListener { _ ->
            val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            // With skipCollapsed and isHideable set, dragging down dismisses the sheet instead of
            // stopping at the collapsed peek height.
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.isHideable = true
            behavior.skipCollapsed = true
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.letter_share_bottom_fragment, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The positive button maps to the long-walk listener and the negative button to the direct
        // one; each field is read at tap time, so a listener set later still takes effect.
        binding.positiveButton.setClickListener {
            shareOnLongWalkListener?.onClick(it)
        }
        binding.negativeButton.setClickListener {
            shareDirectlyListener?.onClick(it)
        }
    }

    fun setShareDirectlyListener(listener: View.OnClickListener) {
        shareDirectlyListener = listener
    }

    fun setShareOnLongWalkListener(listener: View.OnClickListener) {
        shareOnLongWalkListener = listener
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
