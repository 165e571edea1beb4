/*
 * Bottom sheet that confirms a found location and can save it to the user's profile. It reads a
 * UserLocationModel as JSON from its arguments, along with flags for saving and for cancelling,
 * and shows the formatted address. On continue it either dismisses at once or starts the view
 * model's update with a progress indicator. When updateUserResponse emits, it writes to AppPrefs,
 * posts sticky event 1129 with the local model, runs the optional callback and dismisses. Hosts
 * must supply "arg_user_location_model", and can register the callback through
 * setLocationSuccessCallback.
 */
package com.miretra.android.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.analytics5.PopupActionEvent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.R
import com.miretra.android.base.LWBaseBottomSheetDialog
import com.miretra.android.base.LocationUpdateViewModel
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.flow.common.LocationFlowNavigator
import com.miretra.android.lwcommonui.model.CommonDialogModel
import com.miretra.android.lwcommonui.model.UserLocationModel
import com.miretra.android.lwcommonui.model.capitalizeLocationModel
import app.common.hide
import app.common.setSafeClickListener
import app.common.show
import app.databinding3.LoadingDialogBinding
import app.dispatch.EventBus
import app.analytics.events3.PopupShownEvent
import extensions.getFormattedAddressWithExplicitNullStates
import app.resources2.ResourceIds

/**
 * The JSON argument is required, because onCreateView rejects a missing or unparseable value.
 */
class LocationSuccessBottomSheetDialog : LWBaseBottomSheetDialog() {
    companion object {
        fun newInstance(): LocationSuccessBottomSheetDialog{
            return LocationSuccessBottomSheetDialog()
        }

    }

    private lateinit var binding: LoadingDialogBinding
    private var locationSavedCallback: ((UserLocationModel) -> Unit)? = null
    private lateinit var mViewModel: LocationUpdateViewModel
    private lateinit var userLocationModel: UserLocationModel
    private var isUpdateLocation: Boolean = true

    private val mLocationBottomSheetManager: LocationFlowNavigator by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<LocationFlowNavigator>()
    }
    /**
     * This is nullable because Bundle.getBoolean on nullable arguments can yield null;
     * onViewCreated treats null as false.
     */
    private var isDialogCancellable: Boolean? = false

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before onCreateDialog runs, for the dialog to take
        // SummaryPopupDialogBottomSheet.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.SummaryPopupDialogBottomSheet);
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener {
            val bottomSheet = dialog.findViewById<View>(
                R.id.design_bottom_sheet
            ) as FrameLayout

            val behaviour = BottomSheetBehavior.from(bottomSheet)
            behaviour.setState(BottomSheetBehavior.STATE_EXPANDED)
            behaviour.setSkipCollapsed(true)
            behaviour.setHideable(true)
            // With fitToContents off, the expanded state uses the behaviour's expanded offset
            // instead of the content's height.
            behaviour.setFitToContents(false)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_add_location_success_bottomsheet, container, false)
        // The view model is scoped to this fragment, so an update in flight survives a
        // configuration change but not the dialog's removal.
        mViewModel = ViewModelProvider(this).get(LocationUpdateViewModel::class.java)
        // Gson parses the JSON with the TypeToken subclass below; a missing key, null arguments or
        // a null parse result makes the !! throw a NullPointerException.
        userLocationModel = arguments?.getString(
            "arg_user_location_model"
        )?.let {
            Gson().fromJson<UserLocationModel>(
                it, UserLocationModelType().type
            )
        }!!
        // Saving is the default: a missing key and null arguments both give true.
        isUpdateLocation = arguments?.getBoolean("is_update_location", true)?: true
        isDialogCancellable = arguments?.getBoolean("arg_user_location_dialog_cancellable", false)

        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The user can only dismiss by back press or an outside tap when the argument was
        // explicitly true.
        isCancelable = isDialogCancellable == true

        // The layout's dialogModel is bound only when a CommonDialogModel was passed, and it is
        // otherwise left unset.
        if (arguments?.containsKey("dialog_ui_data") == true) {
            binding.dialogModel =
                requireArguments().getParcelable<CommonDialogModel>("dialog_ui_data")
        }

        // The address is formatted from the capitalized copy of the model, not the raw one.
        requireView().findViewById<TextView>(ResourceIds.name_text_view).text =
            userLocationModel.capitalizeLocationModel.getFormattedAddressWithExplicitNullStates()
        requireView().findViewById<ImageView>(ResourceIds.iv_cross_icon).setSafeClickListener {
            dismiss()
        }
        requireView().findViewById<Button>(ResourceIds.tv_handler).setSafeClickListener {

            PopupActionEvent(
                cta = getString(R.string.continue_),
                type = "location_success",
                domain = "bottom drawer",
                element = "location",
                actionValue = getString(R.string.continue_),
                locationCity = userLocationModel.cityName,
                locationCountry = userLocationModel.countryFullName
            ).track()

            // With isUpdateLocation false the sheet just closes, and no prefs write, 1129 event or
            // callback follows.
            if (isUpdateLocation) {
                // Disabling the button blocks repeat update requests until the response re-enables
                // it.
                binding.okButton.isEnabled = false
                binding.progress.show()
                mViewModel.updateUserLocation(userLocationModel)
            } else {
                dismiss()
            }
        }

        // Every emission is handled as a success, since it reads it.profile.location without
        // checking it.
        mViewModel.updateUserResponse.observe(this) {
            binding.okButton.isEnabled = true
            binding.progress.hide()

            // Stores the location the server returned, not userLocationModel, and marks the
            // location toggle on.
            AppPrefs.put(it.profile.location, "user_location_data")
            AppPrefs.put("is_location_toggle_on", true)

            // Subscribers get the locally held userLocationModel, even though the preferences
            // received the server's location.
            EventBus.postSticky(1129, userLocationModel)
            locationSavedCallback?.invoke(userLocationModel)
            dismiss()
        }

        PopupShownEvent(
            type = "location_success",
            domain = "bottom drawer",
            element = "location"
        ).track()
    }

    /**
     * The subclass captures the generic type so Gson knows which class to build.
     */
    class UserLocationModelType : TypeToken<UserLocationModel>()

    /**
     * The callback lives only in this instance's field, and passing null clears it.
     */
    fun setLocationSuccessCallback(callback: ((UserLocationModel) -> Unit)?) {
        locationSavedCallback = callback
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
