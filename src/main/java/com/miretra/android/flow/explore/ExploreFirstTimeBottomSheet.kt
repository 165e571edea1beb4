/*
 * Shows a bottom sheet dialog that displays explore info loaded from DevicePref, opens fully
 * expanded and is closed with its close button. onCreate sets the sheet style, and onCreateDialog
 * forces the expanded state once the dialog is shown. onCreateView inflates the binding and binds
 * the info model. onViewCreated then wires the close button, so the binding must already be set by
 * then.
 */
package com.miretra.android.flow.explore

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import analytics.Screen
import androidx.fragment.app.DialogFragment
import app.common.setSafeClickListener
import app.databinding3.ExploreFirstTimeBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.miretra.android.R
import com.miretra.android.data.configs.DevicePref
import com.miretra.android.base.LWBaseBottomSheetDialog

class ExploreFirstTimeBottomSheet : LWBaseBottomSheetDialog() {

    companion object {
        private val TAG = ExploreFirstTimeBottomSheet::class.java.simpleName

        /**
         * Returns a new sheet with no arguments; the caller shows it.
         */
        fun newInstance(): BottomSheetDialogFragment {
            return ExploreFirstTimeBottomSheet()
        }
    }

    /**
     * Read from DevicePref on first access, which happens in onCreateView.
     */
    private val infoPopupModel by lazy { DevicePref.getExploreInfoPopupModel() }
    lateinit var binding: ExploreFirstTimeBottomSheetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CategoryClubsBottomSheet)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Runs once the dialog is shown, after the sheet view exists; skipCollapsed keeps the
        // sheet from resting at the collapsed height.
        dialog.setOnShowListener {
            val bottomSheet =
                dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.setDraggable(true)
            behavior.skipCollapsed = true
        }
        return dialog
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = ExploreFirstTimeBottomSheetBinding.inflate(inflater)
        binding.let { binding ->
            binding.setExploreInfo(infoPopupModel)
        }
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Uses the binding set in onCreateView, which runs before this method.
        binding.closeButton.setSafeClickListener {
            this@ExploreFirstTimeBottomSheet.dismiss()
        }
    }

    /**
     * Reports the sheet under the explore feed screen.
     */
    override fun getScreenName(): Screen {
        return Screen.EXPLORE_FEED
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
