/*
 * Dismisses the given CommonDialog on any click, whichever view was clicked.
 */
package com.miretra.android.flow.friendship

import android.view.View
import com.miretra.android.dialog.CommonDialog

internal class SendCardFirstTimeListener1(private val dialog: CommonDialog) : View.OnClickListener {

    override fun onClick(view: View?) {
        dialog.dismiss()
    }

}
