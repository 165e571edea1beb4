/*
 * Shows one of four location bottom sheets on a given FragmentManager, chosen by BottomSheetType,
 * and keeps one success callback that is handed to the success sheet when it is created. Callers
 * must set the callback with setLocationSuccessCallback before asking for the success sheet,
 * because showing the plain locate-me sheet clears it.
 */
package com.miretra.android.flow.common

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import org.koin.core.component.KoinComponent
import com.miretra.android.dialog.AddLocationBottomSheetDialog
import com.miretra.android.dialog.LocateMeBottomSheetDialog
import com.miretra.android.dialog.LocationSuccessBottomSheetDialog
import com.miretra.android.lwcommonui.model.UserLocationModel

class LocationFlowNavigator : KoinComponent {
    enum class BottomSheetType(val value: Int){
        SHOW_LOCATE_ME_BOTTOMSHEET(0),
        SHOW_ADD_MANUALLY_BOTTOMSHEET(1),
        SHOW_LOCATION_SUCCESS_BOTTOMSHEET(2),
        SHOW_LOCATE_ME_BOTTOMSHEET_OLD_USER(3)
    }

    private var locationSuccessCallback: ((UserLocationModel) -> Unit)? = null

    fun showBottomSheet(
        state: BottomSheetType,
        fragmentManager: FragmentManager,
        bundle: Bundle? = null
    ) {
        // Branches match on the Int value, not the enum constant; the four values are distinct, so
        // each type reaches exactly one branch.
        when (state.value) {
            BottomSheetType.SHOW_LOCATE_ME_BOTTOMSHEET.value -> {
                LocateMeBottomSheetDialog.newInstance()
                    .show(
                        fragmentManager,
                        null
                    )
                // Cleared after showing, so a later success sheet gets a null callback unless one
                // is set again.
                locationSuccessCallback = null
            }

            BottomSheetType.SHOW_ADD_MANUALLY_BOTTOMSHEET.value -> {
                AddLocationBottomSheetDialog.create()
                    .show(fragmentManager, null)
            }

            BottomSheetType.SHOW_LOCATION_SUCCESS_BOTTOMSHEET.value -> {
                LocationSuccessBottomSheetDialog.newInstance().apply {
                    // Only this branch uses the bundle; a null bundle leaves the dialog's own
                    // arguments untouched.
                    bundle?.let { arguments = it }
                    setLocationSuccessCallback(locationSuccessCallback)
                    show(fragmentManager, null)
                }
            }
            // The old-user variant goes through a transaction with a tag instead of show();
            // commit() schedules the add rather than running it immediately.
            BottomSheetType.SHOW_LOCATE_ME_BOTTOMSHEET_OLD_USER.value -> {
                val newInstance = LocateMeBottomSheetDialog.newInstance(true)
                // Tagged with the simple name of the dialog's companion object
                fragmentManager.beginTransaction()
                    .add(newInstance, LocateMeBottomSheetDialog.javaClass.simpleName).commit()
            }
        }
    }

    fun setLocationSuccessCallback(callback: ((UserLocationModel) -> Unit)?) {
        this.locationSuccessCallback = callback
    }
}
