package com.miretra.android.flow.other_user_profile

import analytics.Screen
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.chat3.FriendRequestState
import com.miretra.android.R
import com.miretra.android.appdata.db.entity.RecentProfileSearch
import com.miretra.android.appdata.dto.profile.Cta
import com.miretra.android.appdata.dto.response.clubs.OtherUserPostsResponse
import com.miretra.android.appdata.dto.response.remind.LoveMatchBannerModel
import com.miretra.android.appdata.dto.response.remind.UserBriefModel
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.data.model.user.getUserDetail.DmIconInfo
import com.miretra.android.interfaces.PostViewMoreListener
import com.miretra.android.lwcommonui.model.UserInterestModel
import com.miretra.android.lwcore.model.UserProfileModel
import com.miretra.android.sendnote.ui.customViews.SpecialNoteView
import app.image.CommonUtils
import app.databinding3.FragmentOtherUserDetailsBinding
import com.miretra.android.lwanalytics.profile.UserProfileOpenedEventDto as EventDto
import app.follow.FollowViewManager
import app.analytics.events3.ConfirmFollowRequestClickedEvent
import app.analytics.events3.CrossMarkClickedEvent
import interests.InterestWidgetListener
import analytics4.ProfilePageOpenedEvent
import app.binding.FollowState
import app.jalnora.report.ReportJalnoRaUsecase
import viewutils.hide
import viewutils.show

class OtherUserDetailsFragment : LWBaseDialogFragment<OtherUserDetailsViewModel, FragmentOtherUserDetailsBinding>(),
    View.OnClickListener, ReportJalnoRaUsecase.ReportCallback, PostViewMoreListener, InterestWidgetListener,
    SpecialNoteView.OnCrossClickListener {

    lateinit var userId: String

    var isBlockedByMe: Boolean = false
    private var profileActionCTA: Cta? = null
    var isAccountSuspended: Boolean = false
    var isPrivateAccount: Boolean = false

    private var dmIconInfoModel: DmIconInfo? = null
    private var loveMatchBanner: LoveMatchBannerModel? = null

    private val PROFILE: String

    private var profile: UserProfileModel? = null
    private var relation: String? = null
    private var mutualFollowerCount: Int = 0
    private var profileCoverCount: Int? = null
    private var eventDto: EventDto? = null
    private var otherUserInterestList: List<UserInterestModel>? = null

    private fun sendUserProfileOpenedEvent() {
        // With no brief model loaded, an empty state string is passed to getChatState.
        val state = viewModel.userBriefModelLiveData.value?.dmRequestState ?: ""
        val chatState = getChatState(state)

        val isBioAvailable = binding.getShortBio()?.content?.isNotEmpty() ?: false
        val isImagePresent = profile?.profileImageURL?.isNotEmpty() ?: false
        val mutualFollowersCount = mutualFollowerCount
        val isDMIconActive = dmIconInfoModel != null
        val isDMIconEnabled = dmIconInfoModel?.active ?: false
        val isPostsAvailable = viewModel.topPosts.value?.isNotEmpty() ?: false
        val city = profile?.location?.cityName
        val country = profile?.location?.countryFullName
        // Without event data, a minimal EventDto is built from userId alone.
        val event = eventDto ?: EventDto(userId)
        val ambassadorType = resolveAmbassadorType()
        // The navigatedFrom value in the event data wins over the fragment's own value.
        val navigatedFrom = eventDto?.navigatedFrom ?: getNavigatedFrom()
        val currentUserInterestCount = getMProfileDataHelper().getUserInterestModels().size
        val currentUserInterestIds = getMProfileDataHelper().getUserInterestModels().map { it.id }.toTypedArray()
        val otherUserInterestCount = otherUserInterestList?.size
        val otherUserInterestIds = otherUserInterestList?.map { it.id }?.toTypedArray()
        // A null cover count is reported as available. Only an explicit 0 gives false, so null
        // gives true, 0 gives false and 3 gives true.
        val isProfileCoverAvailable = profileCoverCount?.let { it != 0 } ?: true
        val ageLabel = profile?.ageLabel
        // With no love-match banner the score is reported as 0.
        val loveMatchScore = loveMatchBanner?.match ?: 0
        // This depends on isPrivateAccount, which the posts scan sets. If the event is sent before
        // the first page of posts is handled, it reports "public".
        val gateType = if(isPrivateAccount) "private" else "public"
        val campaignCode = eventDto?.campaignCode
        val isSpecialNoteAvailable = viewModel.userBriefModelLiveData.value?.receivedSpecialNoteData != null

        ProfilePageOpenedEvent(
            isConnectionFlow = false,
            requestSpecialNoteBitmask = 0,
            requestSpecialNoteChatsCount = 0,
            isBioAvailable = isBioAvailable,
            isImagePresent = isImagePresent,
            profileUserId = userId,
            mutualFollowersCount = mutualFollowersCount,
            isDMIconActive = isDMIconActive,
            isDMIconEnabled = isDMIconEnabled,
            isPostsAvailable = isPostsAvailable,
            city = city,
            country = country,
            ambassadorType = ambassadorType,
            chatStatus = chatState,
            navigatedFrom = navigatedFrom,
            currentUserInterestCount = currentUserInterestCount,
            currentUserInterestIds = currentUserInterestIds,
            otherUserInterestCount = otherUserInterestCount,
            otherUserInterestIds = otherUserInterestIds,
            isProfileCoverAvailable = isProfileCoverAvailable,
            profileCoverCount = profileCoverCount,
            ageLabel = ageLabel,
            loveMatchScore = loveMatchScore,
            gateType = gateType,
            connectCtaAction = relation,
            campaignCode = campaignCode,
            isSpecialNoteAvailable = isSpecialNoteAvailable,
            event = event
        ).track()
    }

    private fun setDmIcon() {
        val dmRequestState = viewModel.userBriefModelLiveData.value?.dmRequestState
        val dmToggleState = viewModel.userBriefModelLiveData.value?.privacy?.dmToggle?.state

        // Exactly one of the three DM icons is shown when icon info exists. With no icon info all
        // three are hidden.
        dmIconInfoModel?.let { dmIconInfo ->
            if (!dmIconInfo.active) {
                if (!AppPrefs.isDmEnabled()) {
                    binding.ivDmDisabledIcon.show()
                    binding.ivDmNonActiveIcon.hide()
                    binding.ivDmIconActive.hide()
                } else {
                    binding.ivDmNonActiveIcon.show()
                    binding.ivDmIconActive.hide()
                    binding.ivDmDisabledIcon.hide()
                }
            } else {
                if (dmIconInfo.active) {
                    binding.ivDmNonActiveIcon.hide()
                    // A missing toggle state counts as on. Otherwise DMs must be enabled in prefs
                    // and the toggle must be ON for the active icon to show.
                    if (dmToggleState == null ||
                        (AppPrefs.isDmEnabled() && dmToggleState == DmIconInfo.DmToggle.State.ON.state)
                    ) {
                        // When the other user denied the DM request and the accept/deny flow flag
                        // is set, the non-active icon replaces the active one.
                        if (dmRequestState == FriendRequestState.DENIED_BY_OTHER.state
                            && AppPrefs.getBoolean("dm_accept_deny_flow_enabled", false)
                        ) {
                            binding.ivDmIconActive.hide()
                            binding.ivDmDisabledIcon.hide()
                            binding.ivDmNonActiveIcon.show()
                        } else {
                            binding.ivDmIconActive.show()
                            binding.ivDmDisabledIcon.hide()
                        }
                    } else {
                        binding.ivDmIconActive.hide()
                        binding.ivDmDisabledIcon.show()
                    }
                }
            }
        } ?: run {
            binding.ivDmIconActive.hide()
            binding.ivDmNonActiveIcon.hide()
            binding.ivDmDisabledIcon.hide()
        }
    }

    private fun setFollowRequestUI(userBriefModel: UserBriefModel?) {
        userBriefModel?.followRequest?.apply {
            val cta1 = cta1
            val cta2 = cta2

            binding.statsBar.requestText.text = requestString ?: ""
            binding.statsBar.confirmButton.text = cta1?.label
            binding.statsBar.confirmButton.setOnClickListener {
                binding.setPrivate(true)
                ConfirmFollowRequestClickedEvent(
                    screen = Screen.PROFILE,
                    otherUserId = userId
                ).track()
                // A missing CTA sends an empty action string.
                getViewManager().changeRelationWithUser(lifecycleScope, userId, cta1?.action ?: "")
                // The request row is hidden after either confirm or cross, so each handler acts
                // once per shown request.
                binding.rightFrame.visibility = View.GONE
            }

            binding.statsBar.crossButton.setOnClickListener {
                binding.setPrivate(true)
                CrossMarkClickedEvent(
                    screen = Screen.PROFILE,
                    otherUserId = userId
                ).track()
                getViewManager().changeRelationWithUser(lifecycleScope, userId, cta2?.action ?: "")
                binding.rightFrame.visibility = View.GONE
            }
            binding.rightFrame.visibility = View.VISIBLE
        } ?: { binding.rightFrame.visibility = View.GONE }()

    }


    private fun setFollowedByUI(userBriefModel: UserBriefModel) {
        // The count is stored right away, not inside the delayed block, so the analytics event can
        // read it.
        mutualFollowerCount = userBriefModel.followedBy?.mutualFollowersCount ?: 0
        Handler().postDelayed({
            // These flags are read when the delayed block runs, 300 ms later, not when it is
            // posted. A private-account flag set by the posts scan in the meantime still hides the
            // followers row.
            if (userBriefModel.followedBy?.followersProfiles?.isNotEmpty() == true && !isPrivateAccount && !isAccountSuspended && !isBlockedByMe) {
                binding.setFollowers(userBriefModel.followedBy)
                binding.bioText.text = "Followed by " + userBriefModel.followedBy.followedByString
                binding.setVerified(true)
            } else {
                binding.setVerified(false)
            }
        }, 300)
    }

    /**
     * Each scan below stops at the first matching item, so discover people is loaded at most once
     * per page handled.
     */
    private fun setPostsUIOnFirstPagination(posts: OtherUserPostsResponse) {
        binding.lwRecycler.setListData(posts.userPosts)
        for (feedData in posts.userPosts) {
            if (feedData.type == "dorbeDor") {
                viewModel.loadDorbeDor(userId)
                break
            }
        }

        /**
         * Checks if the account is private for showing private view
         */

        for (feedData in posts.userPosts) {
            // isPrivateAccount is only ever raised to true here. A page without the locked-state
            // item leaves the earlier value in place.
            if (feedData.type == "privateAccountLockedState") {
                isPrivateAccount = true
                binding.streakText.visibility = View.GONE
                break
            }
        }

        /**
         *  Sends Carousel shown event for discover people module
         */
        for (i in 0 until posts.userPosts.size) {
            // i is the position of the first discover-people item in the list, and it is passed as
            // the carousel position.
            if (posts.userPosts[i].type == "dorbeDor") {
                sendDiscoverCarouselShown(i)
                break
            }
        }

        /**
         *  Sets Empty state UI for other user
         */

        posts.emptyState?.let { emptyState ->
            binding.linearContainer.visibility = View.VISIBLE
            binding.followingText.text = emptyState.title ?: ""
            binding.followersText.text = emptyState.subTitle ?: ""

        }
    }

    /**
     * Nothing is applied while the fragment has no context. The returned context is null in that
     * case.
     */
    private fun setProfileActionButtonUI(userBriefModel: UserBriefModel?): Context?{

        context?.let {
            // This is cleared to null whenever the brief model or its CTA is absent.
            profileActionCTA = userBriefModel?.cta

            userBriefModel?.cta?.let { cta ->
                binding.hapticButton.text = cta.label
                binding.messageButton.text = cta.label
                // Following and requested get the orange outlined style. Every other CTA type gets
                // the filled enabled style.
                if (listOf(FollowState.FOLLOWING.state, FollowState.REQUESTED.state).contains(cta.type)) {
                    binding.hapticButton.background =
                        ContextCompat.getDrawable(it, R.drawable.round_orange_border_filled)
                    binding.hapticButton.setTextColor(ContextCompat.getColor(it, R.color.tomato_red))
                    binding.messageButton.background =
                        ContextCompat.getDrawable(it, R.drawable.round_orange_border_filled)
                    binding.messageButton.setTextColor(
                        ContextCompat.getColor(
                            it,
                            R.color.tomato_red
                        )
                    )
                } else {
                    binding.hapticButton.background =
                        ContextCompat.getDrawable(it, R.drawable.button_enabled)
                    binding.hapticButton.setTextColor(ContextCompat.getColor(it, R.color.white))
                    binding.messageButton.background =
                        ContextCompat.getDrawable(it, R.drawable.button_enabled)
                    binding.messageButton.setTextColor(ContextCompat.getColor(it, R.color.white))
                }
            }
            if(isProfileSearchSaveRequired() && userBriefModel  != null){
                // The destructuring is positional and takes the 2nd, 4th and 5th components of
                // profile. Reordering that class's properties changes what is saved.
                val (_, name, _, profileImage, subtitle, _) = userBriefModel.profile
                getRecentProfileSearchRepo().insertRecentProfileSearched(
                    RecentProfileSearch(userBriefModel.userId, name, profileImage, subtitle)
                )
            }
        }
        return context
    }
    companion object ArgsBuilder {

        fun createArguments(
            eventDto: EventDto,
            saveProfileSearch: Boolean = false,
            activityId: String? = null
        ): Bundle = Bundle().apply {
            putString("arg_activity_id", activityId)
            putBoolean("SAVE_PROFILE_SEARCH", saveProfileSearch)
            // navigatedFrom and otherUserId are stored as separate arguments as well as inside the
            // full JSON of the event data.
            putSerializable("argNavigatedFromScreen", eventDto.navigatedFrom)
            putString("OTHERUSERID", eventDto.otherUserId)
            putString("argEventData", CommonUtils.toJson(eventDto))
        }
    }

    enum class ProfileActionType(val title: String) {
        RELATIONSHIP("RELATIONSHIP"),
        REPORT_USER("REPORT_USER")
    }

}
