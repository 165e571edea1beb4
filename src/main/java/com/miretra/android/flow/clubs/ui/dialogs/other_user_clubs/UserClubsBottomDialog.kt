/*
 * Bottom sheet that lists another user's clubs and lets the viewer join them. newInstance must
 * supply the list before the sheet is shown. onViewCreated then builds the view model and an
 * adapter over that same list. A join tap starts the request and logs a tracking event at once. A
 * reply with a message marks the club as joined and redraws its row; a reply with locked-club info
 * opens the locked-club dialog instead.
 */
package com.miretra.android.flow.clubs.ui.dialogs.other_user_clubs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.showGlobalToast
import app.binding.showLockedClubDialog
import app.databinding3.OtherUserClubsDialogBinding
import app.screen2.ScreenName
import app.screen2.SectionName
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.miretra.android.MireTraApplication
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.clubs.ClubInfo
import com.miretra.android.base.LWBaseBottomSheetDialog
import com.miretra.android.flow.clubs.model.JoinLeftClubRequest
import com.miretra.android.flow.clubs.vm.ClubsViewModel
import tracking.ClubJoinEvent
import java.util.UUID

class UserClubsBottomDialog : LWBaseBottomSheetDialog() {

    companion object {
        private val TAG = UserClubsBottomDialog::class.java.simpleName

        /**
         * The list is set as a field, not passed through arguments, so it lasts only as long as
         * this fragment instance.
         */
        fun newInstance(clubs: List<ClubInfo>): UserClubsBottomDialog {
            val fragment = UserClubsBottomDialog()
            fragment.clubs = clubs
            return fragment
        }

        fun getDialogTag(): String = TAG
    }

    protected var fID = UUID.randomUUID().toString()

    /**
     * Our binding object
     */
    private lateinit var binding: OtherUserClubsDialogBinding
    private lateinit var clubsViewModel: ClubsViewModel
    private lateinit var adapter: ClubsAdapter
    /**
     * Set by newInstance, before the view is created, because setClubListUI reads it and a lateinit
     * read before assignment throws.
     */
    private lateinit var clubs: List<ClubInfo>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FriendListBottomSheet);
        // Recreated by the system (rotation, restored process) without newInstance: nothing to show.
        if (!::clubs.isInitialized) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Done when the dialog shows, so the sheet opens fully expanded; skipCollapsed makes a
        // downward drag go straight to hidden instead of stopping at the peek height.
        dialog.setOnShowListener {
            val parentLayout =
                dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            val behaviour = BottomSheetBehavior.from(parentLayout)
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            behaviour.skipCollapsed = true
            behaviour.isFitToContents = true
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = OtherUserClubsDialogBinding.inflate(inflater)
        return binding.root
    }

    /**
     * This event is triggered soon after onCreateView().
     *
     * Any view setup should occur here. E.g., view lookups, attaching view listeners.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created through the application factory rather than scoped to this fragment, so each
        // call to onViewCreated builds a new view model.
        clubsViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(MireTraApplication.getInstance()).create(ClubsViewModel::class.java)
        setClubListUI()
        setViews()
    }

    private fun setClubListUI() {
        // The callback gets only the id, so the entry and its position are looked up again; if the
        // second of three clubs is tapped, clubIndex is 1.
        adapter = ClubsAdapter(clubs) { clubId ->
            joinClub(clubId)
            val clubInfo = clubs.firstOrNull{it.clubId ==clubId}
            val clubIndex = clubs.indexOfFirst { it.clubId == clubId }
            sendJoinClubClickedEvent(clubInfo, clubIndex)
        }
        binding.list.adapter = adapter
        binding.list.layoutManager = LinearLayoutManager(requireContext())
    }

    /**
     * Missing club data is sent as empty strings, zero members and not locked; a null index is
     * sent as 0.
     */
    private fun sendJoinClubClickedEvent(clubInfo: ClubInfo?, clubIndex: Int? = 0) {
        ClubJoinEvent(
            clubInfo?.clubId ?: "",
            clubInfo?.title ?: "",
            "",
            clubInfo?.membersCount ?: 0,
            ScreenName.USER_PROFILE_CLUB_LIST,
            SectionName.CLUBS,
            clubIndex ?: 0,
            sectionPosition = 0,
            isLocked = clubInfo?.isLocked ?: false
        ).track()
    }

    private fun joinClub(clubId: String) {
        clubsViewModel.joinClub(JoinLeftClubRequest(clubId))
            .observe(viewLifecycleOwner) {
                val message = it.result?.message
                if (!message.isNullOrEmpty()) {
                    showGlobalToast(message)
                    // Changes the same objects the adapter holds; notifyItemChanged then rebinds
                    // the row, which shows the disabled JOINED button.
                    clubs.forEach { clubInfo ->
                        if (clubInfo.clubId == clubId) {
                            clubInfo.cta = ClubInfo.CtaType.JOINED.title
                        }
                    }
                    val index = clubs.indexOfFirst {clubInfo ->
                        clubInfo.clubId == clubId
                    }
                    binding.list.adapter?.notifyItemChanged(index)
                } else {
                    // An empty message leaves the row unchanged; locked-club info in the response,
                    // if present, opens the locked-club dialog.
                    it.lockedClubInfo?.let { clubInfo ->
                        showLockedClubDialog(clubInfo, activity, childFragmentManager)
                    }
                }

            }

    }

    private fun setViews() {
        // The sheet closes only through this icon or by dragging; list taps never dismiss it.
        binding.iconView.setOnClickListener {
            dismiss()
        }
    }
}
