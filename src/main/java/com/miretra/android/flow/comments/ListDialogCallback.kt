/*
 * Dismiss listener for ListDialog whose handler does nothing, so dismissals are ignored.
 */
package com.miretra.android.flow.comments

import com.miretra.android.lwcommonui.view.ListDialog

class ListDialogCallback : ListDialog.DismissListener {
    override fun onDialogDismissed(alt: Boolean) {
    }
}
