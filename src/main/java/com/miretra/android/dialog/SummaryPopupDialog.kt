/*
 * Shows a summary as an expanded bottom sheet with two actions. onCreate parses the summary from a
 * JSON string argument, onCreateView inflates the data-binding layout, and onViewCreated binds the
 * summary and wires the buttons, so the lateinit fields are set in that order before use. The
 * handler button opens the weekly summary screen for the summary's template id, and the cancel
 * button only closes the sheet. Before acting, each button posts its own event code on both the
 * app bus and the GreenRobot bus.
 */
package com.miretra.android.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.binding.openContainer
import app.common.setSafeClickListener
import app.databinding3.SummaryPopUpBinding
import app.resources2.ResourceIds
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.user.SummaryPopUpResponse
import com.miretra.android.base.LWBaseBottomSheetDialog
import com.miretra.android.repository.UserRepo
import app.dispatch.EventMessage
import app.dispatch.EventBus
import org.greenrobot.eventbus.EventBus as GreenRobotBus
import org.koin.core.component.inject

class SummaryPopupDialog : LWBaseBottomSheetDialog() {
    val userRepo: UserRepo by inject()

    companion object {
        const val ARG_SUMMARY_POP_UP_RESPONSE = "summaryPopUpResponse"
    }

    private lateinit var summaryPopUpResponse: SummaryPopUpResponse
    private lateinit var binding: SummaryPopUpBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.SummaryPopupDialogBottomSheet)
        // The argument must hold a JSON string under ARG_SUMMARY_POP_UP_RESPONSE; if it is
        // missing, the fragment throws while it is being created.
        val json = arguments?.getString(ARG_SUMMARY_POP_UP_RESPONSE)
        summaryPopUpResponse = json?.let {
            Gson().fromJson<SummaryPopUpResponse>(it, object : TypeToken<SummaryPopUpResponse>() {}.type)
        } ?: throw RuntimeException("SummaryPopupResponse object is required")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
//1. Now create a variable for our Dialog
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState)

//4. Now we will use a listener for Dialog, it provides a hook to be called whenever the dialog is shown.
        bottomSheetDialog.setOnShowListener {

//6. Now find the FrameLayout with the id design_bottom_sheet
            val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout

//7. get the behaviour of our bottom sheet
            val behaviour = BottomSheetBehavior.from(bottomSheet)

//8. set the states of the dialogue, it will always go 3 Expanded
            behaviour.setState(BottomSheetBehavior.STATE_EXPANDED)

            // Skipping the collapsed state means dragging down hides the sheet instead of stopping
            // at its peek height.
            behaviour.setSkipCollapsed(true)
            behaviour.setHideable(true)
        }

//10. returns dialog
        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.summary_popup_dialog,
            container,
            false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            summaryPopUp = summaryPopUpResponse
            // Applies the bound summary to the views right away rather than on the next frame.
            executePendingBindings()

            requireView().findViewById<TextView>(ResourceIds.tv_handler).setSafeClickListener {
                val bundle = Bundle()
                // The id is null when any part of the response chain is absent, and in that case a
                // null value is stored under arg_day.
                val dayId = summaryPopUpResponse.data?.data?.template?.id
                bundle.putString("arg_day", dayId)
                // The same event code goes to both buses, posted sticky on the app bus, before the
                // screen opens and the sheet is dismissed.
                EventBus.postSticky(338, "")
                GreenRobotBus.getDefault().post(EventMessage(null, 338))
                activity.openContainer("weeklySummaryFragment", bundle)
                dismiss()
            }

            requireView().findViewById<TextView>(ResourceIds.tv_cancel).setSafeClickListener {
                // Cancel posts its own code to both buses in the same way but opens no screen.
                EventBus.postSticky(339, "")
                GreenRobotBus.getDefault().post(EventMessage(null, 339))
                dismiss()
            }
        }
    }
}
