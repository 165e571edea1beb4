/*
 * Shows a locked club's details in a bottom sheet and hands the join button press back to the
 * caller through a callback. newInstance places the info and callback in plain fields, not in
 * arguments, so onCreate dismisses a copy the system rebuilds without them. onCreateView binds the
 * info, onViewCreated wires the button, and the sheet opens fully expanded.
 */
package com.miretra.android.flow.clubs.ui.dialogs.club_actions

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.databinding3.AmbassadorOnlyClubBinding
import com.miretra.android.R
import com.miretra.android.base.LWBaseBottomSheetDialog
import com.miretra.android.flow.clubs.model.LockedClubInfo

class AmbassadorOnlyClubBottomDialog() : LWBaseBottomSheetDialog(){
    private lateinit var lockedClubInfo :LockedClubInfo
    private lateinit var binding: AmbassadorOnlyClubBinding
    /**
     * Receives the dialog itself; the button handler only invokes this, so the dialog stays open
     * unless the callback closes it.
     */
    var callback: ((AmbassadorOnlyClubBottomDialog) -> Unit)? = null


    companion object {

        private val TAG = AmbassadorOnlyClubBottomDialog::class.java.simpleName


        /**
         * Returns the base BottomSheetDialogFragment type, so callers get no access to the info or
         * callback fields.
         */
        fun newInstance(lockedClubInfo: LockedClubInfo, callback: (AmbassadorOnlyClubBottomDialog) -> Unit):BottomSheetDialogFragment {
            val fragment = AmbassadorOnlyClubBottomDialog()
            fragment.callback = callback
            fragment.lockedClubInfo = lockedClubInfo


            return fragment

        }

        fun getTag() : String{
            return TAG

        }

    }


   override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle( STYLE_NORMAL,R.style.ConversationJoinBottomSheet)
        // Recreated by the system (rotation, restored process) without newInstance: nothing to show.
        if (!::lockedClubInfo.isInitialized) dismiss()
    }



   override fun onCreateDialog(savedInstanceState: Bundle?):Dialog{
       val dialog = super.onCreateDialog(savedInstanceState)
       // Behavior is adjusted once the dialog is shown, when the sheet view exists: fully
       // expanded, and skipping the collapsed step so dragging down hides it instead of stopping
       // at peek height.
       dialog.setOnShowListener {
           val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
           val behaviour: BottomSheetBehavior<FrameLayout> = BottomSheetBehavior.from(bottomSheet)
           behaviour.setState(BottomSheetBehavior.STATE_EXPANDED)
           behaviour.setSkipCollapsed(true)
           behaviour.setHideable(true)
       }
       return dialog
   }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?):View {
        binding =AmbassadorOnlyClubBinding.inflate(inflater)
        // Assigned before the root is returned, so the layout's expressions see the club info on
        // their first pass.
        binding.lockedClubInfo = lockedClubInfo
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.joinButton.setOnClickListener {
            callback?.invoke(this)

        }

    }


}
