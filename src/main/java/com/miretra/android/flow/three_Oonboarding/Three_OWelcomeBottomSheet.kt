/*
 * Shows welcome information as a bottom sheet that opens fully expanded and closes when the
 * confirm button is pressed. newInstance puts a WelcomeInfo3_0 into the arguments under
 * "3_0_welcome_info", and onCreateView reads it back and binds its response to the layout.
 * onCreateDialog sets the sheet's expand behaviour once the dialog is shown.
 */
package com.miretra.android.flow.three_Oonboarding

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.miretra.android.R
import com.miretra.android.appdata.dto.WelcomeInfo3_0
import com.miretra.android.base.LWBaseBottomSheetDialog
import app.databinding3.WelcomeBottomSheetBinding
import java.util.UUID

class Three_OWelcomeBottomSheet : LWBaseBottomSheetDialog() {

    protected var fID = UUID.randomUUID().toString()

    companion object {
        private val TAG = Three_OWelcomeBottomSheet::class.java.simpleName

        fun newInstance(dialogInfo: WelcomeInfo3_0): BottomSheetDialogFragment {
            return Three_OWelcomeBottomSheet().apply {
                arguments = Bundle().apply {
                    putParcelable("3_0_welcome_info", dialogInfo)
                }
            }
        }

        fun getTag(): String {
            return TAG
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ConversationJoinBottomSheet)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet container view can be looked up only once the dialog is showing, so the
        // behaviour is configured in the show listener.
        dialog.setOnShowListener {
            val bottomSheet =
                dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            val behavior = BottomSheetBehavior.from(bottomSheet)
            // Together with skipCollapsed, the sheet opens at full height and, when dragged down,
            // hides instead of stopping at a collapsed height.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
            behavior.isFitToContents = true
        }

        return dialog
    }

    private lateinit var binding: WelcomeBottomSheetBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent; the dialog fragment attaches the returned root itself.
        binding = WelcomeBottomSheetBinding.inflate(inflater)

        arguments?.let {
            if (it.containsKey("3_0_welcome_info")) {
                requireArguments().getParcelable<WelcomeInfo3_0>("3_0_welcome_info")!!.let {
                    // When response is null nothing is bound, and the layout shows its default
                    // content.
                    it.response?.let {
                        binding.setWelcomeInfo(it)
                    }
                }
            }
        }

        binding.confirmButton.setOnClickListener {
            dismiss()
        }


        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

}
