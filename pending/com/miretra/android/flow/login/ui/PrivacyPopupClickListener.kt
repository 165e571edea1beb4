/*
 * Handles a click in the GDPR dialog: it tracks the dismissal, closes the dialog and sets the
 * device flag that stops OldLoginFragment showing it again.
 */
package com.miretra.android.flow.login.ui

import android.view.View

import com.miretra.android.analytics.tracking.events.login.PrivacyPopupDismissedEvent
import com.miretra.android.data.configs.DevicePref
import com.miretra.android.dialog.GDPRDialog

internal class PrivacyPopupClickListener(private val dialog: GDPRDialog):View.OnClickListener {
    override fun onClick(p0: View?) {
        PrivacyPopupDismissedEvent().track();
        dialog.dismiss();
        DevicePref.put("isPrivacyPopupShown", true)

    }
}
