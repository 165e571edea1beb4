/*
 * Shows the last step of account deletion as a bottom sheet that opens fully expanded, with two
 * text buttons. Each button logs its own analytics event and then dismisses the sheet.
 */
package com.miretra.android.dialog

import analytics.AnalyticsTracker
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.common.setSafeClickListener
import app.resources2.ResourceIds
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.miretra.android.R
import com.miretra.android.base.LWBaseBottomSheetDialog
import java.util.UUID

class AccountDeleteFinalConfirmationBottomDialog : LWBaseBottomSheetDialog() {

    /**
     * A fresh random identifier is generated for every instance of the sheet.
     */
    protected var fID = UUID.randomUUID().toString()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ConversationJoinBottomSheet)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet's container is looked up only once the dialog is showing, so that its
        // BottomSheetBehavior can be configured.
        dialog.setOnShowListener {
            val bottomSheetInternal =
                dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            val behaviour = BottomSheetBehavior.from(bottomSheetInternal)
            behaviour.apply {
                setState(BottomSheetBehavior.STATE_EXPANDED)
                // Skipping the collapsed state while staying hideable means a downward drag hides
                // the sheet directly, instead of stopping at a peek height.
                setSkipCollapsed(true)
                setHideable(true)
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(
        R.layout.account_delete_final_confirmation,
        container,
        false
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val tvLogout = requireView().findViewById<TextView>(ResourceIds.tv_logout)

        tvLogout.setSafeClickListener {
            // The event records where the click came from. The handler itself only logs the event
            // and closes the sheet.
            AnalyticsTracker.trackEvent(
                "Logout Clicked",
                hashMapOf<String,Any>("from" to "delete account")
            )
            dismiss()
        }

        val tvHandler = requireView().findViewById<TextView>(ResourceIds.tv_handler)
        tvHandler.setSafeClickListener {
            // This event carries an empty property map. The sheet is then closed exactly as the
            // other button does.
            AnalyticsTracker.trackEvent(
                "I Will Give Another Try Clicked",
                hashMapOf<String,Any>()
            )
            dismiss()
        }
    }
}
