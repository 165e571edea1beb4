/*
 * Shows a feed of recommendation questions and tracks how many of them the user has answered.
 * refreshScreen drops the adapter's leading footer, adds placeholder rows and asks the view model
 * for data. The observer in setUpObservers then sets the title and subtitle, rebuilds
 * containerAdapter from the feed list and updates the title button from the answered count.
 * "create_blanks_general" items become BlankGeneralAdapter rows, and "blanks_general" items become
 * FilledAnswerItem rows that raise journalSharedCount. Sharing starts from event code 1166, and
 * handlePostResponse follows its progress. The isOnboardingFlow argument picks the screen name,
 * which buttons show and where dismissing leads.
 */
package com.miretra.android.flow.recommendation

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import analytics.Screen
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.GenericRowAdapter
import app.analytics.invite.NavigationSource
import app.binding.HomeRefreshNotifier
import app.binding.getAnalyticsScreen
import app.binding.navigateToHome
import app.binding.openContainerWithDefaults
import app.common.hide
import app.common.setSafeClickListener
import app.common.show as show2
import app.databinding3.RecommendationBinding
import app.dispatch.EventBus as EventDispatcher
import app.dispatch.EventMessage
import app.binding.AppUtils as NetworkUtils
import app.journal2.JournalAnswers
import app.recommendations.BlankGeneralAdapter
import app.recommendations.FilledAnswerItem
import com.google.gson.Gson
import com.miretra.android.MireTraApplication
import com.miretra.android.R
import com.miretra.android.appdata.dto.comments.CommentConfigurationModel
import com.miretra.android.appdata.dto.response.daily.CreateWithAnsweredBy
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.flow.home.LWBaseFeedFragment
import com.miretra.android.flow.home.ui.HomeNewActivity
import com.miretra.android.flow.recommendation.vm.RecommendationViewModel
import com.miretra.android.lwbase.CompositeAdapter
import com.miretra.android.lwbase.FillPathEventData
import com.miretra.android.lwbase.SparkSharingItem
import com.miretra.android.lwcommonui.LoadState
import com.miretra.android.lwcore.model.BlankGeneralModel
import com.miretra.android.lwcore.model.FeedData
import com.miretra.android.lwcore.model.PostJournalResponse
import java.lang.reflect.Type
import kotlinx.android.synthetic.main.fragment_recommendation_questions.swipe_layout

class RecommendationQuestionsFragment :
    LWBaseFeedFragment<RecommendationViewModel, RecommendationBinding>() {

    companion object {
        /**
         * Argument key read by isOnboardingFlow; when it is absent, the flag counts as true.
         */
        const val ARG_IS_ONBOARDING_FLOW = "argIsOnboardingFlow"
    }

    /**
     * Four stub_sparks rows that refreshScreen adds before requesting data; the clearItems call in
     * inflateFeed removes them once a non-empty feed arrives.
     */
    private val stubAdapter = GenericRowAdapter<Boolean>(
        listOf(
            R.layout.stub_sparks,
            R.layout.stub_sparks,
            R.layout.stub_sparks,
            R.layout.stub_sparks
        )
    )

    /**
     *  screen from which user has come to this screen,
     *  sent as navigated_from in analytics events
     * */
    private val screenFrom by lazy {
        // Null when the fragment has no arguments or the key is missing; the analytics maps then
        // hold a null value.
        arguments?.getString("navigated_from")
    }

    protected val isOnboardingFlow by lazy {
        // Defaults to true both when arguments are null and when the key is missing, so only an
        // explicit false selects the non-onboarding flow.
        arguments?.getBoolean(ARG_IS_ONBOARDING_FLOW, true) ?: true
    }

    // depending on the flow of the screen, screen name will change
    override fun getScreenName(): Screen {
        return if (isOnboardingFlow) {
            Screen.ONBOARDING_RECOMMENDATION_QUESTIONS
        } else {
            Screen.RECOMMENDATION_QUESTIONS
        }
    }

    /**
     * Acts only on DISMISS_THIS_VIEW and ignores every other code. In onboarding it moves forward
     * to the recommendation container; otherwise it goes back.
     */
    private val eventsObserver: Observer<Int> = Observer { event ->
        when (event) {
            RecommendationViewModel.DISMISS_THIS_VIEW -> {
                if (isOnboardingFlow) {
                    openRecommendationScreen()
                } else {
                    activity?.onBackPressed()
                }
            }
            else -> {
            }
        }
    }

    /**
     * Sends every post status update into handlePostResponse.
     */
    override val postObserver: Observer<PostJournalResponse> = Observer {
        handlePostResponse(it)
    }

    /**
     * Number of "blanks_general" items inflated since the last reset; it is reported as
     * journal_shared when the user skips.
     */
    private var journalSharedCount = 0

    private fun fireRecommendationQuestionsScreenOpenedEvent() {
        val eventData = hashMapOf<String, Any?>().apply {
            put("navigated_from", screenFrom)
            put("screen", getScreenName().screenName)
        }
        AnalyticsTracker.trackEvent(
            AnalyticsEvent.RECOMMENDATION_QUESTIONS_SCREEN_OPENED.title,
            eventData
        )
    }

    private fun fireSkipClickedEvent() {
        val eventData = hashMapOf<String, Any?>().apply {
            put("navigated_from", screenFrom)
            put("screen", getScreenName().screenName)
            // Reports how many answered items were on screen when the user skipped.
            put("journal_shared", journalSharedCount)
        }
        AnalyticsTracker.trackEvent(
            AnalyticsEvent.SKIP_CLICKED.title,
            eventData
        )
    }


    /**
     * With resetAdapter, the count and the items are cleared together, so the count always matches
     * the rows shown. A null list inflates nothing, but a reset still clears the adapter.
     */
    private fun inflateFeed(feeds: List<FeedData>?, resetAdapter: Boolean) {
        if (resetAdapter) {
            journalSharedCount = 0
            containerAdapter.clearItems()
        }

        feeds?.forEach {
            inflateSpecificDataNew(it, containerAdapter, resetAdapter)
        }
    }

    /**
     * open home view
     */
    private fun openHomeView(intent: Intent) {
        startActivity(intent)
        finish()
    }

    /**
     * The container arguments get this screen's analytics name as navigated_from and an explicit
     * onboarding flag on top of what createArguments sets.
     */
    private fun openRecommendationScreen() {
        // Open recommendation screen to get personalized recommendation
        val fragmentArgsBundle =
            RecommendationContainerFragment.createArguments(
                navigatedFrom = NavigationSource.RECOMMENDATION_QUESTIONS,
                isOpenViaOnboardingFlow = true
            ).apply {
                putString(
                    "navigated_from",
                    this@RecommendationQuestionsFragment.getAnalyticsScreen().screenName
                )
                putBoolean("isOnboardingFlow", true)
            }


        activity.openContainerWithDefaults(
            fragmentTag = "RecommendationFragment",
            args = fragmentArgsBundle,
        )
    }


    /**
     * Acts on two cases: SUCCESS finishes a share, and LOADING updates the row being shared. Any
     * other status, or LOADING without a recorded position, does nothing.
     */
    private fun handlePostResponse(postResponse: PostJournalResponse) {

        when {
            postResponse.loaderStatus == LoadState.SUCCESS -> {
                // A finished share clears the recorded row position and the sharing flag, drops
                // the stored answer for this id and posts sticky event 113 tagged with the post id
                // and fid. It then re-enables swipe refresh, notifies home and reloads the list.
                isTodayPromptShared = true
                journalSharingAdapterPosition = -1
                postResponse.torvoTorModel?.id?.let { torvoTorViewModel.removeAnswerMap(it) }

                isSharing = false
                val postId = postResponse.torvoTorModel?.id!!
                EventDispatcher.postStickyTagged(113, postId, fid)
                swipeRefreshEnable(true)
                onPostShared(postId)
                refreshScreen()
            }

            // Runs only while a share position is recorded by handleSpecificEvent.
            postResponse.loaderStatus == LoadState.LOADING && journalSharingAdapterPosition != -1 -> {
                val item = containerAdapter.getItemByIndex(journalSharingAdapterPosition)
                if (item is SparkSharingItem) {
                    // Removing the row and inserting at the same index keeps its position while
                    // swapping in a SparkSharingItem that carries the in-progress model;
                    // notifyItemChanged redraws just that row.
                    containerAdapter.removeItem(item)
                    containerAdapter.insertAt(
                        journalSharingAdapterPosition,
                        SparkSharingItem(fid, postResponse.torvoTorModel)
                    )
                    containerAdapter.notifyItemChanged(journalSharingAdapterPosition)
                }
            }
        }
    }


    private fun redirectToHome() {
        // CLEAR_TOP closes any activities above an existing HomeNewActivity in the task; the
        // showRecommendation extra is set to true for the home screen.
        val intent = Intent(MireTraApplication.appContext, HomeNewActivity::class.java).apply {
            flags =
                (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        intent.putExtra("showRecommendation", true)
        openHomeView(intent)
    }


    /**
     * Returns true when the recycler view has no CompositeAdapter yet, which makes refreshScreen
     * stop before loading; otherwise it removes the leading footer and returns false so the
     * refresh goes on.
     */
    private fun resetQuestionsList(): Boolean {
        val adapter =
            binding.recyclerView.adapter as? CompositeAdapter ?: return true
        adapter.removeLeadingFooter()
        adapter.notifyDataSetChanged()
        return false
    }

    private fun setClickListener() {
        // text3 works as the skip action: it logs the skip event with the current answered count
        // and goes home.
        binding.text3.setSafeClickListener {
            fireSkipClickedEvent()
            navigateToHome(activity)
        }

        binding.closeButton.setSafeClickListener {
            activity?.onBackPressed()
        }

        // titleText is clickable only after updateButton enables it. In onboarding it falls back
        // to home when offline and opens the recommendation screen when online.
        binding.titleText.setSafeClickListener {
            if (!isOnboardingFlow) {
                activity?.onBackPressed()
            } else {
                // Open recommendation screen
                if (!NetworkUtils.isNetworkAvailable()) {
                    navigateToHome(activity)
                } else {
                    openRecommendationScreen()
                }
            }
        }
    }

    /**
     * Enabled only when every feed item is "blanks_general". For example, 3 feeds with 2 answered
     * shows "Answered 2/3" at alpha 0.4, and 3 of 3 shows "You're all set!". A null list would
     * count 0 of 2, but setUpObservers passes only non-empty lists.
     */
    private fun updateButton(feedData: List<FeedData>?) {
        val blankQuestions =
            feedData?.filter { it.type == "blanks_general" } ?: emptyList()
        val totalQuestion = feedData?.size ?: 2
        if (blankQuestions.size == totalQuestion) {
            binding.titleText.isEnabled = true
            binding.titleText.isClickable = true
            binding.titleText.alpha = 1.0f
            binding.titleText.text = "You're all set!"
        } else {
            binding.titleText.isClickable = false
            binding.titleText.isEnabled = false
            binding.titleText.alpha = 0.4f
            binding.titleText.text = "Answered ${blankQuestions.size}/${totalQuestion}"

        }
    }

    /**
     * Handles only code 1166 and returns true to mark the event consumed. While a share is
     * running, new requests are swallowed. Other codes, or data that is not FillPathEventData,
     * return false.
     */
    override fun handleSpecificEvent(event: EventMessage): Boolean {
        val obj = event.data
        if (event.code == 1166) {
            if (isSharing) {
                // Already a spark is being shared, please wait
                return true
            }

            if (obj is FillPathEventData) {
                // The tapped item's adapter index is stored so handlePostResponse can find and
                // replace that row during LOADING.
                journalSharingAdapterPosition =
                    containerAdapter.indexOfItem(obj.adapter)
                journalPositionBeforeSharing = journalSharingAdapterPosition
                onStartButtonClicked(
                    obj.template,
                    action = obj.action,
                    screen = getScreenName()
                )
                return true
            }
        }
        return false
    }

    /**
     * Each item uses the already parsed mdata when present, or else parses the raw JSON through
     * the matching TypeToken. A cast to a generic type checks only the outer class at runtime. Any
     * parse or cast failure is rethrown with the item type and the JSON "id". Unknown types add
     * nothing, but the method still notifies the adapter and returns true.
     */
    @Suppress("UNCHECKED_CAST")
    override fun inflateSpecificDataNew(
        feedData: FeedData,
        containerAdapter: CompositeAdapter,
        resetAdapter: Boolean
    ): Boolean {
        when (feedData.type) {
            "create_blanks_general" -> {
                // Use the already parsed model when present, else parse the raw JSON
                val blankCreateDto: CreateWithAnsweredBy<BlankGeneralModel> =
                    try {
                        if (feedData.mdata != null) {
                            feedData.mdata as CreateWithAnsweredBy<BlankGeneralModel>
                        } else {
                            val type: Type = CreateWithAnsweredByBlankGeneralTypeToken().type
                            Gson().fromJson(feedData.data, type)
                        }
                    } catch (e: Exception) {
                        throw RuntimeException(
                            "Parsing failed!! Type of data = ${feedData.type}, and answerIdOrNull = ${feedData.data.get("id")}",
                            e
                        )
                    }

                BlankGeneralAdapter(
                    fid,
                    blankCreateDto,
                    false,
                    weekStatus = null
                ).apply {
                    // The view model keeps a reference to this adapter; each
                    // "create_blanks_general" item replaces the previous one.
                    viewModel.mAdapter = this
                    containerAdapter.addItem(this)
                }
            }

            "blanks_general" -> {
                val blanksGeneralAnswer: FilledContentModel<BlankGeneralModel> =
                    try {
                        if (feedData.mdata != null) {
                            feedData.mdata as FilledContentModel<BlankGeneralModel>
                        } else {
                            val type: Type = FilledContentModelBlankGeneralTypeToken().type
                            Gson().fromJson(feedData.data, type)
                        }
                    } catch (e: Exception) {
                        throw RuntimeException(
                            "Parsing failed!! Type of data = ${feedData.type}, and answerIdOrNull = ${feedData.data.get("id")}",
                            e
                        )
                    }
                blanksGeneralAnswer.apply {
                    // Each answered item is tagged with MY_PROFILE's screen name as fromScreen,
                    // whichever flow is active.
                    template.fromScreen = Screen.MY_PROFILE.screenName
                }
                // Counted here so the skip event can report how many answers were shown.
                journalSharedCount++
                val config = CommentConfigurationModel(
                    showComments = false,
                    showReplies = false,
                    showAllComment = false,
                    commentsCount = 0
                )
                containerAdapter.addItem(
                    FilledAnswerItem(
                        blanksGeneralAnswer,
                        fid,
                        false,
                        journalAdapterHelperDto = JournalAnswers.Factory.createHelperDto(
                            this
                        ).apply {
                            // Turns on the click handler for view mode on each answered row.
                            isViewModeClickHandlerEnabled = true
                        },
                        draftText = containerAdapter.hashCode()
                            .toString(),
                        commentConfig = config,
                    )
                )
            }

            else -> {}
        }

        // Called once per inflated item, so a feed of n items triggers n full rebinds.
        containerAdapter.notifyDataSetChanged()
        return true
    }

    override fun init() {
        super.init()
        // The layout manager and adapter must be set before refreshScreen, because
        // resetQuestionsList stops the refresh when the recycler view has no CompositeAdapter.
        setSwipeRefresh(true, swipe_layout)
        binding.recyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = containerAdapter
        refreshScreen()
        setClickListener()
        // Bound to viewLifecycleOwner, so dismiss events stop arriving once the view is destroyed.
        viewModel.event.observe(viewLifecycleOwner, eventsObserver)
        fireRecommendationQuestionsScreenOpenedEvent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment reads its style when it creates the dialog, so the style is set in
        // onCreate, before setup wires the view model.
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.dialog_status_bar_theme
        )
        setup(this, RecommendationViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflated without attaching to the container; the root is returned for the fragment to
        // host.
        binding = (
            DataBindingUtil.inflate<RecommendationBinding>(
                inflater,
                R.layout.fragment_recommendation_questions,
                container,
                false
            )
        )
        setup(binding)
        return binding.root
    }

    override fun onDestroy() {
        // Posts event 1164 tagged with fid on the default bus before the superclass tears down.
        org.greenrobot.eventbus.EventBus.getDefault()
            .post(
                EventMessage(
                    null,
                    1164,
                    fid
                )
            )
        super.onDestroy()
    }

    override fun onLWEvent(event: EventMessage) {
        super.onLWEvent(event)
    }

    override fun onPostShared(id: String) {
        // Asks home to refresh its days for the shared post id.
        HomeRefreshNotifier.sendDaysRefresh(
            id,
            true,
        )
    }

    override fun onStart() {
        super.onStart()
        // greenrobot EventBus throws if the same subscriber registers twice, so registration is
        // guarded; onStop unregisters, keeping the pair balanced.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
    }

    override fun onSwipe() {
        super.onSwipe()
        // A swipe reloads the list the same way as the first load.
        refreshScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateDialogStatusBarColor()
        setLoader()

        // Outside onboarding, the skip text is hidden and the close button goes back; in
        // onboarding the close button is hidden, so only skip and the title button can leave.
        if (!isOnboardingFlow) {
            binding.text3.hide()
            binding.closeButton.show2()
            binding.closeButton.setSafeClickListener {
                if (it != null) {
                    activity?.onBackPressed()
                }
            }
        } else {
            binding.closeButton.hide()
        }
    }

    /**
     * True only in the onboarding flow.
     */
    override fun popBackStack() = this.isOnboardingFlow

    override fun refreshScreen() {
        // Loading placeholders are added before the request; they stay until a non-empty feed list
        // arrives and clears the adapter.
        if (resetQuestionsList()) return
        containerAdapter.addItem(stubAdapter)
        viewModel.getThreeQuestionsData()
    }

    override fun setUpObservers() {
        viewModel.apply {
            answerThreeQuestionsLiveData.observe(viewLifecycleOwner) {
                // The swipe spinner stops on every emission, even when data is null.
                setSwipeRefreshStatus(false)
                it?.data?.let { response ->
                    binding.text2.text = response.title
                    binding.text1.text = response.subTitle
                    if (!response.feeds.isNullOrEmpty()) {
                        // The list is rebuilt from scratch and the button updated only when feeds
                        // are non-empty; otherwise only the title and subtitle change.
                        inflateFeed(response.feeds, true)
                        updateButton(response.feeds)

                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
