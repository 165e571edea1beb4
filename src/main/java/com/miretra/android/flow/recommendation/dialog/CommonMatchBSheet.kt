/*
 * Shows another user's recommendation match in a bottom sheet and sends analytics about it,
 * leaving all visible content to subclasses. onViewCreated creates the view model and runs the
 * initUi, setObserver and setListeners hooks in that order. It then looks up the daily
 * recommendation for otherUserID, keeps its match value in matchPercent, and sends the
 * profile-opened event, which also reads navigatedFrom, otherUserData and otherUserProfileData.
 * The sheet gets EventBus messages only between onStart and onStop, and only those tagged with its
 * own fID.
 */
package com.miretra.android.flow.recommendation.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.miretra.android.MireTraApplication
import com.miretra.android.R
import com.miretra.android.appdata.dto.profile.PrivateAccountLockedStateDTO
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.appdata.dto.response.remind.UserBriefModel
import com.miretra.android.base.LWBaseBottomSheetDialog
import com.miretra.android.flow.other_user_profile.OtherUserDetailsFragment
import com.miretra.android.flow.recommendation.vm.RecommendationViewModel
import com.miretra.android.interfaces.PostViewMoreListener
import com.miretra.android.lwcommonui.model.UserInterestCategoryModel
import com.miretra.android.lwcommonui.model.UserInterestModel
import com.miretra.android.lwcommonui.model.ViewMoreInterestChipModel
import com.miretra.android.lwcore.model.BlankGeneralModel
import com.miretra.android.lwcore.model.UserProfileModel
import com.miretra.android.view.widgets.profilebackground.ProfileBackground
import analytics4.ProfilePageOpenedEvent
import app.analytics.events3.FollowClickedEvent
import app.analytics.events3.FollowEventData
import app.binding.AppUtils
import app.binding.FollowState
import app.binding.getRecommendationForUser as findDailyRecommendation
import app.binding.logMessage
import app.binding.openContainerWithDefaults
import app.chat3.FriendRequestState
import app.dispatch.EventMessage
import com.miretra.android.lwanalytics.profile.UserProfileOpenedEventDto as EventDto
import interests.InterestWidgetListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.di4.createSessionScope
import profile.data.ProfileDataHelper
import java.util.UUID

/**
 * Every hook and listener callback here is empty or passes straight to the interface default, so
 * subclasses supply the layout, data binding and click handling.
 */
open class CommonMatchBSheet : LWBaseBottomSheetDialog(), PostViewMoreListener,
    InterestWidgetListener {

    /**
     * Read without a guard when the profile-opened event is built, so it must be set whenever
     * otherUserData is set before onViewCreated.
     */
    protected lateinit var navigatedFrom: String

    protected lateinit var viewModel: RecommendationViewModel

    protected lateinit var otherUserProfileData: UserProfileModel

    protected var accountLockedStateDTO: PrivateAccountLockedStateDTO? = null

    protected var otherUserBriefModel: UserBriefModel? = null

    /**
     * Whether this is set decides whether the profile-opened event is sent at all.
     */
    protected lateinit var otherUserData: UserBriefModel

    /**
     * onViewCreated reads this without a check, so it must be assigned before the view is created;
     * isOtherUserIDInitialized lets subclasses test it.
     */
    protected lateinit var otherUserID: String

    protected var topPostList: List<FilledContentModel<BlankGeneralModel>>? = null

    /**
     * A new random value for each instance; onLWEvent ignores any EventMessage whose tag differs,
     * so events meant for other sheets are skipped.
     */
    protected  var fID : String = UUID.randomUUID().toString()

    protected val mProfileDataHelper: ProfileDataHelper by createSessionScope().inject()

    /**
     * Cached on first access; sendUserProfileOpenedEvent does not use this cache and asks the
     * helper again, twice.
     */
    protected val userInterestList by lazy { mProfileDataHelper.getUserInterestModels() }

    protected val selfUserProfile by lazy { AppUtils.getCurrentUserProfile() }

    protected var callback: RelationshipListener? = null

    protected var isLoveMatch: Boolean? = false

    /**
     * Matches the raw state string against each FriendRequestState's state value and returns that
     * constant's toString() in lowercase; a string that matches none, including the empty string
     * used for a null state, gives "".
     */
    private fun getChatState(dmRequestStateStr: String): String {
        return when (dmRequestStateStr) {
            FriendRequestState.ACCEPTED.state -> FriendRequestState.ACCEPTED.toString().lowercase()
            FriendRequestState.DENIED.state -> FriendRequestState.DENIED.toString().lowercase()
            FriendRequestState.DENIED_BY_OTHER.state -> FriendRequestState.DENIED_BY_OTHER.toString()
                .lowercase()

            FriendRequestState.REQUEST_SENT.state -> FriendRequestState.REQUEST_SENT.toString()
                .lowercase()

            FriendRequestState.PENDING_REQUEST.state -> FriendRequestState.PENDING_REQUEST.toString()
                .lowercase()

            FriendRequestState.NA.state -> FriendRequestState.NA.toString().lowercase()
            else -> ""
        }
    }

    /**
     * Starts at 0 and is replaced in onViewCreated by the recommendation's match, which becomes
     * null when no recommendation is found for the user.
     */
    private var matchPercent: Int? = 0

    /**
     * Builds one ProfilePageOpenedEvent from the other user's brief and profile data plus the
     * current user's interests, and tracks it; returns quietly if otherUserData was never set.
     */
    private fun sendUserProfileOpenedEvent() {
        if (!::otherUserData.isInitialized) return
        val chatState = getChatState(otherUserData.dmRequestState ?: "")

        val dpList = ArrayList<String>()
        // Only non-empty banner URLs are passed on; the cover count is the size of
        // ProfileBackground's imageUrls built from them, not the raw banner list size.
        otherUserData.topBanner?.forEachIndexed { _, filledDpDto ->
            if (filledDpDto.url.isNotEmpty())
                dpList.add(filledDpDto.url)
        }
        val dpCount = ProfileBackground(dpList).imageUrls.size
        val hasBio = otherUserData.shortBio?.content?.isNotEmpty() ?: false
        val hasProfilePic = otherUserProfileData.profileImageURL.isNotEmpty()
        // A missing followedBy block counts as zero mutual followers.
        val mutualFollowers = otherUserData.followedBy?.mutualFollowersCount ?: 0
        val hasDmTag = otherUserData.dmIconInfo != null
        val dmActive = otherUserData.dmIconInfo?.active == true
        val hasPosts = topPostList?.isNotEmpty() ?: false
        val cityName = otherUserProfileData.location?.cityName
        val countryFullName = otherUserProfileData.location?.countryFullName

        // These are the current user's interest ids, while the common-interest fields below carry
        // the other user's interest list and are null when that list is null.
        val interestIds: Array<Int?> = mProfileDataHelper.getUserInterestModels().map { it.id }.toTypedArray()

        val otherUserInterestsCount = otherUserData.interest?.size
        val otherUserIntrestsIds: Array<Int?>? = otherUserData.interest?.map {
            it.toInt()
        }?.toTypedArray()

        // City and country go into the referrer fields, and matchPercent is whatever onViewCreated
        // stored just before this call.
        ProfilePageOpenedEvent(
            false,
            0,
            0,
            bioFilled = hasBio,
            dpPresent = hasProfilePic,
            userIdLanded = otherUserID,
            mutualFollowers = mutualFollowers,
            chatIconPresent = hasDmTag,
            chatEligible = dmActive,
            profileTopPostsPresent = hasPosts,
            referrer = cityName,
            referrerDetail = countryFullName,
            ambassadorType = null,
            chatState = chatState,
            navigatedFrom = navigatedFrom,
            interestsCount = mProfileDataHelper.getUserInterestModels().size,
            interests = interestIds,
            commonInterestsCount = otherUserInterestsCount,
            commonInterests = otherUserIntrestsIds,
            profileCoverPresent = dpCount != 0,
            profileCoverCount = dpCount,
            age = otherUserProfileData.ageLabel,
            matchPercent = matchPercent,
            relationship = otherUserData.relation,
            eventDto = EventDto(otherUserID),
            isRecommendation = true
        ).track()
    }

    /**
     * Skipped when the user is already being followed; a null followState is tracked with an empty
     * relation, position is always -1, and matchPercent comes from this sheet rather than from
     * followEventData.
     */
    protected fun fireFollowCTAClickEvent(
        followEventData: FollowEventData? = null, followState: String? = null,
        userId: String
    ) {
        if (followState == FollowState.FOLLOWING.state) return

        FollowClickedEvent(
            user_id_followed = userId,
            relation = followState ?: "",
            screen = followEventData?.screen?.screenName ?: "",
            day = followEventData?.day ?: "",
            position = -1,
            sameDayFeed = followEventData?.sameDayFeed,
            userTag = followEventData?.userTag ?: "",
            theme = followEventData?.theme ?: "",
            sourceScreen = followEventData?.userLocationCity,
            sourceDetail = followEventData?.userLocationCountry,
            popupType = followEventData?.popupType,
            commonInterestsCount = followEventData?.commonInterestsCount,
            commonInterests = followEventData?.commonInterests?.filterNotNull()?.toTypedArray(),
            matchPercent = matchPercent,
            age = followEventData?.age,
            navigatedFrom = followEventData?.navigatedFrom,
        ).track()
    }

    open fun setUserInterests(interests: List<Int>) {
    }

    open fun setProfileData() {
    }

    open fun setTopPosts() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set in onCreate so the style is in place before onCreateDialog builds the dialog.
        setStyle(STYLE_NORMAL, R.style.CategoryClubsBottomSheet)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState)

        // get the views
        bottomSheetDialog.setOnShowListener { dialog ->
            val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            // The cast assumes the Material dialog's design_bottom_sheet view exists and is a
            // FrameLayout; a null lookup throws here.
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            // With skipCollapsed, dragging the expanded sheet down hides it instead of stopping at
            // the collapsed height.
            bottomSheetBehavior.skipCollapsed = true
            bottomSheetBehavior.isHideable = true
        }
        return bottomSheetDialog
    }

    /**
     * Sticky, so the latest EventMessage posted before registration is delivered when onStart
     * registers; the base handles no codes, so subclasses override to act on them.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    open fun onLWEvent(event: EventMessage) {
        if (fID != event.tag) return
        when (event.code) {
            else -> {
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Pairs with the unregister in onStop; each new start registers again and gets the sticky
        // event once more.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The factory's create builds a new instance directly instead of getting it from a
        // ViewModelStore, so the view model is not kept across view recreation.
        viewModel = ViewModelProvider.AndroidViewModelFactory
            .getInstance(MireTraApplication.getInstance())
            .create(RecommendationViewModel::class.java)

        // The hooks run before the match lookup, so matchPercent is still 0 while they execute.
        initUi()
        setObserver()
        setListeners()

        val matchResponse = findDailyRecommendation(otherUserID)
        matchPercent = matchResponse?.match

        // Sent after matchPercent is updated so that the event carries the recommendation's match
        // value.
        sendUserProfileOpenedEvent()
    }

    /**
     * Opening your own profile only logs and leaves the sheet open; any other user gets the
     * navigation extras added to the passed bundle (or to a new one), the profile container is
     * opened, and this sheet is dismissed.
     */
    fun redirectToProfileScreen(
        userId: String,
        activity: FragmentActivity,
        eventDto: EventDto,
        args: Bundle?
    ) {
        val arguments = args ?: Bundle()
        arguments.putString("OTHERUSERID", userId)
        if (userId == AppUtils.getUserId()) {
            logMessage("Clicked own profile")
        } else {
            arguments.putSerializable("argNavigatedFromScreen", eventDto.navigatedFromScreen)
            arguments.putAll(OtherUserDetailsFragment.createArguments(eventDto))
            openContainerWithDefaults(activity, "show_other_user_profile", arguments, true)
            dismiss()
        }
    }

    protected open fun initUi() {

    }

    protected fun isOtherUserIDInitialized() = this::otherUserID.isInitialized

    protected open fun setObserver() {

    }

    protected open fun setListeners() {

    }

    protected open fun setLoading() {

    }

    override fun onViewMoreClick() {

    }

    override fun onViewLessClick() {
    }

    override fun onInterestClick(interest: UserInterestModel) {

    }

    override fun onViewMoreInterestClicked(model: ViewMoreInterestChipModel) {
        super.onViewMoreInterestClicked(model)
    }

    override fun onInterestSelection(model: UserInterestModel) {
        super.onInterestSelection(model)
    }

    override fun onInterestUnSelection(model: UserInterestModel) {
        super.onInterestUnSelection(model)
    }

    override fun onShowLessCtaClicked(model: UserInterestCategoryModel) {
        super.onShowLessCtaClicked(model)
    }

    override fun onShowMoreCtaClicked(model: UserInterestCategoryModel) {
        super.onShowMoreCtaClicked(model)
    }

    companion object {
        /**
         * Built from CommonMatchBSheet itself, so getTag returns the base class name even when a
         * subclass is shown.
         */
        private val TAG = CommonMatchBSheet::class.java.simpleName
        fun getTag(): String {
            return TAG
        }
    }
}
