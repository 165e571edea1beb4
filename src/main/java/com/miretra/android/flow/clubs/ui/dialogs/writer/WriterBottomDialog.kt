/*
 * Shows a bottom sheet about a guest writer whose data is passed as a JSON string in the fragment
 * arguments. setArguments rebuilds the GuestWriter from that string, onCreateView binds it and its
 * cta to the layout, and onViewCreated wires the action button. When the cta is of the
 * view-profile type, the button opens the other user's profile container before closing the sheet.
 * The sheet is forced fully expanded when shown.
 */
package com.miretra.android.flow.clubs.ui.dialogs.writer

import android.app.Dialog
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.databinding3.DialogWriterBottomBinding
import app.binding.openContainer
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.miretra.android.R
import com.miretra.android.base.LWBaseBottomSheetDialog
import com.miretra.android.flow.clubs.model.Cta
import com.miretra.android.flow.clubs.model.GuestWriter

class WriterBottomDialog : LWBaseBottomSheetDialog() {
    private lateinit var binding: DialogWriterBottomBinding
    private lateinit var guestWriter: GuestWriter

    companion object {
        private val TAG = WriterBottomDialog::class.java.simpleName
        private const val WRITER_OBJ = "writer_obj"
        fun newInstance(guestWriter: GuestWriter): BottomSheetDialogFragment {
            val staticFragment = WriterBottomDialog()
            val bundle = Bundle().apply {
                // The writer is stored as its JSON form, and setArguments parses it back with
                // GuestWriter.getInstance.
                putString(WRITER_OBJ, guestWriter.JSON)
            }
            staticFragment.arguments = bundle
            return staticFragment
        }

        fun getTag() = TAG
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.ConversationJoinBottomSheet)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val superDialog = super.onCreateDialog(savedInstanceState)
        // expand the sheet fully once it is shown
        superDialog.setOnShowListener {
            val bottomSheet: FrameLayout =
                superDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            val behavior: BottomSheetBehavior<FrameLayout> = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // Skips the collapsed state, so a downward drag hides the sheet rather than leaving it
            // at peek height.
            behavior.skipCollapsed = true
            behavior.isFitToContents = true
        }

        return superDialog
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogWriterBottomBinding.inflate(inflater)
        binding.guestWriter = guestWriter
        binding.cta = guestWriter.cta
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.actionButton.setOnClickListener {
            // A null cta or any type other than VIEW_PROFILE falls through to a plain dismiss.
            if (guestWriter.cta?.type == Cta.Type.VIEW_PROFILE.value) {
                val id = guestWriter.cta?.userId
                // Throws if the fragment is no longer attached to an activity when the button is
                // tapped.
                activity!!.openContainer(
                    "show_other_user_profile",
                    Bundle().apply {
                        // The profile screen receives the cta's userId, which may be null, along
                        // with a fixed navigation source.
                        putString("OTHERUSERID", guestWriter.cta?.userId)
                        putString("navigatedFrom", "Writer Bottom Dialog")
                    },
                    true
                )
            }
            dismiss()
        }
        // Makes link spans in the name text respond to taps.
        binding.nameText.movementMethod = LinkMovementMethod.getInstance()
    }


    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        // Throws if the arguments are null or lack the WRITER_OBJ string, so arguments must be set
        // through newInstance.
        guestWriter = GuestWriter.getInstance(args?.getString(WRITER_OBJ)!!)
    }
}
