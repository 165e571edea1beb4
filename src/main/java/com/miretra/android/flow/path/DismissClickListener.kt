package com.miretra.android.flow.path

import android.content.DialogInterface

/**
 * Simple click listener which dismisses the dialog.
 */
private object DismissClickListener : DialogInterface.OnClickListener {
    /**
     * The button index is ignored; any button just dismisses the dialog.
     */
    override fun onClick(di: DialogInterface, i: Int) = di.dismiss()
}
