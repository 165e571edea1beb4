package com.miretra.android.flow.other_user_profile

import analytics.RelationToUser
import analytics.Screen
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.analytics.events4.UnblockScreenEvent
import app.databinding3.FragmentOtherUserDetailsBinding
import app.club.revamp.ClubRevampState
import app.common.DmSheetLauncher
import app.follow.FollowViewManager
import app.usecase.factory.UsecaseFactory
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.clubs.report.ReportOptionsResponse
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.deeplinks.DeepLinkRouter
import com.miretra.android.flow.common.ContentActionManager
import com.miretra.android.flow.common.LocationFlowNavigator
import com.miretra.android.flow.common.NotificationPermissionUsecase
import com.miretra.android.interfaces.PostViewMoreListener
import com.miretra.android.lwcore.model.UserProfileModel
import com.miretra.android.repository.RecentProfileSearchRepo
import com.miretra.android.sendnote.ui.customViews.SpecialNoteView
import com.miretra.android.lwanalytics.profile.UserProfileOpenedEventDto as EventDto
import interests.InterestWidgetListener
import jsonutils.toJson
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import profile.data.ProfileDataHelper
import reporting.ReportHandler

class OtherUserDetailsFragment :
    LWBaseDialogFragment<OtherUserDetailsViewModel, FragmentOtherUserDetailsBinding>(),
    View.OnClickListener,
    ReportHandler.ReportCallback, PostViewMoreListener, InterestWidgetListener, SpecialNoteView.OnCrossClickListener {

    companion object {
        const val OTHERUSERID = "OTHERUSERID"
        const val DATA = "arg_general_info_data"
        const val XPRODUCTNAME = "XPRODUCTNAME"
        const val XPLATFORM = "Android"
        const val XAPPNAME = "LW_ANDROID_MYTRILLS"
        const val CONSUMPTIONMETHOD = "View Profile Details"
        const val ARG_ACTIVITY_INFO = "arg_activity_info"
        const val SAVE_PROFILE_SEARCH = "SAVE_PROFILE_SEARCH"
        const val ARG_ACIVITY_ID = "arg_activity_id"

        /**
         * The keys written here must match the ones read back by isProfileSearchSaveRequired,
         * navigatedFrom and the other argument readers.
         */
        fun createArguments(
            event: EventDto,
            saveProfileSearch: Boolean = false,
            activityId: String? = null
        ): Bundle {
            val bundle = Bundle()
            bundle.putString(ARG_ACIVITY_ID, activityId)
            bundle.putBoolean(SAVE_PROFILE_SEARCH, saveProfileSearch)
            bundle.putSerializable("argNavigatedFromScreen", event.f())
            bundle.putString(OTHERUSERID, event.i())
            bundle.putString("argEventData", event.toJson())
            return bundle
        }
    }

    private var eventDto: EventDto? = null

    private val usecaseFactory: UsecaseFactory by inject()

    private val preferences: SharedPreferences by inject()

    private val mRequestBottomSheetManager: DmSheetLauncher by inject()

    private val mProfileDataHelper: ProfileDataHelper by inject()

    private val mLocationBottomSheetManager: LocationFlowNavigator by inject()

    val clubAbHandle: ClubRevampState by inject()

    private val selfUserProfile: UserProfileModel by inject()

    private val viewManager: FollowViewManager by inject()

    /**
     * Missing arguments or a missing key both give false.
     */
    private val isProfileSearchSaveRequired: Boolean by lazy {
        arguments?.getBoolean(SAVE_PROFILE_SEARCH) ?: false
    }

    private val showNotificationPermissionData: DeepLinkRouter.NotificationInterventionData by inject()

    /**
     * Must be assigned before initData runs, since every loading step and the interest widget read
     * it; reading it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var userId: String

    private val recentProfileSearchRepo: RecentProfileSearchRepo by inject()

    private val notificationPermissionUsecase: NotificationPermissionUsecase by inject()

    /**
     * Gives an empty string when there are no arguments or the key is absent.
     */
    internal val navigatedFrom: String by lazy {
        arguments?.getString("argNavigatedFromScreen").orEmpty()
    }

    protected val promptActionManager: ContentActionManager by inject()

    override var hideStatusBar: Boolean = false

    /**
     * Every profile shown here is treated as a non-friend.
     */
    internal val relation: RelationToUser
        get() = RelationToUser.NON_FRIEND

    override fun init() {}


    /**
     * Each of these calls reads userId, so it must already be assigned.
     */
    private fun initData() {
        initView()
        loadUserDetails(false)
        initializeInterestWidget()
        loadUserClubs()
    }


    private fun initializeInterestWidget() {
        // Bound to viewLifecycleOwner, so the observer stops when the view is destroyed and is
        // registered again for each new view.
        getViewModel().getUserInterestLiveData().observe(viewLifecycleOwner) { otherUserInterestList ->
            if(otherUserInterestList.isNullOrEmpty())
                getBinding().specialNoteMedium.visibility=View.GONE
            if (isEnabledInCabinet(Flags.INTEREST_WIDGET_IN_PROFILE,
                    CabConstants.BOOLEAN_INT_AS_BOOLEAN)) {
                // Posting defers the widget setup to a later pass of the UI thread instead of
                // running it inside the observer callback.
                getBinding().otherUserProfileInterestWidget.post {
                    getBinding().otherUserProfileInterestWidget.setProfileUserId(userId)
                    getBinding().otherUserProfileInterestWidget.setInterestWidgetListener(this)
                    getBinding().otherUserProfileInterestWidget.setInterestInWidget(false)
                    // Interests are shown ordered by categoryId; a null list is passed through as
                    // null.
                    getBinding().otherUserProfileInterestWidget.setUserInterests(
                        otherUserInterestList?.sortedBy { it.categoryId }
                            ?.map { InterestWidgetItem(it) })
                }
            }else{
                getBinding().specialNoteMedium.visibility=View.GONE
            }
        }
    }


    internal fun loadUserClubs() {
        getViewModel().loadUserClubs(userId)
    }


    /**
     * Only the more-options button is handled; clicks from other views are ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.more_other_options -> {
                viewManager.showMoreOptionDialog(makeRelationList())
            }

        }
    }

    /**
     * The menu only ever offers the report action.
     */
    private fun makeRelationList(): ArrayList<RelationActions> {
        val list = ArrayList<RelationActions>()
        val action = FollowViewManager.ProfileActionType.REPORT_USER
        list.add(
            RelationActions(
                action.title,
                action,
                getString(R.string.report_label)
            )
        )
        return list
    }

    override fun onReportOptionsFetched(reportOptionsResponse: ReportOptionsResponse) {
    }

    /**
     * Removes the reported item from the list by its answer id.
     */
    override fun onReportSubmitted() {
        val answerId = getViewModel().getDataObject().getAnswerId()
        getBinding().lwRecycler.removeItem(answerId)
    }

    override fun onViewMoreClick() {
    }

    override fun onViewLessClick() {
    }

    private fun loadUserDetails(isReload: Boolean? = false) {
        getViewModel().loadUserDetails(userId, isReload)
    }

    private fun reloadUserDetails(isReload: Boolean? = false) {
        loadUserDetails(isReload)
    }

    private fun sendDiscoverCarouselShown(isViewMoreClicked: Int) {

    }

    private fun sendUnBlockEvent() {
        UnblockScreenEvent(userId, Screen.PROFILE.screenName).track()

    }


    /**
     * Waits 1000 ms before scrolling, then animates over 500 ms; lifecycleScope cancels the wait
     * if the fragment is destroyed first.
     */
    private fun scrollToView(scrollViewParent: Int, view: Int) {
        lifecycleScope.launch {
            delay(1000)
            binding.scrollView.post {
                binding.scrollView.smoothScrollTo(scrollViewParent, view, 500)
            }
        }
    }


    //LWBaseDialogFragment implementation
    override fun getScreenName(): Screen = Screen.PROFILE

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Each title equals its constant's name.
     */
    enum class ProfileActionType(val title: String) {
        RELATIONSHIP("RELATIONSHIP"),
        REPORT_USER("REPORT_USER"),
    }


}
