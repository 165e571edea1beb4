/*
 * Shows the user's club posts on the profile as a paged list of feed rows. refreshScreen clears
 * the list, adds placeholder rows and asks the view model for the first page. Pages come back
 * through LiveData observers: onProfileClubPostsFetched drops the placeholders, turns each
 * FeedData into a row through inflateSpecificDataNew and stores the returned cursor. The scroll
 * listener then asks for the next page while that cursor is non-empty. Row taps arrive as
 * EventMessage objects tagged with this fragment's fid, and they route to post detail, club
 * screens or the join dialog.
 */
package com.miretra.android.flow.user.me.tabposts.ui

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import analytics.Screen
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.GenericRowAdapter
import app.analytics.invite.NavigationSource
import app.binding.HomeRefreshNotifier
import app.binding.openContainer
import app.binding.showLockedClubDialog
import app.club.revamp.ClubRevampState
import app.club.ui.FilledContentAdapter
import tracking.ClubJoinDismissedEvent as ClubDismissEvent
import tracking.ClubJoinEvent
import app.clubs.ClubClickedEvent
import app.databinding3.ConstraintListBinding
import app.dispatch.EventBus as EventDispatcher
import app.dispatch.EventMessage
import app.adapters.WeeklyTitleCardItem
import app.journal2.JournalAnswers as JournalAnswersFactory
import app.profile.posts.ProfileDailyPostsAdapter
import app.screen2.ScreenName
import app.screen2.SectionName
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.R
import com.miretra.android.appdata.dto.JournalAddResponseModel
import com.miretra.android.appdata.dto.comments.CommentConfigurationModel
import com.miretra.android.appdata.dto.comments.ReplyTo
import com.miretra.android.appdata.dto.comments.ReplyToData
import com.miretra.android.appdata.dto.response.clubs.joined.ClubJoinedResponse
import com.miretra.android.appdata.dto.response.daily.ClubInfoModel
import com.miretra.android.appdata.dto.response.daily.Data
import com.miretra.android.appdata.dto.response.daily.Feed
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.appdata.dto.response.daily.WeeklyTitleCard
import com.miretra.android.flow.clubs.model.JoinLeftClubRequest
import com.miretra.android.flow.clubs.ui.ClubDetailsFragment
import com.miretra.android.flow.clubs.ui.JoinedClubDetailsFragment
import com.miretra.android.flow.clubs.ui.clubWeeklyContainer.ClubWeeklyContainerFragment
import com.miretra.android.flow.clubs.ui.dialogs.club_actions.ClubJoinBottomDialog
import com.miretra.android.flow.clubs.ui.dialogs.club_actions.ClubViewBottomDialog
import com.miretra.android.flow.home.LWBaseFeedFragment
import com.miretra.android.flow.home.ui.HomeNewActivity
import com.miretra.android.flow.user.me.tabposts.network.models.ProfileDailyPosts
import com.miretra.android.lwbase.AnswerClickModelGeneral
import com.miretra.android.lwbase.CompositeAdapter as LWContainerRecyclerAdapter
import com.miretra.android.lwcore.model.BlankGeneralModel
import com.miretra.android.lwcore.model.FeedData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.koin.core.component.inject

/**
 * Binds ProfileClubPostsViewModel to the ConstraintListBinding layout type; the base feed fragment
 * owns containerAdapter, fid, visibleThreshold and isPaginationLoading used below.
 */
class ProfileClubPostsFragment : LWBaseFeedFragment<ProfileClubPostsViewModel, ConstraintListBinding>() {


    //region Variables
    companion object {
        const val TAG = "ProfileClubPostsFragment"
    }

    /**
     * Paging cursor. An empty value means the next response is a first page, which replaces all
     * rows. After a page arrives, an empty value also stops the scroll listener from asking for
     * more.
     */
    private var mCursor = ""
    private var prompt_id = ""
    private var journal_type: String? = null

    /**
     * Three copies of the same stub row, shown as loading placeholders; the same instance is
     * re-added on every refresh and removed again when a page arrives.
     */
    private val stubAdapter =
        GenericRowAdapter<Boolean>(
            listOf(
                R.layout.stub_sparks,
                R.layout.stub_sparks,
                R.layout.stub_sparks
            )
        )

    /**
     * Resolved lazily without synchronisation; its isVisible flag picks which screen
     * openJoinedClub opens.
     */
    val clubAbHandle: ClubRevampState by inject(mode = LazyThreadSafetyMode.NONE)

    /**
     * Passed as the source screen name when the activity redirects to a joined club.
     */
    override var navigatedFromScreen: Screen? = Screen.MY_PROFILE
    // endregion

    @Suppress("UNCHECKED_CAST")
    override fun handleSpecificEvent(event: EventMessage): Boolean {
        val data = event.data
        // Events tagged for another fragment are left unhandled by returning false.
        if (fid != event.tag) return false

        when (event.code) {
            // The Pair cast checks only the Pair type; a wrong element type fails later, when
            // first or second is used.
            198 -> {
                val pairData = data as Pair<String,FilledContentModel<BlankGeneralModel>>
                prompt_id = pairData.second.template.id
                journal_type = pairData.second.template.category
                // The emoji detail request is made only when the pair's first element equals this
                // exact literal.
                if(pairData.first == "jalnoRa") {
                    viewModel.getClubEmojiDetail(pairData.second.id)
                        .observe(this, emojiDetailObserver)
                    viewModel.emojiReactionRequestFromScreen = NavigationSource.EMOJI_PROFILE
                }
            }
            // Builds a comment-screen bundle from the tapped answer, and openPostDetailWithBundle
            // then maps it to entry-detail extras.
            260 -> {
                val object1 = data as AnswerClickModelGeneral<JournalAddResponseModel>
                val bundle = Bundle()
                val item = object1.entity
                bundle.putString("answer_by", item.answeredByUserId)
                bundle.putString("spark_id", item.journalId)
                bundle.putBoolean("IS_CLUB_COMMENT", true)
                bundle.putString("clubId", item.clubId)
                bundle.putString("argClubName", "")
                bundle.putString("argKeyboardMode", item.keyboardMode?.value)
                bundle.putString("argCommentPrivacy", item.commentPrivacy?.value)
                // With no feed on the answer, a club-type Feed is built that wraps only the answer
                // id.
                if (item.feed == null) bundle.putParcelable("feed", Feed("club", Data(item.answerId)))
                else bundle.putParcelable("feed",item.feed)
                // A text answer wins over an image. For example, an answer of "hi" plus an image
                // URL gives a text reply; with neither, no reply_to is added.
                val replyToData: ReplyToData? = when {
                    object1.answer.isNotEmpty() -> ReplyToData(null, "text", object1.answer)
                    item.imageUrl.isNotBlank() -> ReplyToData(item.caption, "image", item.imageUrl)
                    else -> null
                }
                replyToData?.let { bundle.putParcelable("reply_to", ReplyTo(it, object1.answerIndex)) }
                bundle.putString("answer_id", item.answerId)

                openPostDetailWithBundle(bundle)
            }

            else -> return false
        }
        // True tells the caller the event was consumed.
        return true
    }

    /**
     * Reads only clubId, answer_id and IS_CLUB_COMMENT from the bundle; its other keys do not
     * reach the opened screen.
     */
    private fun openPostDetailWithBundle(bundle: Bundle) {
        val extras = Bundle()
        extras.putSerializable("from_screen", Screen.MY_PROFILE)
        extras.putBoolean("arg_open_keyboard_on_load", true)
        val clubId: String? =
            bundle.getString("clubId", null)
        val answerId: String? = bundle.getString("answer_id", null)
        // With both ids null, nothing is opened.
        if (answerId != null || clubId != null) {
            val isClubComment = bundle.getBoolean("IS_CLUB_COMMENT", false)
            // Example: clubId "c1" with the club flag set sends argClubAnswerId and argClubId. A
            // clubId of "" falls back to the plain answer_id key.
            if (isClubComment && !(clubId == null || clubId.isEmpty())) {
                extras.putString("argClubAnswerId", answerId)
                extras.putString("argClubId", clubId)
            } else {
                extras.putString("answer_id", answerId)
            }

            activity.openContainer("entry_detail", extras)
        }
    }

    /**
     * Only the two type strings below add rows. Any other type adds nothing but still triggers a
     * full notify and returns true.
     */
    @Suppress("UNCHECKED_CAST")
    override fun inflateSpecificDataNew(
        feedData: FeedData,
        containerAdapter: LWContainerRecyclerAdapter,
        isLoadingMore: Boolean
    ): Boolean {
        when (feedData.type) {
            "weeklyTitleCard" -> addWeeklyTitleCard(feedData, containerAdapter)
            "blanks_general" -> {
                // A model parsed earlier in mdata is used as is. Otherwise the raw data is parsed
                // with Gson, and the TypeToken keeps the generic BlankGeneralModel type.
                val filledContentModel: FilledContentModel<BlankGeneralModel> = try {
                    if (feedData.mdata != null) {
                        feedData.mdata as FilledContentModel<BlankGeneralModel>
                    } else {
                        Gson().fromJson(
                            feedData.data,
                            object : TypeToken<FilledContentModel<BlankGeneralModel>>() {}.type
                        )
                    }
                } catch (e: Exception) {
                    // A parse failure is rethrown with the feed type and raw id, so one bad row
                    // stops the whole page.
                    throw RuntimeException(
                        "Parsing failed!! Type of data = " + feedData.type + ", " +
                                "and answerIdOrNull = " + feedData.data["id"],
                        e
                    )
                }


                // Marks the template as coming from the profile before the row adapter reads it.
                filledContentModel.template.fromScreen = Screen.MY_PROFILE.screenName

                // The same all-false, zero comment configuration is given to every row.
                val commentConfigurationModel: CommentConfigurationModel =
                    CommentConfigurationModel(false, false, false, 0)

                // Posts without a club are skipped and produce no row.
                if (filledContentModel.club != null) {
                    containerAdapter.addItem(
                        FilledContentAdapter(
                            filledContentModel,
                            fid,
                            false,
                            commentConfig = commentConfigurationModel,
                            helperDto = JournalAnswersFactory.createHelperDto(
                                this
                            )
                        )
                    )
                }
            }
        }
        // Runs once per feed item, because inflateClubsFeed calls this method in a loop.
        containerAdapter.notifyDataSetChanged()
        return true
    }

    /**
     * Uses the same parse-or-reuse pattern as the blanks rows; the Boolean result is ignored by
     * its caller.
     */
    private fun addWeeklyTitleCard(data: FeedData, mContainerAdapter: LWContainerRecyclerAdapter): Boolean {
        var item: WeeklyTitleCard? = null
        try {
            item = if (data.mdata != null) {
                data.mdata as WeeklyTitleCard
            } else {
                Gson().fromJson(
                    data.data,
                    object : TypeToken<WeeklyTitleCard>() {}.type
                )
            }
        } catch (e: Exception) {
            throw RuntimeException(
                "Parsing failed!! Type of data = " + data.type + ", " +
                        "and answerIdOrNull = " + data.data["id"],
                e
            )
        }

        item.let { mContainerAdapter.addItem(WeeklyTitleCardItem(it, fid)) }
        return true
    }

    /**
     * Wires the list to containerAdapter, attaches the paging listener and then loads the first
     * page.
     */
    override fun init() {
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val mLayoutManager =
            LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
        recyclerView.layoutManager = mLayoutManager
        recyclerView.adapter = containerAdapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val mLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                val mItemCount = mLayoutManager.itemCount
                val mLastVisiblePosition = mLayoutManager.findLastVisibleItemPosition()
                // Example: with 20 items, visibleThreshold 5 and last visible position 15, 15 + 5
                // >= 20 starts the next fetch.
                if (!isPaginationLoading && mLastVisiblePosition + visibleThreshold
                    >= mItemCount
                ) {
                    if (mCursor.isNotEmpty() && mCursor.length > 0) {
                        // The flag is set before fetching so that further scroll callbacks during
                        // the request do not start duplicate fetches.
                        isPaginationLoading = true
                        fetchData()
                    }
                }
            }
        })

        refreshScreen()
    }

    /**
     * Inflates the layout through data binding, keeps the binding for the base class and lets
     * setup create the view model.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding =
            DataBindingUtil.inflate<ConstraintListBinding>(inflater, R.layout.fragment_profile_club_posts, container, false)
        this.binding = binding
        setup(ProfileClubPostsViewModel::class.java, binding)
        return binding.root
    }

    /**
     * Codes 1154 and 1155 are acted on whatever their tag. The sticky event is removed so that it
     * is not delivered again on the next register, and then the list reloads.
     */
    override fun onLWEvent(event: EventMessage) {
        super.onLWEvent(event)
        val data = event.data

        if (event.code == 1154 ||
            event.code == 1155
        ) {
            EventBus.getDefault().removeStickyEvent(event)
            refreshScreen()
        }

        // All codes below apply only to events tagged with this fragment's fid.
        if (fid != event.tag) return
        when (event.code) {
            // A null club payload is ignored.
            332 -> {
                val clubInfoModel = data as ClubInfoModel?
                if (clubInfoModel != null) {
                    showClubJoinDialog(clubInfoModel)
                }
            }

            // Forwards the same payload again as code 269 with this fragment's tag.
            1151 -> EventDispatcher.postTagged(269, event.data, fid)

            // A joined club opens the joined-club screen and records a click. A club not joined
            // opens its public detail screen.
            342 -> {
                event.data.let {
                    val clubObject = it as ClubInfoModel
                    if (clubObject.isJoined) {
                        openJoinedClub(clubObject.clubId)
                        sendClubClickedEvent(clubObject)
                    } else openNonJoinedClubDetail(
                        clubObject.clubId
                    )
                }
            }

            // A joined club opens the post's entry detail, passing on whether "view more" was
            // shown in the list. A club not joined shows the join dialog, and a null club does
            // nothing.
            1071 -> {
                val filledContentModel = event.data as FilledContentModel<BlankGeneralModel>
                val club = filledContentModel.club
                if (club != null && club.isJoined) {
                    val extras = Bundle()
                    extras.putBoolean(
                        "ARG_IS_VIEW_MORE_WAS_VISIBLE_IN_PARENT",
                        filledContentModel.isViewMoreShown
                    )
                    extras.putString("argClubAnswerId", filledContentModel.id)
                    extras.putString("argClubId", filledContentModel.clubId)
                    extras.putSerializable("from_screen", Screen.MY_PROFILE)

                    activity.openContainer("entry_detail", extras)

                } else club?.let { showClubJoinDialog(it) }
            }

        }
    }

    /**
     * Records the click with fixed values: the profile screen, the invited section and zero for
     * the numeric fields.
     */
    private fun sendClubClickedEvent(clubInfoModel: ClubInfoModel) {
        ClubClickedEvent(
            ScreenName.MY_PROFILE, clubInfoModel.title, clubInfoModel.clubId, 0,
            clubInfoModel.membersCount, 0, SectionName.INVITED, 0, false
        ).track()
    }

    override fun onStart() {
        super.onStart()
        // greenrobot EventBus throws if a subscriber registers twice, so the check guards repeated
        // starts.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        // Events posted while the fragment is stopped are not received, apart from sticky ones
        // delivered again on register.
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /**
     * Resetting the cursor first makes the next response count as a first page. If the list's
     * adapter is not the composite adapter, nothing is fetched.
     */
    override fun refreshScreen() {
        mCursor = ""
        if (resetClubPostsList()) return
        // Placeholder rows until the first page arrives
        containerAdapter.addItem(stubAdapter)
        fetchData()
    }

    /**
     * A successful post hide reloads the whole list from the first page.
     */
    override fun setUpObservers() {
        addObserver(
            viewModel.profileClubPostsLiveData,
            ::onProfileClubPostsFetched
        )

        addObserver(
            viewModel.emptyProfileClubPostsLiveData,
            ::onEmptyProfileClubsPostsFetched
        )

        addObserver(viewModel.errorLiveData, ::onErrorOnProfileClubPostsFetched)

        addObserver(viewModel.progressLoaderLiveData, ::onLoaderStateUpdate)

        addObserver(
            viewModel.postHideResponse
        ) { refreshScreen() }
    }

    private fun onLoaderStateUpdate(state: Boolean?) {
        if (state == true) {
            // The loader is placed over the fullLayout view of this layout.
            val loader = requireView().findViewById<ConstraintLayout>(R.id.fullLayout)
            setLoader(loader)
        } else removeLoader()
    }

    private fun onErrorOnProfileClubPostsFetched(error: Throwable?) {
        // Falls back to the generic error text when the throwable or its message is null.
        val errorMessage = if (error?.localizedMessage != null)
            error.localizedMessage else
            getString(R.string.something_went_wrong)
        Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
    }

    /**
     * An empty result replaces every row, placeholders included, with a single empty-state row.
     */
    private fun onEmptyProfileClubsPostsFetched(profileDailyPosts: ProfileDailyPosts) {
        val adapter = requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter!!
        (adapter as LWContainerRecyclerAdapter).apply {
            clearItems()
            addItem(ProfileDailyPostsAdapter(profileDailyPosts, fid))
            notifyDataSetChanged()
        }
    }

    /**
     * Whether rows are cleared depends on mCursor before it is updated. The first response clears
     * and fills the list, and later ones append. A null cursor in the response is stored as empty,
     * which ends paging.
     */
    private fun onProfileClubPostsFetched(profileDailyPosts: ProfileDailyPosts) {
        val adapter = requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter!!
        (adapter as LWContainerRecyclerAdapter).removeLeadingPlaceholder()
        if (mCursor.isEmpty()) {
            inflateClubsFeed(profileDailyPosts.feeds, true)
        } else {
            inflateClubsFeed(profileDailyPosts.feeds, false)
        }


        mCursor = profileDailyPosts.cursor ?: ""
        adapter.notifyDataSetChanged()
    }

    /**
     * The flag both clears old rows and is passed through as the third argument of
     * inflateSpecificDataNew.
     */
    private fun inflateClubsFeed(feeds: List<FeedData>?, isOldDataRemoved: Boolean) {
        if (isOldDataRemoved) containerAdapter.clearItems()

        if (feeds != null) {
            for (feedData in feeds) {
                inflateSpecificDataNew(feedData, containerAdapter, isOldDataRemoved)
            }
        }
    }

    /**
     * Returns true to abort the refresh when the list has no composite adapter; otherwise clears
     * the rows and returns false.
     */
    private fun resetClubPostsList(): Boolean {
        val adapter = requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter
                as? LWContainerRecyclerAdapter
            ?: return true
        adapter.clearItems()
        adapter.notifyDataSetChanged()
        return false
    }

    /**
     * The request runs on the IO dispatcher. Its results reach the fragment only through the view
     * model's LiveData observers, not through the returned Job.
     */
    private fun fetchData() = CoroutineScope(Dispatchers.IO).launch {
        viewModel.fetchClubPosts(mCursor)
    }

    /**
     * Records that the popup was shown, then opens the join sheet. On confirm it records the join,
     * shows the loader and sends the join request. A response with a non-empty message counts as
     * success: it posts code 333 with the club id, posts a profile refresh and shows the joined
     * sheet. Without a message, any locked-club info opens the locked dialog instead. Cancelling
     * records a dismissal, and the sheet is dismissed in both cases.
     */
    private fun showClubJoinDialog(clubInfoModel: ClubInfoModel) {
        firePopUpShownEvent(clubInfoModel.title, clubInfoModel.clubId)
        ClubJoinBottomDialog.newInstance(clubInfoModel, ScreenName.MY_PROFILE
        ) { isJoinConfirm, dialog ->
            if (isJoinConfirm) {            //join club
                ClubJoinEvent(
                    clubInfoModel.clubId,
                    clubInfoModel.title,
                    "",
                    clubInfoModel.membersCount,
                    ScreenName.MY_PROFILE,
                    SectionName.MY_PROFILE,
                    0,
                    null,
                    0,
                    clubInfoModel.isLocked ?: false
                ).track()
                setLoader()
                val requestBody = JoinLeftClubRequest(clubInfoModel.clubId)
                // Observed with the view lifecycle, so a response that arrives after the view is
                // destroyed is not delivered.
                viewModel.joinClub(requestBody).observe(viewLifecycleOwner, Observer {
                    val resp = it as ClubJoinedResponse
                    if (resp.result?.message?.isNotEmpty() == true) {
                        val responseData = Pair(resp.result?.clubId ?: "", resp.result?.message ?: "")
                        EventBus.getDefault()
                            .post(
                                EventMessage(
                                    resp.result?.clubId,
                                    333, fid
                                )
                            )
                        EventBus.getDefault()
                            .post(HomeRefreshNotifier.ProfileRefreshEvent())
                        showClubJoinedSnackbar(clubInfoModel, responseData.second)
                    } else resp.lockedClubInfo?.let {
                        showLockedClubDialog(it, activity, childFragmentManager) }
                })
            } else {
                //if user just dismisses the dialog / clicks on cancel option
                ClubDismissEvent(
                    clubInfoModel.clubId,
                    "",
                    clubInfoModel.membersCount,
                    ScreenName.MY_PROFILE,
                    0
                ).track()
            }
            dialog.dismiss()
        }.show(childFragmentManager, ClubJoinBottomDialog.getTag())
    }

    private fun firePopUpShownEvent(title: String, clubId: String) {
        // Popup analytics payload; the type, intervention and source values are fixed, and only
        // the club id and name vary.
        val params = hashMapOf<String, Any?>(
            "type" to "profile_joinClub",
            "intervention_type" to "bottom drawer",
            "source" to "Clubs",
            "club_id" to clubId,
            "club_name" to title
        )
        AnalyticsTracker.trackEvent(AnalyticsEvent.POPUP_SHOWN.title, params)
    }

    /**
     * The sheet shows the server's join message; tapping it opens the joined club and closes the
     * sheet.
     */
    internal fun showClubJoinedSnackbar(clubInfoModel: ClubInfoModel, joinMsg: String) {
        val dialog: BottomSheetDialogFragment = ClubViewBottomDialog.newInstance(clubInfoModel, joinMsg
        ) { _, viewDialog ->
            openJoinedClub(clubInfoModel.clubId)
            viewDialog.dismiss()
        }

        dialog.show(childFragmentManager, ClubJoinBottomDialog.getTag())
        // Auto-dismiss the dialog after five seconds if still shown
        lifecycleScope.launch {
            delay(5000L)
            if (dialog.isVisible) dialog.dismiss()
        }
    }

    /**
     * Picks one of three destinations. In HomeNewActivity with the flag off, the activity
     * redirects inside a coroutine. With the flag on, the weekly container opens in any activity.
     * Otherwise the joined-club details screen opens with an empty toolbar title.
     */
    private fun openJoinedClub(clubId: String) {
        if (activity is HomeNewActivity && !clubAbHandle.isVisible) {
            lifecycleScope.launch {
                (activity as HomeNewActivity).redirectToJoinedClub(
                    clubId,
                    navigatedFromScreen?.screenName
                )
            }
        } else if(clubAbHandle.isVisible) {
            val args: Bundle = ClubWeeklyContainerFragment.createArguments(clubId)
            activity.openContainer("ClubWeeklyContainer", args)
        } else {
            val args: Bundle = JoinedClubDetailsFragment.getBundle(clubId)
            args.putString("toolbar_title", "")
            openContainer(
                activity,
                "joinedClubDetails",
                args,
                null,
                false
            )
        }
    }

    /**
     * Opens the detail screen for a club the user has not joined, given only its id.
     */
    private fun openNonJoinedClubDetail(clubId: String) {
        val args: Bundle = ClubDetailsFragment.createArguments(clubId)
        activity.openContainer(
            "clubDetails",
            args
        )
    }

    /**
     * Adds nothing beyond the base implementation.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Public entry point that reloads the list from the first page, exactly as refreshScreen does.
     */
    fun reloadData() {
        refreshScreen()
    }


}
