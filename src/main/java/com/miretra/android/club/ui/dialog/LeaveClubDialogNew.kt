/*
 * A dialog with two tappable texts. Each tap reports a boolean to the callback given at creation
 * and then closes the dialog.
 */
package com.miretra.android.club.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import app.databinding3.LeaveClubDialogBinding as ClubStatsBinding

class LeaveClubDialogNew : AppCompatDialogFragment() {
    private var dismissCallback: ((Boolean) -> Unit)? = null
    private lateinit var binding: ClubStatsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent container, and the binding is kept so that onViewCreated can
        // reach both texts.
        binding = ClubStatsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // titleText reports true and messageText reports false; the callback runs before dismiss.
        binding.titleText.setOnClickListener {
            dismissCallback?.invoke(true)
            dismiss()
        }
        binding.messageText.setOnClickListener {
            dismissCallback?.invoke(false)
            dismiss()
        }
    }

    companion object {
        /**
         * The callback is kept in a field, not in the arguments Bundle, so it is set only on
         * instances built here.
         */
        fun newInstance(callback: (isAdmin: Boolean) -> Unit): AppCompatDialogFragment {
            val dialog = LeaveClubDialogNew()
            dialog.dismissCallback = callback
            return dialog
        }
        /**
         * The simple class name, usable as the fragment tag when showing the dialog.
         */
        val TAG = LeaveClubDialogNew::class.java.simpleName
    }
}
