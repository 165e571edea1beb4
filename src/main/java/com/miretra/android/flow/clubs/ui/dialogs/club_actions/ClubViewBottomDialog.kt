/*
 * Shows a club in an expanded bottom sheet with a message supplied by the caller, and notifies the
 * caller when the title text of the empty view is tapped. newInstance sets the club, message and
 * callback on the instance. onCreateView binds the club, and onViewCreated puts the message into
 * the subtitle and wires the tap. If the club was never set, onCreate dismisses the sheet.
 */
package com.miretra.android.flow.clubs.ui.dialogs.club_actions

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import app.databinding3.DialogClubViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.daily.ClubInfoModel
import com.miretra.android.base.LWBaseBottomSheetDialog
import java.util.UUID

class ClubViewBottomDialog : LWBaseBottomSheetDialog() {
    private var fID = UUID.randomUUID().toString()

    /**
     * Invoked only with true, from the title tap, along with this dialog. The sheet is not
     * dismissed here.
     */
    var callback: ((Boolean, ClubViewBottomDialog) -> Unit)? = null

    private lateinit var joinedMessage: String
    private lateinit var clubInfoModel: ClubInfoModel

    private lateinit var binding: DialogClubViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);

        setStyle(
            DialogFragment.STYLE_NORMAL, R.style.SnackBarBottomSheet
        )
        // Recreated by the system (rotation, restored process) without newInstance: nothing to show.
        if (!::clubInfoModel.isInitialized) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Open the sheet fully expanded once it is shown
        dialog.setOnShowListener {
            // Runs on each show, re-expanding the sheet. The cast throws if the bottom-sheet
            // container is not found.
            val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout

            val behaviour = BottomSheetBehavior.from(bottomSheet)
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            behaviour.isHideable = true
            behaviour.isDraggable = true

        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogClubViewBinding.inflate(inflater)

        binding.clubInfo = clubInfoModel

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // joinedMessage is lateinit and set only by newInstance, so the dialog must have been
        // built through the factory.
        binding.emptyView.subtitleText.text = joinedMessage
        binding.emptyView.titleText.setOnClickListener {
            callback?.invoke(true, this)
        }
    }

    companion object {
        private val TAG = ClubViewBottomDialog::class.java.simpleName

        /**
         * Nothing is saved to fragment arguments, so an instance the system recreates has no club,
         * message or callback.
         */
        internal fun newInstance(
            clubInfoModel: ClubInfoModel,
            joinedMessage: String,
            callback: (isCancel: Boolean, banner: ClubViewBottomDialog) -> Unit,
        ): BottomSheetDialogFragment {
            val instance = ClubViewBottomDialog()
            instance.callback = callback
            instance.clubInfoModel = clubInfoModel
            instance.joinedMessage = joinedMessage
            return instance
        }
    }
}
