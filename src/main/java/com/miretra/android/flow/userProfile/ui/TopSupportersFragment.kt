/*
 * Shows users who sent emoji: a three-slot header for the top supporters above a paged list whose
 * adapter is held by EmojiSupportersViewModel. After the view is created, the toolbar, header
 * click handlers and observers are set up before the list is attached and loading starts. Header
 * taps and the clicks reported by the view model's supporterClicked both go through
 * openUserProfile. That method turns a signed index into a rank for the profile-opened event and
 * opens the other user's profile. Emoji and user counts come from the arguments and are only used
 * in the impression event.
 */
package com.miretra.android.flow.userProfile.ui

import analytics.Screen
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.emoji.EmojiListResponse
import com.miretra.android.flow.other_user_profile.OtherUserDetailsFragment
import app.databinding3.TopSupportersBinding
import app.analytics.emoji.EmojiDrawerViewAllOpened
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.miretra.android.lwanalytics.profile.UserProfileOpenedEventDto as EventDto
import app.remoteconfig2.RemoteConfigManager
import app.binding.openContainerWithDefaults
import app.binding.setVisible
import unnamed.EmojiSupportersViewModel
import app.common.hide
import java.util.UUID

class TopSupportersFragment : Fragment() {

    private lateinit var binding: TopSupportersBinding
    private lateinit var viewModel: EmojiSupportersViewModel

    private var emojiCount: Int = 0
    private var userCount: Int = 0
    /**
     * Random per fragment instance and handed to the shared adapter before it is attached to the
     * list.
     */
    private var eventTag: String = UUID.randomUUID().toString()

    private val loadStateListener: (CombinedLoadStates) -> Unit = {
        val isLoading = it.refresh is LoadState.Loading
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the view model and its adapter survive view recreation while
        // the fragment lives.
        viewModel = ViewModelProvider(this)[EmojiSupportersViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = TopSupportersBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter outlives the view, so the listener added in setObservers is removed here;
        // otherwise another copy would be added each time the view is rebuilt.
        viewModel.adapter.removeLoadStateListener(loadStateListener)
        viewModel.onDestroy(viewLifecycleOwner)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: the binding from onCreateView must exist, and setObservers registers the
        // load listener before setUpSupportersList attaches the adapter and starts loading.
        setToolbar()
        setViews()
        setObservers()
        setUpSupportersList()
    }

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        // A null bundle or a missing key leaves each count at 0.
        emojiCount = args?.getInt("emoji_count", 0) ?: 0
        userCount = args?.getInt("user_count", 0) ?: 0
    }

    private fun openUserProfile(index: Int, item: EmojiListResponse.Data) {
        val top3 = viewModel.topSupporters.value
        // Header entries use -3..-1, list entries follow after the top three
        val position = when {
            // With a top three present, header slot -3 becomes position 0 and rank 1, and list
            // index 0 becomes position 3 and rank 4. Without it, list index 0 is position 0 and
            // rank 1, and it counts as a top supporter.
            !top3.isNullOrEmpty() -> {
                index + 3
            }

            else -> index
        }
        val event = EventDto(
            recId = item.user!!.userId,
            screen = Screen.EMOJI_SUPPORTERS_POPUP.screenName,
            emojiAmount = item.emoji.sumOf { it.count },
            isTopSupporter = position >= 0 && position < 3,
            rank = position + 1,
            userLocationCity = item.user!!.profile.location?.cityName,
            userLocationCountryCode = item.user!!.profile.location?.countryFullName
        )
        openContainerWithDefaults(
            activity,
            "show_other_user_profile",
            OtherUserDetailsFragment.createArguments(event),
            true
        )
    }

    private fun setObservers() {
        // Hidden before any data arrives, so the header appears only once an emission has at least
        // three supporters.
        binding.groupTopperHeader.hide()
        viewModel.supporterClicked.observe(viewLifecycleOwner) { data ->
            openUserProfile(data.first, data.second)
        }
        viewModel.topSupporters.observe(viewLifecycleOwner) { list ->
            when {
                // Fewer than three keeps the whole header hidden, even when one or two supporters
                // exist.
                list.size >= 3 -> {
                    binding.topLayout.setData(list[0])
                    binding.middleLayout.setData(list[1])
                    binding.bottomLayout.setData(list[2])
                    binding.groupTopperHeader.setVisible()
                }

                else -> {
                    binding.groupTopperHeader.hide()
                }
            }
            // Runs on every emission, after header visibility is set, so the shown flag it reports
            // matches the state just applied.
            trackImpression()
        }

        viewModel.title.observe(viewLifecycleOwner) {
            // A null or empty title keeps the current toolbar text.
            if (!it.isNullOrEmpty()) {
                binding.headerView.titleText.text = it
            }
        }

        viewModel.adapter.addLoadStateListener(loadStateListener)
    }

    private fun setToolbar() {
        binding.headerView.secondImage.setImageResource(R.drawable.ic_back_arrow)
        binding.headerView.secondImage.setOnClickListener {
            requireActivity().onBackPressed()
        }
        binding.headerView.rootLayout.setBackgroundColor(RemoteConfigManager.headerThemeColor)
    }

    private fun setUpSupportersList() {
        viewModel.adapter.eventTag = eventTag
        binding.supportersList.adapter = viewModel.adapter
        binding.supportersList.layoutManager = LinearLayoutManager(requireContext())
        viewModel.loadEmojiSupporters()
    }

    private fun setViews() {
        binding.topLayout.setOnClickListener {
            openUserProfile(
                -3,
                binding.topLayout.getData()
            )
        }
        binding.middleLayout.setOnClickListener {
            openUserProfile(
                -2,
                binding.middleLayout.getData()
            )
        }
        binding.bottomLayout.setOnClickListener {
            openUserProfile(
                -1,
                binding.bottomLayout.getData()
            )
        }
    }

    private fun trackImpression() {
        // The last argument reports whether the top header slot is currently on screen.
        EmojiDrawerViewAllOpened(
            Screen.MY_PROFILE,
            emojiCount,
            userCount,
            binding.topLayout.isShown
        ).track()
    }

    companion object {
        private val TAG: String = TopSupportersFragment::class.java.simpleName
    }
}
