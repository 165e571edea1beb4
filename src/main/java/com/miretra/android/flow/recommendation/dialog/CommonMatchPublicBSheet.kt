/*
 * Shows a bottom sheet that pairs the current user with a recommended user, with their photos,
 * locations, mutual interests, top posts, like and dislike icons, and one follow-style action
 * button. newInstance copies a UserBriefModel into the inherited fields, onCreateView inflates and
 * binds the layout, and initUi fills the widgets and sets the button from otherUserData.cta. After
 * that the button follows the FollowViewManager's CTA LiveData for otherUserID: a tap sends the
 * CTA's action through the view manager and sets a busy state, and the next emission clears it.
 * Most taps on profile widgets open the other user's full profile, and top-post taps arrive as
 * EventBus messages tagged with fID.
 */
package com.miretra.android.flow.recommendation.dialog

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import analytics.Screen
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.miretra.android.R
import com.miretra.android.appdata.dto.profile.Cta
import com.miretra.android.appdata.dto.response.OtherUserDetailsModel
import com.miretra.android.appdata.dto.response.RecommendationFeedbackRequest
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.appdata.dto.response.remind.UserBriefModel
import com.miretra.android.appdata.dto.response.search.RelationshipCtaModel
import com.miretra.android.flow.other_user_profile.ProfileSection
import com.miretra.android.lwcommonui.model.UserImageModel
import com.miretra.android.lwcommonui.model.UserInterestModel
import com.miretra.android.lwcommonui.model.ViewMoreInterestChipModel
import com.miretra.android.lwcommonui.model.getCapitalizeLocationModel
import com.miretra.android.lwcommonui.view.SpacingItemDecoration
import com.miretra.android.lwcore.model.BlankGeneralModel
import app.adapters.PostListAdapter
import app.databinding3.CommonMatchPublicDialogBinding
import app.dispatch.EventMessage
import app.common.hide
import app.common.setSafeClickListener
import app.common.show
import app.follow.FollowViewManager
import app.analytics.events3.FollowEventData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.miretra.android.lwanalytics.profile.UserProfileOpenedEventDto as EventDto
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.core.component.inject
import app.analytics6.InterestsClickedEvent
import app.binding.FollowAction
import app.binding.FollowState
import app.binding.getRecommendationForUser as findDailyRecommendation
import app.binding.getDimensionPixels
import app.binding.getUserInterests
import app.binding.openOtherUserProfile

/**
 * This is a [BottomSheetDialogFragment] class for common-match public dialog
 *
 * @see [CommonMatchBSheet]
 */
class CommonMatchPublicBSheet : CommonMatchBSheet() {

    /**
     * Assigned in onCreateView, so the observer, listeners and every other binding access need
     * onCreateView to have run first.
     */
    private lateinit var binding: CommonMatchPublicDialogBinding
    /**
     * The CTA behind primaryButton; handleProfileAction reads its action, and both the LiveData
     * observer and setProfileActionButtonUI replace it.
     */
    var followCta: Cta? = null
    /**
     * Resolved lazily with no locking (LazyThreadSafetyMode.NONE), so it should be reached from
     * the main thread only.
     */
    private val viewManager: FollowViewManager by inject(mode = LazyThreadSafetyMode.NONE)

    /**
     * Starts at 0, but newInstance replaces it with the banner's match, which is null when the
     * user has no love-match banner.
     */
    private var matchPercent: Int? = 0

    /**
     * The map is keyed by user id. Each emission first turns the public-match state off, which
     * ends the busy state set in handleProfileAction even when this user is absent. Then, if an
     * entry exists, it updates the stored CTA and the button. A null CTA gives empty text, and
     * setProfileActionButtonUI then hides the button.
     */
    private val relationShipObserver = Observer<HashMap<String, RelationshipCtaModel>> {
        binding.setPublicMatch(false)
        // Emissions without this user leave the button as it was.
        if (!it.containsKey(otherUserID)) return@Observer
        val relationShipList = it[otherUserID]
        followCta = relationShipList?.followCta()
        binding.primaryButton.text = followCta?.label ?: ""
        setProfileActionButtonUI(relationShipList?.followCta())
    }

    companion object {
        private val TAG: String = CommonMatchPublicBSheet::class.java.simpleName

        /**
         * Fills the inherited fields from one UserBriefModel: otherUserID from its userId, profile
         * data from its profile, and isLoveMatch false whenever loveMatchBanner is null.
         */
        fun newInstance(
            otherUserProfileData: UserBriefModel,
            topPostList: List<FilledContentModel<BlankGeneralModel>>?,
            navigatedFrom: String,
            callback: RelationshipListener,
        ): CommonMatchPublicBSheet {
            val bs = CommonMatchPublicBSheet()
            bs.otherUserData = otherUserProfileData
            bs.topPostList = topPostList
            bs.otherUserProfileData = otherUserProfileData.profile
            bs.otherUserID = otherUserProfileData.userId
            bs.isLoveMatch = otherUserProfileData.loveMatchBanner?.isLoveMatch ?: false
            bs.navigatedFrom = navigatedFrom
            bs.matchPercent = otherUserProfileData.loveMatchBanner?.match
            bs.callback = callback
            return bs
        }
    }

    /**
     * Sticky, so the last matching EventMessage posted before registration is also delivered.
     * Handlers run on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    override fun onLWEvent(event: EventMessage) {
        // Only messages tagged with this sheet's fID count; setUpTopAdapter passes the same fID to
        // the post adapter.
        if (fID != event.tag) return
        when (event.code) {
            // Code 1128 carries the tapped top post (the cast is unchecked). The bundle sends the
            // post author's id, the TOP_POST section and the post id so the profile screen can
            // scroll to that post.
            1128 -> {
                val post = event.data as FilledContentModel<BlankGeneralModel>
                val eventData = EventDto(otherUserID)
                val bundle = Bundle()
                bundle.putString("OTHERUSERID", post.answeredBy.userId)
                bundle.putString("sourceView", ProfileSection.TOP_POST.name)
                bundle.putString("scrollRequestTopPostId", post.id)
                bundle.putString(
                    "argNavigatedFromScreen",
                    Screen.DAILY_RECOMMENDATION_SCREEN.screenName
                )
                redirectToProfileScreen(
                    eventData.buildUrl(),
                    requireActivity(),
                    eventData,
                    bundle
                )
            }
        }
    }

    override fun setUserInterests(interests: List<Int>) {
        super.setUserInterests(interests)
        mProfileDataHelper.getUserInterestModels()
    }

    /**
     * Observes with the fragment itself as lifecycle owner. The bio text is hidden when the short
     * bio's answer text is null or empty.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewManager.getCtaData().observe(this@CommonMatchPublicBSheet, relationShipObserver)

        val shortBio: OtherUserDetailsModel.Result.Data.User.ShortBio? = otherUserData?.shortBio
        if (shortBio?.answers?.text.isNullOrEmpty()) {
            binding.bodyText.visibility = View.GONE
            binding.bodyText.visibility = View.GONE
        }
    }

    /**
     * The style has to be set before the dialog is built, which is why it is set here and not in
     * onCreateDialog.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.CategoryClubsBottomSheet
        )
    }

    /**
     * When the dialog shows, it finds the Material bottom-sheet container and opens it fully
     * expanded. skipCollapsed means a drag down hides the sheet instead of stopping at a peek
     * height, and isHideable allows that swipe-to-hide. The cast throws if the container view is
     * missing.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener { di ->
            val bottomSheet: FrameLayout = dialog.findViewById<View>(
                R.id.design_bottom_sheet
            ) as FrameLayout
            BottomSheetBehavior.from(bottomSheet)
                .apply {
                    this.state = BottomSheetBehavior.STATE_EXPANDED
                    this.skipCollapsed = true
                    this.isHideable = true
                }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without a parent. The binding variables get the other profile, the current
        // user's profile, the love-match banner and the short bio.
        binding = CommonMatchPublicDialogBinding.inflate(inflater)
        binding.setProfile(otherUserProfileData)
        binding.setOtherProfile(selfUserProfile)
        binding.setLoveMatchBanner(otherUserData.loveMatchBanner)
        binding.setShortBio(otherUserData.shortBio)
        return binding.root
    }

    /**
     * The secondary image and location show the current user and the primary ones show the
     * recommendation. Each location tag is bound only when that user has a location, and a missing
     * userId becomes an empty string. The button starts from otherUserData.cta until the CTA
     * LiveData emits for this user.
     */
    override fun initUi() {
        val currentUserImageModel = UserImageModel(
            firstName = selfUserProfile.firstName,
            lastName = selfUserProfile.lastName,
            imageUrl = selfUserProfile.profileImageURL
        )
        val recommendationImageModel = UserImageModel(
            firstName = otherUserProfileData.firstName,
            lastName = otherUserProfileData.lastName,
            imageUrl = otherUserProfileData.profileImageURL,
        )
        binding.secondaryUserImage.bindUser(currentUserImageModel)
        binding.primaryUserImage.bindUser(recommendationImageModel)
        selfUserProfile.location?.getCapitalizeLocationModel()?.let {
            binding.secondaryLocationTag.bindLocation(
                selfUserProfile.userId ?: "",
                it
            )
        }
        otherUserProfileData.location?.getCapitalizeLocationModel()?.let {
            binding.primaryLocationTag.bindLocation(otherUserProfileData.userId ?: "", it)
        }

        initializeInterestWidget()

        binding.setViewMoreListener(this)

        setTopPosts()

        setProfileActionButtonUI(otherUserData.cta)
    }

    /**
     * Method to register all the listeners
     */
    override fun setListeners() {
        // The close icon only dismisses the sheet.
        binding.iconImage.setSafeClickListener {
            dismiss()
        }

        // Like sends analytics and the feedback request, then marks like as selected and dislike
        // as grey right away, without waiting for the API result.
        binding.badgeImage.setSafeClickListener {
            callLikeUnlikeRecommendationApi("like")
            binding.badgeImage.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_like_selected)
            )
            binding.avatarImage.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_dislike_grey)
            )
        }

        // Mirror of the like handler: dislike becomes selected and like turns grey.
        binding.avatarImage.setSafeClickListener {
            callLikeUnlikeRecommendationApi("dislike")
            binding.avatarImage.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_dislike_selected)
            )
            binding.badgeImage.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_like_grey)
            )
        }

        // The action depends on the stored followCta, not on the button's text.
        binding.primaryButton.setSafeClickListener {
            handleProfileAction()
        }

        // Every one of these views opens the full profile and closes the sheet. The recyclerView!!
        // throws if the binding has no such view.
        listOf(
            binding.subtitleText,
            binding.recyclerView!!,
            binding.captionText,
            binding.interestWidget,
            binding.primaryLocationTag,
            binding.nameText,
            binding.ageText,
            binding.primaryUserImage,
            binding.cancelButton
        ).forEach {
            it.setSafeClickListener {
                redirectToOtherUserProfile()
                dismiss()
            }
        }
        // The bio opens the profile at the BIO section and, unlike the views above, leaves the
        // sheet open.
        binding.bodyText.setSafeClickListener {
            val eventData = EventDto(
                userId = otherUserID
            )
            val bundle = Bundle()
            bundle.putString("sourceView", ProfileSection.BIO.name)
            redirectToProfileScreen(eventData.buildUrl(), requireActivity(), eventData, bundle)
        }
    }

    /**
     * feedback is "like" or "dislike". The analytics event fires before the request goes through
     * the view model.
     */
    private fun callLikeUnlikeRecommendationApi(feedback: String) {
        fireRecommendationFeedbackClickEvent(feedback)
        val request = RecommendationFeedbackRequest(action = feedback, actionToUserId = otherUserID)
        viewModel.callRecommendationFeedbackApi(request)
    }

    /**
     * Left empty, so this sheet shows no loading state.
     */
    override fun setLoading() {}

    /**
     * Opens the profile at the INTEREST section whatever chip was tapped; the interest argument is
     * not read.
     */
    override fun onInterestClick(interest: UserInterestModel) {

        val eventData = EventDto(
            userId = otherUserID
        )
        val bundle = Bundle()
        bundle.putString("sourceView", ProfileSection.INTEREST.name)
        redirectToProfileScreen(eventData.buildUrl(), requireActivity(), eventData, bundle)
    }

    /**
     * A null or empty post list hides both the header and the list. Otherwise the header uses the
     * other user's first name and the adapter is attached.
     */
    override fun setTopPosts() {
        val postList = topPostList

        if (postList.isNullOrEmpty()) {
            binding.subtitleText.hide()
            binding.recyclerView!!.hide()
        } else {
            binding.subtitleText.show()
            binding.recyclerView!!.show()
            binding.subtitleText.text = "${otherUserProfileData?.firstName}'s Top Posts"
            setUpTopAdapter(postList)
        }
    }

    /**
     * Lays the posts out horizontally with dimen_16 side spacing. Each call adds one more item
     * decoration to the same RecyclerView.
     */
    private fun setUpTopAdapter(topPostList: List<FilledContentModel<BlankGeneralModel>>) {
        binding.recyclerView!!.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        val sideMargin = getDimensionPixels(requireContext(), R.dimen.dimen_16)
        binding.recyclerView!!.addItemDecoration(
            SpacingItemDecoration(0, sideMargin)
        )
        val postListAdapterNewDaily =
            PostListAdapter(fID, topPostList)
        binding.recyclerView!!.adapter = postListAdapterNewDaily
    }


    /**
     * View-less and view-more clicks do nothing here. The interest widget's own view-more chip
     * goes through onViewMoreInterestClicked instead.
     */
    override fun onViewLessClick() {}

    override fun onViewMoreClick() {}

    /**
     * Sends the view-more analytics event, then opens the profile at the INTEREST section.
     */
    override fun onViewMoreInterestClicked(viewMoreInterestChipModel: ViewMoreInterestChipModel) {
        fireInterestViewMoreClickedEvent()
        val eventData = EventDto(
            userId = otherUserID
        )
        val bundle = Bundle()
        bundle.putString("sourceView", ProfileSection.INTEREST.name)
        redirectToProfileScreen(eventData.buildUrl(), requireActivity(), eventData, bundle)
    }

    private fun fireInterestViewMoreClickedEvent() {
        // Counts the interests hidden behind the chip. For example, 7 interests with
        // maxInterestCount 4 and viewMoreText "more" gives "+ 3 more".
        val viewMoreText =
            "+ ${mProfileDataHelper.getUserInterestModels().size - binding.interestWidget.maxInterestCount} ${binding.interestWidget.viewMoreText}"
        // The match percent comes from the daily recommendation lookup, not from the matchPercent
        // field, and is null when no recommendation is found for this user.
        val recommendationModel = findDailyRecommendation(otherUserID)
        InterestsClickedEvent(
            ctaLabel = viewMoreText,
            self = false,
            interestsCount = mProfileDataHelper.getUserInterestModels().size,
            interests = mProfileDataHelper.getUserInterestModels().map { it.id }.toTypedArray(),
            commonInterestsCount = otherUserData?.interest?.size,
            commonInterests = otherUserData?.interest?.toTypedArray(),
            matchPercent = recommendationModel?.match,
            navigatedFrom = navigatedFrom,
            isCommon = false,
            ofLabel = otherUserID
        ).track()
    }

    /**
     * Runs on the main dispatcher in lifecycleScope, so the widgets can be changed directly.
     * Mutual interests are the other user's interests whose ids appear in the current user's
     * interest ids. For example, other [1,2,3] and self [2,3,5] give ids 2 and 3. With no overlap,
     * the widget and its caption are hidden.
     */
    private fun initializeInterestWidget() {
        lifecycleScope.launch(Dispatchers.Main) {

            val userInterestsList =
                getUserInterests(otherUserData?.interest ?: emptyList()).toMutableList()
            // Copies the current LiveData value once, so later interest changes do not update this
            // widget. A null value counts as no interests.
            val userList = mutableListOf<Int>().apply {
                addAll(mProfileDataHelper.interests.value ?: emptyList())
            }

            val mutualInterest = userInterestsList.filter {
                userList.contains(it.id)
            }

            if (mutualInterest.isEmpty()) {
                binding.interestWidget.hide()
                binding.captionText.hide()
            } else {
                binding.interestWidget.show()

                // Clears earlier chips before the new data goes in, so chips are not duplicated if
                // this block runs again.
                binding.interestWidget.removeAllChips()
                binding.interestWidget.setUseRootContainer(false)
                binding.interestWidget.setMutualInterestEnabled(false)
                binding.interestWidget.setSortByPriority(false)
                binding.interestWidget.setLoading(true)
                binding.interestWidget.setCheckable(true)
                binding.interestWidget.setInteractive(true)
                // Chips are shown by ascending priority.
                binding.interestWidget.setDataInterest(mutualInterest.sortedWith(PriorityComparator()))

                binding.interestWidget.setInterestWidgetListener(
                    this@CommonMatchPublicBSheet)
            }
        }
    }

    /**
     * Compare 2 interestModels based on priority (ascending order)
     */
    private class PriorityComparator : Comparator<UserInterestModel> {
        /**
         * compareValues orders by priority, so priorities 3 and 1 put the priority-1 chip first.
         */
        override fun compare(model1: UserInterestModel, model2: UserInterestModel): Int {
            return compareValues(model1.priority, model2.priority)
        }
    }

    /**
     * Records which feedback button was pressed under the RECOMMENDATION_FEEDBACK_CLICKED event.
     */
    private fun fireRecommendationFeedbackClickEvent(feedback: String) {
        val map = HashMap<String, Any>()
        map.put("feedback", feedback)
        AnalyticsTracker.trackEvent(
            AnalyticsEvent.RECOMMENDATION_FEEDBACK_CLICKED.title,
            map
        )
    }

    /**
     * Does nothing when there is no CTA or it has no action. Only the follow action sends an
     * analytics event, with the common interests taken from the inherited userInterestList. For
     * every action the button enters the public-match busy state and the raw action string goes to
     * the view manager. Its CTA LiveData then clears that state through relationShipObserver.
     */
    private fun handleProfileAction() {
        val action = followCta?.action ?: return
        val isFollow = action == FollowAction.FOLLOW.action
        val isUnFollow = action == FollowAction.UN_FOLLOW.action
        val isUnBlock = action == FollowAction.UNBLOCK.action

        if (isFollow) {
            val recommendationModel = findDailyRecommendation(otherUserID)
            val followEventData = FollowEventData(
                screen = Screen.COMMON_MATCHES_SCREEN,
                "",
                -1,
                false,
                "",
                "",
                popupType = "common_matches",
                commonInterestsCount = userInterestList.size,
                commonInterests = userInterestList.map { it.id }.toTypedArray(),
                matchPercent = recommendationModel?.match,
                age = otherUserProfileData?.ageLabel,
                navigatedFrom = navigatedFrom
            )

            fireFollowCTAClickEvent(
                followEventData,
                followCta?.label,
                otherUserID
            )
        } else if (isUnFollow) {

        } else if (isUnBlock) {

        }

        binding.setPublicMatch(true)
        viewManager.changeRelationWithUser(
            scope = lifecycleScope,
            userId = otherUserID,
            action = action
        )
    }

    /**
     * Opens the full profile and tags the event with navigatedFrom and the drawer source string so
     * the profile-open event records where it came from.
     */
    private fun redirectToOtherUserProfile() {
        val eventData = EventDto(
            userId = otherUserID,
            navigatedFrom = navigatedFrom,
            source = "recommendation_profile_page_drawer"
        )
        openOtherUserProfile(eventData.buildUrl(), requireActivity(), eventData)
    }

    /**
     * Does nothing when the fragment is not attached, because it needs a context for drawables.
     * FOLLOWING or REQUESTED CTAs get the orange-bordered style with red text. Any other CTA type
     * gets the filled style with white text. A null CTA hides the button.
     */
    private fun setProfileActionButtonUI(followCta: Cta?) {
        context?.let { mContext ->
            this.followCta = followCta

            followCta?.let { cta ->
                binding.primaryButton.show()
                binding.primaryButton.text = cta.label
                if (arrayOf(
                        FollowState.FOLLOWING.state,
                        FollowState.REQUESTED.state
                    ).contains(cta.type)
                ) {
                    binding.primaryButton.background =
                        ContextCompat.getDrawable(mContext, R.drawable.round_orange_border_filled)
                    binding.primaryButton.setTextColor(
                        ContextCompat.getColor(mContext, R.color.tomato_red)
                    )
                } else {
                    binding.primaryButton.background =
                        ContextCompat.getDrawable(mContext, R.drawable.button_enabled)
                    binding.primaryButton.setTextColor(
                        ContextCompat.getColor(mContext, R.color.white)
                    )
                }
            }

            if (followCta == null) {
                binding.primaryButton.hide()
            }
        }
    }
}
