/*
 * Base bottom sheet for dialogs that need the user's location. onCreate ties an injected
 * LocationPermissionHelper to this fragment and onDestroy releases it. Subclasses call
 * requestLocation to start the permission flow, and the helper reports back through the
 * LocationPermissionCallback methods. When a location arrives, this sheet closes and asks the
 * injected LocationFlowNavigator to open a success sheet carrying the resolved location and the
 * dialog text.
 */
package com.miretra.android.dialog

import android.location.Location
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import analytics.Screen
import app.binding.LocationPermissionHelper
import app.binding.LocationUtils
import app.binding.toJsonString
import com.miretra.android.R
import com.miretra.android.base.LWBaseBottomSheetDialog
import com.miretra.android.flow.common.LocationFlowNavigator
import com.miretra.android.interfaces.LocationPermissionCallback
import com.miretra.android.lwcommonui.model.CommonDialogModel
import org.koin.core.component.inject

open class BaseLocationBottomSheetDialog : LWBaseBottomSheetDialog(), LocationPermissionCallback {
    /**
     * handles the location permission boilerplate and requests.
     * */
    protected val mLocationPermissionHandler: LocationPermissionHelper by inject()

    protected val mLocationBottomSheetManager: LocationFlowNavigator by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.SummaryPopupDialogBottomSheet)
        // requestLocation depends on this binding, and release in onDestroy ends it.
        mLocationPermissionHandler.initFragment(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        mLocationPermissionHandler.release()
    }

    /**
     * Left empty so that subclasses choose how to react to a denial.
     */
    override fun onLocationPermissionDenied() {
    }

    override fun onLocationPermissionBottomSheetDismiss(userLocation: Location?) {
        // Ignores the callback once the dialog is gone or hidden, so a late result neither
        // dismisses again nor opens the success sheet.
        if (dialog == null || dialog?.isShowing == false) return
        if (userLocation != null) {
            dismiss()
            val retrievedLocation =
                LocationUtils.getUserLocation(requireContext(), null, userLocation.latitude, userLocation.longitude)
            if (retrievedLocation == null) {
                Toast
                    .makeText(
                        requireContext(),
                        "Something went wrong while getting location",
                        Toast.LENGTH_SHORT,
                    ).show()
                return
            }
            // Carries the location as JSON plus a CommonDialogModel whose empty cancel text leaves
            // only the continue button label.
            val data =
                Bundle().apply {
                    putString(
                        "arg_user_location_model",
                        retrievedLocation.toJsonString(),
                    )
                    putParcelable(
                        "dialog_ui_data",
                        CommonDialogModel(
                            message =
                                getString(
                                    R.string.location_success_message_updated,
                                ),
                            title = getString(R.string.location_success_title),
                            handler = getString(R.string.continue_),
                            cancel = "",
                        ),
                    )
                }

            // Uses parentFragmentManager, so the success sheet is shown by the manager that hosted
            // this one.
            mLocationBottomSheetManager.showBottomSheet(
                LocationFlowNavigator.BottomSheetType.SHOW_LOCATION_SUCCESS_BOTTOMSHEET,
                parentFragmentManager,
                data,
            )
        } else {
            // Without a location, the sheet just closes.
            dismiss()
        }
    }

    protected fun requestLocation() {
        // Packs the lifecycle scope, this fragment, a DAILY_FEED permission event and the host
        // activity. Any error is passed to dispatchOnError.
        mLocationPermissionHandler.initialize(
            LocationPermissionHelper.LocationPermissionData(
                lifecycleScope,
                this,
                LocationPermissionHelper.LocationPermissionEvent(Screen.DAILY_FEED),
                this,
                requireActivity(),
                onError = {
                    dispatchOnError(it)
                },
            ),
        )
    }
}
