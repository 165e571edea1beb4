/*
 * Shows a bottom sheet that asks the user to confirm account deletion and, once the server agrees,
 * hands off to the parent screen to delete and log out. onCreate sets the style, gets the
 * activity-scoped view model and fills the three bullet lines that onViewCreated shows in a
 * RecyclerView. The cancel button logs an event and closes the sheet. The delete button logs an
 * event, sends the reason from the arguments and watches the response. On success it calls the
 * parent AccountFragment, so the sheet must be shown as a child of that fragment.
 */
package com.miretra.android.dialog.model

import app.image.lazyNone
import analytics.Screen
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.events3.DeleteAccountCanceledEvent
import app.analytics.events3.DeleteAccountConfirmedEvent
import app.common.setSafeClickListener
import app.adapters.DeleteItemListAdapter
import decoration.SpacingItemDecoration
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.miretra.android.R
import com.miretra.android.appdata.dto.request.DeleteAccountRequest
import com.miretra.android.appdata.dto.response.DeleteItemListModel
import com.miretra.android.base.LWBaseBottomSheetDialog
import com.miretra.android.flow.home.vm.SelectContactsViewModel
import com.miretra.android.flow.setting.ui.AccountFragment
import com.miretra.android.repository.UserRepo
import java.util.UUID

class AccountDeleteBottomDialog : LWBaseBottomSheetDialog() {

    protected var fID = UUID.randomUUID().toString()
    /**
     * Comes from the argument key accountDeleteOption. A missing value throws a RuntimeException
     * when this is read, which happens only in the delete click handler, not when the sheet opens.
     */
    private val selectedReason: String by lazyNone {
        arguments?.getString("accountDeleteOption") ?: throw RuntimeException("You need to pass the reason")
    }

    override fun getScreenName(): Screen = Screen.DELETE_ACCOUNT_WARNING_POPUP

    /**
     * Filled once in onCreate, so it holds three entries by the time onViewCreated passes it to
     * the adapter.
     */
    var deleteItemList: ArrayList<DeleteItemListModel> = ArrayList()
    /**
     * Scoped to the host activity, so the same instance is shared with other fragments of that
     * activity.
     */
    private lateinit var viewModel: SelectContactsViewModel
    val userRepo: UserRepo by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<UserRepo>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate because the style is applied when the dialog is created in
        // onCreateDialog.
        setStyle(STYLE_NORMAL, R.style.ConversationJoinBottomSheet)
        val activity = requireActivity()
        viewModel = ViewModelProvider(activity).get(SelectContactsViewModel::class.java)
        deleteItemList.add(DeleteItemListModel("• All posts you’ve shared"))
        deleteItemList.add(DeleteItemListModel("• Your profile & account information"))
        deleteItemList.add(DeleteItemListModel("• All of your club memberships"))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The design_bottom_sheet container only exists once the dialog is shown. Expanded state
        // with skipCollapsed means a downward drag hides the sheet instead of stopping at a peek
        // height.
        dialog.setOnShowListener {
            val bottomSheetInternal = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            val behaviour = BottomSheetBehavior.from(bottomSheetInternal)
            behaviour.setState(BottomSheetBehavior.STATE_EXPANDED)
            behaviour.setSkipCollapsed(true)
            behaviour.setHideable(true)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_bottom_delete_account, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        val adapter = DeleteItemListAdapter("", deleteItemList)
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.rv_delete_list)
        // Adds 10 × 2 = 20 of bottom spacing between the bullet rows, in whatever unit
        // SpacingItemDecoration uses.
        recyclerView.addItemDecoration(   SpacingItemDecoration(bottomSpacing = 10.times(2)))
        recyclerView.setLayoutManager(layoutManager)
        recyclerView.setAdapter(adapter)


        val closeButton = requireView().findViewById<TextView>(R.id.tv_handler)
        closeButton.setSafeClickListener {
            DeleteAccountCanceledEvent().track()
            dismiss()
        }
        val deleteButton = requireView().findViewById<TextView>(R.id.tv_delete)
        deleteButton.setSafeClickListener {
            DeleteAccountConfirmedEvent().track()
            // Observed with viewLifecycleOwner, so the observer is dropped when the sheet's view
            // is destroyed.
            viewModel.deleteAccount(DeleteAccountRequest(reasonText = selectedReason)).observe(
                viewLifecycleOwner
            ) {
                // Only a status message equal to "Success" goes on to delete and log out. Any
                // other result leaves the sheet open. The result message passed on may be null.
                if (it.status.message == "Success") {
                    (parentFragment as AccountFragment).deleteAndLogout(it.result?.message)
                    dismiss()
                }
            }
        }
    }
}
