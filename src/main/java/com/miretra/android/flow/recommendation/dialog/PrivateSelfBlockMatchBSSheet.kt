/*
 * Shows a bottom sheet about another user where the viewer can like or dislike the recommendation,
 * open that user's profile, or run the follow, unfollow or unblock action described by a Cta.
 * newInstance copies the user brief, the lock state and the empty state into fields, and the
 * initUi and setListeners overrides bind them to the layout. A tap on the primary button disables
 * the view through setBlocked(true) and hands the action to FollowViewManager. Its shared CTA live
 * data then drives relationShipObserver, which re-enables the view, restyles the button from the
 * new Cta and, after an unblock, asks the callback to reload the user. followCta is the state
 * shared by the observer, the click handler and the button styling.
 */
package com.miretra.android.flow.recommendation.dialog

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import analytics.Screen
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.miretra.android.R
import com.miretra.android.appdata.dto.profile.Cta
import com.miretra.android.appdata.dto.profile.PrivateAccountLockedStateDTO
import com.miretra.android.appdata.dto.response.RecommendationFeedbackRequest
import com.miretra.android.appdata.dto.response.clubs.OtherUserPostsResponse
import com.miretra.android.appdata.dto.response.remind.UserBriefModel
import com.miretra.android.appdata.dto.response.search.RelationshipCtaModel
import com.miretra.android.lwcommonui.model.UserImageModel
import com.miretra.android.lwcommonui.model.getCapitalizeLocationModel
import app.common.hide
import app.common.setSafeClickListener
import app.databinding3.PrivateBlockMatchBsBinding
import app.analytics.events3.FollowEventData
import app.follow.FollowViewManager
import com.miretra.android.lwanalytics.profile.UserProfileOpenedEventDto as EventDto
import app.binding.FollowAction
import app.binding.FollowState
import app.binding.openOtherUserProfile

class PrivateSelfBlockMatchBSSheet : CommonMatchBSheet() {

    /**
     * Assigned in onCreateView, so it must not be touched before the view is inflated.
     */
    private lateinit var binding: PrivateBlockMatchBsBinding

    /**
     * Resolved from Koin on first use; NONE skips locking, so it is meant to be read only from the
     * main thread.
     */
    private val viewManager by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<FollowViewManager>()
    }

    /**
     * Overwritten by newInstance with the banner's match value, which can be null when the user
     * has no love-match banner.
     */
    private var matchPercent: Int? = 0
    private var emptyState: OtherUserPostsResponse.EmptyState? = null
    var followCta: Cta? = null
    /**
     * Records the Cta that was current when the primary button was tapped, so the observer can
     * tell that an unblock was requested.
     */
    var lastFollowCtaAction: Cta? = null

    /**
     * Receives a map from user id to relationship CTAs after a relationship change and updates
     * this sheet only if the map contains otherUserID.
     */
    private val relationShipObserver = Observer<HashMap<String, RelationshipCtaModel>> {
        // Undoes the setBlocked(true) from handleProfileAction before the early return, so the
        // view is re-enabled even when this user is not in the map.
        binding.setBlocked(false)
        if (!it.containsKey(otherUserID))
            return@Observer
        // After an unblock the user's data can change, so the callback reloads it; for example, a
        // tapped Cta of type "Unblock" triggers loadUserDataOnRelationshipChange once the new map
        // arrives.
        if (lastFollowCtaAction?.type == "Unblock")
            callback?.loadUserDataOnRelationshipChange(otherUserData.userId)
        followCta = it[otherUserID]?.followCta()
        binding.primaryButton.text = followCta?.label ?: ""
        // Also stores the Cta in followCta and shows or hides the button depending on whether a
        // Cta exists.
        setProfileActionButtonUI(followCta = it[otherUserID]?.followCta())
    }

    companion object {
        val TAG: String = PrivateSelfBlockMatchBSSheet::class.java.simpleName

        /**
         * Fills the sheet's fields directly from the brief; isLoveMatch falls back to false, and
         * matchPercent falls back to null when loveMatchBanner is null.
         */
        fun newInstance(
            otherUserProfileData: UserBriefModel,
            dto: PrivateAccountLockedStateDTO?,
            state: OtherUserPostsResponse.EmptyState?,
            navigatedFrom: String,
            callback: RelationshipListener
        ): PrivateSelfBlockMatchBSSheet {
            val fragment = PrivateSelfBlockMatchBSSheet()
            fragment.otherUserData = otherUserProfileData
            fragment.accountLockedStateDTO = dto
            fragment.otherUserProfileData = otherUserProfileData.profile
            fragment.otherUserID = otherUserProfileData.userId
            fragment.isLoveMatch = otherUserProfileData.loveMatchBanner?.isLoveMatch ?: false
            fragment.navigatedFrom = navigatedFrom
            fragment.matchPercent = otherUserProfileData.loveMatchBanner?.match
            fragment.emptyState = state
            fragment.callback = callback
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.CategoryClubsBottomSheet
        )
    }

    /**
     * Once the dialog is shown, the sheet opens fully expanded. With skipCollapsed set, a swipe
     * down hides it in one step instead of stopping at the collapsed height.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener {
            val bottomSheet =
                dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            val behaviour = BottomSheetBehavior.from(bottomSheet)
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            behaviour.skipCollapsed = true
            behaviour.isHideable = true
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = PrivateBlockMatchBsBinding.inflate(inflater).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewManager.getCtaData().observe(this, relationShipObserver)
    }

    /**
     * The lock state takes precedence: the let block returns Unit, so the elvis branch shows the
     * empty-state title and subtitle only when accountLockedStateDTO is null.
     */
    override fun initUi() {
        binding.setUserProfile(otherUserProfileData)
        binding.setLocation(otherUserProfileData.location?.getCapitalizeLocationModel())
        accountLockedStateDTO?.let { accountLockedStateDTO ->
            binding.detailsLayout.visibility = View.VISIBLE
            binding.actionText.text = accountLockedStateDTO.title
        } ?: emptyState?.let { emptyState ->
            binding.actionsLayout.visibility = View.VISIBLE
            binding.titleText.text = emptyState.title
            binding.subtitleText.text = emptyState.subTitle
        }
        val image = UserImageModel(
            firstName = otherUserProfileData.firstName,
            lastName = otherUserProfileData.lastName,
            imageUrl = otherUserProfileData.profileImageURL
        )
        binding.profileImage.bindUser(image)
        // Starts the primary button from the Cta in the brief; later changes arrive through
        // relationShipObserver.
        setProfileActionButtonUI(otherUserData.cta)
    }

    override fun setListeners() {
        binding.iconImage.setSafeClickListener { dismiss() }
        // A like sends "like" feedback, marks the like icon as selected and greys out the dislike
        // icon; the dislike handler below mirrors this.
        binding.bannerImage.setSafeClickListener {
            callLikeUnlikeRecommendationApi("like")
            binding.bannerImage.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_like_selected)
            )
            binding.closeImage.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_dislike_grey)
            )
        }
        binding.closeImage.setSafeClickListener {
            callLikeUnlikeRecommendationApi("dislike")
            binding.closeImage.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_dislike_selected)
            )
            binding.bannerImage.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_like_grey)
            )
        }
        // All four views open the other user's profile and then close the sheet.
        arrayOf(
            binding.cancelButton,
            binding.footerText,
            binding.messageText,
            binding.profileImage
        ).forEach {
            it.setSafeClickListener {
                redirectToOtherUserProfile()
                dismiss()
            }
        }
        binding.primaryButton.setSafeClickListener {
            lastFollowCtaAction = followCta
            handleProfileAction()
        }
    }

    /**
     * Sends the analytics event first and then passes the same event string, with otherUserID, to
     * the view model's feedback request.
     */
    private fun callLikeUnlikeRecommendationApi(event: String) {
        fireRecommendationFeedbackClickEvent(event)
        RecommendationFeedbackRequest(
            event,
            otherUserID,
        ).also {
            viewModel.callRecommendationFeedbackApi(it)
        }
    }

    private fun fireRecommendationFeedbackClickEvent(event: String) {
        val properties = HashMap<String, Any>()
        properties["feedback"] = event
        AnalyticsTracker.trackEvent(
            AnalyticsEvent.RECOMMENDATION_FEEDBACK_CLICKED.title,
            properties
        )
    }

    /**
     * Does nothing when followCta or its action is null. Only a follow fires an analytics event,
     * with the common-interest count and ids taken from userInterestList. Every non-null action,
     * including values that match no branch, still disables the view and is sent to
     * changeRelationWithUser.
     */
    private fun handleProfileAction() {
        followCta?.let { cta ->
            cta.action?.let { action ->
                when (action) {
                    FollowAction.FOLLOW.action -> {
                        val followEventData =
                            FollowEventData(
                                Screen.COMMON_MATCHES_SCREEN,
                                "",
                                -1,
                                false,
                                "",
                                "",
                                matchPercent = matchPercent,
                                commonInterestsCount = userInterestList.size,
                                commonInterests = userInterestList.map { it.id }.toTypedArray(),
                                age = otherUserProfileData?.ageLabel,
                                navigatedFrom = navigatedFrom,
                                popupType = "common_matches"
                            )
                        fireFollowCTAClickEvent(
                            followEventData = followEventData,
                            followState = cta.label,
                            userId = otherUserID
                        )
                    }
                    // No tracking for these actions
                    FollowAction.UN_FOLLOW.action -> {}
                    FollowAction.UNBLOCK.action -> {}
                }
                binding.setBlocked(true)
                // The result comes back through the CTA live data observed in onViewCreated, where
                // relationShipObserver clears the blocked state.
                viewManager.changeRelationWithUser(lifecycleScope, otherUserID, action)

            }
        }
    }

    /**
     * Builds the profile-opened event from otherUserID and opens the profile with the same id.
     */
    private fun redirectToOtherUserProfile() {
        val eventDto = EventDto(otherUserID)
        val userId = eventDto.userId

        openOtherUserProfile(
            userId = userId,
            activity = requireActivity(),
            eventData = eventDto
        )
    }

    /**
     * Does nothing and returns null when the fragment has no context; otherwise it returns that
     * context.
     */
    private fun setProfileActionButtonUI(followCta: Cta?): Context? {
        return context?.let { context ->
            this.followCta = followCta
            followCta?.let { cta ->
                binding.primaryButton.text = cta.label
                // A Cta of type FOLLOWING or REQUESTED gets an orange border with tomato-red text,
                // while any other type, such as a follow, gets the filled enabled style with white
                // text.
                if (arrayOf(
                        FollowState.FOLLOWING.state,
                        FollowState.REQUESTED.state
                    ).contains(cta.type)
                ) {
                    binding.primaryButton.background =
                        ContextCompat.getDrawable(context, R.drawable.round_orange_border_filled)
                    binding.primaryButton.setTextColor(
                        ContextCompat.getColor(context, R.color.tomato_red)
                    )
                } else {
                    binding.primaryButton.background =
                        ContextCompat.getDrawable(context, R.drawable.button_enabled)
                    binding.primaryButton.setTextColor(
                        ContextCompat.getColor(context, R.color.white)
                    )
                }
            }
            // A null Cta hides the button, so a sheet with no available action shows no primary
            // button.
            if (followCta == null)
                binding.primaryButton.hide()
            else
                binding.primaryButton.visibility = View.VISIBLE
            context
        }
    }
}
