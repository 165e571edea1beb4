/*
 * Presents suggested friends in a bottom sheet that opens fully expanded. onActivityCreated reads
 * whether to show the back icon, asks the view model to load suggestions, attaches an initially
 * empty SuggestedFriendsListAdapter and then starts observing the view model. Each searchedUsers
 * update replaces the adapter's data. Every dismissal, whether by the back icon or otherwise,
 * posts a bus event with code 1029.
 */
package com.miretra.android.flow.inviteFriends.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.miretra.android.R
import com.miretra.android.flow.searchFriend.SearchFriendViewModel
import com.miretra.android.databinding.SuggestedFriendsBottomBinding
import com.miretra.android.utils.onSingleClick
import event.bus.model.BusEvent
import kotlinx.android.synthetic.main.suggested_friends_bottom_fragment.*
import org.greenrobot.eventbus.EventBus

class SuggestedFriendsBottomDialog : BottomSheetDialogFragment() {

    private lateinit var binding: SuggestedFriendsBottomBinding
    private lateinit var suggestedFriendsListAdapter: SuggestedFriendsListAdapter
    private var isShowBackIcon: Boolean = false
    /**
     * Built with a plain constructor on first use, so each dialog instance gets its own view model
     * rather than one from a ViewModelProvider.
     */
    private val searchFriendViewModel: SearchFriendViewModel by lazy {
        return@lazy SearchFriendViewModel()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A missing argument bundle or key defaults to keeping the back icon hidden.
        isShowBackIcon = arguments?.getBoolean("arg_is_show_back_icon", false) ?: false
        if (isShowBackIcon)
            iv_back.visibility = View.VISIBLE
        loadSuggestedFriends()
        // The adapter starts with an empty list; rows arrive only through the searchedUsers
        // observer.
        suggestedFriendsListAdapter = SuggestedFriendsListAdapter("", arrayListOf())
        binding.rvFriends.layoutManager = LinearLayoutManager(
            activity,
            LinearLayoutManager.VERTICAL, false
        )
        binding.rvFriends.adapter = suggestedFriendsListAdapter
        observeViewModel()
        iv_back.onSingleClick {
            dismiss()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FriendListBottomSheet)
    }

    private fun loadSuggestedFriends() {
        searchFriendViewModel.loadSuggestedFriends()
    }

    private fun observeViewModel() {
        // Each friendTypeCards change triggers refresh on the view model; using viewLifecycleOwner
        // stops both observers once the view is destroyed.
        searchFriendViewModel.friendTypeCards.observe(viewLifecycleOwner, Observer {
            searchFriendViewModel.refresh()
        })

        searchFriendViewModel.searchedUsers.observe(viewLifecycleOwner,
            Observer {

                // The whole list is replaced and redrawn on every emission.
                suggestedFriendsListAdapter.setData(it)
                suggestedFriendsListAdapter.notifyDataSetChanged()

            })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState)
        // open the sheet fully expanded once it is shown
        bottomSheetDialog.setOnShowListener {
            // The cast throws if the sheet container is not found in the dialog.
            val bottomSheet =
                bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet) as FrameLayout
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)

            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetBehavior.isHideable = true
            // With collapsing skipped and hiding enabled, dragging the sheet down hides it instead
            // of settling at a peek height.
            bottomSheetBehavior.isSkipCollapsed = true
        }
        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.suggested_friends_bottom_fragment, container, false
        );
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Posted after super on every dismissal, with an empty payload.
        EventBus.getDefault().post(BusEvent("", 1029))
    }
}
