/*
 * Shows the user's activity feed as one RecyclerView list backed by a single CompositeAdapter,
 * filled from view-model LiveData. refreshData asks for follow requests, the invited-users banner
 * and the activity feed. Their observers keep a follow-request summary at slot 0 and the invited
 * banner at slot 0 or 1, and rebuild the share prompt, section headers and feed sections below
 * them. Taps and badge updates arrive as EventBus EventMessage posts; onMessageEvent filters them
 * by FID and routes them to openFeedDetail and the other navigation helpers. The bus is registered
 * in onViewCreated and unregistered in onDestroyView. A pending badge count is stored by the event
 * handler and used up when the next feed result is turned into sections.
 */
package com.miretra.android.flow.friendship

import analytics.Screen
import analytics.WeekDay
import analytics.toShareTarget
import analytics4.WeeklySummaryOpenedEvent
import app.analytics.events3.ConfirmFollowRequestClickedEvent
import app.analytics.events3.CrossMarkClickedEvent
import app.analytics.events3.FollowEventData
import app.analytics.events3.FollowersTabOpenedEvent
import app.analytics.events5.JournalEventData
import app.binding.HomeRefreshNotifier as AppEvents
import app.binding.ContactPermissionHandler
import app.binding.FollowState
import app.binding.AppUtils as UserSession
import app.binding.getRecommendationForUser as findDailyRecommendation
import app.binding.getAnalyticsScreen
import app.image.lazyNone as lazyFast
import app.binding.openContainerWithDefaults
import app.binding.showCustomSnackBarWithDefaults
import app.binding.showGlobalToast
import app.binding.showLockedClubDialog
import app.binding.toJsonString
import app.chat3.CometChatUtils
import app.databinding3.EndlessListBinding2
import app.dispatch.EventBus as BadgeBus
import app.dispatch.DebugLog
import app.dispatch.EventMessage
import app.dispatch.MessagingSdk
import app.events.UserProfileClickedEvent
import app.feed4.FeedActivityItem
import app.feed4.FollowRequestSummaryItem
import app.feed4.HeaderStringItem
import app.feed4.InvitedBannerAdapter
import app.feed4.SharePromptAdapter
import app.follow.FollowViewManager
import app.remoteconfig2.RemoteConfigManager
import app.screen2.ScreenName
import app.screen2.SectionName
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.observe
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.R
import com.miretra.android.appdata.dto.activity.FollowRequestResponse
import com.miretra.android.appdata.dto.activity.InvitedUsersBannerResponse
import com.miretra.android.appdata.dto.response.activity.FeedActivity
import com.miretra.android.appdata.dto.response.activity.GetNewActivityModel
import com.miretra.android.appdata.dto.response.activity.NewActivityDataModel
import com.miretra.android.appdata.dto.response.daily.ClubInfoModel
import com.miretra.android.appdata.dto.response.daily.CreateWithAnsweredBy
import com.miretra.android.appdata.dto.response.user.WeeklySummaryResponse
import com.miretra.android.base.LWBaseFragment
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.data.model.user.getUserDetail.DMUpdateVia
import com.miretra.android.flow.clubs.model.JoinLeftClubRequest
import com.miretra.android.flow.clubs.ui.dialogs.club_actions.ClubJoinBottomDialog
import com.miretra.android.flow.other_user_profile.OtherUserDetailsFragment
import com.miretra.android.flow.user.ui.follow.follow_container.FollowContainerFragment
import com.miretra.android.longwalksdm.view.DmFlowStartActivity
import com.miretra.android.lwbase.CompositeAdapter
import com.miretra.android.lwbase.StringTriple
import com.miretra.android.lwcommonui.LoadState
import com.miretra.android.lwcommonui.model.Cta1
import com.miretra.android.lwcommonui.model.CustomSnackBarDto
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment
import app.chat3.DirectMessageUtils
import com.miretra.android.lwcore.model.BlankGeneralModel
import com.miretra.android.lwcore.model.FeedData
import com.miretra.android.lwcore.ui.fillpath.FillPathFragmentNew
import com.miretra.android.lwanalytics.profile.UserProfileOpenedEventDto as EventDto
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import torvotor.viewmodel.TorvoTorViewModel
import org.koin.android.ext.android.inject
import unnamed.PopupManager
import tracking.ActivityItemClickedEvent
import tracking.ClubJoinDismissedEvent
import tracking.ClubJoinEvent
import tracking.FollowRequestCountEvent
import tracking.FollowRequestOpenedEvent
import tracking.InvitesScreenOpenedEvent
import tracking.NewActivityOpenedEvent

/**
 * Fragment for the activity tab; most screen changes go through openContainerWithDefaults with a
 * route string and a Bundle.
 */
class NewUpdateFragment :
    LWBaseFragment<NewUpdateViewModel, EndlessListBinding2>() {

    private val dmFlowLauncher: MessagingSdk by inject()
    private val dialogManager: PopupManager by inject()
    /**
     * One adapter holds every row; the observers find banner rows by checking the item type at
     * index 0 and 1, so those two slots must stay reserved for the summary and banner items.
     */
    private val recyclerViewAdapter: CompositeAdapter by lazyFast { CompositeAdapter() }
    private val sharePromptAdapter: SharePromptAdapter by lazyFast { SharePromptAdapter(FID) }
    /**
     * How many of the newest feed rows to highlight; set by event code 13 and used up, then
     * zeroed, by addNewUpdateAdapter.
     */
    private var activityBadgeCount = 0
    /**
     * Written only by setUserVisibleHint; decides whether a badge update also resets the count
     * through the view model.
     */
    private var isFragmentVisible = false
    /**
     * Collects the FeedActivityItem sections built from the latest feed result; it is cleared at
     * the start of every result.
     */
    private val feedAdapterList: ArrayList<FeedActivityItem> by lazyFast { ArrayList<FeedActivityItem>() }
    private val followViewManager: FollowViewManager by inject()
    private val contactsPermissionHandler: ContactPermissionHandler by inject()
    /**
     * Pending follow-request count from the last response, reported when the follow-request screen
     * is opened (code 1066).
     */
    private var requestCount = 0

    /**
     * Values from this group of fields are copied from each feed result so onResume can track
     * NewActivityOpenedEvent again without waiting for a new fetch.
     */
    private var followRequestedCtaCount: Int = 0
    private var followCtaCount: Int = 0
    private var followConfirmCtaCount: Int = 0
    private var thisWeekCount: Int = 0
    private var earlierWeekCount: Int = 0
    private var followRequestedCtaShown: Boolean = false

    /**
     * Becomes true after the first feed result; before that onResume has nothing to report.
     */
    private var isApiLoaded = false
    /**
     * When true, a badge update triggers an immediate silent refresh; otherwise the count waits
     * for the first load.
     */
    private var dataLoaded = false
    private var isFollowRequestDataAvailable = false
    /**
     * Keeps the feed observer from tracking the opened event when onResume has already tracked it.
     */
    private var isOpenScreenEventFired = false


    /**
     * Rebuilds the list for each feed result: it keeps the banner rows at the top, adds the share
     * prompt, then current sections, then older ones, and finally publishes the badge value.
     */
    private val observerNewActivity = Observer<GetNewActivityModel> { data ->
        feedAdapterList.clear()
        // The observer needs a non-null result; both the model and its result are force-unwrapped.
        val result = data?.result!!
        val activityList = result.data
        isApiLoaded = true
        thisWeekCount = result.thisWeekCount
        earlierWeekCount = result.earlierWeekCount
        followRequestedCtaCount = result.followRequestRecievedCtaCount
        followRequestedCtaShown = result.followRequestedRecievedCtaShown
        followCtaCount = result.followCtaCount
        followConfirmCtaCount = result.followConfirmCtaCount
        // Tracks only the first result that arrives while resumed. On first open, onResume runs
        // before data exists (isApiLoaded is false), so the event is sent from here; later resumes
        // send it from onResume instead.
        if (!isOpenScreenEventFired && isResumed) {
            NewActivityOpenedEvent(
                result.thisWeekCount,
                result.earlierWeekCount,
                followRequestedCtaShown,
                followRequestedCtaCount,
                result.followCtaCount,
                result.followConfirmCtaCount,
                false,
                0
            ).track()
            isOpenScreenEventFired = true
        }
        // Saves the top rows before clearing. For example, [summary, banner, header, feed] becomes
        // [summary, banner], and [banner, header, feed] becomes [banner]. Feed rows are always
        // dropped and rebuilt.
        if (recyclerViewAdapter.getItemByIndex(0) is FollowRequestSummaryItem && recyclerViewAdapter.getItemByIndex(
                1
            ) is InvitedBannerAdapter
        ) {
            val followReuestAdapter = recyclerViewAdapter.getItemByIndex(0)
            val invitedBannerAdapter = recyclerViewAdapter.getItemByIndex(1)
            recyclerViewAdapter.clearAll()
            recyclerViewAdapter.insertAt(0, followReuestAdapter)
            recyclerViewAdapter.insertAt(1, invitedBannerAdapter)
        } else if (recyclerViewAdapter.getItemByIndex(0) is FollowRequestSummaryItem) {
            val followReuestAdapter = recyclerViewAdapter.getItemByIndex(0)
            recyclerViewAdapter.clearAll()
            recyclerViewAdapter.insertAt(0, followReuestAdapter)
        } else if (recyclerViewAdapter.getItemByIndex(0) is InvitedBannerAdapter) {
            val invitedBannerAdapter = recyclerViewAdapter.getItemByIndex(0)
            recyclerViewAdapter.clearAll()
            recyclerViewAdapter.insertAt(0, invitedBannerAdapter)
        } else {
            recyclerViewAdapter.clearAll()
        }

        activityList?.let { newActivityModel ->
            val sharePromptAdapterData =
                newActivityModel.firstOrNull { it.type == "sharePathPrompt" }
            sharePromptAdapterData?.let { model ->
                sharePromptAdapter.contentData = model.buttonedCard
                sharePromptAdapter.setSourceTag(model.title)
                recyclerViewAdapter.addItem(sharePromptAdapter)
            }
            // Current entries are added before older ones, so badge marks go to the newest rows
            // first. Worked case: with a badge of 3 and current sections of 2 and 4 items, the
            // first section gets 2 marks and the next gets 1. The count is then zeroed, so older
            // sections get no marks. If the current list is empty, that call returns before
            // zeroing, and the older sections receive the marks instead.
            addNewUpdateAdapter(newActivityModel.filter { it.current })
            addNewUpdateAdapter(newActivityModel.filter { !it.current })
        }

        // Rows are inserted and removed without position updates, so a full rebind is needed here.
        recyclerViewAdapter.notifyDataSetChanged()
        dataLoaded = true
        // 9: activity badge count
        BadgeBus.postSticky(9, Pair(0, activityBadgeCount))
    }

    /**
     * A null response is ignored. A count of 0 removes the summary row. Any other count replaces
     * or inserts the summary at index 0, which pushes an existing banner at 0 down to index 1.
     */
    private val followRequestObserver = Observer<FollowRequestResponse> { response ->
        response?.let {
            isFollowRequestDataAvailable = true
            requestCount = it.count
            if (it.count == 0) {
                if (recyclerViewAdapter.getItemByIndex(0) is FollowRequestSummaryItem) {
                    recyclerViewAdapter.removeAt(0)
                    recyclerViewAdapter.notifyDataSetChanged()
                }
            } else {
                FollowRequestCountEvent(requestCount, Screen.ACTIVITY).track()
                if (recyclerViewAdapter.getItemByIndex(0) is FollowRequestSummaryItem) {
                    recyclerViewAdapter.removeAt(0)
                }
                recyclerViewAdapter.insertAt(0, FollowRequestSummaryItem(FID, it))
                recyclerViewAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * When the view model reports a successful seen-status update, the whole screen is reloaded
     * with the loader shown.
     */
    private val isSeenStatusUpdated = Observer<Boolean> { isSeenStatusUpdated ->
        if (isSeenStatusUpdated == true) {
            refreshData(true)
        }
    }

    /**
     * A null response or a zero invited count leaves the list untouched, even if a banner is
     * already shown. Otherwise the banner replaces an existing one at 0 or 1, goes to 1 when the
     * summary holds 0, or else goes to 0.
     */
    private val inviteusersBannerObserver = Observer<InvitedUsersBannerResponse> { response ->
        if (response != null && response.data.invitedLwUsersCount != 0) {
            if (recyclerViewAdapter.getItemByIndex(0) is InvitedBannerAdapter) {
                recyclerViewAdapter.removeAt(0)
                recyclerViewAdapter.insertAt(0, InvitedBannerAdapter(FID, response))
            } else if (recyclerViewAdapter.getItemByIndex(1) is InvitedBannerAdapter) {
                recyclerViewAdapter.removeAt(1)
                recyclerViewAdapter.insertAt(1, InvitedBannerAdapter(FID, response))
            } else if (recyclerViewAdapter.getItemByIndex(0) is FollowRequestSummaryItem) {
                recyclerViewAdapter.insertAt(1, InvitedBannerAdapter(FID, response))
            } else {
                recyclerViewAdapter.insertAt(0, InvitedBannerAdapter(FID, response))
            }
            recyclerViewAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Opens the weekly shareable screen for the fetched summary. A failure while building the
     * analytics event is logged, and navigation still proceeds.
     */
    private val summaryResponseObserver = Observer<WeeklySummaryResponse> { response ->
        try {
            WeeklySummaryOpenedEvent(
                weekId = response!!.date,
                weekNumber = response.weekNo,
                navigatedFrom = Screen.ACTIVITY.screenName
            ).track()
        } catch (e: Exception) {
            DebugLog.logException(e)
        }
        val bundle = Bundle()
        bundle.putString("miretraItem", toJsonString(response))
        bundle.putString("navigated_from", Screen.ACTIVITY.screenName)
        bundle.putInt("week_position", 9999)
        requireActivity().openContainerWithDefaults(
            "weeklyShareableFragment",
            bundle,
            true
        )
    }

    /**
     * On true, which comes after the user enables direct messages from the dialog in
     * openFeedDetail, a confirmation snackbar with a single "got it" action is shown; false shows
     * nothing.
     */
    val dmStateToggleResponseObserver = Observer<Boolean> { response ->
        if (response) {
            val cta = Cta1(
                label = getString(R.string.got_it)
            )
            val customSnackBarDto = CustomSnackBarDto(
                "DM feature has been enabled!", cta = cta
            )
            showCustomSnackBarWithDefaults(
                customSnackBarDto,
                requireActivity(),
            )
        }
    }

    /**
     * Turns entries of type "activity" into a header row plus a FeedActivityItem section; other
     * entry types are skipped. Each item gets its section title and is marked while the remaining
     * badge count is above zero.
     */
    private fun addNewUpdateAdapter(data: List<NewActivityDataModel>?) {
        if (data.isNullOrEmpty()) return
        var badgeCountRemaining = activityBadgeCount // Remaining "Activity" badge count
        data.forEach {
            if (it.type == "activity") {
                for (item in it.listOfActivity) {
                    item.sectionTitle = it.title

                    if (badgeCountRemaining > 0) {
                        item.isMarked = true
                        badgeCountRemaining--
                    } else
                        item.isMarked = false
                }
                recyclerViewAdapter.addItem(HeaderStringItem(FID, it.title))
                val feedAdapter = FeedActivityItem(FID)
                feedAdapter.data = it.listOfActivity
                recyclerViewAdapter.addItem(feedAdapter)
                feedAdapterList.add(feedAdapter)
            }
        }
        // Zeroes the badge so the next call, and later results, mark nothing until a new count
        // arrives through code 13.
        activityBadgeCount = 0
    }


    /**
     * Opens the comment-setting screen with setting_type 1, marked to use the container's default
     * behaviour flag.
     */
    private fun openCommentSetting() {
        val bundle = Bundle()
        bundle.putInt("setting_type", 1)
        activity.openContainerWithDefaults(
            "commentSetting",
            bundle,
            true
        )
    }


    /**
     * Routes a tapped feed item by its type, picks which screen to report, and then tracks
     * ActivityItemClickedEvent. Branches that return early skip that tracking, and unknown types
     * only track the click.
     */
    private fun openFeedDetail(activity: FeedActivity) {
        var screen: Screen = Screen.ACTIVITY
        when (activity.type) {
            "clubActivity" -> {
                // A club item without an answer id opens nothing and tracks nothing.
                if (activity.data.answerId == null) return
                val clubInfo = activity.data.club
                val bundle = Bundle()
                bundle.putString("notificationClubInfo", toJsonString(clubInfo))
                bundle.putString(
                    "argClubAnswerId",
                    activity.data.answerId
                )
                bundle.putString("arg_activity_id", activity.activityId)
                bundle.putBoolean(
                    "notificationOpenDrawer",
                    activity.subType == "reaction"
                )
                // A reply id wins over a reaction id for the hcid key. For example, replyId "r1"
                // with reactionId "x1" sends hcid r1, reply_id r1 and reaction_id x1; with an
                // empty replyId, hcid is x1.
                val replyId = activity.data.replyId
                if (!replyId.isNullOrEmpty()) {
                    bundle.putString("hcid", activity.data.replyId)
                    bundle.putString("reply_id", activity.data.replyId)
                    bundle.putString(
                        "reaction_id",
                        activity.data.reactionId
                    )
                } else {
                    val reactionId = activity.data.reactionId
                    if (reactionId != null && reactionId.isNotEmpty()) {
                        bundle.putString("hcid", activity.data.reactionId)
                        bundle.putString("reaction_id", activity.data.reactionId)
                    }
                }
                bundle.putSerializable("from_screen", Screen.ACTIVITY)
                // Members go straight to the entry; otherwise the join dialog reuses the same
                // bundle and opens the entry only after a successful join. Null club info opens
                // nothing.
                if (clubInfo?.isJoined == true) {
                    this.activity.openContainerWithDefaults(
                        "entry_detail",
                        bundle
                    )
                } else {
                    clubInfo?.let {
                        showClubJoinDialog(it, bundle)
                    }
                }
                screen = Screen.CLUBS
            }
            "reminder" -> {
                // Every emission of the day journal opens the fill-path dialog. An already-built
                // mdata is used as is; otherwise the raw JSON is parsed, using a TypeToken so Gson
                // keeps the generic argument.
                viewModel.getDayJournal(activity.data.date)
                    .observe(viewLifecycleOwner, Observer<FeedData> { feedData ->
                        val model: CreateWithAnsweredBy<BlankGeneralModel> = try {
                            if (feedData.mdata != null) {
                                feedData.mdata as CreateWithAnsweredBy<BlankGeneralModel>
                            } else {
                                val type = object : TypeToken<CreateWithAnsweredBy<BlankGeneralModel>>() {}.type
                                Gson().fromJson(feedData.data, type)
                            }
                        } catch (e: Exception) {
                            for (i in 0 until 5) {
                            }
                            // Parsing failures are rethrown with the feed type and the id from the
                            // raw data, so a crash report identifies the entry.
                            throw RuntimeException(
                                "Parsing failed!! Type of data = " + feedData.type +
                                        ", and answerIdOrNull = " + feedData.data.get("id"),
                                e
                            )
                        }
                        val template = model.template
                        val eventData = JournalEventData(
                            WeekDay.NA,
                            true,
                            Screen.ACTIVITY,
                            toShareTarget(model.template.category)
                        )
                        val bundle = FillPathFragmentNew.createArguments(
                            template,
                            eventData,
                            FID,
                            null,
                            null,
                            null,
                            fromScreen = "card"
                        )
                        val fillPathFragment = FillPathFragmentNew()
                        fillPathFragment.arguments = bundle
                        LWMasterDialogFragment.showFragmentAsDialog(requireActivity(), fillPathFragment)
                    })
                screen = Screen.JOURNAL_COMPOSE
            }
            "journalShared", "relationship" -> {
                // Tracked while screen is still ACTIVITY, because the reassignments below happen
                // afterwards.
                UserProfileClickedEvent(UserProfileClickedEvent.Relation.FRIEND, screen).track()
                // An empty navigateTo opens the user's profile; values other than the two handled
                // below open nothing.
                if (TextUtils.isEmpty(activity.data.navigateTo)) {
                    openOtherUserProfile(activity)
                } else if (activity.data.navigateTo == "followersList") {
                    FollowersTabOpenedEvent(null, screen).track()
                    openFollowScreen(FollowContainerFragment.Companion.Tab.SELECTED_FOLLOWERS)
                    screen = Screen.FOLLOWERS
                } else if (activity.data.navigateTo == "commentSetting") {
                    openCommentSetting()
                    screen = Screen.COMMENTS_PRIVACY_SETTING
                }
            }
            "sendBirthdayCard",
            "spark",
            "comment", "sendCard", "userActivity" -> {
                // Comment and userActivity items that carry a compliment type take the compliment
                // path and return, so no click event is tracked for them.
                if ((activity.type == "comment" || activity.type == "userActivity") && activity.data.complimentType != null) {
                    // Any value other than "received" gives 1; for example, "sent" gives 1 and
                    // "received" gives 0.
                    val complimentDirection = if (activity.data.complimentType != "received") 1 else 0
                    startComplimentFrag(
                        complimentDirection,
                        activity.data.answerId,
                        StringTriple(
                            activity.data.answerId,
                            activity.data.reactionId,
                            activity.data.replyId
                        ),
                        activity.activityId
                    )
                    return
                }
                val bundle = Bundle()
                bundle.putString("answer_id", activity.data.answerId)
                bundle.putString("arg_activity_id", activity.activityId)
                bundle.putBoolean(
                    "notificationOpenDrawer",
                    activity.subType == "ubuntu"
                )
                val replyId = activity.data.replyId
                if (!replyId.isNullOrEmpty()) {
                    bundle.putString("hcid", activity.data.replyId)
                    bundle.putString("reply_id", activity.data.replyId)
                    bundle.putString(
                        "reaction_id",
                        activity.data.reactionId
                    )
                } else {
                    val reactionId = activity.data.reactionId
                    if (reactionId != null && reactionId.isNotEmpty()) {
                        bundle.putString("hcid", activity.data.reactionId)
                        bundle.putString("reaction_id", activity.data.reactionId)
                    }
                }
                bundle.putSerializable("from_screen", Screen.ACTIVITY)
                this.activity.openContainerWithDefaults(
                    "entry_detail",
                    bundle
                )
                screen = Screen.DAILY_FEED_POST_DETAIL
            }
            "sendCompliment" -> {
                // Here complimentType may be null; null is not "received", so it gives direction
                // 1.
                val complimentDirection = if (activity.data.complimentType != "received") 1 else 0
                startComplimentFrag(
                    complimentDirection,
                    activity.data.answerId,
                    StringTriple(
                        activity.data.answerId,
                        activity.data.reactionId,
                        activity.data.replyId
                    ),
                    activity.activityId
                )
                screen = Screen.DAILY_FEED_POST_DETAIL
            }
            "note" -> {
                openOtherUserProfile(activity)
            }
            "directMessage" -> {
                // With DMs enabled, the chat screen opens at once if the chat SDK is initialized.
                // Otherwise the SDK is first initialized with the eligibility token, and the
                // screen opens in the callback. A missing or empty token shows an error toast.
                if (AppPrefs.isDmEnabled) {
                    if (CometChatUtils.isInitialized()) {
                        val intent = Intent(this.activity, DmFlowStartActivity::class.java)
                        intent.putExtra(
                            "arg_navigated_from",
                            getAnalyticsScreen(this).screenName
                        )
                        requireActivity().startActivity(intent)
                        screen = Screen.CHAT_SELECTION_SCREEN
                    } else {
                        val token = DirectMessageUtils.getDmFeatureEligibility()?.authToken
                        if (token.isNullOrEmpty()) {
                            showGlobalToast(getString(R.string.something_went_wrong))
                        } else {
                            dmFlowLauncher.initializeChatSDK(token) {
                                val intent = Intent(this.activity, DmFlowStartActivity::class.java)
                                intent.putExtra(
                                    "arg_navigated_from",
                                    getAnalyticsScreen(this).screenName
                                )
                                requireActivity().startActivity(intent)
                            }
                            // The reported screen is set now, before the asynchronous callback has
                            // started the activity.
                            screen = Screen.CHAT_SELECTION_SCREEN
                        }
                    }
                } else if (AppPrefs.dmUpdatedBy == DMUpdateVia.MIRETRA.updatedVia) {
                    dialogManager.showViolationDialog(childFragmentManager)
                } else {
                    dialogManager.showEnableDialog(childFragmentManager) {
                        // The enable request is sent only on a positive answer; its result reaches
                        // dmStateToggleResponseObserver.
                        if (it) viewModel.enabledDm()
                    }
                }
            }
            "weeklySummary" -> {
                // A null date does nothing; a fetched summary is handled by
                // summaryResponseObserver.
                activity.data.date?.let { viewModel.getWeeklySummary(it, null) }
            }
        }

        // The recommendation only supplies the match score, reported as 0 when it is absent.
        val data = findDailyRecommendation(activity.data.user.userId)

        ActivityItemClickedEvent(
            activityFeedType = if (activity.subType == "reaction" || activity.subType == "publicReaction") "Comment" else activity.subType,
            activitySectionType = activity.sectionTitle ?: "",
            screen = screen,
            match_score = data?.loveMatchBanner?.match ?: 0,
            hasAdditionalInfo = activity.display.specialNote != null
        ).track()
    }

    private fun openFollowScreen(tab: FollowContainerFragment.Companion.Tab) {
        val bundle = FollowContainerFragment.getBundle(tab)
        activity.openContainerWithDefaults(
            "FollowContainerFragment",
            bundle,
            true
        )
    }

    /**
     * Builds the profile-opened analytics payload from the item's user and first CTA label. A null
     * user id becomes an empty string and location parts may be null.
     */
    private fun openOtherUserProfile(activity: FeedActivity) {
        val eventData = EventDto(
            activity.data.user.userId ?: "",
            Screen.ACTIVITY.screenName,
            buttonClickName = activity.data.cta?.cta1?.label,
            location_city = activity.data.user.profile.location?.cityName,
            location_country = activity.data.user.profile.location?.countryFullName
        )
        val bundle = OtherUserDetailsFragment.createArguments(
            eventData,
            activityId = activity.activityId
        )
        this.activity.openContainerWithDefaults(
            "show_other_user_profile",
            bundle
        )
    }


    /**
     * Fetch order: follow requests, a snapshot of contact permission, the banner (only when the
     * remote flag is on), then the feed for the stored USER_ID. The badge path passes false so the
     * refresh happens without a loader.
     */
    private fun refreshData(showLoader: Boolean) {
        if (showLoader) setLoader()
        viewModel.getFollowRequest()
        // This snapshot decides which invites screen code 1106 opens.
        viewModel.isContactPermissionGranted = contactsPermissionHandler.isContactPermissionGranted()
        if (RemoteConfigManager.isActivityFriendJoinedCard) {
            viewModel.getInvitedUsersBanner()
        }
        viewModel.getNewActivityUpdate(AppPrefs.getString("USER_ID"))
    }

    /**
     * Only configures the list and swipe-to-refresh; the data itself is requested by refreshData
     * from onResume.
     */
    private fun setListAndFetchData() {
        setLoader()
        setSwipeRefresh(true, binding.refreshLayout)
        val manager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.container.gravity = Gravity.NO_GRAVITY
        binding.list.layoutManager = manager
        binding.list.adapter = recyclerViewAdapter
        val itemAnimator = DefaultItemAnimator()
        // Turning off change animations keeps full notifyDataSetChanged rebinds from cross-fading
        // every row.
        itemAnimator.supportsChangeAnimations = false
        binding.list.itemAnimator = itemAnimator
    }

    /**
     * Accepting tracks the join, shows the loader and joins the club. A reply with a non-empty
     * message triggers a profile refresh event and opens the entry; a locked-club reply shows the
     * locked dialog. The dialog is dismissed right after either choice, without waiting for the
     * join result.
     */
    private fun showClubJoinDialog(clubInfo: ClubInfoModel, bundle: Bundle) {
        ClubJoinBottomDialog.newInstance(clubInfo, ScreenName.ACTIVITY) { canJoin, callback ->
            if (canJoin) {
                ClubJoinEvent(
                    clubId = clubInfo.clubId,
                    clubName = clubInfo.title,
                    source = "",
                    memberCount = clubInfo.membersCount,
                    screenName = ScreenName.PROFILE,
                    sectionName = SectionName.CLUBS,
                    index = 0,
                    sectionPosition = 0,
                    isLocked = clubInfo.isLocked ?: false
                ).track()
                setLoader()
                viewModel.joinClub(JoinLeftClubRequest(clubInfo.clubId))
                    .observe(viewLifecycleOwner) {
                        if (!it.result?.message.isNullOrEmpty()) {
                            EventBus.getDefault().post(AppEvents.ProfileRefreshEvent())
                            activity.openContainerWithDefaults(
                                "entry_detail",
                                bundle
                            )
                        } else if (it.lockedClubInfo != null) {
                            showLockedClubDialog(
                                it.lockedClubInfo,
                                activity,
                                childFragmentManager
                            )
                        }
                    }
            } else {
                clubInfo.apply {
                    ClubJoinDismissedEvent(
                        clubId = clubId,
                        clubUrl = "",
                        clubMembersCount = membersCount,
                        screen = ScreenName.HOME,
                        contactCount = 0
                    ).track()
                }
            }
            callback.dismiss()
        }.show(childFragmentManager, ClubJoinBottomDialog.getTag())
    }

    /**
     * Opens the entry detail with the answer and activity ids, marked as coming from the activity
     * screen.
     */
    private fun startComplimentFrag(
        complimentDirection: Int,
        answerId: String?,
        idTriple: StringTriple,
        activityId: String?
    ) {
        val bundle = Bundle()
        bundle.putString("answer_id", answerId)
        bundle.putString("arg_activity_id", activityId)
        bundle.putSerializable("from_screen", Screen.ACTIVITY)
        activity.openContainerWithDefaults(
            "entry_detail",
            bundle
        )
    }

    /**
     * chat_screen opens the conversation when DMs are enabled and falls back to the profile
     * otherwise; profile always opens the profile; any other cta does nothing.
     */
    private fun handleDmActivityCta(userId: String, cta: String, activity: FeedActivity) {
        if (cta == "chat_screen") {
            if (AppPrefs.isDmEnabled) {
                dmFlowLauncher.openConversation(
                    requireActivity(),
                    userId,
                    "", getScreenName().screenName
                )
            } else {
                openOtherUserProfile(activity)
            }
        } else if (cta == "profile") {
            openOtherUserProfile(activity)
        }
    }


    // lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DebugLog.logDebug(javaClass.simpleName, "onCreate")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        DebugLog.logDebug(javaClass.simpleName, "onCreateView")
        val binding: EndlessListBinding2 =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_new_updates,
                container,
                false
            )
        setup(NewUpdateViewModel::class.java, binding)
        return binding.root
    }

    override fun onDestroyView() {
        // Paired with the register call in onViewCreated, so no bus event reaches the fragment
        // while it has no view or binding.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /**
     * Runs on the main thread, so the list and navigation can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: EventMessage) {
        // scroll to top when the activity tab is reselected
        if (messageEvent.code == 1082) {
            if (messageEvent.data as Int == 3) {
                binding.list.scrollToPosition(0)
            }
        }

        // Every other code is handled only when the event carries this fragment's FID.
        if (messageEvent.fID != FID) return
        when (messageEvent.code) {
            // reload activity feed
            43 -> {
                setLoader()
                viewModel.getNewActivityUpdate(AppPrefs.getString("USER_ID"))
            }

            // user profile clicked
            4 -> {
                val userId = messageEvent.data as String
                val bundle = Bundle()
                bundle.putString("OTHERUSERID", userId)
                // Taps on the signed-in user's own id open nothing; the bundle is built but
                // discarded.
                if (messageEvent.data == UserSession.getUserId()) return
                bundle.putString(
                    "navigatedFrom",
                    Screen.ACTIVITY.screenName
                )
                activity.openContainerWithDefaults(
                    "show_other_user_profile",
                    bundle
                )
            }
            // activity item clicked
            7 -> {
                // Navigation happens first; the seen update then triggers a reload through
                // isSeenStatusUpdated.
                val selectedActivity = messageEvent.data as FeedActivity
                openFeedDetail(selectedActivity)
                // Mark this activity item as "seen"
                viewModel.updateSeenStatus(selectedActivity.activityId)
            }
            // reload activity feed
            44 -> {
                setLoader()
                viewModel.getNewActivityUpdate(AppPrefs.getString("USER_ID"))
            }
            // follow requests opened
            1066 -> {
                FollowRequestOpenedEvent(requestCount = requestCount).track()
                activity.openContainerWithDefaults(
                    "followRequestFragment"
                )
            }
            // tab hidden
            17 -> {
                // Only data 0 hides the fragment; other values are ignored.
                if (messageEvent.data as Int == 0) {
                    setUserVisibleHint(false)
                }
            }
            // activity badge count updated
            13 -> {
                // The count is always stored. Once data has loaded, a silent refresh follows so
                // the next result marks the new rows.
                if (dataLoaded) {
                    activityBadgeCount = messageEvent.data as Int
                    refreshData(false)
                } else {
                    activityBadgeCount = messageEvent.data as Int
                }

                // The sticky copy is removed so re-registering in a later onViewCreated does not
                // deliver the same count again.
                EventBus.getDefault().removeStickyEvent(messageEvent)

                if (isFragmentVisible) {
                    viewModel.resetActivityBadgeCount()
                }

            }
            // follow or cta button clicked on an activity item
            112 -> {
                // Expects Pair(FeedActivity, Triple(userId, cta, followAction)); any other shape
                // fails the casts.
                val pair = messageEvent.data as Pair<*, *>
                val selectedActivity = pair.first as FeedActivity
                val actionPayload = pair.second as Triple<String, String, String>

                val userId = actionPayload.first
                val cta = actionPayload.second
                val followAction = actionPayload.third
                viewModel.updateSeenStatus(selectedActivity.activityId)
                // Non-DM CTAs are tracked by follow action (confirm, reject or a general follow
                // event) and then sent to changeRelationWithUser with the cta. Its loadingData
                // flag going true refreshes the screen through setUpObservers.
                if (cta != "chat_screen" && cta != "profile") {
                    if (followAction == FollowState.CONFIRM.state
                        || followAction == FollowState.CANCEL.state
                    ) {
                        //confirm follow request clicked
                        if (followAction == FollowState.CONFIRM.state) {
                            ConfirmFollowRequestClickedEvent(
                                screen = Screen.ACTIVITY,
                                of = userId
                            ).track()
                        }
                        //reject follow request clicked
                        else if (followAction == FollowState.CANCEL.state) {
                            CrossMarkClickedEvent(screen = Screen.ACTIVITY, of = userId).track()
                        }
                    } else {
                        val data = findDailyRecommendation(userId)
                        followViewManager.trackFollowEvent(
                            eventData = FollowEventData(
                                screen = Screen.ACTIVITY,
                                matchPercent = data?.loveMatchBanner?.match
                            ),
                            action = followAction,
                            userId = userId,
                        )
                    }
                    followViewManager.changeRelationWithUser(
                        lifecycleScope,
                        userId,
                        cta
                    )
                } else {
                    handleDmActivityCta(userId, cta, selectedActivity)
                }
            }
            // invites card clicked
            1106 -> {
                InvitesScreenOpenedEvent(Screen.ACTIVITY.screenName).track()
                // Uses the permission snapshot from the last refreshData or permission callback:
                // without permission the accepted-invites screen opens with a source tag, with it
                // the invited-by-you screen.
                if (!viewModel.isContactPermissionGranted) {
                    val bundle = Bundle()
                    bundle.putString("arg_from_screen", Screen.ACTIVITY.screenName)

                    activity.openContainerWithDefaults(
                        "AcceptedInvitesFragment",
                        bundle
                    )
                } else {
                    activity.openContainerWithDefaults(
                        "InvitedByYouFragment"
                    )
                }

            }
            // its reminder's fill path (opened under this tag) shares the post: once saved, Home's day
            // shows it, as after a post from Home's own card
            126 -> ViewModelProvider(requireActivity())[TorvoTorViewModel::class.java].responseMap[messageEvent.data]
                ?.observe(viewLifecycleOwner) { if (it.loaderStatus == LoadState.SUCCESS) AppEvents.sendPostRefresh(it.torvoTorModel?.id) }
            // listen clicked
            1027 -> {
                // The listen screen is opened with an empty bundle.
                val bundle = Bundle()
                activity.openContainerWithDefaults(
                    "ListenContainerFragent",
                    bundle
                )

            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Every resume reloads all data with the loader, so returning from a detail screen shows
        // fresh feed and request counts.
        refreshData(true)
        // Uses the counters saved from the last result; on first resume, before any result, the
        // feed observer tracks the event instead.
        if (isApiLoaded) {
            NewActivityOpenedEvent(
                thisWeekCount,
                earlierWeekCount,
                followRequestedCtaShown,
                followRequestedCtaCount,
                followCtaCount,
                followConfirmCtaCount,
                false,
                0
            ).track()
            isOpenScreenEventFired = true
        }
    }

    override fun onSwipe() {
        super.onSwipe()
        // Pull-to-refresh runs the same full reload as onResume.
        refreshData(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DebugLog.logDebug(javaClass.simpleName, "onViewCreated")
        // Registered before the list is set up, so events that arrive early can already find the
        // adapter attached.
        EventBus.getDefault().register(this)
        setListAndFetchData()
    }

    /**
     * Links each LiveData to its observer; the follow-manager observer refreshes only when
     * loadingData emits true.
     */
    override fun setUpObservers() {
        addObserver(viewModel.newActivityOfFriends, observerNewActivity)
        addObserver(viewModel.followRequestLiveData, followRequestObserver)
        addObserver(
            viewModel.invitedUsersBannerLiveData,
            inviteusersBannerObserver
        )
        addObserver(followViewManager.loadingData, Observer {
            if(!it) return@Observer
            refreshData(true)
        })
        addObserver(
            viewModel.weeklySummaryResponseLiveDataModel,
            summaryResponseObserver
        )

        // Only a granted result sets the flag; a denial does not clear it here and waits for the
        // next refreshData snapshot.
        addObserver(contactsPermissionHandler.getPermissionState(), Observer {
            if (it.first == true) {
                viewModel.isContactPermissionGranted = true
            }
        })
        addObserver(viewModel.isSeenStatusUpdated, isSeenStatusUpdated)
        addObserver(viewModel.dmStateToggleLiveData, dmStateToggleResponseObserver)
    }

    /**
     * Records visibility for the badge-reset check. When hidden with a view present, it zeroes the
     * pending badge, posts it on bus code 9 (once with first value 0, then with 1) and rebinds the
     * list. While the view is null, only the visibility flag changes.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        isFragmentVisible = isVisibleToUser
        if (view != null) {
            if (!isVisibleToUser) {
                activityBadgeCount = 0
                BadgeBus.postSticky(9, Pair(0, activityBadgeCount))
            }
            recyclerViewAdapter.notifyDataSetChanged()
        }
        if (!isVisibleToUser && view != null) { //clear old state, to avoid count stack
            activityBadgeCount = 0
            BadgeBus.postSticky(9, Pair(1, activityBadgeCount))
        }
    }

    override fun getScreenName(): Screen {
        return Screen.ACTIVITY
    }
}
