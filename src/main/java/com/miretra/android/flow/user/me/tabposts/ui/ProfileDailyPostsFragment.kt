/*
 * Shows a profile's daily posts as a paged feed in a RecyclerView backed by containerAdapter. init
 * sets up the list and a scroll listener, then refreshScreen clears the list, adds stub rows and
 * fetches with an empty cursor. The ViewModel answers through LiveData observers, and each page is
 * appended by inflateFeedDataNew, which calls back into inflateSpecificDataNew for the three card
 * types handled here. mCursor is the state that fetching, pagination and refresh share. EventBus
 * is registered only between onStart and onStop, a sticky refresh event reloads the feed, and card
 * clicks come back through handleSpecificEvent to open other screens.
 */
package com.miretra.android.flow.user.me.tabposts.ui

import app.adapters.GenericRowAdapter
import analytics.Screen
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.HomeRefreshNotifier
import app.binding.getAnalyticsScreen
import app.binding.openContainerWithDefaults
import app.binding.sendJournalAnalytics as sendJournalAnalyticsWithDefaults
import app.binding.toJsonString
import app.home.cards.ProfileSummaryProgressCardItem
import com.google.gson.Gson
import com.miretra.android.R
import com.miretra.android.appdata.dto.JournalAddResponseModel
import com.miretra.android.appdata.dto.response.daily.ProfileWeeklySummaryCard
import com.miretra.android.appdata.dto.response.daily.WeeklyTitleCard
import com.miretra.android.appdata.dto.response.user.ProfileSummaryProgressCardModel
import com.miretra.android.appdata.dto.response.user.WeeklySummaryResponse
import com.miretra.android.flow.home.LWBaseFeedFragment
import com.miretra.android.flow.user.me.tabposts.network.models.ProfileDailyPosts
import com.miretra.android.lwbase.AnswerClickModelGeneral
import com.miretra.android.lwbase.CompositeAdapter as LWContainerRecyclerAdapter
import com.miretra.android.lwcore.model.FeedData
import app.adapters.ProfileWeeklySummaryCardItem
import app.adapters.WeeklyTitleCardItem
import app.databinding3.RecyclerContainerBinding3
import app.dispatch.EventMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.profile.posts.ProfileDailyPostsAdapter
import analytics4.WeeklySummaryOpenedEvent

class ProfileDailyPostsFragment :
    LWBaseFeedFragment<ProfileDailyPostsViewModel, RecyclerContainerBinding3>() {

    override var navigatedFromScreen: Screen? = Screen.MY_PROFILE

    /**
     * Cursor for the next page, sent to the ViewModel on every fetch. Empty means either the first
     * page is due or the server gave no further cursor, so the scroll listener stops paginating.
     */
    private var mCursor = ""

    /**
     * Three rows of the same stub layout, shown while the first page loads and added again on
     * every refresh.
     */
    private val stubAdapter = GenericRowAdapter<Boolean>(
        layoutIds = listOf(
            R.layout.stub_sparks,
            R.layout.stub_sparks,
            R.layout.stub_sparks
        )
    )

    // Eventbus methods
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onStickyEvent(profileDailyFeedRefreshEvent: HomeRefreshNotifier.StreakRefreshEvent) {
        // Removing the sticky event stops EventBus from delivering it again the next time onStart
        // registers this fragment.
        EventBus.getDefault().removeStickyEvent(profileDailyFeedRefreshEvent)
        refreshScreen()
    }

    companion object {
        const val TAG = "ProfileDailyPostsFragment"
    }

    override fun setUpObservers() {
        addObserver(viewModel.profileDailyPostsLiveData) {
            onProfileDailyPostsFetched(it)
        }

        addObserver(viewModel.emptyProfileDailyPostsLiveData) {
            onEmptyProfileDailyPostsFetched(it)
        }

        addObserver(viewModel.errorLiveData) {
            onErrorOnProfileDailyPostsFetched(it)
        }

        addObserver(viewModel.progressLoaderLiveData) {
            onLoaderStateUpdate(it)
        }

        addObserver(viewModel.weeklySummaryResponseLiveDataModel) {
            onWeeklyFeedUpdate(it)
        }
    }

    /**
     * Sends the analytics event and then opens the weekly shareable screen with the whole response
     * serialised to JSON. The tracking is wrapped in try/catch, so a failure there is only logged
     * and navigation still happens.
     */
    private fun onWeeklyFeedUpdate(response: WeeklySummaryResponse) {
        try {
            val event = WeeklySummaryOpenedEvent(
                weekId = response.date,
                weekNumber = response.weekNo,
                navigatedFrom = getAnalyticsScreen().screenName
            )
            event.track()
        } catch (ex: Exception) {
            Log.e(TAG, "crash in event: ", ex)
        }

        val bundle = Bundle()
        bundle.putString("miretraItem", response.toJsonString())
        bundle.putString("navigated_from", getAnalyticsScreen().screenName)
        // The 9999 is passed as it stands to the opened screen.
        bundle.putInt("week_position", 9999)
        requireActivity().openContainerWithDefaults("weeklyShareableFragment", bundle, true)
    }

    /**
     * Handles a result with no posts. The leading placeholder is removed and a single
     * ProfileDailyPostsAdapter item built from the entity is added in its place.
     */
    private fun onEmptyProfileDailyPostsFetched(entity: ProfileDailyPosts) {
        val rv = requireView().findViewById<RecyclerView>(R.id.rv_profile_daily_posts)

        val adapter = rv.adapter as LWContainerRecyclerAdapter
        adapter.removeLeadingPlaceholder()
        adapter.addItem(ProfileDailyPostsAdapter(entity, ""))
        adapter.notifyDataSetChanged()
    }

    private fun onErrorOnProfileDailyPostsFetched(e: Throwable?) {
        // Falls back to the generic string when the throwable is null or has no localized message.
        var message = e?.localizedMessage
        if (message == null) {
            message = getString(R.string.something_went_wrong)
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    private fun onLoaderStateUpdate(showLoader: Boolean?) {
        // Only true shows the loader, so false and null both remove it.
        when (showLoader) {
            true -> {
                setLoader(requireView().findViewById<ConstraintLayout>(R.id.cl_loader))
            }
            else -> removeLoader()
        }
    }

    /**
     * rv.adapter is the same containerAdapter that init assigned, so the cast adapter and the
     * containerAdapter passed to inflateFeedDataNew refer to one list. Nothing is cleared, so each
     * page adds to what is already there.
     */
    private fun onProfileDailyPostsFetched(entity: ProfileDailyPosts) {
        val rv = requireView().findViewById<RecyclerView>(R.id.rv_profile_daily_posts)
        val adapter: LWContainerRecyclerAdapter = rv.adapter as LWContainerRecyclerAdapter
        adapter.removeLeadingPlaceholder()

        // The first page and later pages are appended the same way.
        if (mCursor.isEmpty()) {
            inflateFeedDataNew(
                list = entity.feeds,
                containerAdapter = containerAdapter,
                clearBeforeInsert = false,
                isOrganiser = false
            )
        } else {
            inflateFeedDataNew(
                list = entity.feeds,
                containerAdapter = containerAdapter,
                clearBeforeInsert = false,
                isOrganiser = false
            )
        }

        // A null cursor becomes an empty string. This ends pagination until refreshScreen starts
        // over.
        mCursor = entity.cursor ?: ""
        adapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Resets the cursor so the next fetch asks for the first page, and clears journalModel along
     * with it.
     */
    override fun refreshScreen() {
        mCursor = ""
        journalModel = null

        // Stops here when the RecyclerView has no container adapter yet, so no stub rows are added
        // and no request is made.
        if (resetDailyPostsList()) return

        containerAdapter.addItem(stubAdapter)
        fetchData()
    }

    /**
     * The return value is inverted: it is false when the list was cleared and true when no
     * LWContainerRecyclerAdapter was found, which tells the caller to abort.
     */
    private fun resetDailyPostsList(): Boolean {
        val rv = requireView().findViewById<RecyclerView>(R.id.rv_profile_daily_posts)
        val adapter = rv.adapter as? LWContainerRecyclerAdapter
        adapter?.let { itAdapter ->
            itAdapter.clearAll()
            itAdapter.notifyDataSetChanged()
        } ?: return true

        return false
    }

    /**
     * Runs on the main dispatcher and sends whatever mCursor holds at launch time, so it must be
     * set before this is called.
     */
    private fun fetchData(): Job = CoroutineScope(Dispatchers.Main).launch {
        viewModel.fetchProfileDailyPosts(mCursor)
    }

    /**
     * Returns false for events from another feed (tag not equal to fid) and for unknown codes, so
     * they are not treated as handled here. Returns true after acting on a recognised code.
     */
    override fun handleSpecificEvent(event: EventMessage): Boolean {
        val data = event.data

        if (fid != event.tag) return false

        when (event.code) {
            23 -> {
                // The payload cast is not checked against its type argument, so a mismatched
                // entity only fails when data.entity is read.
                data as AnswerClickModelGeneral<JournalAddResponseModel>
                val bundle = Bundle()
                bundle.putString("answer_id", data.entity.answerId)
                bundle.putSerializable("from_screen", Screen.MY_PROFILE)
                bundle.putBoolean("arg_open_keyboard_on_load", true)
                activity.openContainerWithDefaults("entry_detail", bundle, true)
                sendJournalAnalyticsWithDefaults(
                    getAnalyticsScreen().screenName,
                    data.entity
                )
            }

            1118 -> {
                val weeklySummary = data as ProfileWeeklySummaryCard
                // A null template passes a null id straight on to the ViewModel, and the reply
                // arrives later through onWeeklyFeedUpdate.
                viewModel.getWeeklySummary(weeklySummary.template?.id, null)
            }

            1149 -> {
                data as ProfileSummaryProgressCardModel
                val bundle = Bundle()
                bundle.putString("arg_day", data.date)
                bundle.putString("arg_week_obj", data.weekNo)
                activity.openContainerWithDefaults(
                    "weeklySummaryDetailFragment",
                    bundle,
                    true
                )
            }
            else -> return false
        }
        return true
    }

    /**
     * Returns true for the three card types built here and false for any other type, so that type
     * is reported as not handled by this fragment.
     */
    override fun inflateSpecificDataNew(
        feedData: FeedData,
        containerAdapter: LWContainerRecyclerAdapter,
        isDismissable: Boolean
    ): Boolean {
        when (feedData.type) {
            "SUMMARY_PROGRESS_CARD" -> {
                addProfileSummaryProgressCard(
                    feedData = feedData,
                    containerAdapter = containerAdapter
                )
                return true
            }

            "weeklySummaryCard" -> {
                addProfileWeeklySummaryCard(feedData, containerAdapter)
                return true
            }

            "weeklyTitleCard" -> {
                addWeeklyTitleCard(feedData, containerAdapter)
                return true
            }
            else -> return false
        }
    }

    /**
     * Uses mdata when it is already typed. Otherwise it parses the raw data map with Gson, using a
     * TypeToken subclass so the target type is known at runtime. Any cast or parse failure is
     * rethrown as a RuntimeException that names the feed type and the id in the data, so a bad
     * card stops the inflation.
     */
    private fun addWeeklyTitleCard(
        feedData: FeedData,
        containerAdapter: LWContainerRecyclerAdapter
    ): Boolean {
        val weeklyTitleCard = try {
            if (feedData.mdata != null) {
                feedData.mdata as WeeklyTitleCard
            } else {
                val typeToken = WeeklyTitleCardType().getType()
                val newEntity = Gson().fromJson<WeeklyTitleCard>(feedData.data, typeToken)
                newEntity
            }
        } catch (exception: Exception) {
            throw RuntimeException(
                "Parsing failed!! Type of data = ${feedData.type}, and answerIdOrNull = ${feedData.data["id"]}",
                exception
            )
        }

        containerAdapter.addItem(WeeklyTitleCardItem(weeklyTitleCard, fid))

        return true
    }

    /**
     * Follows the same parse steps as addWeeklyTitleCard, but the item is built with fid first and
     * the model second.
     */
    private fun addProfileSummaryProgressCard(feedData: FeedData, containerAdapter: LWContainerRecyclerAdapter): Boolean {
        val progressCard = try {
            if (feedData.mdata != null) {
                feedData.mdata as ProfileSummaryProgressCardModel
            } else {
                val typeToken = ProfileSummaryProgressCardType().getType()
                val newEntity = Gson().fromJson<ProfileSummaryProgressCardModel>(feedData.data, typeToken)
                newEntity
            }
        } catch (exception: Exception) {
            throw RuntimeException(
                "Parsing failed!! Type of data = ${feedData.type}, and answerIdOrNull = ${feedData.data["id"]}",
                exception
            )
        }

        containerAdapter.addItem(ProfileSummaryProgressCardItem(fid, progressCard))

        return true
    }

    /**
     * Follows the same parse steps as addWeeklyTitleCard, and the card item is built with the
     * model first and fid second.
     */
    private fun addProfileWeeklySummaryCard(
        feedData: FeedData,
        containerAdapter: LWContainerRecyclerAdapter
    ): Boolean {
        val weeklySummaryProgressCard = try {
            if (feedData.mdata != null) {
                feedData.mdata as ProfileWeeklySummaryCard
            } else {
                val typeToken = ProfileWeeklySummaryCardType().getType()
                val newEntity = Gson().fromJson<ProfileWeeklySummaryCard>(feedData.data, typeToken)
                newEntity
            }
        } catch (exception: Exception) {
            throw RuntimeException(
                "Parsing failed!! Type of data = ${feedData.type}, and answerIdOrNull = ${feedData.data["id"]}",
                exception
            )
        }

        containerAdapter.addItem(
            ProfileWeeklySummaryCardItem(
                weeklySummaryProgressCard,
                fid
            )
        )

        return true
    }

    override fun init() {
        val rv = requireView().findViewById<RecyclerView>(R.id.rv_profile_daily_posts)
        val linearLayoutManager = LinearLayoutManager(rv.context, RecyclerView.VERTICAL, false)
        rv.layoutManager = linearLayoutManager
        rv.adapter = containerAdapter
        // Requests the next page once the last visible row is within visibleThreshold of the end.
        // For example, with 20 items, a last visible position of 17 and a threshold of 3, 17 + 3
        // >= 20 triggers a fetch.
        rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val lManager = recyclerView.layoutManager as LinearLayoutManager
                val totalItemCount = lManager.itemCount
                val lastVisibleItem =
                    lManager.findLastVisibleItemPosition()
                if (!isPaginationLoading && (lastVisibleItem + visibleThreshold) >= totalItemCount) {
                    if (mCursor.isNotEmpty()) { // To avoid unnecessary calls when no paginable cursor
                        // Set before fetching so that further scroll callbacks do not start a
                        // second request for the same cursor.
                        isPaginationLoading = true
                        fetchData()
                    }
                }
            }
        })

        // Runs after the adapter is attached, so resetDailyPostsList finds it and the first page
        // is loaded.
        refreshScreen()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_profile_daily_posts,
            container,
            false
        )
        // The ViewModel class and the binding are handed to setup before the root view is
        // returned.
        setup(ProfileDailyPostsViewModel::class.java, binding)
        return binding.root
    }

    /**
     * Public entry point that runs the same full reset and reload as refreshScreen.
     */
    fun reloadData() {
        refreshScreen()
    }

    override fun onStart() {
        super.onStart()
        // EventBus throws if a subscriber registers twice, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    override fun onStop() {
        // While the fragment is stopped, sticky refresh events are kept by EventBus and delivered
        // when onStart registers again.
        EventBus.getDefault().unregister(this)
        super.onStop()
    }
}
