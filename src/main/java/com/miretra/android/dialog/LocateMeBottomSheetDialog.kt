/*
 * Bottom sheet that asks the user to share their location, opened fully expanded through a show
 * listener. It reads the old-user flag from its arguments in onCreateView, and onViewCreated uses
 * the binding made there, so that order must hold. Remote config decides whether an add-manually
 * link or an exit link appears. Closing through the cross icon, the exit link or a cancel posts
 * sticky event 1131 with no payload. The locate-me button calls requestLocation, and add-manually
 * hands over to the navigator's add-manually sheet; each action and the sheet's display are
 * tracked as analytics events.
 */
package com.miretra.android.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.analytics5.PopupActionEvent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.miretra.android.R
import com.miretra.android.flow.common.LocationFlowNavigator
import app.common.hide
import app.common.setSafeClickListener
import app.databinding3.CommonDialogBinding8 as CommonDialogBinding
import app.dispatch.EventBus
import app.analytics.events3.PopupShownEvent
import app.binding.setVisible
import app.remoteconfig2.RemoteConfigManager
import app.resources2.ResourceIds

class LocateMeBottomSheetDialog : BaseLocationBottomSheetDialog() {
    companion object {
        /**
         * The flag travels in the arguments Bundle under "arg_is_old_user", so it is still there
         * when the system recreates the fragment.
         */
        fun newInstance(isOldUser: Boolean = false): LocateMeBottomSheetDialog {
            val fragment = LocateMeBottomSheetDialog()
            val args = Bundle()
            args.putBoolean("arg_is_old_user", isOldUser)
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: CommonDialogBinding
    private var isOldUser = false

    /**
     * The empty body means this dialog adds no reaction of its own to a denied permission.
     */
    override fun onLocationPermissionDenied() {}


    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A back press or outside tap posts the same sticky 1131 event as the cross icon and the
        // exit link.
        EventBus.postSticky(1131, null)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The design_bottom_sheet frame can only be looked up once the dialog is shown, so the
        // behaviour is set up here and not right after creation.
        dialog.setOnShowListener {
            val bottomSheet = dialog.findViewById<View>(
                R.id.design_bottom_sheet
            ) as FrameLayout

            val behaviour = BottomSheetBehavior.from(bottomSheet)
            behaviour.setState(BottomSheetBehavior.STATE_EXPANDED)
            // With collapsing skipped and hiding allowed, a downward drag from expanded hides the
            // sheet instead of leaving it half open.
            behaviour.setSkipCollapsed(true)
            behaviour.setHideable(true)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_location_bottom_sheet, container, false)

        // Both null arguments and a missing key give false, so the layout's own description stays
        // in place.
        isOldUser = arguments?.getBoolean("arg_is_old_user") ?: false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        checkUpdateForManualLocationFeature()

        // Only old users get locate_me_dialog_desc in place of the layout's default text.
        if (isOldUser){
            requireView().findViewById<TextView>(ResourceIds.desc_text_view).text =
                getString(R.string.locate_me_dialog_desc)
        }

        requireView().findViewById<ImageView>(ResourceIds.iv_cross_icon).setSafeClickListener {
            EventBus.postSticky(1131, null)
            dismiss()
        }
        requireView().findViewById<TextView>(ResourceIds.tv_add_manually).setSafeClickListener {
            // Dismissing comes first, and parentFragmentManager hosts the next sheet, because this
            // dialog's own manager goes away with it.
            dismiss()
            mLocationBottomSheetManager.showBottomSheet(LocationFlowNavigator.BottomSheetType.SHOW_ADD_MANUALLY_BOTTOMSHEET, parentFragmentManager)
            PopupActionEvent(
                cta = getString(R.string.add_manually),
                type = "locate_me",
                domain = "bottom drawer",
                element = "location",
                actionValue = getString(R.string.add_manually)
            ).track()
        }
        requireView().findViewById<TextView>(ResourceIds.tv_handler).setSafeClickListener {
            // This click does not dismiss the sheet; it only calls requestLocation and logs the
            // action.
            requestLocation()

            PopupActionEvent(
                cta = getString(R.string.locate_me),
                type = "locate_me",
                domain = "bottom drawer",
                element = "location",
                actionValue = getString(R.string.locate_me)
            ).track()
        }

        // tvExit is only visible when manual location entry is turned off.
        binding.tvExit.setSafeClickListener {
            EventBus.postSticky(1131, null)
            dismiss()
        }

        // Fires on every view creation, so a recreated view logs the popup again.
        PopupShownEvent(
            type = "locate_me",
            domain = "bottom drawer",
            element = "location"
        ).track()
    }

    // Shows either the add-manually option or the exit option, depending on remote config.
    private fun checkUpdateForManualLocationFeature() {
        // When true, add-manually is shown and exit is hidden; when false, it is the other way
        // round, so exactly one of the two is visible.
        val allowestLocation = RemoteConfigManager.allowLocationManually

        if (allowestLocation) {
            binding.tvAddManually.setVisible()
            binding.tvExit.hide()
        } else {
            binding.tvAddManually.hide()
            binding.tvExit.setVisible()
        }
    }

}
