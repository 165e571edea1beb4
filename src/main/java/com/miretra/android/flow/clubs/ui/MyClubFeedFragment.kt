/*
 * Shows one club's feed in a dialog-styled fragment and builds it page by page.
 * ClubDetailsViewModel fetches each page by club id and cursor, and myClubFeedDataObserver adds
 * every returned user post to the shared composite adapter as a BucketCheckInItem. When the first
 * response has no posts, the observer shows an empty-state text instead. The scroll listener, the
 * feed observer, the retry button and swipe refresh all share the paging state: cursor, isLoading
 * and hasPaginationEnded. inflateSpecificDataNew turns typed FeedData into adapter items, using
 * the parsed mdata when it is present and otherwise parsing the JSON with Gson type tokens.
 * postObserver swaps the sharing item while a journal post is loading, and on success it notifies
 * listeners and reloads from the first page.
 */
package com.miretra.android.flow.clubs.ui

import analytics.Screen
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.club.revamp.ClubRevampState
import com.google.gson.Gson
import com.miretra.android.R
import com.miretra.android.appdata.dto.JournalAddResponseModel
import com.miretra.android.appdata.dto.JournalMenuDataModel
import com.miretra.android.appdata.dto.response.daily.CreateWithAnsweredBy
import com.miretra.android.appdata.dto.response.daily.EmptyFeedCardModel
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.appdata.dto.response.user.FilledWithOverlay
import com.miretra.android.appdata.dto.response.user.TitleModel
import com.miretra.android.appdata.view.journal.BucketFeedPartialModel
import com.miretra.android.flow.clubs.model.MyClubFeedResponse
import com.miretra.android.flow.clubs.ui.clubWeeklyContainer.ClubWeeklyContainerFragment
import com.miretra.android.flow.clubs.vm.ClubDetailsViewModel
import com.miretra.android.flow.home.LWBaseFeedFragment
import com.miretra.android.flow.home.ui.HomeNewActivity
import com.miretra.android.flow.home.ui.HomePostDetailFragment
import com.miretra.android.flow.userProfile.ui.UserProfileFragment
import com.miretra.android.lwbase.AnswerClickModelGeneral
import com.miretra.android.lwbase.CompositeAdapter
import com.miretra.android.lwbase.SparkSharingItem
import com.miretra.android.lwcommonui.LoadState
import com.miretra.android.lwcommonui.RecyclerEventHandler
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment
import com.miretra.android.lwcore.model.BlankGeneralModel
import com.miretra.android.lwcore.model.FeedData
import com.miretra.android.lwcore.model.PostJournalResponse
import app.binding.AppUtils
import app.binding.HomeRefreshNotifier
import app.binding.openContainer
import app.binding.setVisible
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.home.cards.EmptyFeedCardItem
import app.home.cards.TitleRow
import tracking.ProfileClickedEvent
import tracking.MyProfileScreenEvent as ScreenOpenedEvent
import app.adapters.BucketCheckInItem
import app.adapters.BucketFeedPartialItem
import app.home.cards.SummaryBlankGeneralItem as CreateBlanksItem
import app.adapters.MondayJournalItem as QuestionGeneralItem
import org.koin.core.component.inject
import app.resources2.ResourceIds
import app.common.hide
import app.common.setSafeClickListener
import app.databinding3.FriendsFragmentBinding
import app.analytics.events3.EditBioClickedEvent
import app.dispatch.EventBus
import app.dispatch.EventMessage

class MyClubFeedFragment : LWBaseFeedFragment<ClubDetailsViewModel, FriendsFragmentBinding>(),
    View.OnClickListener, RecyclerEventHandler {

    /**
     * Cursor sent with the next page request, where empty means the first page. Each non-empty
     * page stores its cursor here. An empty response that finds the adapter empty sets it to null,
     * and requests send null as an empty string.
     */
    private var cursor: String? = ""
    /**
     * True from the moment the scroll listener or the fill-screen step requests a page until the
     * feed observer gets a response. While true, the scroll listener sends no duplicate requests.
     */
    private var isLoading: Boolean = false
    /**
     * Once true, scrolling never requests another page. The feed observer sets it when a page arrives
     * without a cursor, and a swipe refresh clears it.
     */
    private var hasPaginationEnded: Boolean = false
    /**
     * Adapter index of the item being shared. While loading, postObserver replaces the
     * SparkSharingItem at this index; on success it resets the value to RecyclerView.NO_POSITION.
     */
    override var journalSharingAdapterPosition: Int = 0

    companion object {
        const val CLUB_ID = "club_id"
        const val CLUB_TITLE = "club_title"

        @JvmStatic
        fun getBundle(clubId: String, title: String): Bundle {
            return Bundle().apply {
                putString(CLUB_ID, clubId)
                putString(CLUB_TITLE, title)
            }
        }
    }

    override fun shouldHideBottomNav(): Boolean {
        // Returns false when either the arguments or the "arg_is_full_screen" flag is missing.
        return arguments?.getBoolean("arg_is_full_screen") ?: false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A DialogFragment style must be set before its dialog is created, which is why this call
        // sits in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_status_bar_theme)
        // Throws a RuntimeException when the arguments are missing and also when they hold no
        // CLUB_ID, so clubId is set before setup runs.
        arguments?.let {
            clubId = it.getString(CLUB_ID) ?: throw RuntimeException("club id is required")
            clubTitle = arguments?.getString(CLUB_TITLE) ?: ""
        } ?: throw RuntimeException("club id is required")

        setup(this, ClubDetailsViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates my_club_feed_fragment through data binding and binds the current user profile
        // before the base class receives the binding.
        val binding: FriendsFragmentBinding = DataBindingUtil.inflate(
            inflater, R.layout.my_club_feed_fragment, container, false
        )
        binding.setProfile(AppUtils.getCurrentUserProfile())
        setup(binding)
        return binding.root
    }

    override fun init() {
        // Every load through this entry starts from the first page.
        refreshScreen()
    }

    override fun onSwipe() {
        super.onSwipe()
        // Resets the paging state before reloading, so that scrolling can request pages again
        // after an earlier page came back without a cursor.
        cursor = ""
        hasPaginationEnded = false
        init()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        updateDialogStatusBarColor()

        val toolbar: View = requireView().findViewById(ResourceIds.toolbar)
        setToolBar(toolbar, clubTitle ?: "", "", showToolbarIcon = false)

        val recyclerView: RecyclerView = requireView().findViewById(ResourceIds.rv_my_club_feed)
        recyclerView.setHasFixedSize(true)
        // Attaches the base class's composite adapter before the feed observer is registered, so
        // every page has a list to land in.
        recyclerView.adapter = containerAdapter
        recyclerView.layoutManager = LinearLayoutManager(
            recyclerView.context,
            RecyclerView.VERTICAL,
            false
        )

        // Each MyClubFeedResponse goes to myClubFeedDataObserver, which adds the posts and decides
        // whether to fetch more.
        viewModel.liveMyClubFeed.addViewObserver(myClubFeedDataObserver)

        val swipeRefreshLayout: SwipeRefreshLayout = requireView().findViewById(ResourceIds.swipe_layout)
        setSwipeRefresh(true, swipeRefreshLayout)

        val crossBtn = toolbar.findViewById<View>(R.id.toolbar_icon)
        // The toolbar icon closes this screen.
        crossBtn.setSafeClickListener { dismiss() }

        setUpPagination()
    }

    /**
     * Injected through Koin. Its isVisible flag decides which club screen the action button opens.
     */
    val clubAbHandle: ClubRevampState by inject()

    override fun setUpObservers() {
        binding.label.setOnClickListener(this)
        binding.actionButton.setOnClickListener {
            // Picks one of three routes. With a HomeNewActivity host and isVisible false, it
            // redirects to the joined club and then dismisses. With isVisible true, it opens
            // ClubWeeklyContainer, but only when clubId is non-null. Otherwise it opens
            // joinedClubDetails with a "Clubs" title and no toolbar, as long as the fragment is
            // still attached.
            if (activity is HomeNewActivity && clubAbHandle.isVisible.not()) {
                lifecycleScope.launch {
                    (activity as HomeNewActivity).redirectToJoinedClub(clubId, getScreenName().screenName)
                    // Dismissal waits 300 ms after the redirect call. Because this runs in
                    // lifecycleScope, the wait is cancelled if the fragment's lifecycle ends
                    // first.
                    delay(300)
                    dismiss()
                }
            } else if (clubAbHandle.isVisible) {
                clubId?.let {
                    val bundle = ClubWeeklyContainerFragment.getBundle(it)
                    activity.openContainer("ClubWeeklyContainer", bundle)
                }
            } else {
                val bundle = JoinedClubDetailsFragment.getBundle(clubId)
                bundle.putString("toolbar_title", "Clubs")
                bundle.putBoolean("show_toolbar", false)
                val actv = activity
                if (actv != null) {
                    actv.openContainer("joinedClubDetails", bundle, sendFromClubs = true)
                }
            }

        }
        // Any error the ViewModel emits closes this screen.
        addObserver(viewModel.errorState) {
            dismiss()
        }
    }

    override fun onClick(view: View?) {
        // Dispatches on the clicked view's id. A null view or an id that matches no branch does
        // nothing.
        when(view?.id) {
            R.id.iv_user_setting -> openSettingView()
            R.id.iv_user_image -> {
                ProfileClickedEvent().track()
                val userProfileFrag = UserProfileFragment()
                val bundle = Bundle()
                bundle.putBoolean("IS_FIRST_TIME_USER", false)
                userProfileFrag.arguments = bundle
                LWMasterDialogFragment.replaceFragment(requireActivity(), R.id.homeViewPager, userProfileFrag)
            }
            R.id.tv_user_name -> {
                // The cast assumes the host is HomeNewActivity and throws ClassCastException for
                // any other host.
                val homeActivity = activity as HomeNewActivity
                homeActivity.openContainer("user_profile", Bundle().also { it.putBoolean("IS_FIRST_TIME_USER", false) })
                ProfileClickedEvent().track()
            }
            R.id.path_bio -> {
                EditBioClickedEvent().track()
                val bundle = Bundle().also {
                    it.putBoolean("ARG_ONLY_BIO_UPDATE", true)
                }
                activity.openContainer(" update_bio", bundle)
            }
            R.id.button_retry -> {
                // Hides the retry button and requests the page at the current cursor again, so the
                // failed page is retried rather than the feed restarting.
                view?.visibility = View.GONE
                viewModel.getMyClubFeed(clubId ?: "", cursor ?: "")
            }
        }
    }

    private fun openSettingView() {
        // Tracks the screen event before opening settings. The cast below requires a
        // HomeNewActivity host.
        ScreenOpenedEvent(Screen.MY_PROFILE).track()
        (activity as HomeNewActivity).openContainer("settings")
    }

    private fun setUpPagination() {
        // Only downward scrolls count. A page is requested when the last visible item reaches the
        // end of the list. For example, 5 visible children starting at index 15 in a list of 20
        // items gives 5 + 15 >= 20, so the next page goes out with the current cursor. isLoading
        // then blocks further requests until the observer clears it.
        binding.friendList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dy > 0) {
                    val visibleItemCount: Int = binding.friendList.layoutManager?.childCount ?: 0
                    val totalItemCount: Int = binding.friendList.layoutManager?.itemCount ?: 0
                    val pastVisibleItems: Int =
                        (binding.friendList.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    if (!isLoading && !hasPaginationEnded) {
                        if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                            viewModel.getMyClubFeed(clubId ?: "", cursor ?: "")
                            isLoading = true
                        }
                    }
                }
            }
        })
    }


    override fun applicableRecyclerView(): RecyclerView {
        // Gives the base class the feed RecyclerView, looked up by id in the current view.
        return requireView().findViewById(ResourceIds.rv_my_club_feed)
    }

    private val myClubFeedDataObserver = Observer<MyClubFeedResponse> { resource ->
        isLoading = false
        setSwipeRefreshStatus(false)
        // On a non-empty page, it stores the cursor, adds each post as a BucketCheckInItem,
        // redraws the whole list, shows the list and hides the info container.
        if (resource.userPosts.isNotEmpty()) {
            cursor = resource.cursor
            resource.userPosts.forEach { data ->
                containerAdapter.addItem(BucketCheckInItem(data.data, fid))
            }
            containerAdapter.notifyDataSetChanged()
            binding.friendList.setVisible()
            binding.userProfileBinding.infoContainer.hide()
            // Keep loading pages while the list does not fill the screen
            if (resource.cursor.isNullOrEmpty()) {
                hasPaginationEnded = true
            } else if (binding.friendList.measuredHeight <= AppUtils.getScreenHeight()) {
                isLoading = true
                viewModel.getMyClubFeed(clubId ?: "", resource.cursor)
            }
        } else {
            // The empty state appears only when the adapter holds no items, so an empty page after
            // earlier pages leaves the list as it is. The text is set 300 ms later on the main
            // looper, and a null emptyState shows as an empty string.
            if (binding.friendList.adapter?.itemCount == 0) {
                cursor = null
                binding.friendList.hide()
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.userProfileBinding.nameText.text = resource.emptyState ?: ""
                    binding.userProfileBinding.infoContainer.setVisible()
                }, 300)
            }
        }
    }

    override val postObserver = Observer<PostJournalResponse> {
        // Handles the journal post state. Any status other than SUCCESS or LOADING is ignored.
        when (it.loaderStatus) {
            LoadState.SUCCESS -> {
                // On success, it clears the sharing position and drops the posted model's entry
                // from the answer map. It then posts sticky tagged event 173 with the pair (true,
                // id), scoped by fid.
                journalSharingAdapterPosition = RecyclerView.NO_POSITION
                it.torvoTorModel?.id?.let {
                    torvoTorViewModel.removeAnswerMap(it)
                }
                EventBus.postStickyTagged(
                    173,
                    Pair(true, it.torvoTorModel?.id),
                    fid
                )
                // On a nullable String, equals returns false for a null category, so a missing
                // category takes the day-specific refresh with the model's id.
                if (it.torvoTorModel?.template?.category.equals("shortBio"))
                    HomeRefreshNotifier.sendDaysRefresh()
                else HomeRefreshNotifier.sendDaysRefresh(day = it.torvoTorModel?.id)
                isSharing = false
                // Reloads the feed from the first page after the flags are cleared, then turns
                // swipe refresh back on.
                refreshScreen()
                swipeRefreshEnable(true)
            }
            LoadState.LOADING -> {
                // Acts only when a sharing position is set and the item at that index is a
                // SparkSharingItem. That item is replaced at the same index by a new
                // SparkSharingItem carrying the model being posted, and only that row is redrawn.
                if (journalSharingAdapterPosition != RecyclerView.NO_POSITION) {
                    val existingSharingItem =
                        containerAdapter.getItemByIndex(journalSharingAdapterPosition)

                    if (existingSharingItem is SparkSharingItem) {
                        containerAdapter.removeItem(existingSharingItem)

                        containerAdapter.insertAt(
                            journalSharingAdapterPosition,
                            SparkSharingItem(
                                fid,
                                it.torvoTorModel
                            )
                        )

                        containerAdapter.notifyItemChanged(journalSharingAdapterPosition)
                    }
                }
            }
            else -> {}
        }
    }

    override fun refreshScreen() {
        // Clears every item and requests the first page with an empty cursor. cursor and
        // hasPaginationEnded are left unchanged here; onSwipe resets them.
        containerAdapter.clearItems()
        containerAdapter.notifyDataSetChanged()
        viewModel.getMyClubFeed(clubId ?: "", "")
    }

    override fun handleSpecificEvent(eventMessage: EventMessage): Boolean {
        // Returns true when the event is consumed. For code 23, the data must be an
        // AnswerClickModelGeneral, and only a JournalAddResponseModel entity opens the detail
        // screen; any other entity is consumed with no action. For code 194, the data is the
        // answer id as a String. Both casts throw if the data has a different type. Every other
        // code returns false.
        when (eventMessage.code) {
            23 -> {
                val childLocator = eventMessage.data as AnswerClickModelGeneral<*>
                val answerIdOrNull: String = when {
                    childLocator.entity is JournalAddResponseModel -> {
                        childLocator.entity.answerId
                    }
                    else -> {
                        return true
                    }
                }

                openDetailScreen(answerIdOrNull)

                return true
            }
            194 -> {
                val answerId = eventMessage.data as String

                openDetailScreen(answerId)

                return true
            }
            else -> return false
        }
    }

    override fun inflateSpecificDataNew(
        feedData: FeedData,
        containerAdapter: CompositeAdapter,
        isRefresh: Boolean
    ): Boolean {
        // Returns true after adding an item for a known type, and false for any other type so the
        // caller can handle it. Each branch first uses mdata as an already-parsed object and
        // otherwise parses the JSON with Gson and a type token. A parse or cast failure is
        // rethrown as a RuntimeException naming the type and the data's id, so a bad entry stops
        // inflation instead of being skipped.
        when (feedData.type) {
            "weekTheme" -> {
                val titleModel: TitleModel = try {
                    if (feedData.mdata != null) {
                        feedData.mdata as TitleModel
                    } else {
                        Gson().fromJson(feedData.data, TitleModelTypeToken().type)
                    }
                } catch (e: Exception) {
                    throw RuntimeException(
                        "Parsing failed!! Type of data = " + feedData.type +
                            ", and answerIdOrNull = " + feedData.data.get("id"),
                        e
                    )
                }
                containerAdapter.addItem(TitleRow(fid, titleModel))
                return true
            }
            "question_general" -> {
                val parsed: FilledWithOverlay<BlankGeneralModel>? = try {
                    if (feedData.mdata != null) {
                        @Suppress("UNCHECKED_CAST")
                        feedData.mdata as FilledWithOverlay<BlankGeneralModel>?
                    } else {
                        Gson().fromJson(feedData.data, FilledOverlayQuestionTypeToken().type)
                    }
                } catch (e: Exception) {
                    throw RuntimeException(
                        "Parsing failed!! Type of data = " + feedData.type +
                            ", and answerIdOrNull = " + feedData.data.get("id"),
                        e
                    )
                }
                // Throws a NullPointerException if the cast or the parse produced null.
                val overlay = parsed!!
                val list = ArrayList<Any>()
                // Marks the answer as the current user's own when the author id matches the
                // signed-in user.
                if (AppUtils.currentUserId() == overlay.answeredBy.userId) {
                    overlay.answeredBy.you = true
                }
                list.add(overlay)
                // Built from the author's user id, the template id, the answer id and the template
                // type, in that order.
                val journalMenuDataModel = JournalMenuDataModel(
                    overlay.answeredBy.userId,
                    overlay.template.id,
                    overlay.id,
                    overlay.template.type
                )
                // Adds one item that carries the template, the menu data, the weekday name and the
                // whole overlay.
                containerAdapter.addItem(
                    QuestionGeneralItem(
                        fid,
                        overlay.template,
                        true,
                        journalMenuDataModel,
                        overlay.weekDayName,
                        true,
                        overlay
                    )
                )
                return true
            }
            "create_blanks_general" -> {
                val createModel: CreateWithAnsweredBy<BlankGeneralModel> = try {
                    if (feedData.mdata != null) {
                        @Suppress("UNCHECKED_CAST")
                        feedData.mdata as CreateWithAnsweredBy<BlankGeneralModel>
                    } else {
                        Gson().fromJson(feedData.data, CreateBlanksTypeToken().type)
                    }
                } catch (e: Exception) {
                    throw RuntimeException(
                        "Parsing failed!! Type of data = " + feedData.type +
                            ", and answerIdOrNull = " + feedData.data.get("id"),
                        e
                    )
                }
                containerAdapter.addItem(CreateBlanksItem(fid, createModel))
                return true
            }
            "blanks_list", "image_general", "blanks_quote", "blanks_general" -> {
                // For a partial entry, it parses a FilledContentModel, sets its template's
                // friendsFilled to true and wraps it in BucketFeedPartialModel. For a full entry,
                // it parses a FilledWithOverlay and shows it as the same BucketCheckInItem that
                // club feed pages use.
                if (feedData.isPartial()) {
                    val filledContent: FilledContentModel<BlankGeneralModel> = try {
                        if (feedData.mdata != null) {
                            @Suppress("UNCHECKED_CAST")
                            feedData.mdata as FilledContentModel<BlankGeneralModel>
                        } else {
                            Gson().fromJson(feedData.data, FilledContentTypeToken().type)
                        }
                    } catch (e: Exception) {
                        throw RuntimeException(
                            "Parsing failed!! Type of data = " + feedData.type +
                                ", and answerIdOrNull = " + feedData.data.get("id"),
                            e
                        )
                    }
                    filledContent.template.friendsFilled = true
                    containerAdapter.addItem(BucketFeedPartialItem(fid, BucketFeedPartialModel(filledContent)))
                } else {
                    val overlay: FilledWithOverlay<BlankGeneralModel> = try {
                        if (feedData.mdata != null) {
                            @Suppress("UNCHECKED_CAST")
                            feedData.mdata as FilledWithOverlay<BlankGeneralModel>
                        } else {
                            Gson().fromJson(feedData.data, FilledOverlayTypeToken().type)
                        }
                    } catch (e: Exception) {
                        throw RuntimeException(
                            "Parsing failed!! Type of data = " + feedData.type +
                                ", and answerIdOrNull = " + feedData.data.get("id"),
                            e
                        )
                    }
                    containerAdapter.addItem(BucketCheckInItem(overlay, fid))
                }
                return true
            }
            "emptyFeedCard" -> {
                val emptyFeedCard: EmptyFeedCardModel = try {
                    if (feedData.mdata != null) {
                        feedData.mdata as EmptyFeedCardModel
                    } else {
                        Gson().fromJson(feedData.data, EmptyFeedCardTypeToken().type)
                    }
                } catch (e: Exception) {
                    throw RuntimeException(
                        "Parsing failed!! Type of data = " + feedData.type +
                            ", and answerIdOrNull = " + feedData.data.get("id"),
                        e
                    )
                }
                // Only the card's message is passed to the item.
                containerAdapter.addItem(EmptyFeedCardItem(emptyFeedCard.message, fid))
                return true
            }
            else -> return false
        }
    }

    fun openDetailScreen(answerId: String) {
        // The bundle carries the answer id, the club id, permission to delete and CLUBS as the
        // source screen. openContainer receives that bundle for "entry_detail", and nothing
        // happens while the fragment is detached and activity is null.
        val fragment = HomePostDetailFragment()
        val postDetailBundle =
            Bundle().apply {
                putString("argClubAnswerId", answerId)
                putString("argClubId", clubId)
                putBoolean("arg_is_answer_delete_allowed", true)
                putSerializable("from_screen", Screen.CLUBS)
            }
        fragment.arguments = postDetailBundle
        activity?.let { it.openContainer("entry_detail", postDetailBundle, true) }
    }

    override fun listOfEventToHandle(): List<Int> {
        // Only event code 0 is listed as subscribed.
        return listOf(0)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
