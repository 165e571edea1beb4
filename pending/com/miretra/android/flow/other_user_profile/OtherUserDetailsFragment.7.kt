package com.miretra.android.flow.other_user_profile

import app.binding.AppUtils
import app.binding.getDimensionPixels
import app.common.hide
import app.common.show
import app.databinding3.FragmentOtherUserDetailsBinding
import app.dalbevo.PostListAdapter
import app.events.BlockIntentShownEvent
import app.events.ReportCategorySelectedEvent
import app.image.CommonUtils
import app.remoteconfig2.RemoteConfigManager
import app.screen2.ScreenName
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.ActionOnRelationshipModel
import com.miretra.android.appdata.dto.response.clubs.report.ReportReasonsResponse
import com.miretra.android.appdata.dto.response.daily.ClubInfoModel
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.flow.clubs.ui.dialogs.club_actions.ClubJoinBottomDialog
import com.miretra.android.flow.clubs.ui.dialogs.club_actions.ClubViewBottomDialog
import com.miretra.android.flow.clubs.ui.dialogs.report.ReportBottomSheetDialog
import com.miretra.android.flow.clubs.ui.dialogs.report.ReportReasonBottomDialog
import com.miretra.android.interfaces.PostViewMoreListener
import com.miretra.android.lwcommonui.model.Cta1
import com.miretra.android.lwcommonui.model.CustomSnackBarDto
import com.miretra.android.lwcommonui.view.CustomSnackBar
import com.miretra.android.lwcommonui.view.SpacingItemDecoration
import com.miretra.android.lwcore.model.AmbassadorModel
import com.miretra.android.lwcore.model.BlankGeneralModel
import com.miretra.android.lwcore.model.UserProfileModel
import com.miretra.android.sendnote.data.model.ReceivedSpecialNoteModel
import com.miretra.android.sendnote.ui.customViews.SpecialNoteView
import com.miretra.android.utils.PositiveNegativeActionBottomSheet
import com.miretra.android.lwanalytics.profile.UserProfileOpenedEventDto as EventDto
import interests.InterestWidgetListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import reporting.ReportHelper

class OtherUserDetailsFragment :
    LWBaseDialogFragment<OtherUserDetailsViewModel, FragmentOtherUserDetailsBinding>(), View.OnClickListener,
    ReportHelper.ReportCallback, PostViewMoreListener, InterestWidgetListener, SpecialNoteView.OnCrossClickListener {

    companion object {
        private const val ARG_ACTIVITY_ID = "arg_activity_id"
        private const val SAVE_PROFILE_SEARCH = "SAVE_PROFILE_SEARCH"
        private const val ARG_NAVIGATED_FROM_SCREEN = "argNavigatedFromScreen"
        private const val OTHERUSERID = "OTHERUSERID"
        private const val ARG_EVENT_DATA = "argEventData"

        /**
         * The screen source goes in as a Serializable, the user id as a plain string, and the
         * whole EventDto again as JSON. All three must stay in step with whatever reads these keys
         * back. A null activityID is stored as a null string, not left out.
         */
        fun createArguments(
            eventDto: EventDto,
            saveProfileSearch: Boolean = false,
            activityID: String? = null
        ): Bundle {
            return Bundle().apply {
                putString(ARG_ACTIVITY_ID, activityID)
                putBoolean(SAVE_PROFILE_SEARCH, saveProfileSearch)
                putSerializable(ARG_NAVIGATED_FROM_SCREEN, eventDto.navigatedFromScreen)
                putString(OTHERUSERID, eventDto.userId)
                putString(ARG_EVENT_DATA, CommonUtils.toJson(eventDto))
            }
        }

    }

    var isFeedbackEntered = false
    private var mSnackbar: CustomSnackBar? = null
    private var showAmbassadorCta = false
    private val topPosts: MutableList<FilledContentModel<BlankGeneralModel>> = arrayListOf()
    private lateinit var toolbarActionIcon: ImageView
    lateinit var userId: String
    private var viaPopup = false
    private var relation: String? = null
    var mSelectedCategory: String? = null
    var mSelectedSubCategory: String? = null
    val REPORT: String

    private var profile: UserProfileModel? = null

    enum class ProfileActionType(val title: String) {
        RELATIONSHIP("RELATIONSHIP"),
        REPORT_USER("REPORT_USER")
    }

    private fun setSuperAmbassadorStatusOnUi() {
        showAmbassadorCta = true
        binding.ambassadorCta.linCta.show()
        // The label falls back to "Super Ambassador" when the remote config constants or their
        // label are null. The thumbnail has no fallback and may be null.
        getBinding().setPopUpCta(
            AmbassadorModel.PopUp.Cta(
                label = RemoteConfigManager.superAmbassadorConstants?.superAmbassadorLabel
                    ?: "Super Ambassador",
                thumbnail = RemoteConfigManager.superAmbassadorConstants
                    ?.getSuperAmbassadorCTANewThumbnail()
            )
        )
    }

    /**
     * Does nothing when the fragment has no context, for example when detached. Each call adds one
     * more spacing decoration, so calling it again on the same RecyclerView would stack the
     * spacing.
     */
    private fun setUpTopPosts() = context?.apply {
        binding.recyclerTopPosts.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerTopPosts.addItemDecoration(
            SpacingItemDecoration(
                START = 0,
                END = getDimensionPixels(this, R.dimen.dimen_16)
            )
        )
        // The adapter gets the topPosts list itself, so later changes to topPosts show up in this
        // adapter.
        binding.recyclerTopPosts.adapter = PostListAdapter(TAG, topPosts)
    }

    private fun setUserImageAmbassadorBackground() {
        val superAmbassadorConstants = RemoteConfigManager.superAmbassadorConstants
        // The super ambassador badge wins only when the LiveData value is exactly true and remote
        // config returns constants. Otherwise the profile's own ambassador is used, which can be
        // null and so clears the badge.
        binding.ambassador =
            if (viewModel.isUserSuperAmbassadorLiveData.value == true && superAmbassadorConstants != null) {
                AmbassadorModel(
                    label = superAmbassadorConstants.superAmbassadorLabel,
                    imagePath = superAmbassadorConstants.superAmbassadorImagePath,
                )
            } else {
                profile?.ambassador
            }
    }

    /**
     * Only the "is_dm_enabled" key is handled. Other keys, and a null key, are ignored.
     */
    private val sharedPrefChangeListener =
        SharedPreferences.OnSharedPreferenceChangeListener { prefs, key ->
            when (key) {
                "is_dm_enabled" -> {
                    setDmIcon()
                }
            }
        }

    private fun showAccountSuspendedUI() {
        binding.apply {
            groupThree.visibility = View.GONE
            txtTopPostsTitle.visibility = View.GONE
            txtPostTitle.visibility = View.GONE
            frmFollowBottom.visibility = View.GONE
            iconImage.isEnabled = false
            iconImage.alpha = 0.5f
            refreshLayout.isEnabled = false
        }
    }

    private fun showBlockThisUserBottomSheet(action: String?) {
        // Coming from the report flow, the event carries the chosen category, subcategory and
        // feedback flag. Any other action sends "NA" for both categories and false for feedback.
        if (action == REPORT) {
            BlockIntentShownEvent(
                getRelation(),
                AppUtils.getCurrentUserId(),
                userId,
                getNavigatedFrom(),
                mSelectedCategory,
                mSelectedSubCategory,
                isFeedbackEntered
            ).track()
        } else {
            BlockIntentShownEvent(
                getRelation(), AppUtils.getCurrentUserId(), userId, getNavigatedFrom(),
                "NA", "NA", false
            ).track()
        }
        PositiveNegativeActionBottomSheet.PositiveNegativeActionBuilder()
            .setTitle(getString(R.string.block_this_user))
            .setSubtitle(getString(R.string.block_user_subtitle))
            .setPositiveCta(getString(R.string.block))
            .setNegativeCta(getString(R.string.cancel))
            .setPositiveCtaCallback(ReportActionHandler(action, this))
            .setNegativeCtaCallback(DismissBottomSheetAction.instance)
            .setImage(ResourcesCompat.getDrawable(resources, R.drawable.ic_block, null))
            .build()
            .show(childFragmentManager, PositiveNegativeActionBottomSheet::class.java.simpleName)
    }

    /**
     * Category, subcategory, feedback flag and relation are read from the fragment when Block is
     * tapped, not when the sheet is built. Choices made in between are therefore included.
     */
    private class ReportActionHandler(val action: String?, val fragment: OtherUserDetailsFragment) :
        PositiveNegativeActionBottomSheet.PositiveNegativeActionCallback {

        override fun onCallback(context: Context?, dialog: BottomSheetDialogFragment?) {
            if (action == fragment.REPORT) {
                val blockEventData = BlockEventData(
                    trigger = fragment.getRelation(),
                    blockedId = AppUtils.getCurrentUserId(),
                    blockedUserId = fragment.userId,
                    blockedNavigatedFrom = fragment.getNavigatedFrom(),
                    blockType = "report_and_block",
                    blockUserId = AppUtils.getCurrentUserId(),
                    category = BlockedType.REPORT,
                    blockedContentCategory = fragment.mSelectedCategory,
                    blockedContentSubCategory = fragment.mSelectedSubCategory,
                    isFeedbackEntered = fragment.isFeedbackEntered
                )
                fragment.viewModel.performBlockOperation(blockEventData)
            } else if (action == "block_profile") {
                val blockEventData = BlockEventData(
                    trigger = fragment.getRelation(),
                    blockedId = AppUtils.getCurrentUserId(),
                    blockedUserId = fragment.userId,
                    blockedNavigatedFrom = fragment.getNavigatedFrom(),
                    blockType = "block",
                    blockUserId = AppUtils.getCurrentUserId(),
                    category = BlockedType.BLOCK
                )
                fragment.viewModel.performBlockOperation(blockEventData)
            }
        }
    }

    private fun showBlockUserSuccessBottomSheet(data: ActionOnRelationshipModel.Result.Data?) {
        // A null result shows no sheet. Missing title, message, CTA label or image URL become
        // empty strings.
        data?.apply {
            PositiveNegativeActionBottomSheet.PositiveNegativeActionBuilder()
                .setTitle(title ?: "")
                .setSubtitle(message ?: "")
                .setPositiveCta(cta?.label ?: "")
                .setPositiveCtaCallback(UnblockUserAction(data, this@OtherUserDetailsFragment))
                .setImageUrl(imageURL ?: "")
                .setImage(ResourcesCompat.getDrawable(resources, R.drawable.ic_check_img, null))
                .build()
                .show(childFragmentManager, PositiveNegativeActionBottomSheet::class.java.simpleName)
        }
    }

    /**
     * Blocked by me: profile content and pull-to-refresh are hidden or off, but the toolbar action
     * stays visible.
     */
    private fun showBlockedByMeUI() = binding.apply {
        txtPostTitle.hide()
        grpViewsToHideWhenBlocked.hide()
        linBlockedMsg.hide()
        txtTopPostsTitle.hide()
        recyclerTopPosts.hide()
        ambassadorCta.root.hide()
        pathBioAdd.hide()
        refreshLayout.isEnabled = false
    }

    /**
     * Blocked by the other user: the toolbar action, follow buttons and verified badge also go.
     * The avatar stays visible but dimmed and not clickable.
     */
    private fun showBlockedByOtherUserUI() {
        toolbarActionIcon.hide()
        binding.apply {
            grpViewsToHideWhenBlocked.hide()
            frmFollowTop.hide()
            frmFollowBottom.hide()
            ambassadorCta.linCta.hide()
            txtPostTitle.hide()
            setVerified(false)
            txtTopPostsTitle.hide()
            refreshLayout.isEnabled = false
            iconImage.visibility = View.VISIBLE
            iconImage.alpha = 0.5f
            iconImage.isEnabled = false
        }
    }

    private fun showClubJoinDialog(clubData: ClubInfoModel) {
        val clubDialog = ClubJoinBottomDialog.newInstance(
            clubData, ScreenName.PROFILE, JoinClubDialogAction(clubData, this)
        )
        clubDialog.show(childFragmentManager, ClubJoinBottomDialog.tag)
    }

    fun showClubJoinedSnackbar(clubData: ClubInfoModel, partnerId: String?) {
        val fragment = ClubViewBottomDialog.newInstance(clubData, partnerId) { _, dialog ->
            openJoinedClub(clubData.clubId)
            dialog.dismiss()
        }
        fragment.show(childFragmentManager, ClubJoinBottomDialog.tag)
        // Tied to the fragment's lifecycleScope, so the delayed dismiss is cancelled if the
        // fragment is destroyed first.
        lifecycleScope.launch {
            // closes the joined-club sheet again after a short while
            delay(3000L)
            // The user may already have closed the sheet, or opened the joined club, within the 3
            // seconds. Then there is nothing left to dismiss.
            if (fragment.isAdded) {
                fragment.dismiss()
            }
        }
    }

    private fun showFollowSpecialNote(specialNote: ReceivedSpecialNoteModel) {
        binding.specialNoteView.show()
        binding.specialNoteView.bindNote(specialNote, this@OtherUserDetailsFragment)
    }

    private fun showMutualInterestDialog() {
        // Only interests flagged as mutual are passed on. The dialog still opens with an empty
        // list; it is skipped only when the LiveData has no value yet.
        viewModel.userInterestLiveData.value?.let {
            it.filter { interest -> interest.isMutualInterest }
        }?.let {
            openCommonInterestDialog(it)
        }
    }

    private fun showReasonCodesBottomSheet(reportReasons: ReportReasonsResponse) {
        ReportBottomSheetDialog.openDialog(
            reportReasons.data.header.title,
            reportReasons.data.header.subTitle,
            reportReasons.data.category
        ) { dialog, category ->
            mSelectedCategory = category.text

            ReportCategorySelectedEvent(
                getRelation(),
                AppUtils.getCurrentUserId(),
                userId,
                getNavigatedFrom(),
                category.text,
                viaPopup
            ).track()

            handleSelectedCategory(category, category.subCategories, reportReasons.data.header)
            dialog.dismiss()
        }.show(childFragmentManager, ReportReasonBottomDialog.TAG)
    }

    private fun showSnackBar() {
        // Any snackbar already on screen is dismissed first, so retries never stack bars.
        dismissExistingSnackBar()
        val ctaData = CustomSnackBarDto(
            title = getString(R.string.something_went_wrong),
            cta1 = Cta1(
                text = getString(R.string.retry_caps)
            )
        )
        mSnackbar = CustomSnackBar.create(
            binding.snackbarContainer,
            ctaData,
            object : CustomSnackBar.CustomSnackBarListener {
                override fun onCtaClicked() {
                    mSnackbar?.dismiss()
                    // Retry dismisses the bar and repeats the DM request update.
                    updateDmRequestState()
                }
            }
        )
            .setDuration(BaseTransientBottomBar.LENGTH_LONG)
        mSnackbar?.show()
    }

    private class DismissBottomSheetAction :
        PositiveNegativeActionBottomSheet.PositiveNegativeActionCallback {
        companion object {
            private var fragment: DismissBottomSheetAction? = null
            val instance: DismissBottomSheetAction
                get() {
                    // Created lazily and then shared. The class has no state, so every negative
                    // CTA can reuse this one instance.
                    return fragment ?: DismissBottomSheetAction().also { fragment = it }
                }
        }

        override fun onCallback(context: Context?, dialog: BottomSheetDialogFragment?) {
            dialog?.dismiss()
        }
    }

    private class JoinClubDialogAction(
        val clubData: ClubInfoModel,
        val fragment: OtherUserDetailsFragment
    ) : ClubJoinBottomDialog.Callback {
        override fun onJoinResult(success: Boolean, navigatedFrom: String?, dialog: ClubJoinBottomDialog) {
            // A failed join shows nothing further. The join sheet is not dismissed from here.
            if (success) {
                fragment.showClubJoinedSnackbar(clubData, navigatedFrom)
            }
        }
    }

    private class UnblockUserAction(
        val data: ActionOnRelationshipModel.Result.Data?,
        val fragment: OtherUserDetailsFragment
    ) : PositiveNegativeActionBottomSheet.PositiveNegativeActionCallback {
        override fun onCallback(context: Context?, dialog: BottomSheetDialogFragment?) {
            // UNBLOCK_AND_UNFRIEND, a null data object and a null actionType send no request. In
            // every case the dialog is dismissed.
            when (data?.actionType) {
                ActionTypes.UNBLOCK -> fragment.viewModel.performUnblockOperation()
                ActionTypes.UNFRIEND -> fragment.viewModel.initiateUnfriendProcess()
                ActionTypes.UNBLOCK_AND_UNFRIEND -> {
                    //do nothing
                }
            }
            dialog?.dismiss()
        }
    }
}
