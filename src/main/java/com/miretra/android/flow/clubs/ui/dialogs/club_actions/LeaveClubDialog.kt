/*
 * Asks the user to confirm leaving a club in a plain dialog. The title text confirms and the
 * message text declines, and each reports its choice to the caller and then closes the dialog.
 */
package com.miretra.android.flow.clubs.ui.dialogs.club_actions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import app.databinding3.LeaveClubDialogBinding

class LeaveClubDialog : AppCompatDialogFragment() {
    private lateinit var binding: LeaveClubDialogBinding
    /**
     * Set only by newInstance. After the system recreates the dialog it stays null, so taps only
     * dismiss it.
     */
    private var callback: ((Boolean) -> Unit)? = null

    companion object LeaveClubDialogFactory {
        private val TAG = LeaveClubDialog::class.java.simpleName

        fun getTag(): String {
            return TAG
        }

        internal fun newInstance(
            callback: (isConfirmed: Boolean) -> Unit,
        ): AppCompatDialogFragment {
            val instance = LeaveClubDialog()
            instance.callback = callback
            return instance
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LeaveClubDialogBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.titleText.setOnClickListener {
            // Confirm reports true, then closes the dialog.
            callback?.invoke(true)
            dismiss()
        }

        binding.messageText.setOnClickListener {
            // Decline reports false, then closes the dialog.
            callback?.invoke(false)
            dismiss()
        }


    }

}
