/*
 * Shows one week's summary as a list of journal rows for the date passed in the arguments, for the
 * current user or for another user when an id is given. refreshScreen clears the list, shows
 * placeholder rows and asks SummaryViewModel for the week; feedObserver then fills the header
 * binding and turns each feed entry into a row through inflateSpecificDataNew. Sharing or deleting
 * a journal records publishPair, which the next feedObserver call applies through
 * publishAnswerUpdates and then clears. postObserver follows a share from loading to success, and
 * the window's status bar colour is set in onCreate and onViewCreated and reset in onDestroyView.
 */
package com.miretra.android.flow.user.ui.weekly_summary

import app.adapters.GenericRowAdapter
import analytics.Screen
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.AppUtils
import app.binding.HomeRefreshNotifier
import app.binding.showSnackbar
import app.binding.showToastShort
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.adapters.FilledJournalRow
import app.adapters.PartialJournalRow
import app.dispatch.EventMessage
import app.home.cards.SummaryBlankGeneralItem
import app.journal2.JournalAnswers
import app.databinding3.ContentListBinding
import app.remoteconfig2.RemoteConfigManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.daily.CreateWithAnsweredBy
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.appdata.dto.response.user.WeeklySummaryResponse
import com.miretra.android.appdata.view.journal.PartialModel
import com.miretra.android.flow.common.ContentActionManager as PromptActionManager
import com.miretra.android.flow.home.LWBaseFeedFragment
import com.miretra.android.flow.user.vm.SummaryViewModel
import com.miretra.android.lwbase.CompositeAdapter
import com.miretra.android.lwbase.SparkSharingItem
import com.miretra.android.lwcommonui.LoadState
import com.miretra.android.lwcommonui.RecyclerEventHandler
import com.miretra.android.lwcore.model.BlankGeneralModel
import com.miretra.android.lwcore.model.FeedData
import com.miretra.android.lwcore.model.PostJournalResponse
import com.miretra.android.lwcore.model.ProfileStreak
import kotlinx.android.synthetic.main.weekly_summary_detail_fragment.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class WeeklySummaryDetailFragment : LWBaseFeedFragment<SummaryViewModel, ContentListBinding>(),
    View.OnClickListener, RecyclerEventHandler {
    private lateinit var date: String
    /**
     * Adapter index of the row being shared, or -1 for none; inflateSpecificDataNew sets it and a
     * successful share resets it.
     */
    override var journalSharingAdapterPosition: Int = -1

    // Pending journal update: (true when shared, false when deleted) to the journal id
    private var publishPair: Pair<Boolean, String>? = null
    private var weekTitle: String? = null
    /**
     * Used as the toolbar title in init and stays empty when "arg_week_obj" is absent.
     */
    private var weekNumber: String = ""

    /**
     * On SUCCESS the steps run in this order: clear the position, drop the stored answers, refresh
     * home days, end sharing, reload, re-enable swipe, record the share and broadcast the streak,
     * so publishPair is set before the reload's response reaches feedObserver.
     */
    override val postObserver: Observer<PostJournalResponse> =
        Observer { postResponse ->
            when (postResponse.loaderStatus) {
                LoadState.SUCCESS -> {
                    journalSharingAdapterPosition = -1

                    postResponse.torvoTorModel?.id?.let {
                        torvoTorViewModel.removeAnswerMap(it)
                    }

                    // equals on a null category yields false, so a missing template falls to the
                    // branch that passes the model id.
                    if (postResponse.torvoTorModel?.template?.category.equals("shortBio"))
                        HomeRefreshNotifier.sendDaysRefresh()
                    else
                        HomeRefreshNotifier.sendDaysRefresh(postResponse.torvoTorModel?.id)
                    isSharing = false
                    refreshScreen()
                    swipeRefreshEnable(true)
                    // The !! throws if the response carries no model or no id.
                    onPostShared(postResponse.torvoTorModel?.id!!)
                    broadcastUserStreak(postResponse.streak)

                }
                LoadState.LOADING -> {
                    // Without a recorded position a loading update changes nothing.
                    if (journalSharingAdapterPosition == -1) return@Observer
                    val journalRow =
                        containerAdapter.getItemByIndex(journalSharingAdapterPosition)
                    // Only a SparkSharingItem at that index is swapped for a new one carrying the
                    // in-progress model; removing and then inserting at the same index keeps the
                    // other rows in place.
                    if (journalRow is SparkSharingItem) {
                        containerAdapter.removeItem(journalRow)
                        containerAdapter.insertAt(
                            journalSharingAdapterPosition,
                            SparkSharingItem(fid, postResponse.torvoTorModel)
                        )
                        containerAdapter.notifyItemChanged(journalSharingAdapterPosition)
                    }
                }
                else -> {

                }
            }
        }

    /**
     * Returns true while a share is running, after telling the user with a snackbar, and false
     * otherwise; popBackStack passes this value on.
     */
    private fun handleBackPress(): Boolean {
        if (isSharing) {
            showSnackbar("Journal is getting shared !!", binding.root)
        }
        return isSharing
    }

    /**
     * Only code 194 counts as handled, and its data is cast to String, which throws if it is
     * anything else.
     */
    override fun handleSpecificEvent(event: EventMessage): Boolean {
        when (event.code) {
            194 -> {
                event.data as String
                return true
            }
        }
        return false
    }

    /**
     * Returns true when this screen builds the row for the feed type, and false so the caller can
     * handle any other type.
     */
    override fun inflateSpecificDataNew(
        feedData: FeedData,
        adapter: CompositeAdapter,
        isTrending: Boolean
    ): Boolean {
        when (feedData.type) {
            "blanks_general",
            "blanks_list",
            "blanks_quote",
            "image_general" -> {
                // Uses the already parsed mdata when present, otherwise parses the raw data map
                // with Gson; any failure is rethrown with the feed type and the data's "id" value.
                val torvoTorModel = try {
                    if (feedData.mdata != null)
                        feedData.mdata as FilledContentModel<BlankGeneralModel>
                    else {
                        val type =
                            object : TypeToken<FilledContentModel<BlankGeneralModel>>() {}.type
                        Gson().fromJson<FilledContentModel<BlankGeneralModel>>(feedData.data, type)
                    }
                } catch (ex: Exception) {
                    val error = RuntimeException(
                        "Parsing failed!! Type of data = " + feedData.type
                                + ", and answerIdOrNull = "
                                + feedData.data["id"], ex
                    )

                    throw error
                }
                // Partial entries become a PartialJournalRow marked as filled by friends; full
                // entries become a FilledJournalRow with the comment type tag shown.
                if (feedData.isPartial()) {
                    torvoTorModel.template.friendsFilled = true
                    adapter.addItem(
                        PartialJournalRow(
                            fid, PartialModel(torvoTorModel)
                        )
                    )


                } else {
                    torvoTorModel.needToShowCommentTypeTag = true
                    val item = FilledJournalRow(
                        contentData = torvoTorModel as FilledContentModel<BlankGeneralModel?>,
                        eventTag = fid,
                        isSample = false,
                        helperDto = JournalAnswers.createHelperDto(this)

                    )
                    adapter.addItem(item)

                    // Only rows answered by the signed-in user update the sharing position, so
                    // with several such rows the last one added wins.
                    if (torvoTorModel.answeredBy.userId == AppUtils.getUserId())
                        journalSharingAdapterPosition = adapter.lastPositionOfItem(item)

                }
                // Holds the type of the last journal feed handled in this pass.
                viewModel.journalType = feedData.type
                return true
            }
            "create_blanks_general" -> {
                // Parsed the same way as the journal types, but into a CreateWithAnsweredBy and
                // shown as a SummaryBlankGeneralItem.
                val postCreateGeneralQuesModel = try {
                    if (feedData.mdata != null)
                        feedData.mdata as CreateWithAnsweredBy<BlankGeneralModel>
                    else {
                        val type =
                            object : TypeToken<CreateWithAnsweredBy<BlankGeneralModel>>() {}.type
                        Gson().fromJson<CreateWithAnsweredBy<BlankGeneralModel>>(feedData.data, type)
                    }
                } catch (ex: Exception) {
                    val error = RuntimeException(
                        "Parsing failed!! Type of data = " + feedData.type
                                + ", and answerIdOrNull = "
                                + feedData.data["id"], ex
                    )

                    throw error
                }

                val summaryBlankItem =
                    SummaryBlankGeneralItem(fid, postCreateGeneralQuesModel)
                adapter.addItem(summaryBlankItem)

                return true
            }
        }
        return false
    }

    override fun init() {
        // Sets the toolbar title to the week argument, then starts the first load.
        setToolBar(toolbar_summary_detail, weekNumber, "", 0, false)
        refreshScreen()
    }

    override fun listOfEventToHandle(): List<Int> {
        return listOf<Int>(19, 23, 114)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requireActivity().window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = ContextCompat.getColor(requireContext(), R.color.pink_bg)
        }
        showsDialog = false
        // The date is required; without "arg_day" the fragment throws when it is created.
        date = arguments?.getString("arg_day")
            ?: throw RuntimeException("any week date is required")
        weekNumber = arguments?.getString("arg_week_obj") ?: ""
        // Must run before refreshScreen, which uses viewModel.
        setup(this, SummaryViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates the weekly summary layout into a ContentListBinding and hands it to the base
        // class.
        val binding: ContentListBinding = DataBindingUtil.inflate(
            inflater, R.layout.weekly_summary_detail_fragment, container, false
        )
        setup(binding)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resets the status bar to transparent when the view goes away.
        requireActivity().window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = ContextCompat.getColor(requireContext(), R.color.transparent)
        }
    }

    override fun onJournalDeleted(id: String) {
        super.onJournalDeleted(id)
        // Records a pending delete; feedObserver applies it after the next reload.
        publishPair = Pair<Boolean, String>(false, id)
    }

    override fun onPostShared(id: String) {
        super.onPostShared(id)
        // Records a pending share; postObserver calls this after a successful post.
        publishPair = Pair<Boolean, String>(true, id)

    }

    override fun getScreenName(): Screen = Screen.WEEKLY_PROGRESS

    override fun onClick(v: View?) {
    }

    override fun popBackStack(): Boolean {
        return handleBackPress()
    }

    override fun onSwipe() {
        super.onSwipe()
        refreshScreen()
    }

    /**
     * With no feeds it shows the server message if there is one and goes back, but the rest of
     * this block still runs on the same response.
     */
    private val feedObserver = Observer<WeeklySummaryResponse> {
        setSwipeRefreshStatus(false)

        if (it.feeds.isEmpty()) {
            it.message?.let {
                context?.showToastShort(it)
            }
            activity?.onBackPressed()
        }

        containerAdapter.clearItems()

        // The binding's empty text, subtitle and title are filled from the response's top image
        // URL, bottom image URL and background colour.
        binding.setEmptyText(it.bgTopImageURL)
        binding.setSubtitle(it.bgBottomImageURL)
        binding.setTitle(it.backgroundColor)

        // Applies the bound values right away, before the rows are added.
        binding.executePendingBindings()
        inflateFeedDataNew(it.feeds, containerAdapter, false, false)

        // Restores the scroll to where the shared journal stood before sharing, if the base class
        // recorded that index.
        if (journalPositionBeforeSharing > -1) {
            val layoutManager = rvList.layoutManager
            layoutManager?.scrollToPosition(journalPositionBeforeSharing)
        }
        // The pending update is applied once, after the new rows exist, and then cleared.
        publishPair?.let {
            publishAnswerUpdates()
            publishPair = null
        }
    }

    /**
     * Looks up the recorded journal id in the reloaded list; for example, a deleted id that is no
     * longer in the list gives -1 and posts DELETE with the view model's content model, whose !!
     * throws if it is null.
     */
    private fun publishAnswerUpdates() {
        val index = containerAdapter.findPositionById(publishPair?.second!!)

        if (index != -1) {
            val journalRow = containerAdapter.getItemByIndex(index)

            if (journalRow is FilledJournalRow) {
                val filledContentModel = journalRow.contentData



                // A found row posts EDIT only for a share; a found row with a pending delete posts
                // nothing.
                if (filledContentModel != null && publishPair?.first == true) {
                    promptActionManager.postAction(PromptActionManager.ContentAction.EDIT, filledContentModel as FilledContentModel<BlankGeneralModel>)
                }
            }
        } else {
            promptActionManager.postAction(
                PromptActionManager.ContentAction.DELETE,
                viewModel.dataObject.contentModel!!
            )
        }
    }

    /**
     * Three copies of the stub layout shown as a placeholder while the week loads.
     */
    private val stubAdapter =
        GenericRowAdapter<Boolean>(
            listOf(
                R.layout.stub_sparks,
                R.layout.stub_sparks,
                R.layout.stub_sparks
            )
        )

    override fun setUpObservers() {
        // Every action emitted while the view exists reloads the screen; the value is cast to
        // Pair, which throws for any other type.
        promptActionManager.actionObservable.observe(
            viewLifecycleOwner,
            Observer<Any> {
                it as Pair<*, *>
                refreshScreen()
            })
    }

    override fun applicableRecyclerView(): RecyclerView {
        return rvList
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Links the weekly summary data to feedObserver for this view.
        addObserver(viewModel.weeklySummaryResponseLiveDataModel, feedObserver)

        val rv = rvList

        rv.setHasFixedSize(true)
        rv.adapter = containerAdapter

        rv.layoutManager = LinearLayoutManager(rv.context, RecyclerView.VERTICAL, false)

        // Overrides the pink set in onCreate with the colour from remote config.
        requireActivity().window.statusBarColor = RemoteConfigManager.headerThemeColor
    }

    override fun refreshScreen() {
        // Replaces the rows with the placeholder before requesting the week again, so stale rows
        // are not shown during the load.
        containerAdapter.clearItems()
        containerAdapter.addItem(stubAdapter)
        containerAdapter.notifyDataSetChanged()

        // A null "other_user_id" argument is passed on as null.
        viewModel.getWeeklySummaryDetail(
            date,
            arguments?.getString("other_user_id")
        )
    }

    private fun broadcastUserStreak(streak: ProfileStreak?) {
        // Runs off the main thread: stores the streak only when it is non-null, then posts event
        // 336 in either case.
        CoroutineScope(Dispatchers.Default).launch {
            streak?.let {
                mProfileDataHelper.updateProfileStreakData(it)
            }

            EventBus.getDefault().post(
                EventMessage(
                    null, 336
                )
            )
        }
    }

    /**
     * Defaults to false when the argument is absent.
     */
    override fun shouldHideBottomNav(): Boolean = arguments?.getBoolean("arg_is_full_screen") ?: false
}
