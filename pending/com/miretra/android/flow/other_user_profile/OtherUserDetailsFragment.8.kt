package com.miretra.android.flow.other_user_profile

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import app.binding.AppUtils
import app.binding.FollowAction
import app.binding.showListDialog
import app.jalnora.report.ReportJalnoRaUsecase
import app.common.hide
import app.common.show
import app.databinding3.FragmentOtherUserDetailsBinding
import app.events.ReportUserSubmittedEvent
import app.analytics.events4.UnblockScreenEvent
import app.image.CommonUtils
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.clubs.OtherUserPostsResponse
import com.miretra.android.appdata.dto.response.clubs.report.ReportBottomSheetHeader
import com.miretra.android.appdata.dto.response.clubs.report.ReportOption
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.data.model.user.getUserDetail.GetUserDetailResult
import com.miretra.android.flow.clubs.ui.dialogs.report.ReportReasonBottomDialog
import com.miretra.android.flow.comments.BottomCommentFragmentNew
import com.miretra.android.interfaces.PostViewMoreListener
import com.miretra.android.longwalksdm.data.dto.UpdateDmStateRequest
import com.miretra.android.lwcore.model.BlankGeneralModel
import com.miretra.android.sendnote.ui.customViews.SpecialNoteView
import com.miretra.android.view.widgets.profilebackground.ProfileBackground
import com.miretra.android.lwanalytics.profile.UserProfileOpenedEventDto as EventDto
import interests.InterestWidgetListener
import java.util.ArrayList

class OtherUserDetailsFragment : LWBaseDialogFragment<OtherUserDetailsViewModel, FragmentOtherUserDetailsBinding>(),
    View.OnClickListener, ReportJalnoRaUsecase.ReportCallback, PostViewMoreListener, InterestWidgetListener, SpecialNoteView.OnCrossClickListener {
    enum class ProfileActionType(val title: String) {
        /**
         * Each title matches its constant name.
         */
        RELATIONSHIP("RELATIONSHIP"), REPORT_USER("REPORT_USER")
    }
    companion object {
        const val ARG_ACTIVITY_ID = "arg_activity_id"
        const val ARG_OTHER_USER_ID = "OTHERUSERID"
        internal const val ARG_NAVIGATED_FROM_SCREEN = "argNavigatedFromScreen"
        internal const val ARGS_EVENT_DATA = "argEventData"
        private const val EVENT_DATA = "eventData"
        private const val SAVE_PROFILE_SEARCH = "SAVE_PROFILE_SEARCH"

        fun createArguments(
            eventDto: EventDto,
            saveProfileSearch: Boolean = false,
            activityId: String? = null
        ) =
            Bundle().apply {
                putString(ARG_ACTIVITY_ID, activityId)
                putBoolean(SAVE_PROFILE_SEARCH, saveProfileSearch)
                // The user id is stored on its own and again inside the full event JSON under
                // ARGS_EVENT_DATA.
                putSerializable(ARG_NAVIGATED_FROM_SCREEN, eventDto.navigatedFrom)
                putString(ARG_OTHER_USER_ID, eventDto.userId)
                putString(ARGS_EVENT_DATA, CommonUtils.toJson(eventDto))
            }
    }

    private val topPosts: MutableList<FilledContentModel<BlankGeneralModel>> = ArrayList()
    private var mOtherUserId: String? = null
    internal lateinit var userId: String
    private var dmState: String? = null
    private var profileCoverCount: Int? = null

    internal var isPrivateAccount: Boolean = false
    private var paginationCursor: String? = null
    private var loading =false
    internal var isFeedbackEntered = false
    private var viaPopup = false

    private lateinit var toolbarActionIcon: ImageView

    private var isPaginationEnded: Boolean = false
    private var showAmbassadorCta = false
    private lateinit var bottomOptionsDialogListener: BottomOptionsDialogListener

    /**
     * Null and empty cursors both end paging. The loading flag is cleared either way, so only
     * isPaginationEnded stops further requests.
     */
    private fun updatePaginationState(body: OtherUserPostsResponse) {
        paginationCursor = body.cursor
        loading = false
        if (paginationCursor.isNullOrEmpty()) isPaginationEnded = true
    }

    // Pull-to-refresh: restart paging from the first page
    private fun onSwipeRefresh() {
                // The cursor must be cleared before loading, or the refresh would continue from
                // the last page instead of the first.
                clearPaginationState()
                loadUserPosts()
            }

    private fun onSuperAmbassadorStatusChanged(isSuperAmbassador: Boolean) {
        // Only a true status changes the UI. False leaves any existing ambassador styling in
        // place.
        if (isSuperAmbassador) {
            setSuperAmbassadorStatusOnUi()
            setUserImageAmbassadorBackground()
        }
    }

    internal fun unBlockThisUser() {

        UnblockScreenEvent(
            userId,
            getNavigatedFrom()
        ).track()
        binding.isPrivate = true
        viewManager.changeRelation(lifecycleScope, userId, FollowAction.UNBLOCK)
    }

    private fun showSubmitReportBottomSheet(category: ReportOption, header: ReportBottomSheetHeader, subcategory: ReportOption?) {
        ReportReasonBottomDialog.openDialog(
            header.title, getString(R.string.plz_explain_reason),
            true
        ) { dialog, feedback ->
            dialog.dismiss()
            setLoader()

            // Must be set before the event is built, because the event reports whether feedback
            // text was given. Blank feedback counts as none.
            isFeedbackEntered = feedback.isNotEmpty()
            ReportUserSubmittedEvent(
                getRelation(),
                AppUtils.getLoggedInUserId(),
                userId,
                getNavigatedFrom(),
                category.text,
                subcategory?.text ?: "",
                isFeedbackEntered,
                viaPopup
            ).track()

            // The report request is sent only after the dialog is dismissed, the loader is shown
            // and the event is tracked.
            viewModel.reportUserProfile(category, subcategory, feedback, userId)
        }.show(childFragmentManager, ReportReasonBottomDialog.TAG)
    }

    private fun showUnFollowConfirmationOption() {
        val confirmationOption = arrayOf(getString(R.string.unfollow), getString(R.string.cancel))
        showListDialog(confirmationOption, childFragmentManager, bottomOptionsDialogListener)
    }





    private fun updateDmRequestState() {
        // The loader sits on the footer, and any old snackbar is dismissed before the request, so
        // a stale message never overlaps the result.
        setLoader(binding.relativeFooter)
        dismissExistingSnackBar()
        viewModel.updateDmRequestState(UpdateDmStateRequest(mOtherUserId, dmState))
    }



    private fun undoAccountSuspendedUI() {
        with(binding) {
            groupThree.visibility = View.VISIBLE
            txtTopPostsTitle.visibility = View.VISIBLE
            txtPostTitle.visibility = View.VISIBLE
            frmFollowBottom.visibility = View.VISIBLE
            iconImage.isEnabled = true
            iconImage.alpha = 1f
            refreshLayout.isEnabled = true
        }
    }


    private fun undoBlockUI() = binding.apply {
            linBlockedMsg.hide()
            // The post title comes back only for public accounts. Private ones keep it hidden
            // after unblocking.
            if (isPrivateAccount.not()) txtPostTitle.show()
            grpViewsToHideWhenBlocked.show()
            if (showAmbassadorCta) {
                ambassadorCta.root.show()
            }
            pathBioAdd.show()
            refreshLayout.isEnabled = true
        }

    private fun undoBlockedByOtherUserUI() {
        toolbarActionIcon.show()
        with(binding) {
            // The top posts section is restored only when cached posts exist, so an empty list
            // never shows a bare title.
            if (topPosts.isNotEmpty()) {
                txtTopPostsTitle.show()
                recyclerTopPosts.show()
            }else {
                txtTopPostsTitle.hide()
                recyclerTopPosts.hide()
            }
            // The bio is shown only when it has text.
            if (pathBioAdd.text.isEmpty()) pathBioAdd.hide() else pathBioAdd.show()
            grpViewsToHideWhenBlocked.show()
            frmFollowTop.show()
            frmFollowBottom.show()
            setIsVerified(true)
            refreshLayout.isEnabled = true
            iconImage.visibility = View.VISIBLE
            iconImage.alpha = 1f
            iconImage.isEnabled = true
        }

    }

    private fun updateProfileBanners(profileBannerImages: List<GetUserDetailResult.Data.ProfileBannerImage>?) {
        // Banners with an empty url are dropped. A null list gives an empty background rather than
        // skipping the bind.
        val bannerUrls = java.util.ArrayList<String>()
        profileBannerImages?.forEach {
            if (it.url.isNotEmpty()) {
                bannerUrls.add(it.url)
            }
        }
        val profileBackground = ProfileBackground(bannerUrls)
        // The count comes from ProfileBackground after filtering. For example, three banners with
        // one empty url give 2.
        profileCoverCount = profileBackground.imageUrls.size
        binding.backgroundView.bindProfileBackground(
            profileBackground,
            shouldAutoScroll = false,
            profileBannerPreviewListener = ProfileBannerPreviewListener(
                profileBackground,
                bannerUrls,
                this
            )
        )
    }

    protected fun addComment(bundle: Bundle?, map: Int?) {
        BottomCommentFragmentNew().apply {
            screen?.screenName = this@OtherUserDetailsFragment.getNavigatedFrom()
            // This writes into the caller's bundle. When the bundle is null, no event data is
            // added and the dialog gets null arguments.
            bundle?.putString(EVENT_DATA, CommonUtils.toJson(this@OtherUserDetailsFragment.getJournalEventData()))
            arguments = bundle

        }.apply {
            // A nested profile shows the dialog on its own child manager. Otherwise it uses the
            // parent's fragment manager.
            if(this@OtherUserDetailsFragment.isChildFragment()) {
                show(this@OtherUserDetailsFragment.childFragmentManager, tag)
            }
            else{
                show(this@OtherUserDetailsFragment.requireFragmentManager(), tag)

            }
        }
    }

}
