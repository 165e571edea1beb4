/*
 * Shows a bottom sheet that opens fully expanded and has two tap targets. Tapping the container
 * just dismisses it. Tapping the action button asks the injected launcher to show the accept/deny
 * sheet, passing this sheet's arguments and the shared companion source string, and then dismisses
 * it.
 */
package com.miretra.android.lwcommonui.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.common.DmSheetLauncher
import app.common.setSafeClickListener
import app.dialog.binding.ProfileHeaderBinding
import app.resources.BottomSheetResIds
import analytics.Screen
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.miretra.android.lwcommonui.StringIds
import com.miretra.android.base.LWBaseBottomSheetDialog
import org.koin.android.ext.android.inject

class DMRequestBottomSheetDialog : LWBaseBottomSheetDialog() {

    /**
     * Koin's inject() is lazy, so the launcher is resolved on first use inside the action button's
     * click handler.
     */
    private val mRequestBottomSheetManager: DmSheetLauncher by inject()

    /**
     * Assigned in onCreateView, so it may only be read from onViewCreated onward.
     */
    private lateinit var binding: ProfileHeaderBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, StringIds.requestSheetStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener {
                // The cast requires the dialog's sheet view with this id to exist and be a
                // FrameLayout when the dialog is shown.
                val layout = findViewById<View>(BottomSheetResIds.bottomSheet) as FrameLayout
                val behavior = BottomSheetBehavior.from(layout)
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                // With collapse skipped, swiping down from expanded hides the sheet instead of
                // stopping at the peek height.
                behavior.setSkipCollapsed(true)
                behavior.setHideable(true)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProfileHeaderBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            container.setSafeClickListener {
                dismiss()
            }

            actionButton.setSafeClickListener {
                // This runs before dismiss() so parentFragmentManager is read while the fragment
                // is still attached.
                mRequestBottomSheetManager.showSheet(
                    DmSheetLauncher.DmSheetType.SHOW_ACCEPT_DENY_SHEET,
                    parentFragmentManager,
                    arguments,
                    source
                )

                dismiss()
            }
        }
    }

    override fun getScreenName(): Screen {
        return Screen.DM_REQUEST_INTRO_DIALOG
    }

    companion object {
        fun newInstance(): BottomSheetDialogFragment {
            return DMRequestBottomSheetDialog()
        }

        private val tag = ProfileHeaderBinding::class.java.simpleName

        /**
         * Shared by every instance and not stored in the arguments, so callers must set it before
         * the action button is tapped; the last value written wins.
         */
        var source: String = ""
    }
}
