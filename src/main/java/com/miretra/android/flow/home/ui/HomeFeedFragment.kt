/*
 * Shows one day's feed as a vertical list. It reads the day, the release flag and a week-status
 * JSON from its arguments, asks the view model for that day's feed, and turns each returned
 * FeedData entry into a row inside the inherited CompositeAdapter. While loading, a stub row
 * replaces the list; the feed observer then inflates the rows and stores the page cursor, and a
 * scroll listener requests the next page while that cursor is non-empty. Tagged event-bus
 * messages, local broadcasts, a socket listener and a shared-preferences listener all edit or
 * reload the same list. Receivers and the socket listener are added in onCreate and removed in
 * onDestroy; view observers follow the view lifecycle.
 */
package com.miretra.android.flow.home.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics5.CommunityCardClickedEvent as DeeplinkCardClickedEvent
import app.analytics5.PromoCardClickedEvent
import app.analytics4.ObChecklistEventData
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.miretra.android.R
import com.miretra.android.appdata.dto.FeedHeaderDto
import com.miretra.android.appdata.dto.FollowPeopleDTO
import com.miretra.android.appdata.dto.comments.CommentConfigurationModel
import com.miretra.android.appdata.dto.discover_people.DorbeDorListResponseDTO
import com.miretra.android.appdata.dto.explore.ExploreListModel
import com.miretra.android.appdata.dto.ob_checklist.OBCheckListCard
import com.miretra.android.appdata.dto.profile.DorbeDorAdapterDTO
import com.miretra.android.appdata.dto.response.CtaCard
import com.miretra.android.appdata.dto.response.conversation.PlainTextModel
import com.miretra.android.appdata.dto.response.daily.CampaignBannerModel
import com.miretra.android.appdata.dto.response.daily.CreateWithAnsweredBy
import com.miretra.android.appdata.dto.response.daily.DailyFeedResponse
import com.miretra.android.appdata.dto.response.daily.DeeplinkCardModel
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.appdata.dto.response.daily.PromoCardModel
import com.miretra.android.appdata.dto.response.daily.ResourcesModel
import com.miretra.android.appdata.dto.response.daily.WeeklySummaryCard
import com.miretra.android.appdata.dto.response.previousWeek.WeeklyHeader
import com.miretra.android.appdata.dto.response.user.TitleModel
import com.miretra.android.appdata.dto.response.user.WeeklySummaryResponse
import com.miretra.android.appdata.dto.response.weeklyHeader.WeekStatus
import com.miretra.android.appdata.socket.model.response.CampaignBannerClosedSocketModel
import com.miretra.android.appdata.view.journal.PartialModel
import com.miretra.android.base.LWBaseActivity
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.data.model.cards.InviteFriendCardModel
import com.miretra.android.data.model.home.LiveCardHiglightData
import com.miretra.android.flow.common.OnBoardingManager
import com.miretra.android.flow.common.ContentActionManager.ContentAction
import com.miretra.android.flow.conversations.model.HeaderDataItem
import app.adapters.BlankFutureDayItem
import app.recommendations.BlankGeneralAdapter
import app.adapters.CampaignBannerItem
import app.adapters.DeeplinkCardItem
import app.adapters.FeedHeaderItem
import app.adapters.FilledJournalRow
import app.adapters.FollowPeopleItem
import app.adapters.PartialJournalRow
import app.adapters.PlainNewTextRow
import app.adapters.PlainTextItem
import app.adapters.PromoCardItem
import app.adapters.WeeklySummaryItem
import com.miretra.android.flow.explore.ExploreFeedViewModel
import app.adapters.ActiveConversationAdapter
import app.adapters.GenericRowAdapter as StubAdapter
import com.miretra.android.flow.home.vm.HomeContainerVM
import com.miretra.android.flow.home.vm.HomeFeedViewModel
import com.miretra.android.flow.path.ui.ui.samplepath.SamplePathFragment
import com.miretra.android.flow.user.vm.SummaryViewModel
import analytics.AnalyticsEvent
import analytics.Screen
import com.miretra.android.lwanalytics.ScreenNameProvider
import com.miretra.android.lwbase.CompositeAdapter
import com.miretra.android.lwbase.CtaCardRow
import com.miretra.android.lwbase.FriendSuggestionCarouselAdapter as FriendSuggestionsCarouselAdapter
import com.miretra.android.lwbase.InviteFriendsCardItem
import com.miretra.android.lwbase.PreviousWeekHeaderAdapter as PreviousPathContainerAdapter
import com.miretra.android.lwbase.SparkSharingItem
import com.miretra.android.lwcommonui.RecyclerEventHandler
import com.miretra.android.lwcommonui.model.UserLocationModel
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment
import com.miretra.android.lwcore.model.BlankGeneralModel
import com.miretra.android.lwcore.model.FeedData
import com.miretra.android.lwcore.model.ProfileStreak
import app.dispatch.DebugLog
import app.dispatch.EventMessage
import app.dispatch.EventBus as LWEventBus
import analytics.events3.FeedLoadedEvent
import analytics.events3.PreviousWeekClickedEvent
import app.databinding3.RefreshableListBinding
import app.image.DateUtils
import app.profile.items.DorbeDorAdapter
import app.explore.ExploreListRow
import analytics.events2.SeeMoreClickedEvent as ExploreCommunityPostsClickedEvent
import analytics.events2.CarouselPostClickedEvent as ExplorePostClickedEvent
import app.analytics.events3.BannerCtaShownEvent as CampaignBannerShownEvent
import feedevents.DailyQuestionEvent
import app.analytics.events3.FollowEventData
import io.socket.emitter.Emitter
import app.analytics.events5.JournalSamplesViewedEvent
import app.journal2.JournalAnswers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.analytics.invite.NavigationSource
import app.onboarding.OnboardingChecklistShownEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import org.koin.android.ext.android.inject
import unnamed.CheckListManager
import unnamed.ObChecklistCardAdapter
import app.socket.SocketManager.SocketConnection as SocketManager
import analytics4.WeeklySummaryOpenedEvent
import app.perf.trace.TraceName
import app.perf.trace.TraceRegistry
import app.binding.AppUtils
import app.binding.HomeRefreshNotifier
import app.binding.getAnalyticsScreen
import app.binding.getDayOfWeekIndex as getDayIndex
import app.binding.openContainerWithDefaults
import app.binding.sendDailyThemeEvent
import app.binding.sendFilledContentAnalytics as sendFilledContentAnalyticsWithDefaults
import app.binding.toJsonString
import app.binding.refreshJournalContent as updateFilledPrompt
import app.binding.updateStreakModelForNewDesign
import java.util.Locale

/**
 * Works on the list through containerAdapter and on the day through weekStatus, fID, journalModel
 * and similar members that it inherits rather than declares. As RecyclerEventHandler it answers
 * row events in handleSpecificEvent, returning true when it handled one. As ScreenNameProvider it
 * reports PREVIOUS_WEEKS or DAILY_FEED, depending on the arg_is_prev_week argument.
 */
class HomeFeedFragment : DailyJournalBaseFragment<HomeFeedViewModel, RefreshableListBinding>(),
    RecyclerEventHandler, ScreenNameProvider {
    /**
     * Injected through Koin; its dailyStateLive drives the live-card highlight in
     * observeOnBoardingManager.
     */
    private val onBoardingManager: OnBoardingManager by inject()
    /**
     * Injected manager that the checklist branch asks to emit once, and whose checkListUpdates the
     * view observes to edit or remove the checklist row.
     */
    private val checkListManager: CheckListManager by inject()
    /**
     * Used only to stop the DAILY_FEED_LOAD trace when a feed response for the current week's day
     * arrives.
     */
    private val firebaseTraceUsecase: TraceRegistry by inject()

    /**
     * Read in onResume, where true forces one full redraw of the list and is then reset. The feed
     * observer also resets it whenever a non-null feed list arrives.
     */
    var isNavigated: Boolean = false
    /**
     * Page cursor from the last feed response. Null or empty means the next response is inflated
     * as a first page and keeps the scroll listener from paging. refreshScreen and refreshReceiver
     * reset it to null before reloading, and every request sends it as includeHabits.
     */
    private var mCursor: String? = null
    /**
     * Set the first time a checklist card is added for the current week's day, so the
     * shown-analytics event and the emit check run once per fragment instance, even when a refresh
     * inflates the card again.
     */
    private var isCheckListCardAdded: Boolean = false
    /**
     * Starts from the arg_released_status argument in handleArguments, and
     * weekStatusChangeObserver updates it later. It chooses between a fillable card and a
     * future-day card, and it enables swipe refresh in init.
     */
    private var releasedStatus = false
    private var dayIndex = 0
    /**
     * Created in onCreateView, so the exploreCommunityPost branch and exploreFeedObserver, which
     * both use it, must not run before the view exists.
     */
    lateinit var exploreFeedViewmodel: ExploreFeedViewModel
    /**
     * Scoped to this fragment and created in onCreate; its weekly summary responses reach
     * weeklyFeedObserver, which setUpObservers attaches.
     */
    private lateinit var summaryViewModel: SummaryViewModel
    /**
     * Set to dayString when code 1118 asks for a weekly summary. weeklyFeedObserver opens the
     * summary only while this equals dayString, then clears it, so a later delivery of the same
     * response does not open the screen again.
     */
    private var weeklyCardClickedDayString = ""
    /**
     * Keeps the last payload that highlightLiveCard posted.
     */
    private var liveCardHiglightData: LiveCardHiglightData? = null

    override var navigatedFromScreen: Screen? = Screen.DAILY_FEED
    /**
     * Lazily takes AppPrefs.prefs without synchronisation, so the first read must happen on one
     * thread; here it is read on the main thread in onViewCreated and onDestroy.
     */
    private val preferences: SharedPreferences by lazy(LazyThreadSafetyMode.NONE) { AppPrefs.prefs }
    /**
     * startTime, endTime and url are copied from the last campaign banner inflated into the feed
     * and go into the bundle when code 1117 opens the campaign details. They stay empty until a
     * banner arrives.
     */
    private var startTime = ""
    private var endTime = ""
    private var url = ""

    /**
     * Taken from the activity's ViewModel store, so every day fragment under the same activity
     * shares its week status list, current tab position and explore filter state.
     */
    private val homeContainerVM: HomeContainerVM by lazy {
        ViewModelProviders.of(requireActivity()).get(HomeContainerVM::class.java)
    }

    /**
     * Placeholder row: obsLoader adds it after clearing the list when loading starts and removes
     * it when loading ends. It lists the same stub layout twice.
     */
    private val homeStub = StubAdapter<Boolean>(
        listOf(R.layout.stub_daily_content, R.layout.stub_daily_content)
    )

    private val spotLightHOWStubAdapter: StubAdapter<Boolean> by lazy {
        StubAdapter<Boolean>(listOf(R.layout.stub_spotlight_how))
    }

    /**
     * Day key from the "day" argument, or an empty string when there is none. It is compared with
     * DateUtils.isToday and with weeklyCardClickedDayString.
     */
    private val dayString: String by lazy(LazyThreadSafetyMode.NONE) { arguments?.getString("day") ?: "" }

    /**
     * requireArguments throws if the fragment has no arguments at all; a missing key reads as
     * false.
     */
    private val isPreviousWeek: Boolean by lazy(LazyThreadSafetyMode.NONE) { requireArguments().getBoolean("arg_is_prev_week") }

    override fun getScreenName(): Screen =
        if (isPreviousWeek) Screen.PREVIOUS_WEEKS else Screen.DAILY_FEED

    /**
     * Runs in onCreate before any feed request, so init and the first load see the released flag
     * that the arguments carry.
     */
    private fun handleArguments() {
        releasedStatus = arguments?.getBoolean("arg_released_status") ?: false
        dayIndex = getDayIndex(dayString)
    }

    /**
     * The one path to the feed request: first loads, refreshes, broadcasts and pagination all come
     * through here. The week status is rebuilt from the arg_week_obj JSON, and the current cursor
     * goes as includeHabits, so a null cursor asks for the first page and a stored cursor for the
     * page after it.
     */
    private fun checkReleasedStatusAndMakeNetworkCall(showPreview: Boolean = false) {
        log("checkReleasedStatusAndMakeNetworkCall : $dayString")
        val weekObj = arguments?.getString("arg_week_obj")
        // Gson with an anonymous TypeToken turns the stored JSON string back into a WeekStatus;
        // with no argument the status stays null.
        val status: WeekStatus? = if (weekObj == null) null
        else Gson().fromJson<WeekStatus>(weekObj, object : TypeToken<WeekStatus>() {}.type)
        viewModel.getDayFeedDataNewFlow(
            arguments?.getString("day"),
            status!!,
            true,
            isBackNavigation = false,
            includeHabits = mCursor
        )
    }

    /**
     * Accepts only a Pair whose first value is a Screen and whose second is a BlankGeneralModel;
     * any other payload is ignored without error. It opens the prompt with action "card" and the
     * screen from the pair.
     */
    private fun fillTodayPrompt(data: Any?) {
        if (data is Pair<*, *> && data.second is BlankGeneralModel && (data.first is Screen)) {
            onStartButtonClicked(
                data.second as BlankGeneralModel,
                action = "card",
                screen = data.first as Screen
            )
        }
    }

    /**
     * Tracks the banner-shown event only when dayString is today, so a fragment for another day
     * adds the banner row but reports nothing.
     */
    private fun fireBannerCtaShownAnalyticsEvent(model: CampaignBannerModel) {
        if (DateUtils.isToday(dayString)) {
            // The stored user location is optional: a missing key and JSON that fails to parse
            // both leave location null, and the event then carries null city and country names.
            val locationJson = AppPrefs.prefs.getString("user_location_data", null)
            val location: UserLocationModel? = if (locationJson != null) {
                try {
                    GsonBuilder().create().fromJson(locationJson, UserLocationModel::class.java)
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
            CampaignBannerShownEvent(
                model.imageUrl,
                model.startTimeStamp,
                model.endTimeStamp,
                getScreenName().screenName,
                model.bannerLocationCity,
                model.bannerLocationCountry,
                location?.countryFullName,
                location?.cityName,
                model.newUserTag
            ).track()
        }
    }

    /**
     * Handles a non-delete change to a filled prompt. Only posts in the journal category whose
     * template day matches this fragment's day are handled. Both sides are lower-cased with
     * Locale.ROOT, so "Tue" and "tue" match. A post that already has a row is updated in place;
     * otherwise the whole feed reloads.
     */
    private fun handlePostUpdate(p: Pair<ContentAction, FilledContentModel<BlankGeneralModel>>?) {
        val model = p?.second!!
        if (model.template.category == "journal") {
            val day = arguments?.getString("day")?.lowercase(Locale.ROOT)
            val templateDay = DateUtils.getDayOfWeekShort(model.template.id).lowercase(Locale.ROOT)
            if (day == templateDay) {
                // Any exception from the lookup or the in-place update is logged instead of
                // thrown, so one failing post does not stop the observer.
                try {
                    if (containerAdapter.findPositionById(p.second.id) != -1) {
                        updateFilledPrompt(containerAdapter, p)
                    } else {
                        refreshScreen()
                    }
                } catch (e: Exception) {
                    DebugLog.logException(e)
                }
            }
        }
    }

    /**
     * Only for the current week's day. After 200 ms on the main looper it checks that the first
     * row is a fillable BlankGeneralAdapter. If so, it wraps that card's content, its preview flag
     * (false when absent), fID and the adapter into LiveCardHiglightData, keeps it and posts it
     * under tag 1043.
     */
    private fun highlightLiveCard() {
        if (weekStatus?.current == true) {
            Handler(Looper.getMainLooper()).postDelayed({
                if (containerAdapter.getItemByIndex(0) is BlankGeneralAdapter) {
                    val adapter = containerAdapter.getItemByIndex(0) as BlankGeneralAdapter
                    val contentData = adapter.contentData!!
                    val isPreview = adapter.contentData?.template?.preview ?: false
                    val data = LiveCardHiglightData(contentData, isPreview, fID, adapter)
                    liveCardHiglightData = data
                    LWEventBus.postTagged(1043, data)
                }
            }, 200L)
        }
    }

    /**
     * Scans from the top for the first CampaignBannerItem and removes only that row; with no
     * banner the list is left untouched. notifyDataSetChanged then redraws every row rather than a
     * single position.
     */
    private fun removeBannerFromFeed() {
        val itemCount = containerAdapter.itemCount
        var index = -1
        for (i in 0 until itemCount) {
            if (containerAdapter.getItemByIndex(i) is CampaignBannerItem) {
                index = i
                break
            }
        }
        if (index != -1) {
            containerAdapter.removeAt(index)
            containerAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Added to promptActionManager in setUpObservers and removed in onDestroyView. A null value is
     * ignored, DELETE reloads the whole feed, and every other action goes through
     * handlePostUpdate. runCatching swallows any exception from either path, so a failure leaves
     * the list as it was.
     */
    private val promptModificationObserver =
        object : Observer<Pair<ContentAction, FilledContentModel<BlankGeneralModel>>?> {
            override fun onChanged(value: Pair<ContentAction, FilledContentModel<BlankGeneralModel>>?) {
                val p = value ?: return
                runCatching {
                    if (p.first == ContentAction.DELETE) {
                        refreshScreen()
                    } else {
                        handlePostUpdate(p)
                    }
                }
            }
        }

    /**
     * Builds the row for one filled prompt. It is appended when position is null or -1 and
     * inserted at position otherwise. Partial posts get a PartialJournalRow. Full posts get a
     * FilledJournalRow; when the current user wrote the post, its index becomes the sharing
     * position and the day is marked done. The 1087 handler calls this and then notifies the
     * insert itself.
     */
    override fun inflatePromptAdapter(
        filledModel: FilledContentModel<BlankGeneralModel>,
        position: Int?,
        notify: Boolean
    ) {
        // The template fields are set before either row is built from the model.
        filledModel.template.friendsFilled = true
        filledModel.template.fromScreen = getAnalyticsScreen(this).screenName

        // The comment-type tag shows only when there is no club id, whether null or empty.
        filledModel.needToShowCommentTypeTag = clubId.isNullOrEmpty()

        // Analytics data comes from the category and partial flag, and the author's user id is
        // stored in userIdOfPartialPost for every post, partial or not.
        filledModel.template.eventData =
            getJournalEventData(filledModel.template.category, filledModel.partial).also {
                it.userIdOfPartialPost = filledModel.answeredBy.userId
            }

        // The position is fixed at -1, and sameDayFeed says whether this fragment shows the
        // current day.
        val feedEventData = FollowEventData(
            screen = getAnalyticsScreen(this),
            day = getCurrentEventDay().value,
            position = -1,
            sameDayFeed = isCurrentDay(),
            theme = currentDayTheme
        )

        if (filledModel.partial) {
            val adapter = PartialJournalRow(
                fID,
                PartialModel(filledModel, followCtaEventData = feedEventData)
            )
            // Null and -1 both mean "append at the end"; any other value is passed to insertAt
            // unchanged.
            if (position == null || position == -1) {
                containerAdapter.addItem(adapter)
            } else {
                containerAdapter.insertAt(position, adapter)
            }
        } else {
            // Only the current user's own post outside the moments category is stored as
            // viewModel.currentDayContentModel.
            if (filledModel.template.category != "moments" &&
                filledModel.answeredBy.userId == AppUtils.getUserId()
            ) {
                viewModel.currentDayContentModel = filledModel
            }

            // Comment settings take their privacy from the post; the three leading flags are the
            // same for every row built here.
            val commentConfigurationModel = CommentConfigurationModel(
                true,
                false,
                false,
                commentPrivacy = filledModel.commentPrivacy
            )

            val extras = JournalAnswers.createHelperDto(this)

            val showRelationShip = isShowRelationShip()
            // The follow call-to-action is set from the author's id and current relationship
            // before the row is created.
            followViewManager.applyCtaNew(
                filledModel.answeredBy.userId,
                filledModel.answeredBy.relationship
            )

            // The day and current-day flag ride in feedEventData; the row has no organiser or
            // relationship parameter.
            val adapter = FilledJournalRow(
                filledModel as FilledContentModel<BlankGeneralModel?>,
                fID,
                commentConfig = commentConfigurationModel,
                extras = feedEventData,
                helperDto = extras
            ).apply { draftText = containerAdapter.hashCode().toString() }
            if (position == null || position == -1) {
                containerAdapter.addItem(adapter)
            } else {
                containerAdapter.insertAt(position, adapter)
            }

            // The index is read after the insert because indexOfItem can only find a row that is
            // already in the adapter; a row inserted at 4 gives 4.
            if (filledModel.answeredBy.userId == AppUtils.getUserId()) {
                journalSharingAdapterPosition = containerAdapter.indexOfItem(adapter)
            }
            // When a moments post arrives and a moments welcome row has been recorded, that row is
            // removed and its stored position is reset to -1, so it is removed only once.
            if (momentWelcomeAdapterPosition != -1 && filledModel.template.category == "moments") {
                containerAdapter.removeItem(containerAdapter.getItemByIndex(momentWelcomeAdapterPosition))
                containerAdapter.notifyItemRemoved(momentWelcomeAdapterPosition)
                momentWelcomeAdapterPosition = -1
            }
            // Posting one's own full answer marks the day done through
            // checkAndUpdateDaysTick(true).
            if (filledModel.answeredBy.userId == AppUtils.getUserId())
                checkAndUpdateDaysTick(true)
        }
    }

    /**
     * Maps one feed entry to a row by its type and returns false only for types not listed. Each
     * branch uses mdata when it is already set, and otherwise parses data with Gson. A failed cast
     * or parse is rethrown as a RuntimeException naming the type and the id field. Exceptions
     * raised inside onSuccess are outside runCatching and propagate unchanged.
     */
    override fun inflateSpecificDataNew(
        feedData: FeedData,
        containerAdapter: CompositeAdapter,
        isAllowedToProcessStuff: Boolean
    ): Boolean {
        var shouldProcessItFurtherHere = true
        @Suppress("UNCHECKED_CAST")
        when (feedData.type) {
            "plainText" -> {
                // A wrong mdata type throws ClassCastException inside runCatching and ends up in
                // the same "Parsing failed" error as bad JSON.
                kotlin.runCatching {
                    if (feedData.mdata != null) feedData.mdata as PlainTextModel
                    else Gson().fromJson<PlainTextModel>(
                        feedData.data,
                        object : TypeToken<PlainTextModel>() {}.type
                    )
                }.fold(onSuccess = {
                    val adapter = PlainNewTextRow(it, fID)
                    containerAdapter.addItem(adapter)
                }, onFailure = {
                    val errorSuffix = "Type of data = ${feedData.type}, and answerIdOrNull = ${feedData.data.get("id")}"
                    throw RuntimeException("Parsing failed!! $errorSuffix", it)
                })
            }

            "obChecklist" -> {
                // A card without a completed count, a total count or a title is skipped by
                // return@fold and adds no row.
                kotlin.runCatching {
                    if (feedData.mdata != null) feedData.mdata as OBCheckListCard
                    else Gson().fromJson<OBCheckListCard>(
                        feedData.data,
                        object : TypeToken<OBCheckListCard>() {}.type
                    )
                }.fold(onSuccess = {
                    if (it.completedTask == null ||
                        it.totalTask == null || it.title == null
                    )
                        return@fold

                    val adapter = ObChecklistCardAdapter(
                        it, fID, ObChecklistEventData(
                            getCurrentEventDay(),
                            isCurrentDay(),
                            currentDayTheme,
                            isTodayPromptShared,
                            Screen.DAILY_FEED
                        )
                    )
                    containerAdapter.addItem(adapter)
                    if (!isCheckListCardAdded && weekStatus?.current == true) {
                        // Set before the event fires, so re-inflating the feed after a refresh
                        // does not report the card again; days outside the current week never
                        // count.
                        isCheckListCardAdded = true
                        // For example, 5 of 5 tasks gives true and 3 of 5 gives false.
                        val isComplete = it.totalTask == it.completedTask
                        sendChecklistCardShownAnalyticEvent(
                            isComplete = isComplete,
                            totalTask = it.totalTask ?: 0
                        )
                        // emitChecklist runs only while the manager's isEmitted reports false.
                        if (!checkListManager.isEmitted()) {
                            checkListManager.emitChecklist()
                        }
                    }
                }, onFailure = {
                    val errorSuffix = "Type of data = ${feedData.type}, and answerIdOrNull = ${feedData.data.get("id")}"
                    throw RuntimeException("Parsing failed!! $errorSuffix", it)
                })
            }

            "previousWeeks" -> {
                // Asks commonVM to fetch the previous weeks before adding the header row, which
                // also receives commonVM.
                kotlin.runCatching {
                    if (feedData.mdata != null) feedData.mdata as TitleModel
                    else Gson().fromJson<TitleModel>(
                        feedData.data,
                        object : TypeToken<TitleModel>() {}.type
                    )
                }.fold(onSuccess = {
                    commonVM.fetchPreviousWeek()
                    val adapter = PreviousPathContainerAdapter(
                        fID,
                        3,
                        null,
                        it.title,
                        commonVM = commonVM
                    )
                    containerAdapter.addItem(adapter)
                }, onFailure = {
                    val errorSuffix = "Type of data = ${feedData.type}, and answerIdOrNull = ${feedData.data.get("id")}"
                    throw RuntimeException("Parsing failed!! $errorSuffix", it)
                })
            }
            "campaignBanner" -> {
                // Stores the banner's times and image url for the campaign-details bundle and
                // tracks the shown event. It then parses the same entry a second time to build the
                // row, so any failure there also ends in a "Parsing failed" error.
                kotlin.runCatching {
                    if (feedData.mdata != null) feedData.mdata as CampaignBannerModel
                    else Gson().fromJson<CampaignBannerModel>(
                        feedData.data,
                        object : TypeToken<CampaignBannerModel>() {}.type
                    )
                }.fold(onSuccess = {
                    startTime = it.startTimeStamp
                    endTime = it.endTimeStamp
                    url = it.imageUrl
                    fireBannerCtaShownAnalyticsEvent(it)
                    kotlin.runCatching {
                        if (feedData.mdata != null) feedData.mdata as CampaignBannerModel
                        else Gson().fromJson<CampaignBannerModel>(
                            feedData.data,
                            object : TypeToken<CampaignBannerModel>() {}.type
                        )
                    }.fold(onSuccess = {
                        val adapter = CampaignBannerItem(it, fID)
                        containerAdapter.addItem(adapter)
                    }, onFailure = {
                        val errorSuffix = "Type of data = ${feedData.type}, and answerIdOrNull = ${feedData.data.get("id")}"
                        throw RuntimeException("Parsing failed!! $errorSuffix", it)
                    })
                }, onFailure = {
                    val errorSuffix = "Type of data = ${feedData.type}, and answerIdOrNull = ${feedData.data.get("id")}"
                    throw RuntimeException("Parsing failed!! $errorSuffix", it)
                })

            }

            "followPeople" -> {
                // Adds a FollowPeopleItem. Code 1170 in onLWEvent opens the cta action of a
                // FollowPeopleDTO.
                kotlin.runCatching {
                    if (feedData.mdata != null) feedData.mdata as FollowPeopleDTO
                    else Gson().fromJson<FollowPeopleDTO>(
                        feedData.data,
                        object : TypeToken<FollowPeopleDTO>() {}.type
                    )
                }.fold(onSuccess = {
                    val adapter = FollowPeopleItem(it, fID)
                    containerAdapter.addItem(adapter)
                }, onFailure = {
                    val errorSuffix = "Type of data = ${feedData.type}, and answerIdOrNull = ${feedData.data.get("id")}"
                    throw RuntimeException("Parsing failed!! $errorSuffix", it)
                })
            }

            "dorbeDor" -> {
                // The row is added with the parsed content first. The view model's list is then
                // observed with the view lifecycle, and the load is started; dorbeDorObserver
                // later writes the loaded data into this row.
                kotlin.runCatching {
                    if (feedData.mdata != null) feedData.mdata as DorbeDorAdapterDTO
                    else Gson().fromJson<DorbeDorAdapterDTO>(
                        feedData.data,
                        object : TypeToken<DorbeDorAdapterDTO>() {}.type
                    )
                }.fold(onSuccess = {
                    val feedEventData = FollowEventData(
                        screen = Screen.DISCOVER_PEOPLE,
                        day = weekStatus?.label ?: "",
                        position = -1,
                        sameDayFeed = weekStatus?.current ?: false,
                        theme = currentDayTheme
                    )

                    val adapter = DorbeDorAdapter(it, fID, feedEventData)

                    containerAdapter.addItem(adapter)
                    viewModel.getDorbeDorList()
                        .observe(viewLifecycleOwner, dorbeDorObserver)
                    viewModel.loadDorbeDorList()
                }, onFailure = {
                    val errorSuffix = "Type of data = ${feedData.type}, and answerIdOrNull = ${feedData.data.get("id")}"
                    throw RuntimeException("Parsing failed!! $errorSuffix", it)
                })
            }

            "exploreCommunityPost" -> {
                // The carousel row is added first. With a week status, exploreFeedObserver is
                // attached, and carousel data is requested for that week's id; without one, no
                // request is made and the row keeps its parsed content.
                kotlin.runCatching {
                    if (feedData.mdata != null) feedData.mdata as ExploreListModel
                    else Gson().fromJson<ExploreListModel>(
                        feedData.data,
                        object : TypeToken<ExploreListModel>() {}.type
                    )
                }.fold(onSuccess = {
                    val feedEventData = FollowEventData(
                        screen = Screen.EXPLORE_COMMUNITY_POSTS,
                        day = weekStatus?.label ?: "",
                        position = -1,
                        sameDayFeed = weekStatus?.current ?: false,
                        theme = currentDayTheme
                    )

                    val adapter = ExploreListRow(it, fID, feedEventData)
                    containerAdapter.addItem(adapter)

                    // Load data now
                    weekStatus?.let { status ->
                        exploreFeedViewmodel.data.observe(
                            viewLifecycleOwner,
                            exploreFeedObserver
                        )
                        exploreFeedViewmodel.getExploreFeedData(status.id!!, false, "carousel")
                    }
                }, onFailure = {
                    val errorSuffix = "Type of data = ${feedData.type}, and answerIdOrNull = ${feedData.data.get("id")}"
                    throw RuntimeException("Parsing failed!! $errorSuffix", it)
                })
            }

            "deeplink" -> {
                // Adds a DeeplinkCardItem. Code 262 in handleSpecificEvent tracks clicks on a
                // DeeplinkCardModel.
                kotlin.runCatching {
                    if (feedData.mdata != null) feedData.mdata as DeeplinkCardModel
                    else Gson().fromJson<DeeplinkCardModel>(
                        feedData.data,
                        object : TypeToken<DeeplinkCardModel>() {}.type
                    )
                }.fold(onSuccess = {
                    val adapter = DeeplinkCardItem(it, fID)
                    containerAdapter.addItem(adapter)
                }, onFailure = {
                    val errorSuffix = "Type of data = ${feedData.type}, and answerIdOrNull = ${feedData.data.get("id")}"
                    throw RuntimeException("Parsing failed!! $errorSuffix", it)
                })
            }

            "dailyTheme" -> {
                // Adds the day's theme header row built from FeedHeaderDto.
                kotlin.runCatching {
                    if (feedData.mdata != null) feedData.mdata as FeedHeaderDto
                    else Gson().fromJson<FeedHeaderDto>(
                        feedData.data,
                        object : TypeToken<FeedHeaderDto>() {}.type
                    )
                }.fold(onSuccess = {
                    val adapter = FeedHeaderItem(it, fID)
                    containerAdapter.addItem(adapter)
                }, onFailure = {
                    val errorSuffix = "Type of data = ${feedData.type}, and answerIdOrNull = ${feedData.data.get("id")}"
                    throw RuntimeException("Parsing failed!! $errorSuffix", it)
                })
            }

            "updateApp" -> {
                // CtaCardRow is the only row in this method built without fID.
                kotlin.runCatching {
                    if (feedData.mdata != null) feedData.mdata as CtaCard
                    else Gson().fromJson<CtaCard>(
                        feedData.data,
                        object : TypeToken<CtaCard>() {}.type
                    )
                }.fold(onSuccess = {
                    val adapter = CtaCardRow(it)
                    containerAdapter.addItem(adapter)
                }, onFailure = {
                    val errorSuffix = "Type of data = ${feedData.type}, and answerIdOrNull = ${feedData.data.get("id")}"
                    throw RuntimeException("Parsing failed!! $errorSuffix", it)
                })
            }

            "promoCard" -> {
                // Adds a PromoCardItem. Code 250 handles a PromoCardModel by tracking it and
                // following its deep link.
                kotlin.runCatching {
                    if (feedData.mdata != null) feedData.mdata as PromoCardModel
                    else Gson().fromJson<PromoCardModel>(
                        feedData.data,
                        object : TypeToken<PromoCardModel>() {}.type
                    )
                }.fold(onSuccess = {
                    val adapter = PromoCardItem(it, fID)
                    containerAdapter.addItem(adapter)
                }, onFailure = {
                    val errorSuffix = "Type of data = ${feedData.type}, and answerIdOrNull = ${feedData.data.get("id")}"
                    throw RuntimeException("Parsing failed!! $errorSuffix", it)
                })
            }

            "inviteFriends" -> {
                // InviteFriendsCardItem takes fID before the model, the reverse of the other rows.
                kotlin.runCatching {
                    if (feedData.mdata != null) feedData.mdata as InviteFriendCardModel
                    else Gson().fromJson<InviteFriendCardModel>(
                        feedData.data,
                        object : TypeToken<InviteFriendCardModel>() {}.type
                    )
                }.fold(onSuccess = {
                    val adapter = InviteFriendsCardItem(fID, it)
                    containerAdapter.addItem(adapter)
                }, onFailure = {
                    val errorSuffix = "Type of data = ${feedData.type}, and answerIdOrNull = ${feedData.data.get("id")}"
                    throw RuntimeException("Parsing failed!! $errorSuffix", it)
                })
            }

            "create_blanks_general" -> {
                // The day's own prompt card. It annotates the template, stores the model as
                // journalModel for the open-prompt receivers and code 131, and records the new
                // row's index as journalSharingAdapterPosition. There are three outcomes: an entry
                // in pendingPosts for this template shows a sharing row, a released day shows a
                // fillable card, and an unreleased day shows a future-day card.
                kotlin.runCatching {
                    if (feedData.mdata != null) feedData.mdata as CreateWithAnsweredBy<BlankGeneralModel>
                    else Gson().fromJson<CreateWithAnsweredBy<BlankGeneralModel>>(
                        feedData.data,
                        object : TypeToken<CreateWithAnsweredBy<BlankGeneralModel>>() {}.type
                    )
                }.fold(onSuccess = { model ->
                    model.weekdayName = weekStatus?.label
                    model.template.fromScreen = getAnalyticsScreen(this).screenName
                    model.template.friendsFilled = model.answeredByFriends?.friends?.fewProfiles?.isNotEmpty() == true
                    model.template.reminded = model.remindedBy != null

                    model.template.eventData = getJournalEventData(isPartialSharableVisible = false)
                    model.template.eventData?.let { eventData ->
                        eventData.remindedByCount = model.remindedBy?.remindedByCount ?: 0
                        eventData.theme = currentDayTheme
                        eventData.feedPostCount = totalFeedsCount
                    }
                    updateStreakModelForNewDesign(model.userStreak)

                    journalModel = model

                    journalSharingAdapterPosition = if (torvoTorViewModel.pendingPosts[model.template.id] != null) {
                        isSharing = true
                        observePost(model.template.id)
                        val sharingItem =
                            SparkSharingItem(
                                fID,
                                torvoTorViewModel.pendingPostModels[model.template.id]
                            )
                        containerAdapter.addItem(sharingItem)
                        containerAdapter.indexOfItem(sharingItem)
                    } else {
                        // isTodayPromptShared is reset to false and the day tick is cleared before
                        // the card is built, so the card receives false.
                        if (releasedStatus) {

                            isTodayPromptShared = false
                            checkAndUpdateDaysTick(false)

                            val adapter = BlankGeneralAdapter(fID, model, isTodayPromptShared, weekStatus)
                            containerAdapter.addItem(adapter)

                            // openJournal is set by openCurrentFillPromptReceiver when its
                            // broadcast came before any card was loaded; the card then opens right
                            // after it is added.
                            if (viewModel.openJournal) {
                                onStartButtonClicked(
                                    model.template,
                                    action = "card",
                                    screen = if (isPreviousWeek) Screen.PREVIOUS_WEEKS
                                    else Screen.DAILY_FEED_CARD
                                )
                            }
                            // The value of the if/else becomes journalSharingAdapterPosition, so
                            // each branch ends with its own row's index.
                            containerAdapter.indexOfItem(adapter)
                        } else {
                            val adapter = BlankFutureDayItem(fID, model)
                            containerAdapter.addItem(adapter)
                            containerAdapter.indexOfItem(adapter)
                        }
                    }
                }, onFailure = {
                    val errorSuffix = "Type of data = ${feedData.type}, and answerIdOrNull = ${feedData.data.get("id")}"
                    throw RuntimeException("Parsing failed!! $errorSuffix", it)
                })
            }

            "remindFriends" -> {
                // Show remind friend card
                if (weekStatus?.id != null) {
                    // Reached only when weekStatus has an id; otherwise the entry adds no row, yet
                    // the method still returns true.
                    kotlin.runCatching {
                        if (feedData.mdata != null) feedData.mdata as PlainTextModel
                        else Gson().fromJson<PlainTextModel>(
                            feedData.data,
                            object : TypeToken<PlainTextModel>() {}.type
                        )
                    }.fold(onSuccess = {
                        containerAdapter.addItem(PlainTextItem(it, fID))
                    }, onFailure = {
                        val errorSuffix = "Type of data = ${feedData.type}, and answerIdOrNull = ${feedData.data.get("id")}"
                        throw RuntimeException("Parsing failed!! $errorSuffix", it)
                    })
                }
            }

            "weeklySummaryCard" -> {
                // Adds a WeeklySummaryItem. Code 1118 reads a WeeklySummaryCard's date to request
                // the summary.
                kotlin.runCatching {
                    if (feedData.mdata != null) feedData.mdata as WeeklySummaryCard
                    else Gson().fromJson<WeeklySummaryCard>(
                        feedData.data,
                        object : TypeToken<WeeklySummaryCard>() {}.type
                    )
                }.fold(onSuccess = {
                    val adapter = WeeklySummaryItem(it, fID)
                    containerAdapter.addItem(adapter)
                }, onFailure = {
                    val errorSuffix = "Type of data = ${feedData.type}, and answerIdOrNull = ${feedData.data.get("id")}"
                    throw RuntimeException("Parsing failed!! $errorSuffix", it)
                })
            }

            else -> {
                // Every type not listed leaves the method with false and adds no row here.
                shouldProcessItFurtherHere = false
            }
        }
        return shouldProcessItFurtherHere
    }

    /**
     * Swipe refresh is on for a released day, and for a day that AppUtils.isDayOffsetMatching
     * accepts against indexOfCurrentDay with the arguments 1 and 1; it is off for any other day.
     */
    override fun init() {
        if (releasedStatus || AppUtils.isDayOffsetMatching(
                arguments?.getString("day"),
                indexOfCurrentDay,
                1,
                1
            )
        ) {
            setSwipeRefresh(true, binding.refreshLayout)
        } else {
            setSwipeRefresh(false, binding.refreshLayout)
        }
    }

    /**
     * handleArguments must run before any load so releasedStatus is set. The broadcast receivers
     * and the socket listener added here are removed only in onDestroy, so they stay active while
     * the view is destroyed and created again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DebugLog.logDebug(this::class.java.simpleName, "onCreate")
        // Keeps this DialogFragment-style fragment embedded in its container instead of showing it
        // as a dialog.
        setShowsDialog(false)
        handleArguments()
        setRefreshBroadcast(true)
        summaryViewModel = ViewModelProvider(this).get(SummaryViewModel::class.java)
        SocketManager.on("campaign_banner_closed", onCampaignBannerClosedReceived)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding must be assigned before the base setup call receives it. exploreFeedViewmodel is
        // created right after, scoped to this fragment.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_home_feed,
            container,
            false
        )

        setup(this, HomeFeedViewModel::class.java, binding)
        exploreFeedViewmodel = ViewModelProvider(this).get(ExploreFeedViewModel::class.java)

        Log.i(
            "HomeFeedFrag ",
            "OnCreateView DAY: ${arguments?.getString("day")}  releaseStatus :$releasedStatus"
        )
        return binding.root
    }

    /**
     * Undoes onCreate: the three receivers and the socket listener are removed. The preference
     * listener added in onViewCreated is removed here as well.
     */
    override fun onDestroy() {
        setRefreshBroadcast(false)
        preferences.unregisterOnSharedPreferenceChangeListener(sharedPrefChangeListener)
        SocketManager.socket.off("campaign_banner_closed", onCampaignBannerClosedReceived)
        super.onDestroy()
    }

    /**
     * Removes the prompt observer that setUpObservers added.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        promptActionManager.actionEvent.removeObserver(promptModificationObserver)
    }

    /**
     * Sticky subscriber on the main thread. A sticky event posted before registration is still
     * delivered on registration, so handlers meant to act once remove it. The inherited handler
     * runs first. Code 1158 is checked on its own; the other codes form one else-if chain.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    override fun onLWEvent(event: EventMessage) {
        super.onLWEvent(event)
        if (event.code == 1158) {
            // The event is sticky, so it is removed once handled here
            EventBus.getDefault().removeStickyEvent(event)
            val activity = requireActivity()
            // Opening Explore happens only when the host is HomeNewActivity; in any other host the
            // event is still removed and nothing opens.
            if (activity is HomeNewActivity) {
                activity.openExploreScreen()
            }
        }

        if (event.code == 1082) {
            // The list scrolls to the top only when the payload is 0.
            if (event.data as Int == 0) {
                binding.list.scrollToPosition(0)
            }
        } else if (event.code == 1087) {
            val triple = event.data as Triple<String, FilledContentModel<BlankGeneralModel>, Int>
            // Only the fragment whose fID equals the first element takes the post, and the post is
            // marked partial while today's prompt is not shared.
            if (fID == triple.first) {
                // The post goes in just above the explore carousel; -1 (no explore row) means
                // there is no valid slot, and the event is then ignored.
                val adapterPosition = containerAdapter.findFirstExploreRowIndex()
                if (adapterPosition != -1) {
                    val model = triple.second
                    model.partial = !isTodayPromptShared
                    inflatePromptAdapter(model, adapterPosition, false)
                    containerAdapter.notifyItemInserted(adapterPosition)
                }
            }
        } else if (event.code == 1111) {
            // Only today's fragment removes 1111, so fragments for other days leave the sticky
            // event for it.
            if (DateUtils.isToday(dayString)) {
                EventBus.getDefault().removeStickyEvent(event)
                fillTodayPrompt(event.data)
            }
        } else if (event.code == 1117) {
            if (DateUtils.isToday(dayString)) {
                // Taken once: the sticky copy would open the campaign again on the next register() in onStart.
                EventBus.getDefault().removeStickyEvent(event)
                // The day name comes from the activity's week status at the current tab position,
                // not from this fragment's weekStatus.
                val bundle = Bundle().apply {
                    putString("arg_day", weekStatus?.id)
                    putString("arg_from_screen", getScreenName().screenName)
                    putBoolean("arg_same_day_feed", weekStatus?.current ?: false)
                    putString(
                        "arg_day_name",
                        homeContainerVM.getWeekStatus(
                            homeContainerVM.dailyTabCurrentDayPosition
                        ).label
                    )
                    putString("arg_theme", currentDayTheme)
                    putString("start_time", startTime)
                    putString("end_time", endTime)
                    putString("type", url)
                }
                activity.openContainerWithDefaults(
                    "CampaignDetailsFragment",
                    bundle
                )
            }
        } else if (event.code == 1119) {
            // Closing goes through the view model; the row leaves through removeBannerFromFeed
            // when the socket reports the banner closed.
            viewModel.closeCampaignBanner()
        } else if (event.code == 1170 && event.data is FollowPeopleDTO) {
            // The is-check in the condition smart-casts data to FollowPeopleDTO, and its cta
            // action opens as a deep link.
            val model = event.data
            openDeeplink(model.cta.action)
        }
    }

    /**
     * An empty link is ignored. The link is resolved first; when resolution calls back, handling
     * is posted 1 ms later, so it runs as a separate main-thread message rather than inside the
     * callback.
     */
    private fun openDeeplink(deeplink: String) {
        if (deeplink.isNotEmpty()) {
            (requireActivity() as LWBaseActivity).deepLinkHandlingUsecase.resolveIncomingLink(
                Uri.parse(deeplink),
                null
            ) {
                Handler().postDelayed({
                    (requireActivity() as LWBaseActivity).deepLinkHandlingUsecase.handleDeepLink(
                        requireActivity() as LWBaseActivity
                    )
                }, 1)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // checkIsPathSharing returns false, so swipe refresh is not disabled here.
        if (checkIsPathSharing()) {
            swipeRefreshEnable(false)
        }

        // A full redraw happens once per true flag, and the flag is then cleared.
        if (isNavigated) {
            binding.list.adapter?.notifyDataSetChanged()
            isNavigated = false
        }
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * When user swipe down to update feed,
     * call this function
     */
    override fun onSwipe() {
        // The feed reloads first. The app-wide home refresh is sent only when this fragment is not
        // showing a previous week.
        super.onSwipe()
        refreshScreenFromOwnFeedUpdate()
        if (!isPreviousWeek) {
            HomeRefreshNotifier.sendHomeRefresh()
        }
    }

    /**
     * setup() here is the no-argument overload below, which wires the RecyclerView; the base setup
     * already ran in onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        log("onViewCreated Called")
        super.onViewCreated(view, savedInstanceState)
        setup()

        viewModel.data.addViewObserver(homeFeedObserver)
        viewModel.liveDataLoading.addViewObserver(obsLoader)
        preferences.registerOnSharedPreferenceChangeListener(sharedPrefChangeListener)
        // Finds the first checklist row and copies the totals and title into it. If the update
        // disables the checklist and a row was found, that row is removed; otherwise
        // notifyItemChanged runs at the index reached.
        checkListManager.checkListUpdates.observe(viewLifecycleOwner) { checklistUpdate ->
            if (checklistUpdate != null) {
                var isFound = false
                var index = 0
                for (adapter in containerAdapter.getItems()) {
                    if (adapter is ObChecklistCardAdapter) {
                        adapter.contentData?.totalTask = checklistUpdate.totalTask
                        adapter.contentData?.completedTask = checklistUpdate.completedTask
                        adapter.contentData?.title = checklistUpdate.title
                        isFound = true
                        break
                    }
                    index++
                }
                if (isFound && checklistUpdate.disableChecklist) {
                    containerAdapter.removeAt(index)
                    containerAdapter.notifyItemRemoved(index)
                } else {
                    containerAdapter.notifyItemChanged(index)
                }
            }
        }
    }

    override fun applicableRecyclerView(): RecyclerView = binding.list

    /**
     * Handles each feed page. It stops the load trace for the current day, stops the refresh
     * spinner and stores the date, theme and total count. A page that arrives while the cursor is
     * empty is inflated as a first page; otherwise false is passed as the third argument. The
     * cursor is replaced only after inflating, so during inflation mCursor still tells a first
     * page from a later one.
     */
    private val homeFeedObserver = Observer<DailyFeedResponse> { response ->
        if (weekStatus?.current == true) {
            firebaseTraceUsecase.stopTrace(TraceName.DAILY_FEED_LOAD)
        }

        setSwipeRefreshStatus(false)
        currentDate = response?.date
        response?.feeds?.let { data ->
            isNavigated = false

            currentDayTheme = response.dayTheme
            totalFeedsCount = response.totalFeedsCount ?: 0

            AppPrefs.copyCurrentDataToPrevious()
            if (mCursor.isNullOrEmpty()) {
                inflateFeedDataNew(data, containerAdapter)
            } else {
                inflateFeedDataNew(data, containerAdapter, false)
            }
            mCursor = response.cursor
            // FeedLoadedEvent is tracked only when both this fragment and its parent are resumed.
            if (isResumed && parentFragment?.isResumed == true) {
                DebugLog.logDebug(TAG, "<<<<< Daily Feed Opened 1111")
                FeedLoadedEvent(
                    totalFeedsCount,
                    AnalyticsEvent.DAILY_FEED_OPENED,
                    weekStatus?.label ?: "",
                    currentDayTheme ?: "",
                    weekStatus?.current ?: false
                ).track()
            }
        }

        // Runs for every response, including a null one; the method removes the previous
        // onboarding observer first, so only one stays attached.
        observeOnBoardingManager()
    }

    /**
     * Ignored while a page is loading, so fetching the next page never wipes the list. A first
     * load or a refresh clears everything and shows the stub; when loading ends, only the stub is
     * removed.
     */
    private val obsLoader = Observer<Boolean> { isLoading ->
        log("Inside obs loader with state = $isLoading")
        if (isPaginationLoading) return@Observer
        if (isLoading) {
            containerAdapter.clearItems()
            containerAdapter.addItem(homeStub)
            containerAdapter.notifyDataSetChanged()
        } else {
            containerAdapter.removeItem(homeStub)
            setSwipeRefreshStatus(false)
        }
    }

    /**
     * removeObservers followed by observe keeps exactly one observer for this view owner. Only the
     * SHOW_DAILY_HIGHLIGHTED_LIVE_CARD state starts the highlight.
     */
    private fun observeOnBoardingManager() {
        onBoardingManager.dailyStateLive.removeObservers(viewLifecycleOwner)
        onBoardingManager.dailyStateLive.observe(viewLifecycleOwner) { state ->
            if (state != null && state == OnBoardingManager.DailyOnBoardingState.SHOW_DAILY_HIGHLIGHTED_LIVE_CARD.state) {
                highlightLiveCard()
            }
        }
    }

    /**
     * Handles events raised by rows. It returns true for each code handled here and false for any
     * other code.
     */
    override fun handleSpecificEvent(event: EventMessage): Boolean {
        val data = event.data
        when (event.code) {
            // Opens the invite screen with DAILY_FEED as the source; code 1031 does the same with
            // USER_GUIDE_DAILY.
            1 -> {
                val activity = activity as LWBaseActivity
                activity.openInviteScreen(
                    childFragmentManager,
                    NavigationSource.DAILY_FEED
                )
                return true
            }

            // The payload is a Triple: first the previous-week header JSON, second a Boolean used
            // in analytics. It opens the previous-week container with commonVM's cached header
            // list and cursor, then parses the same JSON as WeeklyHeader for the click event.
            3 -> {
                val triple = data as Triple<*, *, *>
                val bundle = Bundle().apply {
                    putBoolean("arg_is_prev_week", true)
                    putString("obj_string", triple.first as String)
                    putString("argPreviousWeekList", commonVM.mutablePreviousWeekHeaderList.value?.toJsonString())
                    putString("argPreviousWeekCursor", commonVM.mutableWeekHeaderCursor.value)
                }
                (activity as HomeNewActivity).openContainerWithDefaults(
                    "previous_week_path",
                    bundle
                )
                val previousWeekHeaderObj = (triple.first as String?)?.let {
                    Gson().fromJson<WeeklyHeader>(it, object : TypeToken<WeeklyHeader>() {}.type)
                }
                previousWeekHeaderObj?.run {
                    // The week id is rewritten from pattern yyyy-ww to wwyyyy, putting the week
                    // before the year; a null result becomes an empty string.
                    val weekId = DateUtils.reformatDate("yyyy-ww", "wwyyyy", this.weekId) ?: ""
                    PreviousWeekClickedEvent(
                        weekId,
                        Screen.DAILY_FEED,
                        getCurrentEventDay(),
                        isCurrentDay(),
                        weekTheme.newUpdate,
                        weekTheme.imagePresent,
                        triple.second as Boolean,
                        isTodayPromptShared
                    ).track()
                }
                return true
            }

            // Removes the friend-suggestion row passed in, and does so only when the list's
            // adapter is a CompositeAdapter.
            27 -> {
                val friendSuggestions = data as FriendSuggestionsCarouselAdapter
                (binding.list.adapter as? CompositeAdapter)?.removeItem(friendSuggestions)
                return true
            }

            // These three codes all reload the whole feed.
            28, 50, 112 -> {
                refreshScreen()
                return true
            }

            // Removes the previous-week row passed in.
            45 -> {
                val previousPath = data as PreviousPathContainerAdapter
                (binding.list.adapter as? CompositeAdapter)?.removeItem(previousPath)
                return true
            }

            // The cast throws unless the payload is a previous-week row; the whole list then
            // redraws.
            46 -> {
                data as PreviousPathContainerAdapter
                containerAdapter.notifyDataSetChanged()
                return true
            }

            47 -> {
                binding.list.scrollToPosition(0)
                return true
            }

            // Full reset: reload, drop the saved answers, re-enable swipe refresh and post tag 43.
            109 -> {
                enableLoadAndResetSparkUploadData(true)
                return true
            }

            // Opens the day's prompt through sendBlankEvent when journalModel holds a
            // BlankGeneralModel template; with no journalModel nothing opens, yet true is
            // returned.
            131 -> {
                data as ResourcesModel
                journalModel?.let {
                    if (it.template is BlankGeneralModel) {
                        AppUtils.sendBlankEvent(it.template as BlankGeneralModel, fID, source = "card")
                    }
                }
                return true
            }

            // Opens the conversation container with only the subsection id.
            164 -> {
                val subSectionId = data as String
                val bundle = Bundle().apply {
                    putString("subsection_id", subSectionId)
                }
                activity.openContainerWithDefaults(" conversation", bundle)
                return true
            }

            165 -> {
                activity.openContainerWithDefaults("packs_library", null)
                return true
            }

            // Join flow: passes the group, subsection and section ids, the organiser's profile
            // found among the members (null when the organiser is not a member), the invite text,
            // and a flag to show the join dialog.
            166 -> {
                val item = data as HeaderDataItem
                val bundle = Bundle().apply {
                    putString("group_id", item.groupId)
                    putString("subsection_id", item.subSection?.id)
                    putString("section_id", item.section?.id)
                    putParcelable("userProfile", item.members.find { it.userId == item.organiserId }?.profile)
                    putString("group_join_message", item.inviteText)
                    putBoolean("show_join_dialog", true)
                }
                activity.openContainerWithDefaults(" conversation", bundle)
                return true
            }

            // Opens the conversation container with the group id, the subsection title as name and
            // the section type.
            167 -> {
                val item = data as HeaderDataItem
                val bundle = Bundle().apply {
                    putString("group_id", item.groupId)
                    putString("group_name", item.subSection?.title)
                    putString("conversation_type", item.section?.type)
                }
                activity.openContainerWithDefaults("conversation_container", bundle)
                return true
            }

            // Like 167 but without the type, and with isNeedToShowStartConvo set.
            169 -> {
                val item = data as HeaderDataItem
                val bundle = Bundle().apply {
                    putString("group_id", item.groupId)
                    putString("group_name", item.subSection?.title)
                    putBoolean("isNeedToShowStartConvo", true)
                }
                activity.openContainerWithDefaults("conversation_container", bundle)
                return true
            }

            // Removes the active-conversation row passed in.
            170 -> {
                val engagementAdapter = data as ActiveConversationAdapter
                (binding.list.adapter as? CompositeAdapter)?.removeItem(engagementAdapter)
                return true
            }

            223 -> {
                shareDefaultAppLink()
                return true
            }

            // Tracks the click. Navigation happens only in HomeNewActivity and only when the deep
            // link has a non-empty screen query parameter: a link ending in ?screen=x stores "x"
            // under pref_app_deep_link_screen and hands the bundle to deep-link handling. A link
            // without that parameter is tracked but goes nowhere.
            250 -> {
                val promoCard = data as PromoCardModel
                PromoCardClickedEvent(getAnalyticsScreen(this), promoCard.deeplink, promoCard.imageURL).track()
                val bundle = Bundle().apply {
                    putString("arg_day", weekStatus?.id!!)
                    putBoolean("arg_deep_link", true)
                    putSerializable("ca_screen", NavigationSource.DAILY_FEED)
                }
                if (activity is HomeNewActivity) {
                    val queryParameter = Uri.parse(promoCard.deeplink).getQueryParameter("screen")
                    Log.e("tag", "intent.data:screenName $queryParameter", null)
                    if (!queryParameter.isNullOrEmpty()) {
                        AppPrefs.put("pref_app_deep_link_screen", queryParameter)
                        (activity as HomeNewActivity).deepLinkHandlingUsecase
                            .handleDeepLink(requireActivity() as LWBaseActivity, bundle)
                    }
                }
                return true
            }

            // Only tracks the click; the day comes from a new getJournalEventData() call. Nothing
            // opens from here.
            262 -> {
                val card = data as DeeplinkCardModel
                DeeplinkCardClickedEvent(
                    getJournalEventData().day.toString(),
                    card.id,
                    card.count.toString(),
                    card.badge,
                    isTodayPromptShared,
                    card.title
                ).track()
                return true
            }

            1031 -> {
                val activity = activity as LWBaseActivity
                activity.openInviteScreen(
                    childFragmentManager,
                    NavigationSource.USER_GUIDE_DAILY
                )
                return true
            }

            // The payload is Pair(position, post). The zero-based position is reported one-based,
            // so 0 becomes 1. When this week's explore filter is set, the entry detail opens here;
            // otherwise HomeNewActivity switches to Explore at this tab. Content analytics are
            // sent in both cases, and any other payload is consumed without action.
            1058 -> {
                // Taken once: the sticky copy would open the post again on the next register() in onStart.
                EventBus.getDefault().removeStickyEvent(event)
                if (data is Pair<*, *> && data.first is Int && data.second is FilledContentModel<*>) {
                    val filledModel = data.second as FilledContentModel<BlankGeneralModel>
                    ExplorePostClickedEvent(
                        filledModel.answeredBy.userId,
                        (data.first as Int) + 1,
                        Screen.DAILY_FEED.screenName,
                        isTodayPromptShared,
                        weekStatus?.label ?: "",
                        weekStatus?.current ?: false,
                        false,
                        currentDayTheme ?: ""
                    ).track()

                    var needToOpenNewActivity = true

                    // An explore filter applied to this week opens the entry detail from here
                    val dateId = weekStatus?.id
                    // Only an explicit true stored under this week's id counts; null or false
                    // falls through to the Explore redirect.
                    if (dateId != null &&
                        homeContainerVM.exploreFilterState[dateId] != null &&
                        homeContainerVM.exploreFilterState[dateId] == true
                    ) {
                        val bundle = Bundle().apply {
                            putParcelable("HeaderDataPostDetailView", headerData)
                            putString("answer_id", filledModel.id)
                            putString("ARG_JOURNAL_DAY", getCurrentEventDay().value)
                            putBoolean("ARG_IS_SAME_DAY_FEED", isCurrentDay())
                            putSerializable("from_screen", getAnalyticsScreen(this@HomeFeedFragment))
                        }
                        activity.openContainerWithDefaults("entry_detail", bundle, true)
                        needToOpenNewActivity = false
                    }

                    if (needToOpenNewActivity) {
                        val activity = requireActivity()
                        if (activity is HomeNewActivity) {
                            activity.redirectToExploreWithAnswerId(
                                filledModel.id,
                                homeContainerVM.dailyTabCurrentDayPosition
                            )
                        }
                    }
                    sendFilledContentAnalyticsWithDefaults(
                        getAnalyticsScreen(this).screenName,
                        data.second as FilledContentModel<BlankGeneralModel>
                    )
                }
                return true
            }

            // Tracks the click and switches to Explore for this tab, passing true as the second
            // argument only when today's prompt is shared.
            1059 -> {
                // Taken once: the sticky copy would switch to Explore again on the next register() in onStart.
                EventBus.getDefault().removeStickyEvent(event)
                ExploreCommunityPostsClickedEvent(
                    "Explore Community Posts",
                    isTodayPromptShared,
                    weekStatus?.label ?: "",
                    weekStatus?.current ?: false,
                    currentDayTheme ?: ""
                ).track()
                val activity = requireActivity()
                if (activity is HomeNewActivity) {
                    if (isTodayPromptShared) {
                        activity.redirectToExploreWithFeedRefresh(homeContainerVM.dailyTabCurrentDayPosition, true)
                    } else {
                        activity.redirectToExploreWithFeedRefresh(homeContainerVM.dailyTabCurrentDayPosition)
                    }
                }
                return true
            }

            // The payload is the zero-based carousel index, reported one-based. With today's
            // prompt shared Explore opens with a feed refresh; otherwise it opens with the partial
            // card in focus.
            1060 -> {
                // Taken once: the sticky copy would switch to Explore again on the next register() in onStart.
                EventBus.getDefault().removeStickyEvent(event)
                val position = (data as Int) + 1
                ExplorePostClickedEvent(
                    "",
                    position,
                    Screen.DAILY_FEED.screenName,
                    isTodayPromptShared,
                    weekStatus?.label ?: "",
                    weekStatus?.current ?: false,
                    true,
                    currentDayTheme ?: ""
                ).track()
                val activity = requireActivity()
                if (activity is HomeNewActivity) {
                    if (isTodayPromptShared) {
                        activity.redirectToExploreWithFeedRefresh(homeContainerVM.dailyTabCurrentDayPosition, true)
                    } else {
                        activity.redirectToExploreWithPartialCardFocus(homeContainerVM.dailyTabCurrentDayPosition)
                    }
                }
                return true
            }

            // Opens recommendations with this week's label, the current-day flag and the done
            // flag, which is false when there is no week status.
            1064 -> {
                val bundle = Bundle().apply {
                    putSerializable("ca_screen", Screen.DAILY_FEED)
                    putString("arg_day", weekStatus?.label)
                    putBoolean("arg_same_day_feed", weekStatus?.current ?: false)
                    putBoolean("arg_is_journal_shared", weekStatus?.done ?: false)
                    putString("navigated_from", getAnalyticsScreen(this@HomeFeedFragment).screenName)
                }
                activity.openContainerWithDefaults("RecommendationFragment", bundle)
                return true
            }

            // Shows the sample path for the tapped prompt as a dialog. The viewed event uses the
            // template's eventData, which the create_blanks_general branch fills; without
            // eventData no event is sent.
            1075 -> {
                val spark = data as CreateWithAnsweredBy<BlankGeneralModel>
                val templateModel = spark.template

                val bundle = Bundle().apply {
                    putString("spark_id", templateModel.id)
                    putParcelable("blanks_general", templateModel)
                    putString("fID", fID)
                }
                val fragment = SamplePathFragment()
                fragment.arguments = bundle
                LWMasterDialogFragment.showFragmentAsDialog(requireActivity(), fragment)

                spark.template.eventData?.run {
                    JournalSamplesViewedEvent(
                        day,
                        currentDay,
                        screen,
                        templateModel.id,
                        spark.reminded ?: false,
                        remindedByCount,
                        theme ?: "",
                        feedPostCount
                    ).track()
                }
                return true
            }

            // Shows the public-share sheet for the question with false and tracks it; 1100 is the
            // same with true. A missing theme is sent as "na".
            1099 -> {
                val question = data as BlankGeneralModel
                dialogManager.showQuestionPublicShare(
                    childFragmentManager,
                    question,
                    false,
                    currentDayTheme ?: "na"
                )
                sendDailyThemeEvent(question, false, currentDayTheme ?: "na")
                DailyQuestionEvent(
                    "",
                    "DAILY_QUESTION",
                    "",
                    "",
                    "bottom drawer",
                    "Daily Question",
                    9999,
                    false,
                    currentDayTheme ?: "na"
                ).track()
                return true
            }

            1100 -> {
                val question = data as BlankGeneralModel
                dialogManager.showQuestionPublicShare(
                    childFragmentManager,
                    question,
                    true,
                    currentDayTheme ?: "na"
                )
                sendDailyThemeEvent(question, true, currentDayTheme ?: "na")
                DailyQuestionEvent(
                    "",
                    "DAILY_QUESTION",
                    "",
                    "",
                    "bottom drawer",
                    "Daily Question",
                    9999,
                    true,
                    currentDayTheme ?: "na"
                ).track()
                return true
            }

            // Only asks the view model to disable the checklist card; the row changes through the
            // checklist observer, not here.
            1116 -> {
                viewModel.disableCheckListCard()
                return true
            }

            // Records that this day asked, so weeklyFeedObserver opens the summary only for this
            // request. The payload must be a WeeklySummaryCard; its date is passed with null.
            1118 -> {
                // Taken once: the sticky copy would open the week again on the next register() in onStart.
                EventBus.getDefault().removeStickyEvent(event)
                weeklyCardClickedDayString = dayString
                summaryViewModel.getWeeklySummary((data as WeeklySummaryCard).date, null)
                return true
            }
        }
        return false
    }

    /**
     * Weekly status change observer
     */
    val weekStatusChangeObserver = Observer<List<WeekStatus>> {
        val isReleased = releasedStatus
        if (arguments?.getString("day") != null) {
            val status = homeContainerVM.weeklyStatusList.find { it.id == weekStatus?.id }
            if (status != null) {
                releasedStatus = status.released
                if (releasedStatus != isReleased) {
                    checkReleasedStatusAndMakeNetworkCall()
                }
            }
        }
    }

    /**
     * Attaches a vertical LinearLayoutManager and the shared containerAdapter, then adds the
     * paging listener.
     */
    fun setup() {
        val layoutManager = LinearLayoutManager(
            context,
            RecyclerView.VERTICAL, false
        )
        binding.list.apply {
            this.layoutManager = layoutManager
            this.adapter = containerAdapter
            // A pool size of 0 for view types 87 and 56 keeps no spare holders of those types, so
            // each one is created anew when needed.
            getRecycledViewPool().setMaxRecycledViews(87, 0)
            getRecycledViewPool().setMaxRecycledViews(56, 0)
            // Loads the next page when the end of the list comes near
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val manager = recyclerView.layoutManager as LinearLayoutManager
                    manager.run {
                        val visibleItemCount = this.childCount
                        val totalItemCount = this.itemCount
                        val firstVisibleItem = this.findFirstVisibleItemPosition()
                        val lastVisibleItem = this.findLastVisibleItemPosition()
                        // Pages only when no page is loading and a cursor exists. With a threshold
                        // of 5 and 40 rows, a last visible position of 35 gives 35 + 5 >= 40 and
                        // requests the next page. isPaginationLoading is set first so further
                        // scroll callbacks do not send duplicate requests.
                        if (!isPaginationLoading && mCursor.isNullOrEmpty().not()) {
                            if (lastVisibleItem + visibleThreshold >= totalItemCount) {
                                isPaginationLoading = true
                                checkReleasedStatusAndMakeNetworkCall()
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Full reload: the cursor and journalModel are cleared so the next response is inflated as a
     * first page, every row is removed, and a new request goes out. It returns early when the
     * list's adapter is not a CompositeAdapter.
     */
    override fun refreshScreen() {
        if (checkIsPathSharing()) return
        mCursor = null
        journalModel = null
        val adapter = binding.list.adapter as? CompositeAdapter ?: return
        adapter.clearAll()
        adapter.notifyDataSetChanged()
        checkReleasedStatusAndMakeNetworkCall(showPreview = true)
    }

    /**
     * Smooth-scrolls to the top only when the list has rows; an empty list just logs.
     */
    fun scrollToTopFeed() {
        if (containerAdapter.itemCount > 0) {
            binding.list.smoothScrollToPosition(0)
        } else {
            DebugLog.logDebug(TAG, "<<<< no item")
        }
    }

    /**
     * Jumps to the first row with no offset and no animation, after the inherited re-inflation.
     */
    override fun reInflateView() {
        super.reInflateView()
        val layoutManager: LinearLayoutManager =
            binding.list.layoutManager as LinearLayoutManager
        layoutManager.scrollToPositionWithOffset(0, 0)
    }

    override fun updateProfileStreakOnDelete(profileStreak: ProfileStreak) {
        super.updateProfileStreakOnDelete(profileStreak)
    }

    /**
     * Returns the fixed codes 19, 23 and 114.
     */
    override fun listOfEventToHandle() =
        listOf(19, 23, 114)

    /**
     * Socket callback. Launching in lifecycleScope moves the work to the main thread before the
     * list is touched. The first argument must be a JSONObject; it is turned back into a string
     * and parsed, and any cast or parse error is logged and dropped. Only closed == true removes
     * the banner.
     */
    private var onCampaignBannerClosedReceived = Emitter.Listener {
        lifecycleScope.launch {
            try {
                val type = object : TypeToken<CampaignBannerClosedSocketModel>() {}.type
                val model: CampaignBannerClosedSocketModel =
                    Gson().fromJson((it[0] as JSONObject).toString(), type)
                if (model.closed) {
                    removeBannerFromFeed()
                }
            } catch (e: Exception) {
                Log.e(TAG, "parsing error : ", e)
            }
        }
    }

    /**
     * The week, prompt and weekly summary observers are attached before loadData requests the
     * first page.
     */
    override fun setUpObservers() {
        addObserver(homeContainerVM.weeklyStatusListLiveData, weekStatusChangeObserver)
        promptActionManager.actionEvent.addObserver(promptModificationObserver)
        summaryViewModel.weeklySummaryResponseLiveDataModel.addViewObserver(weeklyFeedObserver)
        loadData()
    }

    /**
     * Requests the feed and then updates the fill-path guides.
     */
    private fun loadData() {
        if (!checkIsPathSharing()) {
            this.checkReleasedStatusAndMakeNetworkCall()
            viewModel.updateFillPathGuides()
        }
    }

    /**
     * Returns false, so the path-sharing checks in refreshScreen, loadData and onResume never stop
     * anything.
     */
    private fun checkIsPathSharing(): Boolean = false

    /**
     * Prefixes every debug message with the day argument, so logs from several day fragments can
     * be told apart.
     */
    private fun log(msg: String) {
        DebugLog.logDebug("HomeFeed", "${arguments?.getString("day")}: Msg = $msg")
    }

    /**
     * Opens the shareable weekly summary only in the fragment that made the request. The guard is
     * cleared first, so a later delivery does nothing. A failure while tracking is logged, and the
     * screen still opens.
     */
    private val weeklyFeedObserver = Observer<WeeklySummaryResponse> { response ->
        if (dayString == weeklyCardClickedDayString) {
            weeklyCardClickedDayString = ""
            try {
                WeeklySummaryOpenedEvent(
                    response.date,
                    response.weekNo,
                    getAnalyticsScreen(this).screenName
                ).track()
            } catch (e: Exception) {
                Log.e(TAG, "crash in event: ", e)
            }

            val bundle = Bundle().apply {
                putString("miretraItem", response.toJsonString())
                putString("navigated_from", getAnalyticsScreen(this@HomeFeedFragment).screenName)
                putInt("week_position", 9999)
            }
            requireActivity().openContainerWithDefaults(
                "weeklyShareableFragment",
                bundle,
                true
            )
        }
    }

    /**
     * Builds the carousel data on Dispatchers.Default, then switches to Main to apply it to the
     * list, because adapter changes must run on the main thread.
     */
    private val exploreFeedObserver = Observer<DailyFeedResponse> { response ->
        lifecycleScope.launch(Dispatchers.Default) {
            val carousalData = exploreFeedViewmodel.getCarousalData(response.feeds)
            withContext(Dispatchers.Main) {
                ExploreFeedUpdateCoroutine(carousalData, this@HomeFeedFragment).invokeSuspend()
            }
        }
    }

    /**
     * findDorbeDorAdapter gives the row and its position, or null when there is no such row, in
     * which case nothing happens. The row's data is replaced, the row redraws itself, and its
     * outer position is then notified.
     */
    private val dorbeDorObserver =
        Observer<DorbeDorListResponseDTO> { listResponseDTO ->
            val infoPair = containerAdapter.findDorbeDorAdapter()
            infoPair?.first?.contentData?.data = listResponseDTO.data
            infoPair?.first?.notifyDataSetChanged()
            infoPair?.second?.let { containerAdapter.notifyItemChanged(it) }
        }

    /**
     * Reloads the feed, drops the saved answers, re-enables swipe refresh and posts tag 43 with no
     * payload.
     */
    private fun enableLoadAndResetSparkUploadData(isLoading: Boolean) {
        refreshScreen()
        viewModel.savedAnswers = null
        swipeRefreshEnable(true)
        LWEventBus.postTagged(43, null)
    }

    /**
     * Reacts only to PREF_ALARM_REMINDER, and redraws the first row only when that row is a
     * future-day card.
     */
    private val sharedPrefChangeListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        if (key == "PREF_ALARM_REMINDER") {
            val adapter = containerAdapter.getItemByIndex(0)
            if (adapter is BlankFutureDayItem) {
                containerAdapter.notifyItemChanged(0)
            }
        }
    }

    /**
     * LocalBroadcastManager delivers only within this process and on the main thread. Because
     * context is accessed with ?., no context means nothing is registered or unregistered. true
     * adds the three receivers and false removes them.
     */
    private fun setRefreshBroadcast(isUpdate: Boolean) {
        if (isUpdate) {
            // Register for broadcast messages.
            context?.let {
                LocalBroadcastManager.getInstance(it).registerReceiver(
                    refreshReceiver, IntentFilter("homeRefresh")
                )
                LocalBroadcastManager.getInstance(it).registerReceiver(
                    openFillPromptReceiver, IntentFilter("homeOpenFillPrompt")
                )
                LocalBroadcastManager.getInstance(it).registerReceiver(
                    openCurrentFillPromptReceiver, IntentFilter("homeOpenCurrentFillPrompt")
                )
            }
        } else {
            // Unregister the receivers.
            context?.let {
                LocalBroadcastManager.getInstance(it).unregisterReceiver(
                    refreshReceiver
                )
                LocalBroadcastManager.getInstance(it).unregisterReceiver(
                    openFillPromptReceiver
                )
                LocalBroadcastManager.getInstance(it).unregisterReceiver(
                    openCurrentFillPromptReceiver
                )
            }
        }
    }

    /**
     * The first flag passed to the event is always true.
     */
    private fun sendChecklistCardShownAnalyticEvent(
        isComplete: Boolean,
        totalTask: Int,
    ) {
        OnboardingChecklistShownEvent(
            true,
            isComplete,
            totalTask
        ).track()
    }

    /**
     * Acts only when done differs from sync, so repeated calls with the same value post nothing.
     * For example, done false and sync true sets done to true and posts one tag-173 event with
     * Pair(true, week id) and fID. Dispatchers.Main queues the work, so it runs after the current
     * call returns.
     */
    private fun checkAndUpdateDaysTick(sync: Boolean) {
        lifecycleScope.launch(Dispatchers.Main) {
            val status = this@HomeFeedFragment.weekStatus
            if (status != null && status.done != sync) {
                weekStatus?.done = sync
                LWEventBus.postTagged(173, Pair(sync, status.id), fID)
            }
        }
    }

    /**
     * Every fragment that receives the broadcast resets its cursor, but only the one whose week id
     * equals arg_day reloads.
     */
    private val refreshReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            mCursor = null
            arguments?.getString("day")
            if (intent?.getStringExtra("arg_day") == weekStatus?.id) {
                checkReleasedStatusAndMakeNetworkCall()
            }
        }
    }

    /**
     * When arg_day equals both getWeekId() and this fragment's week id, the stored prompt opens
     * through sendBlankEvent. When arg_day is null or differs from getWeekId(), every receiving
     * fragment reloads. When it matches getWeekId() but not this fragment's day, nothing happens.
     */
    private val openFillPromptReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val currentDate = getWeekId()
            val day = intent?.getStringExtra("arg_day")
            if (day != null && day == currentDate) {
                if (day == weekStatus?.id) {
                    journalModel?.let {
                        if (it.template is BlankGeneralModel) {
                            AppUtils.sendBlankEvent(
                                it.template as BlankGeneralModel, fID,
                                source = "card"
                            )
                        }
                    }
                }
            } else {
                checkReleasedStatusAndMakeNetworkCall(showPreview = true)
            }
        }
    }

    /**
     * Only the current day's fragment acts. With a prompt already loaded it opens the prompt at
     * once; otherwise it sets viewModel.openJournal, so the create_blanks_general branch opens the
     * prompt once its card is added.
     */
    private val openCurrentFillPromptReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Opens the prompt of the current day
            if (weekStatus?.current == true) {
                if (journalModel != null) {
                    journalModel?.let {
                        if (it.template is BlankGeneralModel) {
                            AppUtils.sendBlankEvent(
                                it.template as BlankGeneralModel,
                                fID,
                                source = "card"
                            )
                        }
                    }
                } else {
                    viewModel.openJournal = true
                }
            }
        }
    }
}
