/*
 * Shows another user's profile and lets the viewer follow, unfollow, block, unblock, report, send
 * a DM and open the user's posts and clubs. The fragment reads the other user's id from its
 * arguments, asks OtherUserDetailsViewModel for the profile brief, interests, top posts, clubs, DM
 * icon info and paged posts, and redraws the screen from the view model's LiveData in
 * setUpObservers. Follow and block changes go through FollowViewManager, and the fragment reacts
 * to them through that manager's shared CTA map. Taps on post cards arrive as EventBus messages
 * keyed by a numeric code, and handleSpecificEvent receives them between onStart and onStop. Post
 * paging uses paginationCursor, loading and isPaginationEnded, which loadUserPosts, the posts
 * observer and updatePaginationState share; clearPaginationState must run before a reload so the
 * next answer is taken as the first page.
 */
package com.miretra.android.flow.other_user_profile

import app.image.toJson2
import app.binding.AppUtils
import analytics.Screen
import android.content.SharedPreferences
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding3.FragmentOtherUserDetailsBinding
import com.miretra.android.R
import com.miretra.android.appdata.dto.profile.Cta
import com.miretra.android.appdata.dto.response.clubs.report.ReportReasonsResponse
import com.miretra.android.appdata.dto.response.clubs.report.ReportUserResponse
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.appdata.dto.response.remind.LoveMatchBannerModel
import com.miretra.android.appdata.dto.response.search.RelationshipCtaModel
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.base.PrefsBase
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.data.model.user.getUserDetail.DmIconInfo
import com.miretra.android.dialog.BottomListDialog
import com.miretra.android.interfaces.PostViewMoreListener
import com.miretra.android.lwcommonui.model.UserInterestModel
import com.miretra.android.lwcommonui.model.followNote.SpecialNoteData
import com.miretra.android.lwcommonui.view.CustomSnackBar
import com.miretra.android.lwcore.model.BlankGeneralModel
import com.miretra.android.lwcore.model.UserProfileModel
import com.miretra.android.sendnote.ui.customViews.SpecialNoteView
import com.miretra.android.deeplinks.DeepLinkRouter
import com.miretra.android.lwanalytics.profile.UserProfileOpenedEventDto as EventDto
import app.follow.FollowViewManager
import app.analytics.events3.FollowEventData
import interests.InterestWidgetListener
import analytics2.JournalReportedEvent
import app.analytics.events.CTThreeDotMenuActionClickedEvent as ThreeDotMenuActionClickedEvent
import app.analytics.invite.NavigationSource as NavigationScreen
import org.koin.android.ext.android.inject
import app.events.ReportUserClickedEvent
import app.jalnora.report.ReportJalnoRaUsecase
import app.binding.FollowAction
import app.binding.getWeekdayFromDate
import app.binding.isSameDayAsToday
import app.image.lazyNone as lazyFast
import app.binding.parseQuestionType
import java.util.HashMap
import analytics.AnalyticsEvent
import analytics.toShareTarget
import app.binding.disableChildClicks
import analytics.AnalyticsTracker
import analytics.ContentType
import analytics.ShareSection
import analytics.WeekDay
import android.util.Log
import app.chat3.CometChatUtils
import app.chat3.FriendRequestState
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.response.remind.UserBriefModel
import com.miretra.android.lwcommonui.model.Cta1
import com.miretra.android.lwcommonui.model.CustomSnackBarDto
import com.miretra.android.lwcommonui.model.getCapitalizeLocationModel
import app.common.hide
import app.common.show
import app.analytics.events3.CTDmRequestEvent as CtDmRequestEvent
import app.analytics.events5.JournalEventData
import app.analytics6.InterestsClickedEvent
import app.dispatch.DebugLog
import app.binding.FollowAction as BlockAction
import app.binding.CrashReporter
import app.binding.FollowState
import app.binding.LocationTextFormatter
import app.binding.getRecommendationForUser as findDailyRecommendation
import app.binding.showCustomSnackBarWithDefaults
import app.binding.showGlobalToast
import app.events.ReportSubcategorySelectedEvent
import com.miretra.android.appdata.dto.request.HideJournalRequestModel
import com.miretra.android.appdata.dto.requestDto.UserListDto
import com.miretra.android.flow.home.ui.UserListFragment
import com.miretra.android.appdata.dto.response.clubs.report.ReportBottomSheetHeader
import com.miretra.android.appdata.dto.response.clubs.report.ReportOption
import com.miretra.android.appdata.dto.response.clubs.report.ReportReasonsResponseKt
import com.miretra.android.flow.clubs.ui.dialogs.report.ReportBottomSheetDialog
import com.miretra.android.flow.clubs.ui.dialogs.report.ReportReasonBottomDialog
import kotlinx.coroutines.launch
import android.annotation.SuppressLint
import androidx.core.widget.NestedScrollView
import app.binding.ProfileStatus
import app.binding.openContainerWithDefaults
import app.binding.sendContentAnalyticsWithLocation
import app.binding.setupTouchConsumer
import app.binding.showListDialog
import app.binding.showToastIfContextAvailable
import com.miretra.android.flow.ambassador.AmbassadorContainerFragment
import com.miretra.android.flow.clubs.model.JoinedClubsHeader
import com.miretra.android.flow.clubs.ui.ClubDetailsFragment
import com.miretra.android.flow.user.ui.interest_dailogs.OtherUserMutualInterestBottomSheet
import com.miretra.android.lwcommonui.dialogs.DMFirstMessageBottomSheetDialog
import com.miretra.android.lwcommonui.model.DMConversationModel
import app.common.DmSheetLauncher
import app.common.setSafeClickListener
import app.analytics.events3.MutualFollowersClickedEvent
import app.screen.ScreenType as FeedSource
import app.journal2.JournalAnswers
import app.dispatch.Result2
import app.analytics.invite.NavigationSource
import app.binding.HomeRefreshNotifier
import app.binding.clearJournalEmojis
import app.binding.getAnalyticsScreen
import app.binding.sendEmojiEvents
import app.analytics.events4.AddLocationClickedEvent
import app.clubs.ClubClickedEvent
import app.dispatch.EventMessage
import app.events.ambassador.AmbassadorType
import app.analytics.events3.NamedScreenEvent as FollowActionEvent
import app.image.NetworkUtils
import app.screen2.ScreenName
import app.screen2.SectionName
import com.miretra.android.flow.common.LocationFlowNavigator
import android.os.Handler
import com.miretra.android.appdata.dto.request.EmojiResetRequest
import com.miretra.android.appdata.dto.response.daily.ClubInfoModel
import com.miretra.android.flow.clubs.ui.JoinedClubDetailsFragment
import com.miretra.android.flow.clubs.ui.clubWeeklyContainer.ClubWeeklyContainerFragment
import com.miretra.android.flow.clubs.ui.dialogs.report.ReportSubmittedBottomDialog
import com.miretra.android.flow.home.ui.HomeNewActivity
import com.miretra.android.lwcommonui.model.UserLocationModel
import android.content.Context
import androidx.core.content.ContextCompat
import com.miretra.android.appdata.db.entity.RecentProfileSearch
import com.miretra.android.appdata.dto.response.clubs.OtherUserPostsResponse
import app.analytics.events3.ConfirmFollowRequestClickedEvent
import app.analytics.events3.CrossMarkClickedEvent
import analytics4.ProfilePageOpenedEvent
import app.binding.getDimensionPixels
import app.adapters.PostListAdapter
import app.events.BlockIntentShownEvent
import app.events.ReportCategorySelectedEvent
import app.remoteconfig2.RemoteConfigManager
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.miretra.android.appdata.dto.response.ActionOnRelationshipModel
import com.miretra.android.flow.clubs.ui.dialogs.club_actions.ClubJoinBottomDialog
import com.miretra.android.flow.clubs.ui.dialogs.club_actions.ClubViewBottomDialog
import com.miretra.android.lwcommonui.view.SpacingItemDecoration
import com.miretra.android.lwcore.model.AmbassadorModel
import com.miretra.android.sendnote.data.model.ReceivedSpecialNoteModel
import com.miretra.android.utils.PositiveNegativeActionBottomSheet
import kotlinx.coroutines.delay
import app.events.ReportUserSubmittedEvent
import app.analytics.events4.UnblockScreenEvent
import com.miretra.android.data.model.user.getUserDetail.GetUserDetailResult
import com.miretra.android.flow.comments.BottomCommentFragmentNew
import com.miretra.android.longwalksdm.data.dto.UpdateDmStateRequest
import com.miretra.android.view.widgets.profilebackground.ProfileBackground
import java.util.ArrayList
import analytics.toShareSource
import analytics2.JournalStartedEvent
import app.analytics2.CommentWidgetType as GroupItemSource
import app.analytics.events3.PostDetailClickedEvent
import app.binding.extractDatePart
import app.binding.sendDailyEmojiEvent
import app.binding.sendJournalAnalytics
import app.binding.sendLongPressEvent
import app.welroto.WelroToCardEventData
import app.welroto.ShareExternallyIconClickedEvent
import app.socket.SocketManager
import club.analytics.EmojiClickedEvent
import com.miretra.android.appdata.dto.FillPathEditDataModel
import com.miretra.android.appdata.dto.JournalAddResponseModel
import com.miretra.android.appdata.dto.JournalMenuDataModel
import com.miretra.android.appdata.dto.comments.ReplyTo
import com.miretra.android.appdata.dto.comments.ReplyToData
import com.miretra.android.appdata.dto.daily.EmojiClickedEventData
import com.miretra.android.appdata.dto.request.EmojiClickRequest
import com.miretra.android.appdata.dto.response.daily.Data
import com.miretra.android.appdata.dto.response.daily.Feed
import com.miretra.android.appdata.socket.model.ClubPromptReactionSocketEventModel
import com.miretra.android.data.model.shareable.shareableProvider.ShareableProviderId
import com.miretra.android.flow.group.ui.GroupCommentDataModel
import com.miretra.android.flow.home.ui.PhotoDetailFragment
import com.miretra.android.flow.shareable.ui.ShareableContainer
import com.miretra.android.lwbase.AnswerClickModelGeneral
import com.miretra.android.lwbase.CommentsScreenConfig as ImageTransitionModelNew
import com.miretra.android.lwcommonui.SlideDirection
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment
import com.miretra.android.lwcore.ui.fillpath.FillPathFragmentNew
import app.analytics.events3.TopPostClickedEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.UndoEmojiDialog
import app.image.toJson2
import android.view.LayoutInflater
import android.view.ViewGroup
import app.analytics.events3.PopupShownEvent
import app.analytics.events3.ProfileDpClickedEvent
import app.binding.openContainer
import com.miretra.android.base.LWBaseActivity
import com.miretra.android.data.model.user.getUserDetail.DMUpdateVia
import com.miretra.android.dialog.FollowBottomSheetDialog
import com.miretra.android.dialog.NotificationPermissionDialog
import com.miretra.android.lwcommonui.model.ViewMoreInterestChipModel
import org.greenrobot.eventbus.EventBus
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import com.miretra.android.appdata.dto.comments.PostCommentModel
import com.miretra.android.appdata.dto.discover_people.DorbeDorListResponseDTO
import com.miretra.android.flow.clubs.model.ClubsModel
import com.miretra.android.longwalksdm.data.dto.UpdateDmStateResponse
import com.miretra.android.lwcommonui.model.CommonDialogModel
import com.miretra.android.lwcommonui.model.ListDialogModel
import com.miretra.android.lwcommonui.view.CommonDialog
import com.miretra.android.lwcommonui.view.ListDialog
import app.binding.Visibility
import app.binding.refreshJournalContent
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.withContext
import app.resources2.ResourceIds
import app.dispatch.MessagingSdk
import unnamed.PopupManager
import analytics.RelationToUser
import app.club.revamp.ClubRevampState
import app.usecase.factory.UsecaseFactory
import com.miretra.android.appdata.dto.response.clubs.report.ReportOptionsResponse
import com.miretra.android.flow.common.ContentActionManager
import com.miretra.android.flow.common.NotificationPermissionUsecase
import com.miretra.android.repository.RecentProfileSearchRepo
import profile.data.ProfileDataHelper

/**
 * The fragment is the click handler for the toolbar icons and DM icons through onClick. It also
 * takes interest chip taps from the interest widget, the close tap from the follow-note view, and
 * the report result for club posts from ReportJalnoRaUsecase.
 */
class OtherUserDetailsFragment :
    LWBaseDialogFragment<OtherUserDetailsViewModel, FragmentOtherUserDetailsBinding>(),
        View.OnClickListener,
        PostViewMoreListener,
    InterestWidgetListener, SpecialNoteView.OnCrossClickListener,
    ReportJalnoRaUsecase.ReportCallback {
    /**
     * Injected with Koin. It initialises the chat SDK when needed, authenticates the viewer for
     * the DM request flow and opens a conversation with this profile's user.
     */
    private val dmFlowLauncher: MessagingSdk by inject()

    /**
     * getTitle() is compared with Cta.type in bottomOptionsDialogListener, which tells a report
     * entry of the three-dot menu from a relationship entry.
     */
    enum class ProfileActionType(private val title: String) {
        RELATIONSHIP("RELATIONSHIP"),
        REPORT_USER("REPORT_USER");

        fun getTitle(): String {
            return title
        }
    }

    /**
     * Set from the brief's blockedByMe and by manageUIAccordingToProfileState. setFollowedByUI
     * reads it to keep the "Followed by" row hidden.
     */
    var isBlockedByMe = false
    /**
     * Set to true when the profile state is suspended. setFollowedByUI reads it.
     */
    var isAccountSuspended = false
    /**
     * Becomes true when a first page of posts holds a "privateAccountLockedState" item. It hides
     * interests and the post title, and it gives "private" as the account type in the
     * profile-opened event.
     */
    var isPrivateAccount = false
    /**
     * True when the last report was sent with non-empty feedback text. The block-intent event
     * after a report carries it.
     */
    var isFeedbackEntered = false

    /**
     * Filled from the data of event code 1168.
     */
    private var specialNoteResponseData: SpecialNoteData? = null
    /**
     * Three-dot menu entries from the brief. Their labels are shown in the list dialog, and the
     * chosen label is looked up here again, so the first entry with a matching label wins.
     */
    private var otherUserProfileMenu: List<Cta>? = null
    /**
     * Only set when the interest widget is actually filled, that is for a non-private account with
     * at least one interest. While it is null, the brief observer does not send the profile-opened
     * event.
     */
    private var otherUserInterestList: MutableList<UserInterestModel>? = null
    /**
     * Profile of the last brief, read for names, picture, location, age and ambassador when
     * building events, DM models and detail screens.
     */
    private var profile: UserProfileModel? = null
    private var loveMatchBanner: LoveMatchBannerModel? = null
    private var mSnackbar: CustomSnackBar? = null
    private val dialogManager by inject<PopupManager>()
    /**
     * setUpTopPosts hands this same list object to PostListAdapter, so populateTopPosts changes it
     * in place and notifies the adapter. Assigning a new list would leave the adapter on the old
     * one.
     */
    private val topPosts = mutableListOf<FilledContentModel<BlankGeneralModel>>()
    /**
     * Remembers that an ambassador CTA was shown, so undoBlockUI can bring it back after a block
     * is lifted.
     */
    private var showAmbassadorCta = false

    /**
     * Taken from the brief's followedBy and sent with the mutual-followers click and
     * profile-opened events.
     */
    private var mutualFollowerCount = 0
    /**
     * True from loadUserPosts until updatePaginationState runs. The scroll listener checks it so
     * that reaching the bottom twice does not request the same page twice.
     */
    private var loading = false
    /**
     * Set when an answer comes back without a cursor. From then on, scrolling to the bottom loads
     * nothing until clearPaginationState resets it.
     */
    private var isPaginationEnded = false

    /**
     * Makes sure ProfilePageOpenedEvent is tracked once per fragment. Both the brief observer and
     * applyOtherUserInterests may be the one that sends it, whichever has its data last.
     */
    private var isProfileEventSent: Boolean = false
    /**
     * Parsed in onCreate from the JSON stored under ARG_EVENT_DATA. The profile-opened event
     * prefers its navigatedFrom and campaign code.
     */
    private var eventDto: EventDto? = null
    private val preferences: SharedPreferences by lazyFast { AppPrefs.prefs }
    private val mRequestBottomSheetManager: DmSheetLauncher by inject()
    /**
     * Resolved lazily from a session scope tied to this fragment. It supplies the viewer's own
     * interests for the interest and profile events.
     */
    private val mProfileDataHelper: ProfileDataHelper by lazy { app.di4.AppModule.createSessionScope(this).get<ProfileDataHelper>() }
    /**
     * Set by initArgs from the "OTHERUSERID" argument. Reading it before onCreateView throws,
     * which is why onCrossClicked and handleActiveDmClick check isInitialized.
     */
    lateinit var userId: String
    /**
     * This field and dmState are filled by event code 1140 and sent by updateDmRequestState. A
     * retry from the snackbar sends the same pair again.
     */
    private var mOtherUserId = ""
    /**
     * Set when the DM flow is opened or a DM request state changes. onStop posts code 1142 once
     * for it, and only when the screen was reached from the profile source.
     */
    private var postStickyEvent: Boolean = false
    private var dmState = ""
    /**
     * The latest DM icon info from the view model. When it is null, all three DM icons are hidden;
     * when it is present, it decides which icon is shown.
     */
    private var dmIconInfoModel: DmIconInfo? = null
    /**
     * Starts at 0 and becomes the number of non-empty banner URLs once banners are bound. The
     * profile-opened event reports both the count and whether it is non-zero.
     */
    private var profileCoverCount: Int? = 0
    /**
     * Asks the base dialog fragment to hide the status bar while this screen is shown.
     */
    override var hideStatusBar = true
    val clubAbHandle: ClubRevampState by inject()
    private val selfUserProfile: UserProfileModel by inject()

    /**
     * Shared follow manager. It tracks follow events, sends relationship changes and holds the CTA
     * map that both relationship observers watch.
     */
    private val viewManager: FollowViewManager by inject()
    /**
     * The brief's relation string. getRelation and the groupTwo visibility rule read it, and the
     * profile-opened event sends it.
     */
    private var relation = ""

    /**
     * When the opener passed notification-permission data, onViewCreated shows the notification
     * permission dialog with the follow-note text.
     */
    private val showNotificationPermissionData: DeepLinkRouter.NotificationInterventionData? by lazyFast {
        arguments?.getSerializable("notification_permission_data") as DeepLinkRouter.NotificationInterventionData?
    }

    /**
     * Built once from the screen size when the fragment is created. isProfileImageVisible
     * intersects the footer's on-screen rectangle with it.
     */
    private val screenBounds: Rect = Rect(0, 0, AppUtils.getScreenWidth(), AppUtils.getScreenHeight())
    /**
     * An empty string asks for the first page. A non-empty value is the next-page cursor from the
     * last answer. Null, or empty after an answer, means the user has no more posts.
     */
    private var paginationCursor: String? = ""
    private lateinit var toolbarActionIcon: ImageView
    /**
     * Category chosen in the report flow, "NA" until one is picked. The block-intent event after a
     * report carries it together with mSelectedSubCategory.
     */
    var mSelectedCategory: String? = "NA"
    var mSelectedSubCategory: String? = "NA"
    private val recentProfileSearchRepo: RecentProfileSearchRepo by inject()
    /**
     * Set to true when reporting starts from the three-dot menu or from event code 1141, and sent
     * with every report event.
     */
    private var viaPopup= false
    /**
     * The last relationship action asked for. onRelationShipChanged reloads the post list only
     * when this is block or unblock, since other changes keep the visible posts.
     */
    private var actionPerformed = ""
    // This profile's entry in the shared CTA map as onRelationShipChanged last acted on it.
    private var relationCtaSeen: Any? = null

    companion object {
        const val ARG_ACTIVITY_ID = "arg_activity_id"
        const val IS_OPENED_AS_DIALOG = "isOpenedAsDialog"
        const val ARG_SCROLL_REQUEST = "sourceView"
        const val ARG_SCROLL_REQUEST_TOP_POST_ID = "scrollRequestTopPostId"
        const val SAVE_PROFILE_SEARCH = "SAVE_PROFILE_SEARCH"
        const val ARG_NAVIGATED_FROM_SCREEN = "argNavigatedFromScreen"
        const val ARG_EVENT_DATA = "argEventData"
        private const val EVENT_DATA = "eventData"

        /**
         * Builds the bundle this fragment reads back. The user id goes under "OTHERUSERID" for
         * initArgs, and the whole event DTO goes as JSON under ARG_EVENT_DATA for onCreate.
         */
        fun createArguments(eventDto: EventDto, isProfileSearchSaveRequired: Boolean = false, activityId: String? = null): Bundle {
            val bundle = Bundle()
            bundle.putString(ARG_ACTIVITY_ID, activityId)
            bundle.putBoolean(SAVE_PROFILE_SEARCH, isProfileSearchSaveRequired)
            bundle.putSerializable(ARG_NAVIGATED_FROM_SCREEN, eventDto.screen)
            bundle.putString("OTHERUSERID", eventDto.otherUserId)
            bundle.putString(ARG_EVENT_DATA, eventDto.toJson2())
            return bundle
        }
    }

    /**
     * Read lazily from the arguments as a string. When it is missing, it falls back to
     * NavigationScreen.PROFILE's value, which onStop also compares against.
     */
    private val navigatedFrom by lazyFast {
        arguments?.getString(ARG_NAVIGATED_FROM_SCREEN)
            ?: NavigationScreen.PROFILE.value
    }

    internal fun getNavigatedFrom(): String = navigatedFrom

    /** The relation as the report and block events name it; no follow yet (none, or a pending request) is not a friend. */
    internal fun getRelation(): RelationToUser =
        if (relation == "none" || relation == "follow_requested") RelationToUser.NON_FRIEND else RelationToUser.FRIEND

    /**
     * When true, each bound brief is also saved as a recent profile search through
     * setProfileActionButtonUI.
     */
    private val isProfileSearchSaveRequired by lazyFast {
        arguments?.getBoolean(SAVE_PROFILE_SEARCH) ?: false
    }

    private var activityId: String? = null
    private var scrolledToViewRequest: String? = null
    /**
     * Created in onCreate from the use-case factory. observeUsecase and the "Report Post" option
     * need it to be set already.
     */
    private lateinit var reportJalnoRaUsecase: ReportJalnoRaUsecase
    private val notificationPermissionUsecase: NotificationPermissionUsecase by inject()
    /**
     * The CTA currently on the follow buttons. handleProfileAction acts on its action, and
     * decideBottomButtonVisibility hides the bottom button when its type is FOLLOWING.
     */
    private var profileActionCTA: Cta? = null

    /**
     * Marker passed to showBlockThisUserBottomSheet so that the block-intent event includes the
     * report's category, sub-category and feedback flag.
     */
    val REPORT = "Report"
    private val PROFILE = "Profile"

    protected val promptActionManager: ContentActionManager by inject()
    private val usecaseFactory: UsecaseFactory by inject()

    /**
     * FollowViewManager keys the map by user id; only this profile's entry is read. Its CTA
     * replaces the brief model's one on the action buttons.
     */
    private val relationShipObserver =
        Observer { relationWithUserList: HashMap<String, RelationshipCtaModel> ->
            relationWithUserList[userId]?.let { cta ->
                setProfileActionButtonUI(viewModel.userBriefModelLiveData.value?.copy(cta = cta.followCta()))
            }
        }

    /**
     * Shared by the three-dot menu and the unfollow confirmation list. In both cases the chosen
     * text is matched against otherUserProfileMenu labels, so an option with no matching entry
     * only tracks the menu event.
     */
    private val bottomOptionsDialogListener = object : BottomListDialog.ItemSelectionListener {
        override fun onItemSelected(bottomSheetId: Int, item: String?) {
            for (cta in otherUserProfileMenu!!) {
                if (cta.label == item) {
                    // Starting a report resets the previous choices, tracks the click and shows
                    // the loader. The reasons then arrive through reportReasonsDataObserver, which
                    // hides the loader and opens the category sheet.
                    if (cta.type == ProfileActionType.REPORT_USER.getTitle()) {
                        mSelectedCategory = "NA"
                        mSelectedSubCategory = "NA"
                        isFeedbackEntered = false
                        viaPopup = true

                        ReportUserClickedEvent(
                            navigatedFrom,
                            getRelation(),
                            AppPrefs.getString("USER_ID"),
                            userId,
                            viaPopup
                        ).track()
                        setLoader()
                        viewModel.fetchReportUserReasons()
                    } else if (cta.type == ProfileActionType.RELATIONSHIP.getTitle()) {
                        // A "blocked" action does not block at once: it asks for confirmation
                        // first, with "NA" so that no report category goes into the block-intent
                        // event.
                        if (cta.action == "blocked") {
                            showBlockThisUserBottomSheet("NA")
                        } else {
                            // Raised before the change is sent. onRelationShipChanged lowers it
                            // again when the shared CTA map reports a new entry for this user.
                            binding.isPrivate = true
                            if (cta.action == FollowAction.UN_FOLLOW.action) {
                                sendUnFollowEvent()
                            } else if (cta.action == FollowAction.UNBLOCK.action)
                                sendUnBlockEvent()
                            else if (cta.action == FollowAction.FOLLOW.action) {
                                viewManager.trackFollowEvent(
                                    FollowEventData(
                                        Screen.PROFILE,
                                        "",
                                        -1,
                                        false,
                                        "",
                                        "",
                                        profile?.location?.cityName,
                                        profile?.location?.countryFullName,
                                        commonInterestsCount = otherUserInterestList?.size,
                                        commonInterests = otherUserInterestList?.map { it.id }
                                            ?.toTypedArray(),
                                        age = profile?.ageLabel,
                                        navigatedFrom = navigatedFrom,
                                        followNoteReceived = viewModel.userBriefModelLiveData.value?.receivedSpecialNoteData!=null,
                                        matchPercent = loveMatchBanner?.match,
                                    ),
                                                profileActionCTA?.label,
                                    userId
                                )
                            }
                            // Every relationship entry except "blocked" ends here after its
                            // analytics, including unfollow and unblock. The answer comes back
                            // through FollowViewManager's CTA map.
                            viewManager.changeRelationWithUser(
                                lifecycleScope, userId, cta.action
                            )
                        }
                    }
                    // Recorded for every matched entry, report included, so onRelationShipChanged
                    // later knows whether the change was a block or an unblock.
                    actionPerformed = cta.action
                    break
                }
            }
            // Tracked for every selection, even when no menu entry matched, with an empty item
            // name when the selection is null.
            ThreeDotMenuActionClickedEvent(getScreenName()!!.screenName, item ?: "", "", userId = userId, source = getScreenName()!!.screenName).track()
        }
    }

    /**
     * Handles the post menu that event code 5 builds. It reads viewModel.dataObject, which that
     * code stores before showing the list.
     */
    private val bottomPostOptionsDialogListener = object : BottomListDialog.ItemSelectionListener {
        override fun onItemSelected(bottomSheetId: Int, item: String?) {

            val contentModel = viewModel.dataObject.contentModel
            val clubId = contentModel?.club?.clubId.orEmpty()
            val clubName = contentModel?.club?.title.orEmpty()

            when (item) {
                "Report Post" -> {

                    // Club posts are reported through ReportJalnoRaUsecase, and on success
                    // onReportSubmitted removes the post from the list. Other posts track
                    // JournalReportedEvent and open the spam dialog.
                    if(viewModel.dataObject.contentModel!!.club!=null) {
                        reportJalnoRaUsecase.execute(ReportJalnoRaUsecase.ReportJalnoRaUsecaseData(childFragmentManager,
                            viewModel.dataObject.contentModel!!.club!!.clubId,
                            viewModel.dataObject.contentModel!!.club!!.title,
                            viewModel.dataObject.contentModel!!.id,
                            viewModel.viewModelScope,
                            this@OtherUserDetailsFragment))
                    }

                    else{
                        JournalReportedEvent(
                            getWeekdayFromDate(contentModel?.weekDayName ?: ""),
                            false,
                            screen = getAnalyticsScreen(),
                            type = parseQuestionType(viewModel.dataObject.journalType),
                            clubId = clubId, clubName = clubName, promptId = contentModel?.id ?: "",
                            contentType = contentModel?.template?.category.toShareTarget()
                        ).track()
                        showSpamDialog(null)
                    }
                }
                "Undo Reaction" -> {
                    // The post's updatePreventionTag is used as the emoji type, and an empty
                    // string is used when it is missing.
                    resetEmojis(viewModel.dataObject.updatePreventionTag ?: "",contentModel!!)
                }
                "Delete" -> {
                    // A letter is deleted as the current user once the user confirms, as the feeds' menu
                    // deletes it; the posts reload when the answer comes.
                    val dialog = CommonDialog.newInstance(CommonDialogModel(null, getString(R.string.card_unsave_dialog_title),
                        getString(R.string.letter_edit_msg), getString(R.string.yes_delete), getString(R.string.cancel), viewType = "journal_delete"))
                    dialog.show(childFragmentManager, "dialog")
                    dialog.setHandlerListener {
                        viewModel.deleteAnswer(AppUtils.getUserId(), viewModel.dataObject.answerId)
                        dialog.dismiss()
                    }
                    dialog.setCancelListener { dialog.dismiss() }
                }
                "Cancel" -> {}
            }
        }
    }

    /**
     * Hides the loader that was shown when the reasons were requested, before opening the reason
     * sheet.
     */
    private val reportReasonsDataObserver = Observer<ReportReasonsResponse> { data ->
        loader?.hideProgress()
        onReportReasonsResponse(this, data)
    }

    /**
     * Runs after a report is sent: reloads the profile and then offers to block.
     */
    private val reportUserObserver = Observer<ReportUserResponse> { response -> onReportUserResponse(this, response) }

    private val swipeRefreshListener = SwipeRefreshLayout.OnRefreshListener {
        onSwipeRefresh()
    }

    private val mLocationBottomSheetManager: LocationFlowNavigator by inject()
    /**
     * Kept in a field because SharedPreferences holds its listeners only weakly, and because
     * onDestroy must unregister this same instance.
     */
    private val sharedPrefChangeListener =
        SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, key ->
            onSharedPrefChanged(sharedPreferences, key)
        }
    /**
     * Any answer to the DM toggle, true or false, only redraws the DM icons from the current
     * state.
     */
    private val dmStateToggleResponseObserver = Observer<Boolean> { result -> onDmStateToggled(result) }

    // A DM preference change or a DM toggle answer redraws the DM icons.
    private fun onSharedPrefChanged(sharedPreferences: SharedPreferences?, key: String?) {
        setDmIcon()
    }

    private fun onDmStateToggled(isDmEnabled: Boolean) {
        setDmIcon()
    }

    /**
     * Turning true switches the ambassador CTA and the picture background to the super ambassador
     * look.
     */
    private val superAmbassadorStatusObserver = Observer<Boolean> { status -> onSuperAmbassadorStatusChanged(status) }

    /**
     * Makes sure the chat SDK is ready before a DM tap is handled. If it is already initialised,
     * it goes straight on. Otherwise it initialises with the stored auth token and continues in
     * the callback. Without a token it shows a toast and logs an auth-token error.
     */
    private fun checkIsCometChatLogin() {
        if(CometChatUtils.isInitialized()) handleActiveDmClick()
        else {
            val otherUserEligibility = AppPrefs.dmUserEligibilityPref
            val userAuthToken = otherUserEligibility?.authToken
            if(!userAuthToken.isNullOrEmpty()) {
                dmFlowLauncher.initializeChatSDK(
                    userAuthToken, { handleActiveDmClick() }
                )
            } else {
                showGlobalToast(getString(R.string.something_went_wrong))
                CrashReporter.logAuthTokenError(
                    exception = Throwable("CometChat not initialized exception"),
                    userId = userId, isAuthTokenEmpty = true, screenName = getScreenName()!!.screenName)
            }
        }
    }

    /**
     * Turns the new request state into the event's message. Only REQUEST_SENT counts as accepted;
     * every other state, null included, is sent as declined.
     */
    private fun dmRequestUpdateEvent(state: String?) {
        val message = if(state == FriendRequestState.REQUEST_SENT.state) {
            "Message Request Accepted"
        } else "Message Request Declined"
        CtDmRequestEvent(getScreenName()!!.screenName,
            "individual", userId, message).track()
    }

    /**
     * Empties the list and resets the cursor to "", so the next posts answer rebuilds the list
     * through setPostsUIOnFirstPagination. Every caller follows it with loadUserPosts.
     */
    internal fun clearPaginationState(){
        binding.lwRecycler.clearItems()
        paginationCursor = ""
        loading = false
        isPaginationEnded = false
    }

    /**
     * Clears the reference as well, so a later dismiss call cannot hit a snackbar that is already
     * gone.
     */
    private fun dismissExistingSnackBar() {
        mSnackbar?.dismiss()
        mSnackbar = null
    }

    /**
     * Both "source" and "navigated_from" carry this screen's own name.
     */
    private fun fireThreeDotMenuClickEvent() {
        AnalyticsTracker.trackEvent(AnalyticsEvent.THREE_DOT_MENU_CLICKED.title,
            HashMap<String, Any?>().apply {
                this.put("source", getScreenName()!!.screenName)
                this.put("navigated_from", getScreenName()!!.screenName)
            })
    }

    /**
     * Runs on every scroll change and after the profile state is applied. For example, while the
     * footer with the profile picture is on screen, or once the viewer follows the user, the
     * bottom follow button is hidden; after scrolling the footer away from a user not yet
     * followed, it is shown.
     */
    private fun decideBottomButtonVisibility() {
        if (isProfileImageVisible() || (profileActionCTA?.type == FollowState.FOLLOWING.state)) {
            binding.frmFollowBottom.visibility = View.GONE
            DebugLog.logCaller("follow - gone")
        } else {
            binding.frmFollowBottom.visibility = View.VISIBLE
            DebugLog.logCaller("follow - visible")
        }
    }

    private fun fireNoteCrossClickedEvent() {
        AnalyticsTracker.trackEvent(
            AnalyticsEvent.NOTE_CROSS_CLICKED.title,
            HashMap<String, Any?>().apply {
                put("navigated_from", navigatedFrom)
                put("source", "Follow Note")
            }
        )
    }

    internal fun blockUserAfterReporting() {
        binding.isPrivate = true
        viewModel.blockUserAfterReporting(
            lifecycleScope,
            userId, BlockAction.BLOCK.action
        )
    }

    /**
     * The location row is shown only when LocationTextFormatter produces text. The bio is bound
     * only while the read-more text is empty, so a later brief does not overwrite a bio already on
     * screen. For the ambassador CTA, super ambassador status wins, then the profile's own CTA,
     * and otherwise it is hidden.
     */
    private fun bindData(userBrief: UserBriefModel) {
        binding.userProfile = userBrief.profile
        binding.loveMatchBanner = loveMatchBanner
        binding.cta = userBrief.cta
        val location = userBrief.profile?.location
        if (location != null && LocationTextFormatter.format(location).isNotEmpty()) {
            binding.location = location.getCapitalizeLocationModel()
            binding.locationCta.root.visibility = View.VISIBLE
        } else {
            binding.locationCta.root.visibility = View.GONE
        }
        binding.viewMoreListener = this

        if(binding.readMoreText.text?.toString()?.isEmpty() == true) {
            binding.shortBio = userBrief.shortBio
        }
        setUserImageAmbassadorBackground()
        if (viewModel.isUserSuperAmbassadorLiveData.value == true) setSuperAmbassadorStatusOnUi()
        else if (userBrief.profile.ambassadorCta != null) {
            showAmbassadorCta = true
            binding.ambassadorCta.linCta.show()
            binding.popUpCta = userBrief.profile.ambassadorCta
        } else binding.ambassadorCta.linCta.hide()
    }

    // Marks a pending DM request as seen when its sender is in the locally stored pending list.
    private fun checkIfDmRequestIsRead() {
        // Only a request in the PENDING_REQUEST state is checked. The stored pending list is a
        // JSON set of user ids, and a missing or unparsable value counts as an empty set.
        val dmRequestState = viewModel.userBriefModelLiveData.value?.dmRequestState
        if (dmRequestState == FriendRequestState.PENDING_REQUEST.state) {
            val pendingDmRequestsMap = try {
                val type = object : TypeToken<HashSet<String?>?>() {}.type
                val jsonString = AppPrefs.getString("pref_pending_dm_request_list")
                Gson().fromJson<HashSet<String?>?>(jsonString, type) ?: hashSetOf()
            } catch (e: Exception) {
                Log.e("pendingDmRequestsMap", "error while parsing user_dm_requests set: ", e)
                hashSetOf()
            }
            if (pendingDmRequestsMap.contains(userId)) viewModel.callSeenDmRequestApi(otherUserId = userId)
        }
    }

    /**
     * Event data for journals started from this screen, marked as another user's partial post with
     * this profile's user id.
     */
    private fun getJournalEventData(contentType: ContentType = ContentType.DAILY): JournalEventData {
        return JournalEventData(
            WeekDay.NA, false, Screen.OTHER_USER_PARTIAL,
            ShareSection.DAILY, userIdOfPartialPost = userId
        )
    }

    private fun fireInterestViewMoreClickedEvent() {
        // The label is rebuilt as the chip shows it. For example, with 12 interests from
        // mProfileDataHelper and a maxInterestCount of 8, the label is "+ 4 " followed by the
        // widget's view-more text.
        val remainingInterests = mProfileDataHelper.getUserInterestModels().size - binding.interestWidget.maxInterestCount
        val ctaText = "+ $remainingInterests ${binding.interestWidget.viewMoreText}"
        InterestsClickedEvent(
            ctaLabel = ctaText, self = false,
            interestsCount = mProfileDataHelper.getUserInterestModels().size,
            interests = mProfileDataHelper.getUserInterestModels().map { it.id }.toTypedArray(),
            commonInterestsCount = otherUserInterestList?.size,
            commonInterests = otherUserInterestList?.map { it.id }?.toTypedArray(),
            matchPercent = viewModel.userBriefModelLiveData.value?.loveMatchBanner?.match ?: 0,
            navigatedFrom = getScreenName()!!.screenName, isCommon = false,
            ofLabel = viewModel.userBriefModelLiveData.value?.userId,
        ).track()
    }

    /**
     * Unlike the view-more event, the match percent here comes from the daily recommendation for
     * this user, not from the love-match banner.
     */
    private fun fireCommonInterestsClickedEvent(ctaLabel: String?) {
        InterestsClickedEvent(
            ctaLabel = ctaLabel, self = false,
            interestsCount = mProfileDataHelper.getUserInterestModels().size,
            interests = mProfileDataHelper.getUserInterestModels().map { it.id }.toTypedArray(),
            commonInterestsCount = otherUserInterestList?.size,
            commonInterests = otherUserInterestList?.map { it.id }?.toTypedArray(),
            matchPercent = findDailyRecommendation(userId)?.match,
            navigatedFrom = getScreenName()!!.screenName, isCommon = true,
            ofLabel = viewModel.userBriefModelLiveData.value?.userId
        ).track()
    }

    /**
     * Maps a request state string to its enum name in lower case; for example, ACCEPTED's state
     * gives "accepted". Null or unknown states give an empty string.
     */
    private fun getChatState(userState: String?): String {
        return when (userState) {
            FriendRequestState.ACCEPTED.state -> {
                FriendRequestState.ACCEPTED.toString().lowercase()
            }

            FriendRequestState.DENIED.state -> {
                FriendRequestState.DENIED.toString().lowercase()
            }

            FriendRequestState.DENIED_BY_OTHER.state -> {
                FriendRequestState.DENIED_BY_OTHER.toString().lowercase()
            }

            FriendRequestState.REQUEST_SENT.state -> {
                FriendRequestState.REQUEST_SENT.toString().lowercase()
            }

            FriendRequestState.PENDING_REQUEST.state -> {
                FriendRequestState.PENDING_REQUEST.toString().lowercase()
            }

            FriendRequestState.NA.state -> {
                FriendRequestState.NA.toString().lowercase()
            }

            else -> {
                ""
            }
        }
    }

    /**
     * Tracks a received follow note with its source, template id and free text.
     */
    private fun fireNoteReceivedEvent(source: String?, templateId: Long?, freeText: String?) {
        AnalyticsTracker.trackEvent(
            AnalyticsEvent.FOLLOW_NOTE_RECEIVED.title,
            HashMap<String, Any?>().apply {
                put("from", source)
                put("template_id", templateId)
                put("free_text_entered", freeText)
            }
        )
    }

    /**
     * Tracked just before the "declined by the other user" dialog is shown from the non-active DM
     * icon.
     */
    private fun fireDmDeclinedPopUpShownEvent() {
        AnalyticsTracker.trackEvent(
            AnalyticsEvent.POPUP_SHOWN.title,
            HashMap<String, Any?>().apply {
                put("type", "dm_other_user_declined")
                put("intervention_type", "bottom drawer")
                put("source", "DM")
            }
        )
    }

    /**
     * Opens the DM request flow when a request was denied or is pending, otherwise opens the conversation.
     */
    private fun handleActiveDmClick() {
        // Marks that onStop should post code 1142 when leaving the screen.
        postStickyEvent = true
        Log.i("AAA", "postStickyEvent=true-iv_dm_icon_active}")

        // The accept/deny flag is read from preferences on each tap. The request path is taken
        // only when the flag is on and the request was denied or is still pending.
        val dmAcceptDenyFlowEnable = AppPrefs.getBoolean("dm_accept_deny_flow_enabled", false)
        if (dmAcceptDenyFlowEnable && (viewModel.userBriefModelLiveData.value?.dmRequestState == FriendRequestState.DENIED.state || viewModel.userBriefModelLiveData.value?.dmRequestState == FriendRequestState.PENDING_REQUEST.state)) {
            // In the request path the loader covers the footer, the request is marked seen, and
            // authentication starts on the lifecycle scope. Its result comes back through
            // CometChatCallbackAdapter.
            if (::userId.isInitialized) {
                setLoader(binding.relativeFooter)
                checkIfDmRequestIsRead()
                dismissExistingSnackBar()
                viewModel.showLoader()
                lifecycleScope.launch {
                    dmFlowLauncher.authenticateUser(
                        userId, CometChatCallbackAdapter(this@OtherUserDetailsFragment)
                    )
                }
            }
        } else {
            // The conversation gets the current request state only when the accept/deny flow is
            // on, and an empty string otherwise.
            dmFlowLauncher.openConversation(
                requireActivity(),
                userId,
                if (AppPrefs.getBoolean(
                        "dm_accept_deny_flow_enabled", false
                    )
                ) viewModel.userBriefModelLiveData.value?.dmRequestState else "",
                Screen.PROFILE.screenName
            )
        }
    }

    /**
     * Acts on the CTA currently on the buttons. Unfollow only asks for confirmation, and when
     * isScrollToViewIfRequired is true (event code 1126) it does nothing. Every other action is
     * tracked where needed, sent to FollowViewManager and remembered in actionPerformed.
     */
    private fun handleProfileAction(isScrollToViewIfRequired: Boolean = false) {
        val action = profileActionCTA?.action
        if (action != null) {
            when (action) {
                BlockAction.UN_FOLLOW.action -> {
                    if (!isScrollToViewIfRequired) {
                        sendUnFollowIntentEvent()
                        showUnFollowConfirmationOption()
                    }
                    return
                }

                BlockAction.FOLLOW.action -> {
                    viewManager.trackFollowEvent(
                        eventData = FollowEventData(
                            screen = Screen.PROFILE,
                            day = "",
                            position = -1,
                            sameDayFeed = false,
                            userTag = "",
                            theme = "",
                            userLocationCity = profile?.location?.cityName,
                            userLocationCountry = profile?.location?.countryFullName,
                            popupType = null,
                            commonInterestsCount = otherUserInterestList?.size,
                            commonInterests = otherUserInterestList?.map { it.id }
                                ?.toTypedArray(),
                            matchPercent = loveMatchBanner?.match,
                            age = profile?.ageLabel,
                            navigatedFrom = arguments?.getString("navigatedFrom")
                         ), action = profileActionCTA?.label, userId = userId
                    )
                }

                BlockAction.UN_FOLLOW.action -> {
                    sendUnFollowEvent()
                }

                BlockAction.UNBLOCK.action -> {
                    sendUnBlockEvent()
                }

            }
            // The relationship change and its bookkeeping run for every action that did not return
            // early above, not only follow and unblock.
            binding.isPrivate = true
            viewManager.changeRelationWithUser(
                scope = lifecycleScope,
                userId = userId,
                action = action
            )
            this.actionPerformed = action
        }
    }

    /**
     * Consumes the section request read from the "sourceView" argument. It is called when
     * interests arrive and when top posts arrive, and the request is cleared after the first call
     * that gets past the checks.
     */
    private fun handleScrollToViewIfRequired() {
        scrolledToViewRequest?.also {
            when (it) {
                ProfileSection.INTEREST.name -> {
                    showMutualInterestDialog()
                }

                // With no interests yet, the early return leaves the request set so a later call
                // can try again. With interests but no posts, the request is cleared without
                // scrolling.
                ProfileSection.TOP_POST.name -> {
                    val interests = viewModel.userInterestLiveData.value
                    if (interests.isNullOrEmpty()) {
                        return
                    }
                    val posts = viewModel.topPosts.value
                    if (!posts.isNullOrEmpty()) {
                        // scrollToView waits one second for layout, then scrolls smoothly to the
                        // top posts title over half a second.
                        scrollToView(0, binding.txtTopPostsTitle.top)
                    }
                }

                ProfileSection.BIO.name -> {
                    binding.readMoreText.collapse()
                }

            }
            scrolledToViewRequest = null
        }
    }

    /**
     * Action 0 opens the submit report sheet directly, action 1 first asks for a sub-category,
     * action 2 offers to block the user.
     **/
    private fun handleSelectedCategory(
        item: ReportOption,
        subCategory: List<ReportOption>?,
        header: ReportBottomSheetHeader,
    ) {
        // ReportOption.action decides the next step, as the comment above says; any other action
        // does nothing.
        val action = item.action

        if (action == ReportReasonsResponseKt.REPORT_USER_INPUT) {
            showSubmitReportBottomSheet(item, header)
        } else if (action == ReportReasonsResponseKt.SUBCATEGORY) {
            ReportBottomSheetDialog.openDialog(
                item.header!!.title, item.header!!.subTitle, subCategory!!
            ) { dialog, reportSubCategory ->
                mSelectedSubCategory = reportSubCategory.text

                ReportSubcategorySelectedEvent(
                    relation = getRelation(),
                    by = AppUtils.getUserId(),
                    of = userId,
                    navigatedFrom = navigatedFrom,
                    category = item.text,
                    subCategory = reportSubCategory.text,
                    viaPopup = viaPopup
                ).track()

                showSubmitReportBottomSheet(item, header, reportSubCategory)
                dialog.dismiss()
            }.show(
                childFragmentManager,
                ReportReasonBottomDialog.TAG
            )
        } else if (action == ReportReasonsResponseKt.BLOCK) {
            showBlockThisUserBottomSheet(REPORT)
        }
    }

    /**
     * The hide request is sent with an empty callback, and the list reloads right away without
     * waiting for its answer.
     */
    private fun hideSpark() {
        viewModel.hidePublicSpark(
            HideJournalRequestModel(viewModel.dataObject.answerId), {

            })
        clearPaginationState()
        loadUserPosts()
    }

    /**
     * Without a user id the screen is finished. activityId falls back to an empty string.
     */
    private fun initArgs() {
        val otherUserId = arguments?.getString("OTHERUSERID")
        if (otherUserId == null) {
            finish()
        } else {
            userId = otherUserId
        }
        activityId = arguments?.getString("arg_activity_id").orEmpty()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initViews() {
        // Arguments for the shared post list: the week and day passed to this fragment, this
        // fragment's id as the event tag, and a journal helper DTO.
        val arg = Bundle()
        arg.putString("arg_week_obj", arguments?.getString("arg_week_obj"))
        arg.putString("day", arguments?.getString("day"))
        arg.putString("eventTag", fid)
        arg.putParcelable("arg_journal_adapter_helper_dto", JournalAnswers.createHelperDto(this))

        // Found on the fragment's own view, so this needs onViewCreated to have run.
        toolbarActionIcon = requireView().findViewById<ImageView>(R.id.iv_three_dot_menu)
        binding.lwRecycler.setup(arg, this, FeedSource.OTHER_USER_SCREEN)
        binding.refreshLayout.setOnRefreshListener(swipeRefreshListener)
        // The bottom is reached when scrollY equals the child's height minus the scroll view's
        // height. For example, with a 3000 px child and an 1800 px view, that happens at scrollY
        // 1200. The loading and end flags stop repeated or pointless page requests.
        binding.scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { scrollV: View?, _, scrollY: Int, _, _ ->
            if (scrollY == (scrollV as NestedScrollView).getChildAt(0).measuredHeight - scrollV.measuredHeight) {
                // bottom of the scrollview is reached
                if (!loading && !isPaginationEnded) {
                    loadUserPosts()
                }
            }

            decideBottomButtonVisibility()
        })


        // A joined club opens through openJoinedClub, which drops a null id. Any other club opens
        // its detail screen, with an empty id when the header has none.
        binding.clubList.setCallback { clubHeader: JoinedClubsHeader ->
            if (clubHeader.isJoined == true) {
                val clubId = clubHeader.clubId
                if (clubId != null) {
                    this.openJoinedClub(clubId)
                }
            } else {
                val bundleClub = ClubDetailsFragment.createArguments(clubHeader.clubId ?: "")

                activity.openContainerWithDefaults("clubDetails", bundleClub)
            }


        }

        // Both follow buttons, top and bottom, run the same action from profileActionCTA.
        binding.hapticButton.setOnClickListener(View.OnClickListener { v: View? -> this.handleProfileAction() })
        binding.messageButton.setOnClickListener { v: View? -> this.handleProfileAction() }
        binding.feedRecycler.setOnClickListener { v: View? -> this.openFollowedBy() }

        val views = listOf(binding.bioText)

        for (view in views) {
            view.setSafeClickListener { v: View? -> this.openFollowedBy() }
        }

        // Child clicks inside the followers strip are turned off, so any tap on it opens the
        // followed-by list.
        binding.feedRecycler.disableChildClicks()
        binding.feedRecycler.setSafeClickListener { v: View? -> this.openFollowedBy() }

        // Opens the ambassador screen on the super ambassador tab when the status LiveData is
        // true, and on the normal tab otherwise.
        binding.ambassadorCta.linCta.setSafeClickListener(
            { v: View? ->
                val selectedTab: AmbassadorContainerFragment.Companion.SelectedTab

                if (viewModel.isUserSuperAmbassadorLiveData.value == true) {
                    selectedTab = AmbassadorContainerFragment.Companion.SelectedTab.SELECTED_SUPER_AMBASSADOR
                } else {
                    selectedTab = AmbassadorContainerFragment.Companion.SelectedTab.SELECTED_AMBASSADOR
                }

                val bundle =
                    AmbassadorContainerFragment.createBundle(
                        getAnalyticsScreen().screenName,
                        selectedTab,
                        userId
                    )

                requireActivity().openContainerWithDefaults("AmbassadorDetails", bundle)
            }
        )
        binding.locationCta.container.setSafeClickListener { v: View? -> }
        binding.setIsVerified(false)
        // Does nothing until a brief has supplied the menu. Afterwards it shows the menu labels in
        // order.
        toolbarActionIcon.setSafeClickListener { v: View? ->
            if (otherUserProfileMenu != null) {
                val options =
                    otherUserProfileMenu!!.map { it.label }
                        .toTypedArray()
                fireThreeDotMenuClickEvent()
                showListDialog(options, childFragmentManager, bottomOptionsDialogListener)
            }
        }
    }

    /**
     * getGlobalVisibleRect fills the footer's rectangle in screen coordinates, and intersect
     * returns true when any part of it overlaps the screen bounds.
     */
    private fun isProfileImageVisible(): Boolean {
        val visibleRect = Rect()
        binding.footerLayout.getGlobalVisibleRect(visibleRect)
        return visibleRect.intersect(screenBounds)
    }

    /**
     * Private accounts and empty lists hide the interest section and leave otherUserInterestList
     * as it was. Otherwise the widget is reset and filled as a read-only, mutual-aware chip set in
     * the list's own order.
     */
    private fun applyOtherUserInterests(interestModels: MutableList<UserInterestModel>?) {
        if (!isPrivateAccount && interestModels != null && !interestModels.isEmpty()) {
            otherUserInterestList = interestModels
            binding.interestWidget.show()
            binding.tvInterest.show()
            binding.interestWidget.removeAllChips()
            binding.interestWidget.setUseRootContainer(false)
            binding.interestWidget.setCheckable(false)
            binding.interestWidget.setMutualInterestEnabled(true)
            binding.interestWidget.setSortByPriority(false)
            binding.interestWidget.setInteractive(true)
            binding.interestWidget.setLoading(true)
            binding.interestWidget.setDataInterest(interestModels)
            binding.interestWidget.setInterestWidgetListener(this)
        } else {
            binding.interestWidget.hide()
            binding.tvInterest.hide()
        }

        // Sending the profile event here covers the case where the brief arrived before the
        // interests.
        if (!isProfileEventSent) {
            sendUserProfileOpenedEvent()
            isProfileEventSent = true
        }

        handleScrollToViewIfRequired()
    }

    /**
     * Shows a loading row and raises the loading flag until updatePaginationState runs. A null
     * cursor is sent as an empty string.
     */
    internal fun loadUserPosts() {
        binding.lwRecycler.addLoadingItem()
        loading = true
        viewModel.loadUserPosts(userId, (if (paginationCursor == null) "" else paginationCursor)!!)
    }

    /**
     * Builds the DM conversation from the stored profile and the current request state, then opens
     * the intro sheet while the "dm_request_intro" preference is true (its default), and the
     * accept/deny sheet otherwise.
     */
    internal fun mCometChatCustomMessageCallback(
        conversationId: String?,
        lastLoginTimestamp: String?
    ) {
        viewModel.hideLoader()

        val firstName = profile!!.firstName
        val lastName = profile!!.lastName
        val userId = this.userId
        val profilePic = profile!!.profileImageURL
        val dmRequestState = viewModel.userBriefModelLiveData.value?.dmRequestState

        val conversationModel =
            DMConversationModel(
                firstName,
                lastName,
                userId,
                profilePic,
                conversationId,
                lastLoginTimestamp,
                dmRequestState
            )

        val bundle = Bundle()
        bundle.putString(
            "arg_dm_conversation_model",
            conversationModel.toJson2()
        )
        bundle.putBoolean(
            DMFirstMessageBottomSheetDialog.getNavigatedKey(),
            true
        )

        val targetType =
            if (preferences.getBoolean(
                    "dm_request_intro", true
                )
            ) DmSheetLauncher.DmSheetType.SHOW_INTRO_SHEET else DmSheetLauncher.DmSheetType.SHOW_ACCEPT_DENY_SHEET

        mRequestBottomSheetManager.showSheet(targetType, parentFragmentManager, bundle, TAG)
    }

    // shows the UI that matches the given profile state
    private fun manageUIAccordingToProfileState(profileState: String?) {
        // Only the last branch undoes the blocked and suspended layouts. Each of the other
        // branches applies only its own layout and flag.
        if (profileState == ProfileStatus.SUSPENDED.profileState) {
            isAccountSuspended = true
            showAccountSuspendedUI()
        } else if (profileState == ProfileStatus.BLOCKED_BY_ME.profileState) {
            isBlockedByMe = true
            showBlockedByMeUI()
        } else if (profileState == ProfileStatus.BLOCKED_BY_OTHER.profileState) {
            showBlockedByOtherUserUI()
        } else {
            undoBlockUI()
            undoAccountSuspendedUI()
            undoBlockedByOtherUserUI()
            decideBottomButtonVisibility()
        }
    }

    /**
     * On failure, the server's error message is shown when there is one, and the generic error
     * text otherwise. Success and Loaded need no UI.
     */
    private fun handleCrossClickResult(result: Result2<Boolean?>) {
        if (result is Result2.Failure) {
            val error = result.error
            val msg: String

            if (error?.error != null && error.error!!.message != null) {
                msg = error.error!!.message!!
            } else {
                msg = getString(R.string.something_went_wrong)
            }
            msg.showToastIfContextAvailable(requireContext())
        } else if (result is Result2.Success) {
        } else if (result is Result2.Loaded) {
        }
    }

    private fun reloadPostsAfterSticky() {
        clearPaginationState()
        loadUserPosts()
    }

    /**
     * The parameter named viewModel is a post model, and inside this method it hides the
     * fragment's view model. It opens the club entry detail with the answer and club ids and then
     * tracks content analytics.
     */
    private fun openJalnoRaDetailScreen(
        viewModel: FilledContentModel<BlankGeneralModel?>,
        openKeyboardOnLoad: Boolean
    ) {
        val arg = Bundle()
        arg.putBoolean(
            "ARG_IS_VIEW_MORE_WAS_VISIBLE_IN_PARENT",
            viewModel.isViewMoreShown
        )
        arg.putString("argClubAnswerId", viewModel.id)
        arg.putString("argClubId", viewModel.clubId)
        arg.putBoolean("arg_open_keyboard_on_load", openKeyboardOnLoad)
        arg.putSerializable("from_screen", Screen.PROFILE)

        activity.openContainerWithDefaults("entry_detail", arg)

        sendContentAnalyticsWithLocation(
            getAnalyticsScreen().screenName,
            viewModel as FilledContentModel<BlankGeneralModel>,
            profile?.location
        )
    }

    /**
     * Does nothing until the brief has a profile. The sheet gets the given interests, the brief's
     * CTA, this screen's name and the love-match banner.
     */
    private fun openCommonInterestDialog(mutualInterests: List<UserInterestModel>) {
        val userDetailModel = viewModel.userBriefModelLiveData.value
        val userProfile = userDetailModel?.profile
        if (userProfile != null) {
            val source = getScreenName().screenName
            val sheet =
                OtherUserMutualInterestBottomSheet.newInstance(
                    userProfile,
                    mutualInterests,
                    userDetailModel?.cta,
                    source,
                    userDetailModel?.userId ?: userId,
                    loveMatchBanner
                )
            sheet.show(childFragmentManager, "javaClass")
        }
    }

    /**
     * Tracks the mutual-follower count and opens the "Followed By" list for this user.
     */
    private fun openFollowedBy() {
        MutualFollowersClickedEvent(mutualFollowerCount).track()
        val arg = Bundle()
        arg.putString("toolbar_title", getString(R.string.Followed_By))
        arg.putString("other_user_id", userId)
        activity.openContainerWithDefaults(
            "followedByFragment",
            arg
        )
    }

    /**
     * When the host is HomeNewActivity and the club revamp is off, the activity redirects itself.
     * When the revamp is on, the weekly container opens. Otherwise the joined-club detail opens
     * with an empty title.
     */
    private fun openJoinedClub(clubId: String) {
        if(activity is HomeNewActivity && !clubAbHandle.isVisible) {
            lifecycleScope.launch {
                (activity as HomeNewActivity).redirectToJoinedClub(clubId = clubId, navigatedFrom)
            }
        } else {
            if(clubAbHandle.isVisible) {
                val args = ClubWeeklyContainerFragment.createArguments(clubId)
                activity.openContainerWithDefaults("ClubWeeklyContainer", args = args)
            } else {
                val args = JoinedClubDetailsFragment.getBundle(clubId)
                args.putString("toolbar_title", "")
                // Opened as a new screen, unlike the weekly container path, which keeps the
                // default.
                activity?.let { it.openContainerWithDefaults("joinedClubDetails", args = args, sendFromClubs = true) }
            }
        }
    }

    /**
     * When location is on, it opens the nearby-people screen with this profile's location, and
     * stops without doing anything if the profile has none. When location is off, it tracks the
     * event and asks to locate the user.
     */
    private fun openLocationBottomSheet() {
        if (NetworkUtils.isLocationEnabled()) {
            val profile: UserLocationModel = viewModel.userBriefModelLiveData.value?.profile?.location ?: return
            val args = Bundle().apply {
                putSerializable("arg_from_screen", NavigationSource.PROFILE)
                putParcelable(
                    "arg_user_location_model",
                    viewModel.userBriefModelLiveData.value?.profile?.location
                )
                putString("navigated_from", this@OtherUserDetailsFragment.getAnalyticsScreen().screenName)
            }
            activity.openContainerWithDefaults("DorbeDorFragment", args = args)
        } else {
            AddLocationClickedEvent(navigatedFrom = getAnalyticsScreen(), locationPresent = false).track()
            val bottomSheetType = LocationFlowNavigator.BottomSheetType.SHOW_LOCATE_ME_BOTTOMSHEET
            mLocationBottomSheetManager.showBottomSheet(bottomSheetType, parentFragmentManager)
        }

    }

    private fun openNonJoinedClubDetail(clubId: String) {
        val args = ClubDetailsFragment.createArguments(clubId = clubId)
        activity.openContainerWithDefaults("clubDetails", args = args, sendFromClubs = true)
    }

    private fun openPostDetailScreen(entryModel: FilledContentModel<BlankGeneralModel>, openKeyboardOnLoad: Boolean) {
        val args = Bundle().apply {
            putString("answer_id", entryModel.id)
            putSerializable("from_screen", Screen.PROFILE)
            putBoolean("ARG_IS_VIEW_MORE_WAS_VISIBLE_IN_PARENT", entryModel.isViewMoreShown)
            putBoolean("arg_open_keyboard_on_load", openKeyboardOnLoad)
        }
        activity.openContainerWithDefaults("entry_detail", args = args, sendFromClubs = true)

        sendContentAnalyticsWithLocation(screen = getAnalyticsScreen().screenName, contentModel = entryModel, location = profile?.location)
    }

    /**
     * A club comment needs both the IS_CLUB_COMMENT flag and a non-empty club id; otherwise only
     * the answer id is passed. When both ids are missing, nothing opens.
     */
    private fun openPostDetailWithBundle(bundle: Bundle) {
        val args = Bundle().apply {
            putSerializable("from_screen", Screen.PROFILE)
            putBoolean("arg_open_keyboard_on_load", true)
        }
        val clubId = bundle.getString("clubId")
        val answerId = bundle.getString("answer_id")

        if (answerId != null || clubId != null) {
            if (bundle.getBoolean("IS_CLUB_COMMENT") && !clubId.isNullOrEmpty()) {
                args.putString("argClubAnswerId", answerId)
                args.putString("argClubId", clubId)
            } else {
                args.putString("answer_id", answerId)
            }
            activity.openContainerWithDefaults("entry_detail", args = args)

        }
    }

    /**
     * Same as openPostDetailScreen but without the keyboard flag, and with the caller's screen:
     * PROFILE for posts, PROFILE_TOP_POSTS for top posts.
     */
    private fun openPostDetails(model: FilledContentModel<BlankGeneralModel>,
            fromScreen: Screen) {
        val args = Bundle().apply {
            putString("answer_id", model.id)
            putSerializable("from_screen", fromScreen)
            putBoolean("ARG_IS_VIEW_MORE_WAS_VISIBLE_IN_PARENT", model.isViewMoreShown)
        }
        activity.openContainerWithDefaults("entry_detail", args = args, sendFromClubs = true)

        sendContentAnalyticsWithLocation(Screen.PROFILE.screenName, model, profile?.location)

    }


    /**
     * An empty list only hides the section and keeps the old items in topPosts. A non-empty list
     * replaces them in place, shows the section and retries a pending top-posts scroll request.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun populateTopPosts(posts: List<FilledContentModel<BlankGeneralModel>>): FragmentOtherUserDetailsBinding {
        val localBinding = binding

        if (posts.isNullOrEmpty()) {
            localBinding.recyclerTopPosts.hide()
            localBinding.txtTopPostsTitle.hide()
        } else {
            topPosts.clear()
            topPosts.addAll(posts)
            localBinding.recyclerTopPosts.adapter?.notifyDataSetChanged()
            localBinding.recyclerTopPosts.show()
            localBinding.txtTopPostsTitle.show()
            handleScrollToViewIfRequired()
        }

        return localBinding
    }


    /**
     * Runs on each change of FollowViewManager's CTA map. It lifts the pending state, shows the
     * blocked-only views again, and reloads the profile and clubs. Posts reload only after a block
     * or unblock.
     */
    private fun onRelationShipChanged(fragment: OtherUserDetailsFragment, response: HashMap<String, Any?>?) {
        // A null response throws here; only a new value of this profile's entry goes on, so a
        // change for any other user, or this entry set again unchanged, is ignored.
        val cta = response!![fragment.userId] ?: return
        if (cta == fragment.relationCtaSeen) return
        fragment.relationCtaSeen = cta
        fragment.binding.isPrivate = false
        fragment.binding.linBlockedMsg.visibility = View.GONE
        fragment.binding.grpViewsToHideWhenBlocked.visibility  = View.VISIBLE

        fragment.reloadUserDetails()
        fragment.loadUserClubs()
        if (fragment.actionPerformed == BlockAction.BLOCK.action || fragment.actionPerformed == BlockAction.UNBLOCK.action) {
            fragment.clearPaginationState()
            fragment.loadUserPosts()
        }
        // Half a second later it posts event codes 10 and 247, tagged with this fragment's id, and
        // asks home to refresh.
        Handler().postDelayed({
            EventBus.getDefault().post(EventMessage(null, 10, fragment.fid))
            EventBus.getDefault().post(EventMessage(null, 247, fragment.fid))
            HomeRefreshNotifier.sendHomeRefresh()
        }, 500)
    }

    /**
     * Throws when the answer is null; otherwise it opens the category sheet.
     */
    private fun onReportReasonsResponse(fragment: OtherUserDetailsFragment, response: ReportReasonsResponse?) {
        fragment.showReasonCodesBottomSheet(response!!)
    }

    /**
     * After the profile reload starts, the success sheet opens 50 ms later. Its CTA leads to the
     * block sheet with REPORT, so the category chosen for the report goes into the block-intent
     * event.
     */
    private fun onReportUserResponse(context: OtherUserDetailsFragment, response: ReportUserResponse) {
        context.reloadUserDetails()
        Handler().postDelayed({
            ReportUserSuccessBottomSheet.openDialog( response.data ) {
                it.dismiss()
                context.showBlockThisUserBottomSheet(context.REPORT)
            }.show(context.childFragmentManager, ReportUserSuccessBottomSheet::class.java.simpleName)
        }, 50)
    }

    /**
     * clearJournalEmojis clears the reaction in the list and returns the row it changed.
     * clubMoments and jalnoRa posts reset through the club request; any other category goes as a
     * general reset with that category. When no row is found, no request is sent, but the emoji
     * events are still tracked.
     */
    private fun resetEmojis(emojiType: String, item: FilledContentModel<BlankGeneralModel>) {
        val row = clearJournalEmojis(emojiType, item.id, binding.lwRecycler.lwContainerAdapter)
        if (row != null) {
            val category = row.contentData!!.template?.category
            if (category != "clubMoments" && category != "jalnoRa") {
                viewModel.resetEmojiRequest(
                        EmojiResetRequest(
                                answerId = row.contentData!!.id,
                                type = category!!
                        )
                )
            } else {
                viewModel.resetClubEmojiRequest(row.contentData!!.id)
            }
        }

        sendEmojiEvents(
                model = item,
                clubId = item.clubId,
                elementName = item.template.clubName,
                screen = Screen.PROFILE.screenName
        )
    }

    /**
     * Super ambassador status wins. Then a profile without an ambassador gives NA, and any other
     * profile gives NORMAL.
     */
    private fun resolveAmbassadorType(): String {
        return if (viewModel.isUserSuperAmbassadorLiveData.value == true) {
            AmbassadorType.SUPER.value
        } else if(profile?.ambassador == null) {
            AmbassadorType.NA.value
        } else AmbassadorType.NORMAL.value
    }

    /**
     * Tracked only for joined clubs opened from event code 342, with fixed zero positions and the
     * INVITED section.
     */
    private fun sendClubClickedEvent(clubInfo: ClubInfoModel) {
        ClubClickedEvent(
            ScreenName.PROFILE,
            clubInfo.title,
            clubInfo.clubId,
            0,
            clubInfo.membersCount,
            0,
            SectionName.INVITED,
            0,
            false
        ).track()
    }

    private fun sendUnFollowEvent() {
        FollowActionEvent(AnalyticsEvent.UNFOLLOW_CLICKED, userId, Screen.PROFILE.screenName).track()
    }

    private fun sendUnFollowIntentEvent() {
        FollowActionEvent(AnalyticsEvent.UNFOLLOW_INTENT_SHOWN, userId, Screen.PROFILE.screenName).track()
    }

    /**
     * Collects everything the profile-opened event needs from state shared across the fragment. It
     * should run only after both the brief and the interests are in, as its two callers check.
     */
    private fun sendUserProfileOpenedEvent() {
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
        val event = eventDto ?: EventDto(userId)
        val ambassadorType = resolveAmbassadorType()
        // The event DTO's own navigatedFrom wins over the argument value.
        val navigatedFrom = eventDto?.navigatedFrom ?: getNavigatedFrom()
        val currentUserInterestCount = mProfileDataHelper.getUserInterestModels().size
        val currentUserInterestIds: Array<Int?> = mProfileDataHelper.getUserInterestModels().map { it.id }.toTypedArray()
        val otherUserInterestCount = otherUserInterestList?.size
        val otherUserInterestIds: Array<Int?>? = otherUserInterestList?.map { it.id }?.toTypedArray()
        // For example, before any banner is bound the count is 0, so profileCoverPresent is false;
        // two banner URLs give true with count 2.
        val isProfileCoverAvailable = profileCoverCount?.let { it != 0 } ?: true
        val ageLabel = profile?.ageLabel
        val loveMatchScore = loveMatchBanner?.match ?: 0
        val gateType = if(isPrivateAccount) "private" else "public"
        val campaignCode = eventDto?.campaignCode
        val isSpecialNoteAvailable = viewModel.userBriefModelLiveData.value?.receivedSpecialNoteData != null

        // The referrer fields carry the city and the country. Follower and following counts are
        // sent as 0 for another user's profile.
        ProfilePageOpenedEvent(
            self = false,
            followerCount = 0,
            followingCount = 0,
            bioFilled = isBioAvailable,
            dpPresent = isImagePresent,
            userIdLanded = userId,
            mutualFollowers = mutualFollowersCount,
            chatIconPresent = isDMIconActive,
            chatEligible = isDMIconEnabled,
            profileTopPostsPresent = isPostsAvailable,
            referrer = city,
            referrerDetail = country,
            ambassadorType = ambassadorType,
            chatState = chatState,
            navigatedFrom = navigatedFrom,
            interestsCount = currentUserInterestCount,
            interests = currentUserInterestIds,
            commonInterestsCount = otherUserInterestCount,
            commonInterests = otherUserInterestIds,
            profileCoverPresent = isProfileCoverAvailable,
            profileCoverCount = profileCoverCount,
            age = ageLabel,
            matchPercent = loveMatchScore,
            accountType = gateType,
            relationship = relation,
            notificationTag = campaignCode,
            followNoteReceived = isSpecialNoteAvailable,
            eventDto = event
        ).track()
    }

    /**
     * With no icon info, all three icons are hidden. An inactive info shows the disabled icon when
     * the viewer's own DM is off, and the non-active icon otherwise. An active info shows the
     * active icon when the user's DM toggle is missing, or when both sides have DM on; a request
     * denied by the other user, with the accept/deny flow on, shows the non-active icon instead.
     * Any other toggle state shows the disabled icon.
     */
    private fun setDmIcon() {
        val dmRequestState = viewModel.userBriefModelLiveData.value?.dmRequestState
        val dmToggleState = viewModel.userBriefModelLiveData.value?.privacy?.dmToggle?.state

        dmIconInfoModel?.let { dmIconInfo ->
            if (!dmIconInfo.active) {
                if (!AppPrefs.isDmEnabled) {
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
                    if (dmToggleState == null ||
                        (AppPrefs.isDmEnabled && dmToggleState == DmIconInfo.DmToggle.State.ON.state)
                    ) {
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

    /**
     * With a pending follow request, the right frame shows its text and two buttons, and the frame
     * hides once either button is tapped. The lambda after ?: runs only when the brief or its
     * request is null, and hides the frame.
     */
    private fun setFollowRequestUI(userBriefModel: UserBriefModel?) {
        userBriefModel?.followRequest?.apply {
            val cta1 = cta1
            val cta2 = cta2

            binding.statsBar.requestText.text = requestString ?: ""
            binding.statsBar.confirmButton.text = cta1?.label
            binding.statsBar.confirmButton.setOnClickListener {
                binding.setIsPrivate(true)
                ConfirmFollowRequestClickedEvent(
                    screen = Screen.PROFILE,
                    of = userId
                ).track()
                // The confirm button sends cta1's action and the cross button sends cta2's; an
                // empty action is sent when a CTA is missing.
                viewManager.changeRelationWithUser(lifecycleScope, userId, cta1?.action ?: "")
                binding.rightFrame.visibility = View.GONE
            }

            binding.statsBar.crossButton.setOnClickListener {
                binding.setIsPrivate(true)
                CrossMarkClickedEvent(
                    screen = Screen.PROFILE,
                    of = userId
                ).track()
                viewManager.changeRelationWithUser(lifecycleScope, userId, cta2?.action ?: "")
                binding.rightFrame.visibility = View.GONE
            }
            binding.rightFrame.visibility = View.VISIBLE
        } ?: { binding.rightFrame.visibility = View.GONE }()

    }


    /**
     * The 300 ms delay means the privacy, suspension and block flags are read when the runnable
     * runs, not when the brief arrives. A flag set in between therefore still hides the followers
     * row.
     */
    private fun setFollowedByUI(userBriefModel: UserBriefModel) {
        mutualFollowerCount = userBriefModel.followedBy?.mutualFollowersCount ?: 0
        Handler().postDelayed({
            if (userBriefModel.followedBy?.followersProfiles?.isNotEmpty() == true && !isPrivateAccount && !isAccountSuspended && !isBlockedByMe) {
                binding.setFollowers(userBriefModel.followedBy)
                binding.bioText.text = "Followed by " + userBriefModel.followedBy.followedByString
                binding.setIsVerified(true)
            } else {
                binding.setIsVerified(false)
            }
        }, 300)
    }

    /**
     * Handles only the first page. It loads the people-nearby carousel once when a "dorbeDor" item
     * is present, marks the account private when a locked-state item is present, and reuses the
     * blocked-message block to show the answer's empty state.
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
            if (feedData.type == "privateAccountLockedState") {
                isPrivateAccount = true
                binding.txtPostTitle.visibility = View.GONE
                break
            }
        }

        /**
         *  Sends Carousel shown event for discover people module
         */
        for (i in 0 until posts.userPosts.size) {
            if (posts.userPosts[i].type == "dorbeDor") {
                sendDiscoverCarouselShown(i)
                break
            }
        }

        /**
         *  Sets Empty state UI for other user
         */

        posts.emptyState?.let { emptyState ->
            binding.linBlockedMsg.visibility = View.VISIBLE
            binding.followingText.text = emptyState.title ?: ""
            binding.followersText.text = emptyState.subTitle ?: ""

        }
    }

    /**
     * Returns the context it used. When the fragment is detached, the context is null and nothing
     * is changed. Following and requested CTAs get the orange outline; any other type gets the
     * filled enabled button.
     */
    private fun setProfileActionButtonUI(userBriefModel: UserBriefModel?): Context?{

        context?.let {
            profileActionCTA = userBriefModel?.cta

            userBriefModel?.cta?.let { cta ->
                binding.hapticButton.text = cta.label
                binding.messageButton.text = cta.label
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
            if(isProfileSearchSaveRequired && userBriefModel  != null){
                // Positional destructuring: the second, fourth and fifth components of the profile
                // are used as name, image and subtitle for the recent-search row.
                val (_, name, _, profileImage, subtitle, _) = userBriefModel.profile
                recentProfileSearchRepo.insertRecentProfileSearched(
                    RecentProfileSearch(userBriefModel.userId, name, profileImage, subtitle)
                )
            }
        }
        return context
    }
    /**
     * The label falls back to "Super Ambassador" when remote config has no super ambassador
     * constants.
     */
    private fun setSuperAmbassadorStatusOnUi() {
        showAmbassadorCta = true
        binding.ambassadorCta.linCta.show()
        binding.setPopUpCta(
            AmbassadorModel.PopUp.Cta(
                label = RemoteConfigManager.superAmbassadorConstants?.superAmbassadorLabel
                    ?: "Super Ambassador",
                thumbnail = RemoteConfigManager.superAmbassadorConstants
                    ?.superAmbassadorCTANewThumbnail
            )
        )
    }

    /**
     * Does nothing while detached. The adapter is built over the shared topPosts list, so
     * populateTopPosts only needs to notify it.
     */
    private fun setUpTopPosts() = context?.apply {
        binding.recyclerTopPosts.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerTopPosts.addItemDecoration(
            SpacingItemDecoration(
                bottomSpacing = 0,
                rightSpacing = getDimensionPixels(this, R.dimen.dimen_16)
            )
        )
        binding.recyclerTopPosts.adapter = PostListAdapter(TAG, topPosts)
    }

    /**
     * The super ambassador image is used only when both the status and the remote constants are
     * present. Otherwise it uses the profile's own ambassador, which may be null.
     */
    private fun setUserImageAmbassadorBackground() {
        val superAmbassadorConstants = RemoteConfigManager.superAmbassadorConstants
        binding.ambassador =
            if (viewModel.isUserSuperAmbassadorLiveData.value == true && superAmbassadorConstants != null) {
                AmbassadorModel(
                    label = superAmbassadorConstants.superAmbassadorLabel,
                    imageURL = superAmbassadorConstants.superAmbassadorImagePath,
                )
            } else {
                profile?.ambassador
            }
    }

    /**
     * Dims and disables the profile picture and turns off pull-to-refresh along with the hidden
     * sections; undoAccountSuspendedUI reverses each of these steps.
     */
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

    /**
     * With REPORT, the block-intent event carries the report's choices; any other action sends
     * "NA" values and no feedback. The positive button hands the action to ReportActionHandler,
     * and the negative one only dismisses.
     */
    private fun showBlockThisUserBottomSheet(action: String?) {
        if (action == REPORT) {
            BlockIntentShownEvent(
                getRelation(),
                AppUtils.getCurrentUserId(),
                userId,
                getNavigatedFrom(),
                mSelectedCategory ?: "NA",
                mSelectedSubCategory ?: "NA",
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
            .setPositiveCtaCallback(ReportActionHandler(action ?: "", this))
            .setNegativeCtaCallback(DismissBottomSheetAction)
            .setImage(ResourcesCompat.getDrawable(resources, R.drawable.ic_block, null))
            .build()
            .show(childFragmentManager, PositiveNegativeActionBottomSheet::class.java.simpleName)
    }

    /**
     * Does nothing for null data. The sheet's single CTA runs UnblockUserAction with the result
     * data.
     */
    private fun showBlockUserSuccessBottomSheet(data: ActionOnRelationshipModel.Result.Data?) {
        data?.apply {
            PositiveNegativeActionBottomSheet.PositiveNegativeActionBuilder()
                .setTitle(title ?: "")
                .setSubtitle(message ?: "")
                .setPositiveCta(cta?.label ?: "")
                .setPositiveCtaCallback(UnblockUserAction(this, this@OtherUserDetailsFragment))
                .setImageUrl(imageURL ?: "")
                .setImage(ResourcesCompat.getDrawable(resources, R.drawable.ic_check_img, null))
                .build()
                .show(childFragmentManager, PositiveNegativeActionBottomSheet::class.java.simpleName)
        }
    }

    private fun showBlockedByMeUI() = binding.apply {
        txtPostTitle.hide()
        grpViewsToHideWhenBlocked.hide()
        linBlockedMsg.hide()
        txtTopPostsTitle.hide()
        recyclerTopPosts.hide()
        ambassadorCta.root.hide()
        bioText.hide()
        refreshLayout.isEnabled = false
    }

    /**
     * Unlike the blocked-by-me layout, this also hides the three-dot menu and both follow frames,
     * and it dims the profile picture.
     */
    private fun showBlockedByOtherUserUI() {
        toolbarActionIcon.hide()
        binding.apply {
            grpViewsToHideWhenBlocked.hide()
            frmFollowTop.hide()
            frmFollowBottom.hide()
            ambassadorCta.linCta.hide()
            txtPostTitle.hide()
            setIsVerified(false)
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
        clubDialog.show(childFragmentManager, ClubJoinBottomDialog.getTag())
    }

    /**
     * The sheet closes itself after three seconds if it is still added. The coroutine runs on the
     * fragment's lifecycle scope, so it ends if the fragment is destroyed first.
     */
    fun showClubJoinedSnackbar(clubData: ClubInfoModel, partnerId: String?) {
        val fragment = ClubViewBottomDialog.newInstance(clubData, partnerId ?: "") { _, dialog ->
            openJoinedClub(clubData.clubId)
            dialog.dismiss()
        }
        fragment.show(childFragmentManager, ClubJoinBottomDialog.getTag())
        lifecycleScope.launch {
            // closes the joined-club sheet again after a short while
            delay(3000L)
            if (fragment.isAdded) {
                fragment.dismiss()
            }
        }
    }

    private fun showFollowSpecialNote(specialNote: ReceivedSpecialNoteModel) {
        binding.specialNoteView.show()
        binding.specialNoteView.bindNote(specialNote, this@OtherUserDetailsFragment)
    }

    /**
     * Opens the sheet with only the mutual interests. Once interests are loaded, it opens even
     * when none of them are mutual.
     */
    private fun showMutualInterestDialog() {
        viewModel.userInterestLiveData.value?.let {
            it.filter { interest -> interest.isMutualInterest }
        }?.let {
            openCommonInterestDialog(it)
        }
    }

    /**
     * Choosing a category records it, tracks it, and moves on to handleSelectedCategory with that
     * category's sub-categories.
     */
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

    /**
     * The retry CTA sends the same DM request state update again with the stored user id and
     * state.
     */
    private fun showSnackBar() {
        dismissExistingSnackBar()
        val ctaData = CustomSnackBarDto(
            message = getString(R.string.something_went_wrong),
            cta = Cta1(
                label = getString(R.string.retry_caps)
            )
        )
        mSnackbar = CustomSnackBar.create(
            binding.snackbarContainer,
            ctaData,
            object : CustomSnackBar.CustomSnackBarListener {
                override fun onAction() {
                    mSnackbar?.dismiss()
                    updateDmRequestState()
                }
            }
        )
            .setDuration(BaseTransientBottomBar.LENGTH_LONG)
        mSnackbar?.show()
    }

    /**
     * An answer without a cursor ends paging. For example, a cursor of "c2" is kept for the next
     * scroll load, and a null or "" cursor sets isPaginationEnded.
     */
    private fun updatePaginationState(body: OtherUserPostsResponse) {
        paginationCursor = body.cursor
        loading = false
        if (paginationCursor.isNullOrEmpty()) isPaginationEnded = true
    }

    // Pull-to-refresh: restart paging from the first page
    private fun onSwipeRefresh() {
                clearPaginationState()
                loadUserPosts()
            }

    /**
     * A false status changes nothing, so an ambassador look shown before stays on screen.
     */
    private fun onSuperAmbassadorStatusChanged(isSuperAmbassador: Boolean) {
        if (isSuperAmbassador) {
            setSuperAmbassadorStatusOnUi()
            setUserImageAmbassadorBackground()
        }
    }

    /**
     * Unlike the menu path, this goes through changeRelation with the UNBLOCK enum, and it records
     * the action so onRelationShipChanged reloads the posts.
     */
    internal fun unBlockThisUser() {

        UnblockScreenEvent(
            userId,
            getNavigatedFrom()
        ).track()
        binding.isPrivate = true
        actionPerformed = FollowAction.UNBLOCK.action
        viewManager.changeRelation(lifecycleScope, userId, FollowAction.UNBLOCK)
    }

    /**
     * Blank feedback counts as not entered only when it is empty. A missing sub-category is
     * tracked as an empty string, and the server's answer arrives through reportUserObserver.
     */
    private fun showSubmitReportBottomSheet(category: ReportOption, header: ReportBottomSheetHeader, subcategory: ReportOption? = null) {
        ReportReasonBottomDialog.openDialog(
            header.title, getString(R.string.plz_explain_reason),
            true
        ) { dialog, feedback ->
            dialog.dismiss()
            setLoader()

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

            viewModel.reportUserProfile(category, subcategory, feedback, userId)
        }.show(childFragmentManager, ReportReasonBottomDialog.TAG)
    }

    /**
     * The options are matched against otherUserProfileMenu labels by bottomOptionsDialogListener,
     * so unfollowing happens only when the menu has an entry labelled like the "unfollow" string.
     */
    private fun showUnFollowConfirmationOption() {
        val confirmationOption = arrayOf(getString(R.string.unfollow), getString(R.string.cancel))
        showListDialog(confirmationOption, childFragmentManager, bottomOptionsDialogListener)
    }





    /**
     * The answer arrives through updateRequestResponseData. Success updates the brief's request
     * state; failure shows the retry snackbar.
     */
    private fun updateDmRequestState() {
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


    /**
     * The post title comes back only for public accounts, and the ambassador CTA only if it was
     * shown before.
     */
    private fun undoBlockUI() = binding.apply {
            linBlockedMsg.hide()
            if (isPrivateAccount.not()) txtPostTitle.show()
            grpViewsToHideWhenBlocked.show()
            if (showAmbassadorCta) {
                ambassadorCta.root.show()
            }
            bioText.show()
            refreshLayout.isEnabled = true
        }

    /**
     * Top posts and bio come back only when they have content. The followers row is marked
     * verified again.
     */
    private fun undoBlockedByOtherUserUI() {
        toolbarActionIcon.show()
        with(binding) {
            if (topPosts.isNotEmpty()) {
                txtTopPostsTitle.show()
                recyclerTopPosts.show()
            }else {
                txtTopPostsTitle.hide()
                recyclerTopPosts.hide()
            }
            if (bioText.text.isEmpty()) bioText.hide() else bioText.show()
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

    /**
     * Empty URLs are skipped. For example, three banners with one empty URL give two images and a
     * cover count of 2.
     */
    private fun updateProfileBanners(profileBannerImages: List<GetUserDetailResult.Data.ProfileBannerImage>?) {
        val bannerUrls = java.util.ArrayList<String>()
        profileBannerImages?.forEach {
            if (it.url.isNotEmpty()) {
                bannerUrls.add(it.url)
            }
        }
        val profileBackground = ProfileBackground(bannerUrls)
        profileCoverCount = profileBackground.imageUrls.size
        binding.backgroundView.bind(
            profileBackground,
            showCameraCta = false,
            lWProfileBgCallback = ProfileBannerPreviewListener(
                profileBackground,
                bannerUrls,
                this
            )
        )
    }

    /**
     * The comment sheet gets this screen as its source and the journal event data added to the
     * bundle. It is shown on the child manager when this fragment is nested, and on the parent
     * manager otherwise.
     */
    protected fun addComment(bundle: Bundle?, map: Int?) {
        BottomCommentFragmentNew().apply {
            screen?.screenName = this@OtherUserDetailsFragment.getNavigatedFrom()
            bundle?.putString(EVENT_DATA, this@OtherUserDetailsFragment.getJournalEventData().toJson2())
            arguments = bundle

        }.apply {
            if(this@OtherUserDetailsFragment.isChildFragment()) {
                show(this@OtherUserDetailsFragment.childFragmentManager, tag)
            }
            else{
                show(this@OtherUserDetailsFragment.requireFragmentManager(), tag)

            }
        }
    }

    enum class ProfileOption(val title: String) {
        RELATIONSHIP("RELATIONSHIP"),
        REPORT_USER("REPORT_USER")
    }

    /**
     * A sticky subscriber on the main thread, registered in onStart and unregistered in onStop. A
     * sticky message is delivered again at each registration, which is why some branches remove it
     * first. The method returns true for handled codes and false for unknown codes or a 1140
     * message without a Pair.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun handleSpecificEvent(eventMessage: EventMessage): Boolean {
        val data = eventMessage.data
        return when (eventMessage.code) {
            2 -> {
                // Fill-path data and edit data both give their template; edit data also tracks a
                // journal start. Any other payload opens nothing.
                val payload = when (data) {
                    is com.miretra.android.lwbase.FillPathEventData -> {
                        data.template
                    }

                    is FillPathEditDataModel -> {
                        JournalStartedEvent(
                            WeekDay.NA,
                            false,
                            Screen.OTHER_USER_PARTIAL.screenName,
                            data.template.category.toShareSource(),
                            data.template.id,
                            userIdPartialStart = userId,
                        ).track()
                        data.template
                    }

                    else -> {
                        null
                    }
                }
                payload?.let {
                    val eventData = getJournalEventData()
                    it.eventData = eventData
                    val bundle = FillPathFragmentNew.createArguments(
                        it,
                        eventData,
                        getFID(),
                        null,
                        "",
                        null,
                        fromScreen = "card"
                    )
                    val fillPathFragment = FillPathFragmentNew().apply {
                        arguments = bundle
                    }
                    LWMasterDialogFragment.showFragmentAsDialog(requireActivity(), fillPathFragment)
                }
                true
            }
            // The menu depends on the post. A club post gets "Undo Reaction" (when allowed),
            // "Report Post" and "Cancel". A letter gets "Delete", plus "Undo Reaction" when
            // allowed. Any other post gets "Report Post" with "Undo Reaction", or with "Cancel".
            5 -> {
                val menuDataModel: JournalMenuDataModel = data as JournalMenuDataModel
                viewModel.dataObject = menuDataModel
                val editArray =
                    if (viewModel.dataObject.contentModel?.club != null) {
                        if (menuDataModel.showUndoReactionOption) arrayOf("Undo Reaction", "Report Post", "Cancel")
                        else arrayOf("Report Post", "Cancel")
                    } else if (viewModel.dataObject.contentModel?.template?.isLetter == true) {
                        if (menuDataModel.showUndoReactionOption) arrayOf("Delete", "Undo Reaction")
                        else arrayOf("Delete")
                    } else {
                        if (menuDataModel.showUndoReactionOption) arrayOf("Report Post", "Undo Reaction")
                        else arrayOf("Report Post", "Cancel")
                    }

                showListDialog(editArray, childFragmentManager, bottomPostOptionsDialogListener)
                true
            }

            23 -> {
                val model = data as AnswerClickModelGeneral<JournalAddResponseModel>
                val commentBundle = Bundle()
                commentBundle.putString("answer_id", model.data.answerId)
                commentBundle.putSerializable("from_screen", Screen.PROFILE)
                commentBundle.putBoolean("arg_open_keyboard_on_load", true)
                // Opened like the club paths 1071 and 1073 (the container has no translucent mode).
                activity.openContainerWithDefaults(
                    "entry_detail",
                    commentBundle
                )
                sendJournalAnalytics(
                    this.getAnalyticsScreen().screenName,
                    model.data,
                    profile?.location
                )
                true
            }

            // Opens the photo with its comment screen bundled inside. isPrivate marks a club
            // comment, with keyboardPlaceholder used as the club id and a minimal club feed built
            // when none is given. A parent comment id turns it into a group-widget reply.
            115 -> {
                val commentScreenConfig: ImageTransitionModelNew = data as ImageTransitionModelNew
                val commentBundle = Bundle()
                if (commentScreenConfig.isPrivate) {
                    commentBundle.putBoolean("IS_CLUB_COMMENT", true)
                    commentBundle.putString("clubId", commentScreenConfig.keyboardPlaceholder)
                    if (commentScreenConfig.feed == null) {
                        commentBundle.putParcelable(
                            "feed",
                            Feed(
                                "club", Data(
                                    id = commentScreenConfig.answerId
                                )
                            )
                        )
                    }
                } else {
                    commentBundle.putParcelable("feed", commentScreenConfig.feed)
                }
                commentBundle.putString(
                    "argKeyboardMode",
                    commentScreenConfig.keyboardMode?.value
                )
                commentBundle.putString(
                    "argCommentPrivacy",
                    commentScreenConfig.privacy?.value
                )
                if (commentScreenConfig.parentCommentId != null) {
                    commentBundle.putString(
                        "comtype",
                        "groupWidgetComment"
                    )
                    commentBundle.putString(
                        "argGroupItem",
                            GroupCommentDataModel(
                                commentScreenConfig.answerId,
                                commentScreenConfig.parentCommentId,
                                commentScreenConfig.answeredByUserId,
                                commentScreenConfig.feed,
                                GroupItemSource.SHARE_MORE
                            ).toJson2()
                    )
                }
                commentBundle.putString("answer_by", commentScreenConfig.answeredByUserId)
                commentBundle.putString("spark_id", commentScreenConfig.journalId)
                commentBundle.putParcelable(
                    "reply_to",
                    ReplyTo(
                        ReplyToData(commentScreenConfig.caption, "image", commentScreenConfig.imageUrl),
                        "answer_0"
                    )
                )
                commentBundle.putString("answer_id", commentScreenConfig.answerId)
                commentBundle.putParcelable(
                    "commentEventData",
                    commentScreenConfig.eventData
                )
                val photoBundle = Bundle()
                // The photo opens photo-only when the config cannot be answered. The comment
                // bundle goes in under "itemObject".
                photoBundle.putBoolean("is_photo_only", !commentScreenConfig.isAnswerable())
                photoBundle.putString("ImageUrl", commentScreenConfig.imageUrl)
                photoBundle.putString("fID", getFID())
                photoBundle.putInt("pos", 0)
                photoBundle.putBundle("itemObject", commentBundle)
                val fragment = PhotoDetailFragment()
                fragment.arguments = photoBundle
                requireFragmentManager().let {
                    LWMasterDialogFragment.showFragmentAsDialog(it, fragment)
                }
                // The photo fragment reports back to this fragment with request code 121.
                fragment.setTargetFragment(
                    this@OtherUserDetailsFragment,
                    121
                )

                PostDetailClickedEvent(
                    commentScreenConfig.answeredByUserId,
                    getWeekdayFromDate(extractDatePart(commentScreenConfig.journalId)),
                    isSameDayAsToday(extractDatePart(commentScreenConfig.journalId)),
                    getAnalyticsScreen().screenName,
                    0,
                    true,
                    false,
                    commentScreenConfig.eventData?.postAuthorLocationDetail?.cityName,
                    commentScreenConfig.eventData?.postAuthorLocationDetail?.countryFullName
                ).track()
                true
            }

            116 -> {
                val commentBundle = eventMessage.data as Bundle
                openPostDetailWithBundle(commentBundle)
                true
            }

            121 -> {
                // The card's "Loved by", in a screen of its own as on Home; taken once, as 1063 is.
                EventBus.getDefault().removeStickyEvent(eventMessage)
                activity.openContainerWithDefaults("ubuntu_list", args = UserListFragment.createArgs(data as UserListDto), sendFromClubs = true)
                true
            }

            // The reply preview prefers the text answer, then a non-blank image, and is left out
            // when both are empty. A minimal club feed stands in when the model has none.
            260 -> {
                val clickModel = data as AnswerClickModelGeneral<JournalAddResponseModel>
                val commentBundle = Bundle()
                commentBundle.putString(
                    "answer_by",
                    clickModel.data.answeredByUserId
                )
                commentBundle.putString("spark_id", clickModel.data.journalId)
                commentBundle.putBoolean("IS_CLUB_COMMENT", true)
                commentBundle.putString("clubId", clickModel.data.clubId)
                commentBundle.putString("argClubName", "")
                commentBundle.putString(
                    "argKeyboardMode",
                    clickModel.data.keyboardMode?.value
                )
                commentBundle.putString(
                    "argCommentPrivacy",
                    clickModel.data.commentPrivacy?.value
                )
                val answerId = clickModel.data.answerId
                if (clickModel.data.feed == null) {
                    commentBundle.putParcelable(
                        "feed",
                        Feed(
                            "club", Data(
                                id = answerId
                            )
                        )
                    )
                } else {
                    commentBundle.putParcelable(
                        "feed",
                        clickModel.data.feed
                    )
                }
                val replyTo = when {
                    clickModel.answer.isNotEmpty() -> ReplyToData(
                        caption = null,
                        type = "text",
                        url = clickModel.answer
                    )

                    clickModel.data.imageUrl.isNotBlank() -> ReplyToData(
                        caption = clickModel.data.caption,
                        type = "image",
                        url = clickModel.data.imageUrl
                    )

                    else -> null
                }
                if (replyTo != null) commentBundle.putParcelable(
                    "reply_to",
                    ReplyTo(replyTo, clickModel.answerIndex)
                )
                commentBundle.putString("answer_id", clickModel.data.answerId)
                openPostDetailWithBundle(commentBundle)
                true
            }

            // Any payload that is not a Pair is ignored and reported as not handled.
            1140 -> {
                if (data is Pair<*, *>) {
                    mOtherUserId = data.first as String
                    dmState = data.second as String
                    updateDmRequestState()
                    true
                } else {
                    false
                }
            }

            1063 -> {
                // Taken once: the sticky copy would open the post again on the next register() in onStart.
                EventBus.getDefault().removeStickyEvent(eventMessage)
                openPostDetails(
                    data as FilledContentModel<BlankGeneralModel>,
                    Screen.PROFILE
                )
                true
            }

            // A null club is accepted and simply opens nothing.
            332 -> {
                val clubModel = data as ClubInfoModel?
                clubModel?.let {
                    showClubJoinDialog(it)
                }
                true
            }

            // Joined clubs open their weekly or detail screen and track a click event. Other clubs
            // open the detail screen.
            342 -> {
                val club = eventMessage.data as ClubInfoModel
                if (club.isJoined) {
                    openJoinedClub(club.clubId)
                    sendClubClickedEvent(club)
                } else {
                    openNonJoinedClubDetail(club.clubId)
                }
                true
            }

            1168 -> {
                specialNoteResponseData = data as SpecialNoteData
                true
            }

            // Reloads the post list from the first page.
            1054 -> {
                clearPaginationState()
                loadUserPosts()
                true
            }

            // Removed at once, so the detail screen does not open again on the next registration.
            // It opens the detail with the keyboard up.
            1072 -> {
                EventBus.getDefault().removeStickyEvent(eventMessage)
                val model = data as FilledContentModel<BlankGeneralModel>
                val commentBundle = Bundle()
                commentBundle.putString("answer_id", model.id)
                commentBundle.putSerializable("from_screen", Screen.PROFILE)
                commentBundle.putBoolean(
                    "ARG_IS_VIEW_MORE_WAS_VISIBLE_IN_PARENT",
                    model.isViewMoreShown
                )
                commentBundle.putBoolean("arg_open_keyboard_on_load", true)
                activity.openContainerWithDefaults(
                    "entry_detail",
                    commentBundle
                )
                sendContentAnalyticsWithLocation(
                    this.getAnalyticsScreen().screenName,
                    model,
                    profile?.location
                )
                true
            }

            // Joined clubs open the club entry detail, without the keyboard.
            1071 -> {
                val model = data as FilledContentModel<BlankGeneralModel>
                if (model.club?.isJoined == true) {
                    val commentBundle = Bundle()
                    commentBundle.putBoolean(
                        "ARG_IS_VIEW_MORE_WAS_VISIBLE_IN_PARENT",
                        model.isViewMoreShown
                    )
                    commentBundle.putString("argClubAnswerId", model.id)
                    commentBundle.putString("argClubId", model.clubId)
                    commentBundle.putSerializable("from_screen", Screen.PROFILE)
                    activity.openContainerWithDefaults(
                        "entry_detail",
                        commentBundle
                    )
                    sendContentAnalyticsWithLocation(
                        Screen.PROFILE.screenName,
                        model,
                        profile?.location
                    )
                } else {
                    // Not a member yet: offer to join the club first
                    model.club?.let {
                        showClubJoinDialog(it)
                    }
                }
                true
            }

            // The same club entry detail as code 1071, but opened with the keyboard and without
            // checking whether the viewer joined.
            1073 -> {
                val model = data as FilledContentModel<BlankGeneralModel>
                val commentBundle = Bundle()
                commentBundle.putBoolean(
                    "ARG_IS_VIEW_MORE_WAS_VISIBLE_IN_PARENT",
                    model.isViewMoreShown
                )
                commentBundle.putString("argClubAnswerId", model.id)
                commentBundle.putString("argClubId", model.clubId)
                commentBundle.putBoolean("arg_open_keyboard_on_load", true)
                commentBundle.putSerializable("from_screen", Screen.PROFILE)
                activity.openContainerWithDefaults(
                    "entry_detail",
                    commentBundle
                )
                sendContentAnalyticsWithLocation(
                    this.getAnalyticsScreen().screenName,
                    model,
                    profile?.location
                )
                true
            }

            // The reaction is emitted over the socket to the club prompt channel before the club
            // emoji request is sent.
            1077 -> {
                val emojiClickedEventData = data as EmojiClickedEventData
                val clubPromptReactionSocketEventModel = ClubPromptReactionSocketEventModel(
                    emojiClickedEventData.clubId,
                    emojiClickedEventData.emojiClickRequest.answerId,
                    emojiClickedEventData.model.answeredBy.userId
                )
                SocketManager.SocketConnection.emit(
                    "clubs_prompt_reactions",
                    clubPromptReactionSocketEventModel
                )
                viewModel.makeClubEmojiClickRequest(
                    emojiClickedEventData.emojiClickRequest
                )
                true
            }

            // The event uses the first emoji in the request. Its nudgeId and levers fields carry
            // this profile's city and country.
            197 -> {
                val pair = data as Pair<EmojiClickRequest, JournalMenuDataModel>
                viewModel.makeEmojiClickRequest(pair.first)
                EmojiClickedEvent(
                    from = AppUtils.getCurrentUserId(),
                    to = pair.second.contentModel?.answeredBy?.userId ?: "",
                    emojiId = pair.first.emojis[0].id,
                    screen = Screen.PROFILE,
                    clubName = pair.second.contentModel?.club?.title ?: "",
                    clubId = pair.second.contentModel?.club?.clubId ?: "",
                    promptId = pair.second.contentModel?.id,
                    type = pair.second.contentModel?.template?.category.toShareSource().value,
                    relation = pair.second.contentModel?.answeredBy?.relationship?.label ?: "",
                    nudgeId = profile?.location?.cityName,
                    levers = profile?.location?.countryFullName,
                ).track()
                true
            }

            // Logs the long press, then offers undo. Confirming resets the reaction and tracks a
            // "long press" emoji event.
            1098 -> {
                val undoEmojiData = data as Pair<String, FilledContentModel<BlankGeneralModel>>
                val emojis = undoEmojiData.second.emoji!!
                sendLongPressEvent(
                    contentModel = undoEmojiData.second,
                    emojis = emojis,
                    currentDayTheme = "na",
                    screen = Screen.PROFILE
                )
                UndoEmojiDialog.show(childFragmentManager, emojis) {
                    resetEmojis(undoEmojiData.first, undoEmojiData.second)
                    sendDailyEmojiEvent(
                        undoEmojiData.second,
                        emojis,
                        "long press",
                        getWeekdayFromDate(extractDatePart(undoEmojiData.second.template.id)),
                        "na",
                        undoEmojiData.second.clubId,
                        undoEmojiData.second.template.clubName,
                        Screen.PROFILE.screenName
                    )
                }
                true
            }

            // The position is one-based. A post missing from topPosts gives index -1 and so
            // position 0.
            1128 -> {
                val item = data as FilledContentModel<BlankGeneralModel>
                val index =
                    viewModel.topPosts.value?.indexOf(item) ?: -1
                TopPostClickedEvent(index + 1, item.isImagePresent()).track()
                openPostDetails(item, Screen.PROFILE_TOP_POSTS)
                true
            }

            // 117 is the card's share icon: here every post is another user's.
            117, 1104 -> {
                // Removed first, so the share sheet opens only once per tap.
                EventBus.getDefault().removeStickyEvent(eventMessage)
                val item = data as FilledContentModel<BlankGeneralModel>
                // The share sheet and its event both use an empty club name and WeekDay.NA. The event is
                // tracked after launch is requested.
                ShareableContainer.launch(
                    context = requireContext(),
                    item = data,
                    shareableProviderId = ShareableProviderId.OTHER_USER_JOURNAL_SHAREABLE_ID.id,
                    screen = this.getScreenName(),
                    weekDay = WeekDay.NA,
                    clubName = "",
                    activity = requireActivity(),
                    startDelay = 1L,
                    slideDirection = SlideDirection.BOTTOM_TO_TOP,
                    welroToEventData = WelroToCardEventData(
                        postUserId = item.answeredBy.userId
                    )
                )
                ShareExternallyIconClickedEvent(
                    type = item.template.category.toShareSource(),
                    screen = this.getScreenName(),
                    day = WeekDay.NA,
                    promptId = item.template.id,
                    clubId = item.template.clubId,
                    clubName = "",
                    postUserId = item.answeredBy.userId
                ).track()
                true
            }

            // Runs the current CTA as if the button were tapped, except that an unfollow CTA does
            // nothing here.
            1126 -> {
                handleProfileAction(true)
                true
            }

            // Same start as the menu's report entry, except that mSelectedCategory keeps its
            // earlier value here.
            1141 -> {
                mSelectedSubCategory = "NA"
                isFeedbackEntered = false
                viaPopup = true

                val mNavigatedFrom = this.getNavigatedFrom()
                val mRelation = this.getRelation()
                val userId = AppPrefs.getString("USER_ID")
                ReportUserClickedEvent(
                    mNavigatedFrom,
                    mRelation,
                    userId,
                    this.userId,
                    viaPopup
                ).track()
                setLoader()
                viewModel.fetchReportUserReasons()
                true
            }

            else -> {
                false
            }
        }
    }
    /**
     * Needs the use case from onCreate and a view lifecycle. The loader follows the use case's
     * loading flag, and the use case observes its own results on the view lifecycle.
     */
    fun observeUsecase() {
        reportJalnoRaUsecase.loading.observe(viewLifecycleOwner) {
            if (it) loader!!.showProgress()
            else  loader!!.hideProgress()
        }
        reportJalnoRaUsecase.observe(this.viewLifecycleOwner)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null from the factory is turned into a NullPointerException with an explicit message
        // before the cast.
        reportJalnoRaUsecase =
            (usecaseFactory.createUsecase(ReportJalnoRaUsecase::class)
                ?: throw NullPointerException("null cannot be cast to non-null type com.miretra.android.dialog.dialog_usecases.report_club_post.ReportJalnoRaUsecase")) as ReportJalnoRaUsecase
        eventDto = arguments?.getString("argEventData")?.let {
            Gson().fromJson<EventDto>(
                it,
                object : com.google.gson.reflect.TypeToken<EventDto>() {}.type
            )
        }
    }

    /**
     * setup must run before viewModel is used, and initArgs must run before the super ambassador
     * check, because that check needs userId.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val fragmentBinding = FragmentOtherUserDetailsBinding.inflate(inflater)
        setup(OtherUserDetailsViewModel::class.java, fragmentBinding)
        fragmentBinding.setViewModel(viewModel)
        initArgs()

        // Check and update SuperAmbassador status for this user
        viewModel.checkAndUpdateSuperAmbassadorStatus(userId)

        return fragmentBinding.root
    }

    /**
     * Picture taps open the full-size profile picture. The active DM icon starts the chat flow.
     * The other two DM icons open dialogs that explain why DM is off or restricted.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_user_image -> {
                ProfileDpClickedEvent(userId, false).track()
                activity.openContainer(
                    "openProfileDP", Bundle().apply {
                        putString("arg_user_profile_model", profile.toJson2())
                        putBoolean("arg_is_self_profile", false)
                    },
                    true
                )
            }

            R.id.iv_dm_icon_active -> checkIsCometChatLogin()

            R.id.user_img_text -> activity.openContainer(
                "openProfileDP", Bundle().apply {
                    putString("arg_user_profile_model", profile.toJson2())
                    putBoolean("arg_is_self_profile", false)
                },
                true
            )

            R.id.iv_dm_disabled_icon -> {
                when {
                    !AppPrefs.isDmEnabled -> {
                        // When DM is off, which dialog appears depends on who turned it off:
                        // DMUpdateVia.MIRETRA gets the violation dialog, and any other source is
                        // offered re-enabling.
                        if (AppPrefs.dmUpdatedBy == DMUpdateVia.MIRETRA.updatedVia) {
                            dialogManager.showViolationDialog(
                                childFragmentManager
                            )
                        } else {
                            dialogManager.showEnableDialog(childFragmentManager) {
                                if (it) viewModel.enableDm()
                            }
                        }
                    }
                    else -> {
                        dialogManager.showRestrictedDialog(
                            childFragmentManager,
                            binding.userProfile!!
                        )
                    }
                }
            }

            // With the accept/deny flow on, a request denied by the other user shows the declined
            // dialog and stops there. Otherwise it tracks the popup type from the icon info's
            // first CTA and opens the follow sheet.
            R.id.iv_dm_non_active_icon -> {
                if (AppPrefs.getBoolean("dm_accept_deny_flow_enabled", false)) {
                    if (viewModel.userBriefModelLiveData.value?.dmRequestState?.equals(
                            FriendRequestState.DENIED_BY_OTHER.state) == true) {
                        fireDmDeclinedPopUpShownEvent()
                        dialogManager.showDeclinedDialog(childFragmentManager)
                        return
                    }
                }

                val ctaType = dmIconInfoModel?.popupDetail?.cta1?.type ?: ""
                PopupShownEvent(
                    type = ctaType,
                    navigatedFromKey = "bottom drawer",
                    source = "DM"
                ).track()

                FollowBottomSheetDialog.newInstance(dmIconInfoModel)
                    .show(childFragmentManager, "FollowBottomSheetDialog")
            }
        }
    }

    /**
     * Removes the listener that onViewCreated registered.
     */
    override fun onDestroy() {
        super.onDestroy()
        preferences.unregisterOnSharedPreferenceChangeListener(
            sharedPrefChangeListener
        )
    }

    /**
     * The click is always tracked, but the dialog opens only for mutual interests. It shows the
     * full interest list.
     */
    override fun onInterestClick(interest: UserInterestModel) {
        val interestList = viewModel.userInterestLiveData.value
        fireCommonInterestsClickedEvent(interest.text)
        if (interest.isMutualInterest && interestList != null) {
            openCommonInterestDialog(interestList)
        }
    }

    /**
     * Registering here also delivers any sticky message waiting for this subscriber.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    /**
     * The refresh notice is removed so it is handled once. Clubs reload now, and the profile
     * reloads 300 ms later with appWideUpdateEnabled set to false.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onStickyEvent(clubListRefreshEvent: HomeRefreshNotifier.LabelHolder) {
        EventBus.getDefault().removeStickyEvent(clubListRefreshEvent)
        loadUserClubs()
        Handler().postDelayed({
           viewModel.loadUserDetails(userId, appWideUpdateEnabled=false)
        }, 300L)
    }

    override fun onStop() {
        super.onStop()
        Log.i("AAA", "postStickyEvent-onStop() source=$navigatedFrom")
        // The flag is cleared before posting, so code 1142 goes out at most once per DM action.
        if (postStickyEvent && navigatedFrom == NavigationSource.PROFILE.value) {
            postStickyEvent = false
            EventBus.getDefault()
                .post(EventMessage(null, 1142, FID))
        }
        EventBus.getDefault().unregister(this)
    }

    /**
     * The preference listener and the views are set up first, then paging is reset before the
     * first load. The "sourceView" request is read after the loads start; interests or top posts
     * consume it when they arrive.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        preferences.registerOnSharedPreferenceChangeListener(sharedPrefChangeListener)
        initViews()
        clearPaginationState()
        viewModel.loadInitialData(userId)

        /*Clubs*/
        setUpTopPosts()
        observeUsecase()

        scrolledToViewRequest = requireArguments().getString("sourceView")
        if (showNotificationPermissionData != null) {
            NotificationPermissionDialog.show(childFragmentManager, {
                if (it)
                    notificationPermissionUsecase.updateNotificationPermission(
                        requireActivity() as LWBaseActivity
                    )
            }, Bundle().apply {
                putString(
                    "notification_permission_text",
                    getString(R.string.notfn_perm_follow_note)
                )
                putSerializable(
                    "notification_permission_data",
                    showNotificationPermissionData
                )
            })
        }
    }

    /**
     * Opens the interests dialog when interests are loaded, and always tracks the view-more click.
     */
    override fun onViewMoreInterestClicked(viewMoreInterestChipModel: ViewMoreInterestChipModel) {
        val interestList = viewModel.userInterestLiveData.value
        if (interestList != null) {
            openCommonInterestDialog(interestList)
        }
        fireInterestViewMoreClickedEvent()
    }

    /**
     * The note is hidden before the user id check, so it disappears even when no close request can
     * be sent.
     */
    override fun onCrossClicked() {
        fireNoteCrossClickedEvent()
        binding.specialNoteView.hide()
        if (!::userId.isInitialized) {
            return
        }
        binding.specialNoteView.callNoteCloseApi(lifecycleScope, userId)
            .observe(viewLifecycleOwner) { result ->
                when (result) {
                    is Result2.Failure -> {

                    }

                    is Result2.Success -> {
                        // The close call returns no body: after it succeeds the brief keeps no note, so
                        // later reads (profile events) see it gone. An error leaves the note in the brief.
                        viewModel.userBriefModelLiveData.value?.receivedSpecialNoteData = null
                    }

                    is Result2.Loaded -> {}
                }
            }
    }

    /**
     * Used as the source name in most events and in the share sheet.
     */
    override fun getScreenName(): Screen {
        return Screen.PROFILE

    }

    /**
     * Wires every LiveData to its handler. Several handlers depend on state that another one fills
     * first, such as isPrivateAccount, otherUserInterestList and profileActionCTA.
     */
    override fun setUpObservers() {
        addObserver(
            viewModel!!.isUserSuperAmbassadorLiveData,
            superAmbassadorStatusObserver
        )
        addObserver(
            viewModel!!.dmStateToggleLiveData,
            dmStateToggleResponseObserver
        )
        viewModel!!.userBriefModelLiveData.observe(
            this,
            Observer<UserBriefModel> { model ->
                this.profile = model.profile
                loveMatchBanner = model.loveMatchBanner
                bindData(model)
                otherUserProfileMenu = model.otherUserProfileMenu
                isBlockedByMe = model.blockedByMe ?: false
                relation = model.relation
                // Only a user the viewer does not follow, or has only asked to follow, with a
                // private account has groupTwo hidden.
                if (relation == "none" || relation == "follow_requested") {
                    if (model.privacy?.account?.type == Visibility.PRIVATE.type) {
                        binding.groupTwo.visibility = View.GONE
                    } else {
                        binding.groupTwo.visibility = View.VISIBLE
                    }
                } else {
                    binding.groupTwo.visibility = View.VISIBLE
                }
                // The shared CTA map is seeded with this brief's CTA and then observed again.
                // Removing the observer first keeps it from being added a second time on later
                // briefs.
                if (model.isAppWideUpdateEnabled) {
                    viewManager.getCtaData().removeObserver(relationShipObserver)
                    val ctaModel = RelationshipCtaModel(
                        model.cta?.action ?: "",
                        model.cta?.label ?: "",
                        model.cta?.type ?: ""
                    )
                    if (model.cta != null) {
                        viewManager.updateCta(
                            userId,
                            ctaModel
                        )
                    }
                    viewManager.getCtaData().observe(viewLifecycleOwner, relationShipObserver)
                }
                setFollowedByUI(model)
                setProfileActionButtonUI(model)
                manageUIAccordingToProfileState(model.profileState)
                setFollowRequestUI(model)
                if (isPrivateAccount) {
                    binding.txtPostTitle.hide()
                    binding.clubList.visibility = View.GONE
                    binding.viewDividerPrivate.show()
                } else {
                    binding.viewDividerPrivate.hide()
                }
                initializeInterestWidget()
                updateProfileBanners(model.topBanner)

                binding.fabBackButton.setSafeClickListener(BackPressClickListener(this@OtherUserDetailsFragment))

                // Sends the profile event from here only when the interests have already arrived;
                // otherwise applyOtherUserInterests sends it.
                if (!isProfileEventSent && viewModel!!.userBriefModelLiveData.value != null && otherUserInterestList != null) {
                    sendUserProfileOpenedEvent()
                    isProfileEventSent = true
                }

                val receivedSpecialNoteModel = model.receivedSpecialNoteData

                if (receivedSpecialNoteModel != null) {
                    showFollowSpecialNote(receivedSpecialNoteModel)
                }
            })
        // Each new DM info redraws the icons, including when it becomes null.
        viewModel!!.dmIconInfoLiveData.observe(
            viewLifecycleOwner,
            Observer<DmIconInfo?> { model ->
                this.dmIconInfoModel = model
                setDmIcon()
            })
        viewModel!!.topPosts.observe(
            viewLifecycleOwner
        ) { posts ->
            if (posts == null) {
                return@observe
            }
            populateTopPosts(posts)
        }

        viewModel!!.otherUserPostsLiveData.observe(
            viewLifecycleOwner,
            Observer<OtherUserPostsResponse> { response ->
                if (binding.refreshLayout.isRefreshing) {
                    binding.refreshLayout.setRefreshing(false)
                }
                // A non-empty cursor means a later page: append instead of rebuilding the list
                if (!(paginationCursor != null && paginationCursor!!.length == 0) && paginationCursor != null) {
                    binding.lwRecycler.addItems(response.userPosts)
                } else {
                    setPostsUIOnFirstPagination(response)
                }
                updatePaginationState(response)
            })

        // Observed on the fragment's lifecycle. A non-null list is applied 300 ms later through
        // ClubsHeaderUpdater.
        viewModel!!.clubInfoListLiveData.observe(
            this,
            Observer<ClubsModel?> { model ->
                if (model != null) Handler().postDelayed(
                    ClubsHeaderUpdater(
                        this@OtherUserDetailsFragment,
                        model
                    ), 300
                )
            })
        viewModel!!.discoveredPeopleLiveData.observe(
            viewLifecycleOwner,
            Observer<DorbeDorListResponseDTO> { response ->
                val data = response.data
                if (data != null) binding.lwRecycler.setDorbeDorData(data.toMutableList())
            })
        // Shows the block result sheet when the answer has data. It also drops the loader, reloads
        // the profile, reloads clubs, and resets the posts 300 ms later.
        viewModel!!.blockedUserSuccessLiveData.observe(
            viewLifecycleOwner,
            Observer { model: ActionOnRelationshipModel? ->
                if (model != null) {
                    if (model.result != null) {
                        if (model.result!!.data != null) {
                            model.result!!.data?.let { showBlockUserSuccessBottomSheet(it) }
                        }
                    }
                }
                resetLoader()
                reloadUserDetails(true)
                loadUserClubs()
                Handler().postDelayed(PaginationResetRunnable(this), 300L)
            })

        // Deleting or hiding a post reloads the list. Any other action updates the matching row in
        // place.
        promptActionManager.actionObservable.observe(
            viewLifecycleOwner,
            Observer { pair ->
                if (listOf(ContentActionManager.ContentAction.DELETE, ContentActionManager.ContentAction.HIDE)
                        .contains(pair.first)
                ) {
                    clearPaginationState()
                    loadUserPosts()
                } else {
                    refreshJournalContent(binding.lwRecycler.lwContainerAdapter, pair)
                }
            })

        viewModel!!.reportUserReasonsData
            .observe(viewLifecycleOwner, reportReasonsDataObserver)
        viewModel!!.reportUserResponseData.observe(viewLifecycleOwner, reportUserObserver)
        addObserver(viewManager.getCtaData(), relationShipObserver)
        // A second observer on the same CTA map, which drives onRelationShipChanged as well as the
        // button redraw.
        addObserver(viewManager.getCtaData()) { onRelationShipChanged(this, it as HashMap<String, Any?>) }
        // A deleted letter reloads the list from the first page.
        addObserver(viewModel.deleteAnswer) { clearPaginationState(); loadUserPosts() }
        // Any error from the view model, logged with its message and code, closes the screen.
        viewModel!!.errorState.observe(
            this, Observer<Pair<*, *>> { p ->
                DebugLog.logCaller(
                    "ERROR: " + (p.first as String) + " CODE: " + (p.second as Int)
                )
                finish()
            })
        requireView().findViewById<ImageView>(ResourceIds.menuIcon).setOnClickListener(this)
        requireView().findViewById<TextView>(ResourceIds.actionLabel).setOnClickListener(this)
        requireView().findViewById<ImageView>(ResourceIds.chatIcon).setOnClickListener(this)
        requireView().findViewById<ImageView>(ResourceIds.shareIcon).setOnClickListener(this)
        requireView().findViewById<ImageView>(ResourceIds.noteIcon).setOnClickListener(this)
        // The pair holds the response and a success flag. On success the new state is written into
        // the current brief, and an accepted request opens the conversation.
        viewModel!!.updateRequestResponseData
            .observe(viewLifecycleOwner, Observer<Pair<*, *>> { p ->
                if (p.second as Boolean) {
                    Log.i("AAA", "postStickyEvent=true-updateRequestResponseData.observe")
                    postStickyEvent = true
                    val dmStateResponse = p.first as UpdateDmStateResponse
                    val newState = dmStateResponse.selfToOther
                    dmRequestUpdateEvent(newState)
                    val model = viewModel!!.userBriefModelLiveData.value
                    model?.dmRequestState = newState
                    if (newState == FriendRequestState.ACCEPTED.state) {
                        dmFlowLauncher.openConversation(requireActivity(), userId, newState, Screen.PROFILE.screenName)
                    }
                } else {
                    showSnackBar()
                }
            })
    }

    /**
     * The positive button hides the comment by reporting it through the view model; the negative
     * one only closes the dialog.
     */
    fun showSpamChoiceDialog(model: PostCommentModel?) {
        val dialogModel = CommonDialogModel(
            R.drawable.ic_tick_mark,
            "Thanks for reporting",
            "Spam reports help us make the app better for you.",
            "HIDE IT TO DISAPPEAR",
            "LET IT BE"
        )
        val dialog: CommonDialog = CommonDialog.newInstance(dialogModel)
        dialog.show(childFragmentManager, "")
        dialog.setCancelListener(View.OnClickListener {
            dialog.dismiss()
        })
        dialog.setHandlerListener(View.OnClickListener {
            dialog.dismiss()
            // Hiding a spam comment = reporting it (SelectContactsViewModel; a null comment sends nothing).
            viewModel!!.setCommentData(model)
            viewModel!!.reportComment()
        })
    }

    fun showSpamDialog(b: PostCommentModel?) {
        val modelArray = arrayOf("It's a spam", "I don't want to see it")
        val model = ListDialogModel("title", modelArray)
        val dialog: ListDialog = ListDialog.create(model)
        dialog.setItemClickListener(object : ListDialog.ItemClickListener {
            override fun onItemClick(position: Int, item: String) {
                if (item == "It's a spam") {
                    showSpamChoiceDialog(b)
                } else if (item == "I don't want to see it") {
                    hideSpark()
                }
            }
        })
        dialog.show(childFragmentManager, "")
    }

    override fun init() {}


    /**
     * Sets up the views, loads the profile, watches interests and loads clubs, in that order.
     */
    private fun initData() {
        initViews()
        loadUserDetails(false)
        initializeInterestWidget()
        loadUserClubs()
    }


    /**
     * Each call adds a LiveData observer. The work is posted to the widget's message queue so it
     * runs after the current layout pass.
     */
    private fun initializeInterestWidget() {
        viewModel.userInterestLiveData.observe(viewLifecycleOwner) { otherUserInterestList ->
            binding.interestWidget.post {
                // The chips, and the empty and private cases, are set up by applyOtherUserInterests.
                applyOtherUserInterests(otherUserInterestList?.toMutableList())
            }
        }
    }


    /**
     * The answer arrives through clubInfoListLiveData.
     */
    internal fun loadUserClubs() {
        viewModel.loadUserClubs(userId)
    }


    override fun onReportOptionsFetched(reportOptionsResponse: ReportOptionsResponse) {
    }

    /**
     * Removes the reported club post by the answer id that event code 5 stored in dataObject.
     */
    override fun onReportSubmitted() {
        val answerId = viewModel.dataObject.answerId
        binding.lwRecycler.removeItem(answerId)
    }

    override fun onViewMoreClick() {
    }

    override fun onViewLessClick() {
    }

    /**
     * A null or false isReload is passed on as is; the blocked-user observer passes true.
     */
    private fun loadUserDetails(isReload: Boolean? = false) {
        viewModel.loadUserDetails(userId, isReload)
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
     * The parameters are the x and y positions for smoothScrollTo. The one-second delay lets the
     * content lay out first, and the scroll itself takes half a second.
     */
    private fun scrollToView(scrollViewParent: Int, view: Int) {
        lifecycleScope.launch {
            delay(1000)
            binding.scrollView.post {
                binding.scrollView.smoothScrollTo(scrollViewParent, view, 500)
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}
