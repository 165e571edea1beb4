/*
 * Shows a bottom sheet listing a user's emoji supporters, with a three-person header and a
 * view-all link. onCreate gets the view model, onCreateDialog forces the sheet open once shown,
 * and onViewCreated wires clicks, then observers, then the list and its load. Each topSupporters
 * emission fills or hides the header and sends the drawer-opened event. Header taps and the view
 * model's supporterClicked both go through openUserProfile, which builds a profile-opened event
 * and opens the other user's profile. The emoji and user counts come only from setArguments and
 * feed the analytics events and the view-all bundle.
 */
package com.miretra.android.dialog.emoji

import analytics.Screen
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.lifecycle.ViewModelProvider
import app.analytics.emoji.EmojiDrawerViewAllClicked
import app.binding.openContainerWithDefaults
import app.binding.setVisible
import app.common.hide
import app.databinding3.EmojiSupportersDialogBinding
import analytics.events3.EmojiDrawerOpenedEvent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.emoji.EmojiListResponse
import com.miretra.android.base.LWBaseActivity
import com.miretra.android.base.LWBaseBottomSheetDialog
import com.miretra.android.flow.other_user_profile.OtherUserDetailsFragment
import com.miretra.android.lwanalytics.profile.UserProfileOpenedEventDto as EventDto
import java.util.UUID
import unnamed.EmojiSupportersViewModel

class EmojiSupportersBottomDialog : LWBaseBottomSheetDialog() {

    private lateinit var binding: EmojiSupportersDialogBinding

    /**
     * Both counts stay 0 unless setArguments receives a bundle carrying them.
     */
    private var emojiCount = 0
    private var userCount = 0

    /**
     * A fresh random id per dialog instance, handed to the adapter as its eventTag.
     */
    protected var fID: String = UUID.randomUUID().toString()

    companion object {
        private val TAG = EmojiSupportersBottomDialog::class.java.simpleName
        fun getTag() = TAG
    }

    private lateinit var viewModel: EmojiSupportersViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.ConversationJoinBottomSheet)
        viewModel = ViewModelProvider(this)[EmojiSupportersViewModel::class.java]
        // Set right after the view model is obtained, before setUpSupportersList starts the load.
        viewModel.fromBottomSheet = true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet view and its behavior are looked up only once the dialog is showing. Skipping
        // the collapsed state means a downward drag goes straight from expanded to hidden.
        dialog.setOnShowListener {
            val bottomSheet =
                dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout

            val bh = BottomSheetBehavior.from(bottomSheet)
            bh.setState(BottomSheetBehavior.STATE_EXPANDED)
            bh.setSkipCollapsed(true)
            bh.setHideable(true)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = EmojiSupportersDialogBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before setUpSupportersList triggers loadEmojiSupporters.
        setViews()
        setObservers()
        setUpSupportersList()
    }

    private fun setUpSupportersList() {
        viewModel.adapter.eventTag = fID
        binding.list.adapter = viewModel.adapter
        // With vertical scrolling turned off, this list never scrolls vertically by itself.
        binding.list.layoutManager = object : LinearLayoutManager(requireContext()) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }

        viewModel.loadEmojiSupporters()
    }

    private fun setViews() {
        binding.topperOne.setOnClickListener {
            // The header slots pass -3, -2 and -1, which openUserProfile shifts to ranks 0..2.
            openUserProfile(-3, binding.topperOne.getData())
        }

        binding.topperTwo.setOnClickListener {
            openUserProfile(-2, binding.topperTwo.getData())
        }

        binding.topperThree.setOnClickListener {
            openUserProfile(-1, binding.topperThree.getData())
        }

        binding.icon.setOnClickListener {
            dismiss()
        }

        // The view-all screen receives the same counts that setArguments stored.
        binding.nameText.setOnClickListener {
            sendViewAllClickedAnalyticEvent()
            (requireActivity() as LWBaseActivity).openContainerWithDefaults(
                "TopSupportersFragment", Bundle().apply {
                    putInt("user_count", userCount)
                    putInt("emoji_count", emojiCount)
                }
            )
        }
    }

    private fun setObservers() {
        // Header and view-all stay hidden until topSupporters emits a list of at least three.
        binding.group.hide()
        binding.nameText.hide()
        viewModel.supporterClicked.observe(viewLifecycleOwner) {
            openUserProfile(it.first, it.second)
        }
        viewModel.topSupporters.observe(viewLifecycleOwner) { list ->
            if (list.size >= 3) {
                binding.topperOne.setData(list[0])
                binding.topperTwo.setData(list[1])
                binding.topperThree.setData(list[2])

                binding.group.setVisible()
                binding.nameText.setVisible()
            } else {
                binding.group.hide()
                binding.nameText.hide()
            }

            // Sent on every topSupporters emission, not just once per dialog.
            sendEmojiDrawerOpenedAnalyticEvent()
        }
        viewModel.title.observe(viewLifecycleOwner) {
            // A null or empty title keeps whatever text the count view already shows.
            if (!it.isNullOrEmpty())
                binding.topperUsersCount.text = it
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Uses the view's lifecycle owner, which is still available here before the view is torn
        // down.
        viewModel.onDestroy(viewLifecycleOwner)
    }

    private fun openUserProfile(position: Int, data: EmojiListResponse.Data) {
        // The top three pass -3..-1, so shifting by three places them at 0..2 ahead of the list items
        val emojiListSize = (viewModel.topSupporters.value ?: listOf()).let {
            if (it.isNotEmpty()) {
                position + 3
            } else {
                0
            }
        }

        // Example: topperOne passes -3, shifted to 0, so fs is true and position is 1. A list item
        // at index 5 becomes 8, so fs is false and position is 9. If topSupporters is empty, every
        // tap gives 0, so position is 1. The data.user!! access throws if the supporter has no
        // user.
        val event = EventDto(
            ownerId = data.user!!.userId,
            source = Screen.EMOJI_SUPPORTERS_POPUP.screenName,
            emojiCount = data.emoji.sumOf { it.count },
            fs = emojiListSize in 0..2,
            position = emojiListSize + 1,
            userCity = data.user.profile.location?.cityName,
            userCountry = data.user.profile.location?.countryFullName
        )

        // Opens the other user's profile with arguments built from the event.
        activity.openContainerWithDefaults(
            "show_other_user_profile",
            OtherUserDetailsFragment.createArguments(event)
        )
    }

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        // A null bundle or a missing key leaves each count at 0.
        this.emojiCount = args?.getInt("emoji_count", 0) ?: 0
        this.userCount = args?.getInt("user_count", 0) ?: 0
    }

    private fun sendViewAllClickedAnalyticEvent() {
        // topSupportersShown is true only while topperOne is actually on screen.
        EmojiDrawerViewAllClicked(
            screen = Screen.MY_PROFILE,
            emojiCount = emojiCount,
            userCount = userCount,
            topSupportersShown = binding.topperOne.isShown
        ).track()
    }

    /**
     * Runs right after the observer toggles nameText, so both shown flags reflect the list that
     * was just received.
     */
    private fun sendEmojiDrawerOpenedAnalyticEvent() {
        EmojiDrawerOpenedEvent(
            navigatedFrom = Screen.MY_PROFILE.screenName,
            postId = "",
            userCount = userCount,
            emojiCount = emojiCount,
            self = false,
            viewAllShown = binding.nameText.isShown,
            topSupportersShown = binding.nameText.isShown,
            sameDayFeed = true
        ).track()
    }
}
