/*
 * Shows another user's profile as a bottom sheet dialog, lets the viewer send like or dislike
 * feedback on the recommendation, and opens that user's full profile from the text or avatar. The
 * companion factory fills the inherited fields (user data, id, love-match flag, caller callback)
 * before the sheet is shown. The layout binding is created in onCreateView, and initUi and
 * setListeners read it, so they must run after that. Feedback goes to an analytics event first and
 * then to the view model as a request.
 */
package com.miretra.android.flow.recommendation.dialog

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.binding.openOtherUserProfile
import app.common.setSafeClickListener
import app.databinding3.SuspendedMatchBinding
import com.miretra.android.lwanalytics.profile.UserProfileOpenedEventDto as EventDto
import app.follow.FollowViewManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.miretra.android.R
import com.miretra.android.appdata.dto.profile.Cta
import com.miretra.android.appdata.dto.response.RecommendationFeedbackRequest
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.appdata.dto.response.remind.UserBriefModel
import com.miretra.android.lwcommonui.model.UserImageModel
import com.miretra.android.lwcommonui.view.UserImageView
import com.miretra.android.lwcore.model.BlankGeneralModel
import java.util.HashMap
import org.koin.core.component.inject

class BlockByOtherNDeletedUserMatchBSSheet : CommonMatchBSheet() {

    private var matchPercent: Int? = 0

    /**
     * Instance of [FollowViewManager] to handle follows views
     */
    private val viewManager by inject<FollowViewManager>()

    var followCta: Cta? = null

    /**
     * Binding of the sheet layout
     */
    private lateinit var binding: SuspendedMatchBinding


    /**
     * Sends the analytics event before the request, which pairs the feedback string with
     * otherUserID; this file only passes "like" or "dislike".
     */
    private fun callLikeUnlikeRecommendationApi(feedback: String) {
        fireRecommendationFeedbackClickEvent(feedback)
        val model = RecommendationFeedbackRequest(feedback, otherUserID)
        viewModel.callRecommendationFeedbackApi(model)
    }

    /**
     * The event carries a single "feedback" entry holding the same string that goes into the
     * request.
     */
    private fun fireRecommendationFeedbackClickEvent(feedback: String) {
        val hashmap = HashMap<String, Any>()
        hashmap["feedback"] = feedback
        AnalyticsTracker.trackEvent(
            AnalyticsEvent.RECOMMENDATION_FEEDBACK_CLICKED.title,
            hashmap
        )
    }

    /**
     * The event DTO is built from otherUserID, and its own userId is passed along with the DTO and
     * the host activity so the profile screen and its open event share one id.
     */
    private fun redirectToOtherUserProfile() {
        EventDto(userId = otherUserID).run {
            openOtherUserProfile(userId, requireActivity(), this)
        }
    }

    /**
     * The avatar gets a UserImageModel built from first name, last name and profile image URL,
     * while the rest of the layout binds the whole profile through setUserProfile.
     */
    override fun initUi() {
        binding.setUserProfile(otherUserProfileData)
        val userProfileModel =
            UserImageModel(otherUserProfileData.firstName, otherUserProfileData.lastName, otherUserProfileData.profileImageURL)
        binding.avatarImage.bindUser(userProfileModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate because it must be in place before onCreateDialog builds
        // the dialog.
        setStyle(STYLE_NORMAL, R.style.CategoryClubsBottomSheet)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Open the sheet fully expanded once it is shown
        dialog.setOnShowListener {
            // The cast to FrameLayout throws if the dialog has no view with this id.
            val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            BottomSheetBehavior.from(bottomSheet).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                // With skipCollapsed and isHideable both true, dragging the sheet down hides it
                // rather than leaving it collapsed.
                skipCollapsed = true
                isHideable = true
            }
        }

        return dialog
    }

    companion object {

        val TAG: String = BlockByOtherNDeletedUserMatchBSSheet::class.java.simpleName

        /**
         * isLoveMatch falls back to false when loveMatchBanner is null, but matchPercent takes the
         * banner's match as is and so can be null.
         */
        fun newInstance(
            otherUserProfileData: UserBriefModel, topPostList: List<FilledContentModel<BlankGeneralModel>>?,
            navigatedFrom: String, callback: RelationshipListener
        ): BlockByOtherNDeletedUserMatchBSSheet {
            val fragment = BlockByOtherNDeletedUserMatchBSSheet()
            fragment.otherUserData = otherUserProfileData
            fragment.topPostList = topPostList
            fragment.otherUserProfileData = otherUserProfileData.profile
            fragment.otherUserID = otherUserProfileData.userId
            fragment.isLoveMatch = otherUserProfileData.loveMatchBanner?.isLoveMatch ?: false
            fragment.navigatedFrom = navigatedFrom
            fragment.matchPercent = otherUserProfileData.loveMatchBanner?.match
            fragment.callback = callback
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated without a parent container and assigned here; accessing it
        // earlier throws UninitializedPropertyAccessException.
        binding = SuspendedMatchBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    override fun setListeners() {


        binding.closeButton.setSafeClickListener {
            dismiss()
        }

        // statusIcon acts as the like button: every tap sends "like", even a repeated one, then
        // shows it selected and greys the dislike icon, so one choice appears selected at a time.
        binding.statusIcon.setSafeClickListener {
            callLikeUnlikeRecommendationApi("like")
            binding.statusIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_like_selected
                )
            )
            binding.backgroundImage.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_dislike_grey
                )
            )
        }

        // backgroundImage acts as the dislike button, mirroring the like handler: it sends
        // "dislike", shows itself selected and greys the like icon.
        binding.backgroundImage.setSafeClickListener {
            callLikeUnlikeRecommendationApi("dislike")
            binding.backgroundImage.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_dislike_selected
                )
            )
            binding.statusIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_like_grey
                )
            )
        }

        // The subtitle, body text and avatar share one handler that opens the profile and then
        // dismisses the sheet.
        val views = arrayOf(
            binding.subtitleText,
            binding.bodyText,
            binding.avatarImage
        )
        for (each in views) {
            each.setSafeClickListener {
                redirectToOtherUserProfile()
                dismiss()
            }
        }

    }

}
