/*
 * Shows another user's profile, either as a full screen or as a dialog. It lists their posts page
 * by page, shows the clubs they joined and their brief profile data, all fetched through
 * OtherUserProfileViewModel, and it offers hide, block, unfriend and listen actions. onCreateView
 * binds the view model. onViewCreated attaches the observers and scroll listeners, then calls
 * loadScreen, which clears the list and asks for the first page and the clubs. init fetches the
 * profile view and registers a refresh receiver. Shared state drives most of the UI:
 * newGoingToRelationshipStatus and checkRelationShip shape the buttons and menus, while
 * paginationCursor, loading and isPaginationEnded gate paging. handleSpecificEvent sends bus
 * events raised by feed items on to other screens.
 */
package com.miretra.android.flow.friendship

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.miretra.android.lwcommonui.LoadState as LoaderStatus
import com.miretra.android.R
import com.miretra.android.lwbase.CompositeAdapter as ContainerAdapter
import com.miretra.android.analytics.tracking.AnalyticsPostType
import com.miretra.android.analytics.tracking.AnalyticsScreen
import com.miretra.android.analytics.tracking.events.clubs.ClubEventSection
import com.miretra.android.analytics.tracking.events.clubs.ClubEventSource
import com.miretra.android.analytics.tracking.events.clubs.click.ClubClickEvent
import com.miretra.android.analytics.tracking.events.clubs.profile.UserClubsClickEvent
import com.miretra.android.analytics.tracking.events.content.HideContentEvent
import com.miretra.android.analytics.tracking.events.friendship.BlockUserEvent
import com.miretra.android.analytics.tracking.events.friendship.HideUserEvent
import com.miretra.android.analytics.tracking.events.friendship.ProfileSettingsClickEvent
import com.miretra.android.analytics.tracking.events.friendship.UnfriendEvent
import com.miretra.android.appdata.dto.FillPathEditDataModel
import com.miretra.android.appdata.dto.request.SaveRelationShipRequest
import com.miretra.android.appdata.dto.requestDto.FriendRequestResponseDto
import com.miretra.android.appdata.dto.response.ActionOnRelationshipModel
import com.miretra.android.appdata.dto.response.BaseResponse
import com.miretra.android.appdata.dto.response.BaseResponseDataGeneral
import com.miretra.android.appdata.dto.response.activity.FeedActivity
import com.miretra.android.appdata.dto.response.clubs.ClubInfo
import com.miretra.android.appdata.dto.response.clubs.ClubInfoListResponse
import com.miretra.android.appdata.dto.response.clubs.OtherUserPostsResponse
import com.miretra.android.appdata.dto.response.daily.BlankGeneralModel
import com.miretra.android.appdata.dto.response.daily.ClubInfoModel
import com.miretra.android.appdata.dto.response.daily.EmojiResetResponse
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.appdata.dto.response.daily.PostJournalResponse
import com.miretra.android.appdata.dto.response.daily.SaveRelationshipsModel
import com.miretra.android.appdata.dto.response.remind.UserBriefModel
import com.miretra.android.appdata.dto.response.user.BucketsHeaderResponse
import com.miretra.android.appdata.view.journal.PartialModel
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment as LWMasterFragment
import com.miretra.android.base.getString
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.data.model.UserProfileModel
import com.miretra.android.data.model.home.MireTraEntity
import com.miretra.android.databinding.FragmentOtherUserProfileNewBinding
import com.miretra.android.dialog.BottomListDialog
import com.miretra.android.dialog.CommonBottomDialog
import com.miretra.android.dialog.CommonDialog
import com.miretra.android.dialog.ListenBottomSheetDialog
import com.miretra.android.lwcommonui.model.CommonDialogModel
import com.miretra.android.flow.clubs.adapter.JalnoRaAdapter
import com.miretra.android.flow.clubs.model.JoinedClubsHeader
import com.miretra.android.flow.clubs.model.LiveCardBlankGeneralModel
import com.miretra.android.flow.clubs.ui.ClubDetailsFragment
import com.miretra.android.flow.clubs.ui.ClubsFillPathFragment
import com.miretra.android.flow.clubs.ui.JoinedClubDetailsFragment
import com.miretra.android.flow.clubs.ui.dialogs.club_actions.ClubJoinBottomDialog
import com.miretra.android.flow.clubs.ui.dialogs.club_actions.ClubViewBottomDialog
import com.miretra.android.flow.clubs.ui.dialogs.other_user_clubs.UserClubsBottomDialog
import com.miretra.android.flow.daily.adapter.JournalFilledAdapter
import com.miretra.android.flow.daily.adapter.PartialItem
import com.miretra.android.flow.home.LWBaseFeedFragment
import com.miretra.android.flow.home.adapter.LoadingPlaceholderAdapter
import com.miretra.android.flow.home.ui.HomePostDetailFragment
import com.miretra.android.flow.path.FillPathFragmentNew
import com.miretra.android.flow.userProfile.ui.UserProfileFragment
import com.miretra.android.repository.RecentProfileSearchRepo
import com.miretra.android.utils.AnalyticsTracker
import com.miretra.android.utils.AppUtils
import com.miretra.android.utils.hide
import com.miretra.android.utils.lazyFast
import com.miretra.android.utils.openFragmentByTag
import com.miretra.android.utils.setOnClick
import com.miretra.android.utils.toJson
import events.bus.core.BusEvent
import events.bus.core.EventPoster
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.inject

class ShowOtherUserProfileFragment :
    LWBaseFeedFragment<OtherUserProfileViewModel, FragmentOtherUserProfileNewBinding>(),
    View.OnClickListener {

    /**
     * Set to true when a posts reply carries a null or empty cursor, and reset to false by
     * loadScreen. While it is true, scrollListener requests no more pages.
     */
    private var isPaginationEnded: Boolean = false
    /**
     * Set to true by scrollListener right after it requests a page, and set back to false when a
     * posts reply arrives. This blocks a second request while one page is still in flight.
     */
    private var loading: Boolean = false
    /**
     * Holds the last MireTraEntity delivered by a type 5 bus event. Only its type is read:
     * "midWeekSpark" makes the hide analytics report SPARK, and any other value, including null,
     * makes it report PATH.
     */
    private var answerDataItem: MireTraEntity? = null
    /**
     * Three stub_sparks rows, added to the end of the list while a page loads and removed when the
     * posts reply comes in. Reusing one instance is what lets removeItem find the exact item that
     * addItem added.
     */
    private val stubAdapter = LoadingPlaceholderAdapter<Boolean>(
        listOf(
            R.layout.stub_sparks,
            R.layout.stub_sparks,
            R.layout.stub_sparks
        )
    )
    /**
     * Mirrors the last listen reply: true when its action was "listen". It selects the listen
     * icon, and it decides whether a tap on that icon starts listening or goes down the unlisten
     * path.
     */
    var isListening: Boolean = false
    var isListener: Boolean = false
    /**
     * When true, the settings menu offers unhide instead of hide, and position 1 of the menu sends
     * "unhide". It is flipped only in hideLongWalkUSer, after a reply whose request set
     * isHideActionPending.
     */
    var checkRelationShip: Boolean = false
    /**
     * Marks that the next addContact reply belongs to a hide or unhide. Without it,
     * hideLongWalkUSer could not tell those replies apart from friend-request replies, which share
     * the same observer and must not flip checkRelationShip.
     */
    private var isHideActionPending: Boolean = false
    /**
     * The relationship status as a plain string. Values compared in this code include "none",
     * "requested", "pending", "cancelRequest", "accepted", "declined" and "blocked". It picks the
     * block or unblock label, the button texts, whether the add button can appear, and whether the
     * posts reply installs addScrollLogic.
     */
    var newGoingToRelationshipStatus: String? = null
    /**
     * Filled from the brief-detail reply and null until that reply arrives. Menu labels format its
     * fullName as given, and tapping the ambassador text throws a NullPointerException while it is
     * still null.
     */
    var userProfileModel: UserProfileModel? = null
    /**
     * Set to "" for the first page, then replaced by the cursor of each posts reply and sent with
     * the next request.
     */
    private var paginationCursor: String? = null
    /**
     * Computed once, when the fragment is constructed, from AppUtils screen width and height.
     * isProfileImageVisible tests the profile image against these bounds.
     */
    private val screenBounds = Rect(0, 0, AppUtils.getScreenWidth(), AppUtils.getScreenHeight())
    /**
     * Optional argument passed on to every getFriendsProfileView call. It is null when the
     * argument is missing.
     */
    private val activityId: String? by lazyFast {
        arguments?.getString("arg_activity_id")
    }
    /**
     * Starts as true. While it stays true, addButtonScrollListener keeps btnAddFriend hidden on
     * every downward scroll.
     */
    var isMyFriend = true
    /**
     * Handles menu positions 1, 2 and 3 and ignores any other position. Each branch shows the
     * loader, sends its analytics event and then sends the request. Hide and unhide go through
     * getAddContact, so their reply reaches hideLongWalkUSer. Block, unblock and unfriend go
     * through getActionOnFriendship, so their reply reaches getActionOnRelationShip, which leaves
     * the screen.
     */
    private val dialogListenerForOther: BottomListDialog.OnSelectionListener = object : BottomListDialog.OnSelectionListener() {
        override fun onSelectionListener(position: Int, item: String) {
            when (position) {
                // The current value of checkRelationShip picks the direction: when the user is
                // already hidden, this sends "unhide" with no analytics; otherwise it sends "hide"
                // with two analytics events. Both paths set isHideActionPending only after the
                // request call.
                1 -> if (checkRelationShip) {
                    setLoader()
                    val friendRequestResponseDto = FriendRequestResponseDto(otherUserId, "unhide")
                    viewModel.getAddContact(friendRequestResponseDto)
                    isHideActionPending = true
                } else {
                    HideUserEvent(
                        AppPrefs.getString("USER_ID"),
                        otherUserId
                    ).send()

                    setLoader()
                    val friendRequestResponseDto = FriendRequestResponseDto(otherUserId, "hide")
                    viewModel.getAddContact(friendRequestResponseDto)
                    isHideActionPending = true

                    HideContentEvent(
                        if (answerDataItem?.type == "midWeekSpark") AnalyticsPostType.SPARK else AnalyticsPostType.PATH,
                        AnalyticsScreen.PROFILE
                    ).send()
                }

                // Toggles on the stored status: "blocked" sends "unblocked", and anything else,
                // including null, sends "blocked". BlockUserEvent is sent in both cases.
                2 -> {
                    if (newGoingToRelationshipStatus == "blocked") {
                        BlockUserEvent(
                            AppPrefs.getString("USER_ID"),
                            otherUserId
                        ).send()
                        setLoader()
                        val friendRequestResponseDto = FriendRequestResponseDto(
                            otherUserId,
                            "unblocked"
                        )
                        viewModel.getActionOnFriendship(friendRequestResponseDto)
                    } else {
                        BlockUserEvent(
                            AppPrefs.getString("USER_ID"),
                            otherUserId
                        ).send()
                        setLoader()
                        val friendRequestResponseDto = FriendRequestResponseDto(otherUserId, "blocked")
                        viewModel.getActionOnFriendship(friendRequestResponseDto)
                    }
                }

                3 -> {
                    UnfriendEvent(
                        AppPrefs.getString("USER_ID"),
                        otherUserId
                    ).send()
                    setLoader()
                    val friendRequestResponseDto = FriendRequestResponseDto(otherUserId, "unfriend")
                    viewModel.getActionOnFriendship(friendRequestResponseDto)
                }
            }
        }
    }
    /**
     * Runs for every addContact reply: hide, unhide, friend request, accept, cancel and decline
     * alike. It flips checkRelationShip only after a hide or unhide, then redraws the buttons from the status that
     * was set before the request was sent. "accepted" and "declined" leave the UI unchanged.
     */
    private val hideLongWalkUSer = Observer<ActionOnRelationshipModel> {

        // The flag is cleared before the flip, so each hide or unhide changes checkRelationShip
        // exactly once. For example, with checkRelationShip false, choosing hide sets the flag;
        // the reply clears it and sets checkRelationShip to true, so the next menu shows unhide.
        if (isHideActionPending) {
            isHideActionPending = false
            checkRelationShip = !checkRelationShip
        }
        when (newGoingToRelationshipStatus) {
            "accepted" -> {
            }
            "declined" -> {
            }
            "requested" -> {
                binding.tvAddButton.setBackgroundResource(R.drawable.corner_radius)
                binding.btnAddFriend.setBackgroundResource(R.drawable.corner_radius)
                binding.tvPageTitle.text =
                    "You have sent this person a friend request."
                binding.tvAddButton.text = "REQUESTED"
                binding.btnAddFriend.text = "REQUESTED"
                binding.btnAddFriend.visibility = View.GONE
            }
            "cancelRequest" -> {
                binding.tvAddButton.setBackgroundResource(R.drawable.corner_radius)
                binding.btnAddFriend.setBackgroundResource(R.drawable.corner_radius)
                binding.tvPageTitle.text = "Add this person as a friend to see their prompts."
                binding.tvAddButton.text = "ADD"
                binding.btnAddFriend.text = "ADD"
            }
        }

        // Every addContact reply, whatever its status, hands a BusEvent of type 22 carrying this
        // fragment's fid to the default EventBus and then notifies AnalyticsTracker.
        EventBus.getDefault().n(BusEvent(null, 22, fid))
        AnalyticsTracker.notifyChange()
    }

    private val recentProfileSearchRepo: RecentProfileSearchRepo by inject()

    /**
     * Copies the user only when result.data is present. A null reply or a reply without data
     * leaves userProfileModel unchanged.
     */
    private val getOtherUserData = Observer<BaseResponseDataGeneral<UserBriefModel>> { data ->
        data?.result?.data?.let { userBrief ->
            userProfileModel = userBrief.user
        }
    }
    /**
     * Runs on every block, unblock or unfriend reply without reading its content. It sends
     * BusEvents of types 22 and 247, notifies the tracker, and then backs out of the screen
     * through the activity.
     */
    private val getActionOnRelationShip = Observer<ActionOnRelationshipModel> {
        EventBus.getDefault().n(BusEvent(null, 22, fid))
        EventBus.getDefault().n(BusEvent(null, 247, fid))
        AnalyticsTracker.notifyChange()
        activity?.onBackPressed()
    }
    private val mRecyclerViewAdapter: ContainerAdapter by lazyFast {
        ContainerAdapter()
    }

    /**
     * Required argument. On first access, the !! throws a NullPointerException if the arguments or
     * the "OTHERUSERID" key are missing. Because it is lazy, that failure surfaces at the first
     * use, not at creation.
     */
    private val otherUserId: String by lazyFast { arguments?.getString("OTHERUSERID")!! }
    private val isProfileSearchSaveRequired: Boolean by lazyFast {
        arguments?.getBoolean("SAVE_PROFILE_SEARCH") ?: false
    }
    /**
     * Chooses between dismiss() and a back press for the toolbar icon, the close button and the
     * hardware back key. It defaults to false when the argument is absent.
     */
    private val isOpenedAsDialog: Boolean by lazyFast {
        arguments?.getBoolean(IS_OPENED_AS_DIALOG) ?: false
    }

    /**
     * Any intent delivered here triggers refreshScreen. It is registered in
     * registerForRemindUpdateRefresh for "FRIENDSHIP_FRAGMENT_REFRESH" and unregistered in
     * onDestroy.
     */
    private var receiver: BroadcastReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            refreshScreen()
        }
    }

    /**
     * A club hide reply rebuilds the whole list from the first page.
     */
    private val hideClubObserver = Observer<BaseResponse> {
        loadScreen()
    }

    /**
     * When the item recorded in viewModel.dataObject is a JournalFilledAdapter with a known
     * position, only that row is reset and redrawn, keeping the scroll position and the loaded
     * pages. In every other case the whole list reloads. The cast assumes the item at that
     * position is still a JournalFilledAdapter.
     */
    private val resetClubEmojiRequestObserver = Observer<BaseResponse> {
        if (viewModel.dataObject.adapter is JournalFilledAdapter) {
            val adapterPos = viewModel.dataObject.adapterPosition
            if (adapterPos != null) {
                (containerAdapter.getItemAt(adapterPos) as JournalFilledAdapter).resetEmoji()
                containerAdapter.notifyItemChanged(adapterPos)
            }
        } else {
            loadScreen()
        }
    }

    private val hideActionOnSpark = Observer<Unit> {
        loadScreen()
    }

    private val resetEmojiRequestObserver = Observer<EmojiResetResponse> {
        loadScreen()
    }

    /**
     * Reset to 3 by loadScreen and lowered by one each time scrolling requests a page.
     */
    var numberOfItemsToLoad: Int = 3

    /**
     * These overrides return the observer instances held in fields, so every call hands out the
     * same object.
     */
    override fun getPostObserver(): Observer<PostJournalResponse> {
        return postObserver
    }

    override fun getHideClubObserver(): Observer<BaseResponse> {
        return hideClubObserver
    }

    override fun getResetClubEmojiRequestObserver(): Observer<BaseResponse> {
        return resetClubEmojiRequestObserver
    }

    override fun getResetEmojiRequestObserver(): Observer<EmojiResetResponse> {
        return resetEmojiRequestObserver
    }

    override fun getHideActionOnSpark(): Observer<Unit> {
        return hideActionOnSpark
    }

    /**
     * Reattaches the adapter and a fresh LinearLayoutManager, resets the cursor to "" and the end
     * flag to false, and clears every item. Clearing has to come before getUserPosts, so that the
     * stub rows are the only items until the first page arrives. Clubs are requested after posts.
     */
    internal fun loadScreen() {
        binding.recyclerPosts.adapter = containerAdapter
        binding.recyclerPosts.layoutManager = LinearLayoutManager(requireContext())
        paginationCursor = ""
        isPaginationEnded = false
        containerAdapter.clearItems()

        numberOfItemsToLoad = 3
        getUserPosts()

        getUserClubs()
    }

    /**
     * Public block entry point. Unlike the menu path it sends no analytics. Its reply, like every
     * getActionOnFriendship reply, closes the screen.
     */
    fun blockThisUser() {
        setLoader()
        val data = FriendRequestResponseDto(otherUserId, "blocked")
        viewModel.getActionOnFriendship(data)
    }

    fun unBlockThisUser() {
        setLoader()
        val data = FriendRequestResponseDto(otherUserId, "unblocked")
        viewModel.getActionOnFriendship(data)
    }

    /**
     * Same request as menu position 3: UnfriendEvent, then "unfriend". The reply closes the
     * screen.
     */
    fun unFriendUser() {
        UnfriendEvent(
            AppPrefs.getString("USER_ID"),
            otherUserId
        ).send()
        setLoader()
        val data = FriendRequestResponseDto(otherUserId, "unfriend")
        viewModel.getActionOnFriendship(data)
    }

    private fun reportThisUser() {}

    private fun onAddFriendClick() {
        setLoader()
        when (newGoingToRelationshipStatus) {
            "cancelRequest", "none" -> {
                val data = FriendRequestResponseDto(otherUserId, "requested")
                viewModel.getAddContact(data)
                newGoingToRelationshipStatus = "requested"
            }
            "pending" -> {
                val data = FriendRequestResponseDto(otherUserId, "accepted")
                viewModel.getAddContact(data)
                newGoingToRelationshipStatus = "accepted"
            }
            "requested" -> {
                val data = FriendRequestResponseDto(otherUserId, "cancelRequest")
                viewModel.getAddContact(data)
                newGoingToRelationshipStatus = "cancelRequest"
            }
        }
    }

    private fun onDeclineFriendClick() {
        val data = FriendRequestResponseDto(otherUserId, "declined")
        viewModel.getAddContact(data)
        newGoingToRelationshipStatus = "declined"
    }

    /**
     * Returns true for the event types it handles (5, 13, 67, 193, 294, 332 and 342) and false for
     * any other type. The casts assume each type always carries the payload shape used below; a
     * different shape throws ClassCastException.
     */
    override fun handleSpecificEvent(event: BusEvent): Boolean {
        val data = event.data
        when (event.type) {
            // Type 5 payloads: a MireTraEntity is kept for hide analytics; a Triple with a
            // BlankGeneralModel first opens FillPathFragmentNew; a Pair whose first is
            // LiveCardBlankGeneralModel opens ClubsFillPathFragment; a FillPathEditDataModel
            // chooses between the two by its template type. A Pair with any other first element
            // throws ClassCastException.
            5 -> {
                if (data is MireTraEntity) {
                    // The entity is stored 300 ms later on the main looper, not at once, so a hide
                    // chosen within that window still sees the previous answerDataItem.
                    Handler(Looper.getMainLooper()).postDelayed(
                        { answerDataItem = data },
                        300
                    )
                } else if (data is Triple<*, *, *>) {
                    // A null first element is allowed by the nullable cast, and then nothing
                    // opens.
                    val model = data.first as BlankGeneralModel?
                    if (model != null) {
                        val arguments = FillPathFragmentNew.buildArguments(
                            model,
                            journalEventData,
                            fid,
                            null,
                            groupId,
                            headerData
                        )
                        val prompt = FillPathFragmentNew().apply { this.arguments = arguments }
                        LWMasterFragment.addFragment(requireActivity(), prompt)
                    }
                } else if (data is Pair<*, *>) {
                    val p = data.first as LiveCardBlankGeneralModel
                    val fillPathFragment = ClubsFillPathFragment()
                    val arguments = ClubsFillPathFragment.createArguments(
                        p,
                        fid,
                        p.clubId
                    )
                    fillPathFragment.arguments = arguments
                    LWMasterFragment.addFragment(requireActivity(), fillPathFragment)
                } else if (data is FillPathEditDataModel) {
                    if (data.template is LiveCardBlankGeneralModel) {
                        val fillPathFragment = ClubsFillPathFragment()
                        val arguments = ClubsFillPathFragment.createArguments(
                            data.template as LiveCardBlankGeneralModel,
                            fid,
                            (data.template as LiveCardBlankGeneralModel).clubId
                        )
                        fillPathFragment.arguments = arguments
                        LWMasterFragment.addFragment(requireActivity(), fillPathFragment)
                    } else {
                        val arguments = FillPathFragmentNew.buildArguments(
                            data.template,
                            journalEventData,
                            fid,
                            null,
                            groupId,
                            headerData
                        )
                        val prompt = FillPathFragmentNew().apply { this.arguments = arguments }
                        LWMasterFragment.addFragment(requireActivity(), prompt)
                    }
                }
                return true
            }
            13 -> {
                handelNewActivity(data as FeedActivity)
                return true
            }
            // Sets isSentForProfile so that onResume fetches the profile view again, then replaces
            // R.id.container with the current user's UserProfileFragment. It throws a
            // NullPointerException if the fragment is detached.
            67 -> {
                viewModel.isSentForProfile = true
                val profileFragment = UserProfileFragment()
                LWMasterFragment.replaceFragment(
                    activity ?: throw NullPointerException(),
                    R.id.container,
                    profileFragment
                )
                return true
            }
            193 -> {
                // Passes the bucket id and label, plus this profile's user id as "other_user_id",
                // to the fragment opened by that tag.
                val bucket = data as BucketsHeaderResponse.Bucket
                val args = Bundle()
                args.putString("arg_day", bucket.id)
                args.putString("arg_day_type", bucket.label)
                args.putString("other_user_id", otherUserId)
                activity.openFragmentByTag(
                    " bucketFeedFragment",
                    args
                )
                return true
            }
            294 -> {
                // Unchecked cast. Only the first element is used: its to field is the user passed
                // to unListenUser.
                val m = (data as Pair<SaveRelationShipRequest, String>).first
                viewModel.unListenUser(m.to)
                return true
            }
            332 -> {
                // A null model is accepted and ignored, but the event still counts as handled.
                val model = data as ClubInfoModel?
                if (model != null) {
                    showClubJoinDialog(model)
                }
                return true
            }
            342 -> {
                val model = data as ClubInfoModel
                // Both branches build the same ClubDetailsFragment bundle; isJoined only chooses
                // between the tags "joinedClubDetails" and "clubDetails".
                if (model.isJoined) {
                    val args = ClubDetailsFragment.bundleFor(model.clubId)
                    activity.openFragmentByTag(
                        "joinedClubDetails",
                        args,
                        true
                    )
                } else {
                    val args = ClubDetailsFragment.bundleFor(model.clubId)
                    activity.openFragmentByTag(
                        "clubDetails",
                        args,
                        true
                    )
                }
                return true
            }
            else -> return false
        }
    }

    /**
     * Post-like activity types open HomePostDetailFragment with answer_id. reply_id is added only
     * when it is non-empty, and reaction_id is added whenever replyId or reactionId is non-empty.
     * For example, replyId "" with reactionId "r1" gives answer_id and reaction_id only. Other
     * types, except "relationship", do nothing.
     */
    private fun handelNewActivity(activityData: FeedActivity) {
        when (activityData.type) {
            "sendBirthdayCard", "spark", "comment", "sendCard", "userActivity" -> {
                val postDetailFragment = HomePostDetailFragment()
                val bundle = Bundle()
                bundle.putString("answer_id", activityData.data.answerId)
                if (!activityData.data.replyId.isNullOrEmpty()) {
                    bundle.putString("reply_id", activityData.data.replyId)
                    bundle.putString(
                        "reaction_id",
                        activityData.data.reactionId
                    )
                } else if (!activityData.data.reactionId.isNullOrEmpty()) {
                    bundle.putString(
                        "reaction_id",
                        activityData.data.reactionId
                    )
                }
                postDetailFragment.arguments = bundle
                LWMasterFragment.replaceFragment(
                    activity ?: throw NullPointerException(),
                    R.id.container,
                    postDetailFragment
                )
            }
            "relationship" -> {
                val data = Bundle()
                // When the activity's user is the current user, their own UserProfileFragment
                // opens with IS_MY_LONGWALK_VIEW. Otherwise a new instance of this fragment opens
                // for that user.
                if (activityData.data.user.userId == AppUtils.getCurrentUserId()) {
                    data.putBoolean("IS_MY_LONGWALK_VIEW", true)
                } else {
                    data.putString("OTHERUSERID", activityData.data.user.userId)
                }
                val profileFragment = if (activityData.data.user.userId == AppUtils.getCurrentUserId()) {
                    UserProfileFragment().apply { arguments = data }
                } else {
                    newInstance(data)
                }
                LWMasterFragment.replaceFragment(
                    activity ?: throw NullPointerException(),
                    R.id.container,
                    profileFragment
                )
            }
        }
    }

    /**
     * When the join dialog calls back with a message, showClubJoinedSnackbar follows with that
     * message; the callback's second argument is ignored.
     */
    fun showClubJoinDialog(clubInfoModel: ClubInfoModel) {
        val clubJoinBottomDialog = ClubJoinBottomDialog.newInstance(
            clubInfoModel
        ) { message, _ -> showClubJoinedSnackbar(clubInfoModel, message) }
        clubJoinBottomDialog.show(childFragmentManager, ClubJoinBottomDialog.getDialogTag())
    }

    /**
     * Shown under ClubJoinBottomDialog's tag. Its action opens the joined-club details as a dialog
     * with an empty toolbar title, then dismisses itself.
     */
    private fun showClubJoinedSnackbar(clubInfoModel: ClubInfoModel, message: String) {
        ClubViewBottomDialog.newInstance(clubInfoModel, message) { _, dialog ->
            val bundle = JoinedClubDetailsFragment.bundleFor(
                clubInfoModel.clubId,
                isFromProfile = true
            )
            bundle.putString("toolbar_title", "")
            activity?.openFragmentByTag("joinedClubDetails", bundle, asDialog = true)
            dialog.dismiss()
        }.show(childFragmentManager, ClubJoinBottomDialog.getDialogTag())
    }

    /**
     * The stub rows go in before the request, so the loading placeholder sits at the end of the
     * list until the otherUserPosts observer removes it.
     */
    private fun getUserPosts() {
        containerAdapter.addItem(stubAdapter)
        viewModel.getOtherUserPosts(otherUserId, paginationCursor)
    }

    /**
     * Called from onViewCreated before loadScreen, so every reply to the first requests already
     * has an observer. The last three observers are bound to viewLifecycleOwner.
     */
    private fun addObservers() {
        addObserver(viewModel.getActionOnRequest, this.getActionOnRelationShip)
        addObserver(viewModel.hidePublicSpark, getHideActionOnSpark())
        addObserver(viewModel.addContact, this.hideLongWalkUSer)
        addObserver(viewModel.deleteAnswer, deleteAnswer)
        addViewObserver(viewModel.liveDataUserBriefDetail, getOtherUserData)
        addObserver(viewModel.errorMessage, errorMessageObserer)

        viewModel.otherUserPosts.observe(
            viewLifecycleOwner,
            object : Observer<OtherUserPostsResponse?> {
                override fun onChanged(otherUserPostsResponse: OtherUserPostsResponse?) {
                    // A null reply is skipped entirely, so the stub rows and the loading flag stay
                    // as they were.
                    if (otherUserPostsResponse != null) {
                        paginationCursor = otherUserPostsResponse.cursor

                        loading = false
                        // A null cursor or "" marks the last page. For example, the cursor "abc"
                        // keeps paging on, while "" ends it.
                        if (null == paginationCursor ||
                            paginationCursor!!.length == 0
                        ) {
                            isPaginationEnded = true
                        }
                        setSwipeRefreshStatus(false)
                        containerAdapter.removeItem(stubAdapter)

                        // The add-button scroll logic is installed only while the status is
                        // "none". It calls Z0 and then l with the same listener, the same pair of
                        // calls setViews makes for scrollListener.
                        if (newGoingToRelationshipStatus == "none") {
                            addScrollLogic()
                        }

                        if (otherUserPostsResponse.userPosts.isNotEmpty()) {
                            binding.recyclerPosts.visibility = View.VISIBLE
                            binding.layoutEmptyState.linNoPosts.visibility = View.GONE
                            for (responseI in otherUserPostsResponse.userPosts) {
                                // partial is checked first, so a partial post that has a club
                                // still becomes a PartialItem. Posts with a club become
                                // JalnoRaAdapter, and all remaining posts are cast to
                                // FilledContentModel<BlankGeneralModel> with the comment-type tag
                                // turned on.
                                if (responseI.data.partial) {
                                    containerAdapter.addItem(
                                        PartialItem(
                                            fid,
                                            PartialModel(responseI.data),
                                            responseI.contentType
                                        )
                                    )
                                } else if (responseI.data.club != null) {
                                    containerAdapter.addItem(
                                        JalnoRaAdapter(
                                            data = responseI.data,
                                            pageId = fid,
                                            contentType = responseI.contentType
                                        )
                                    )
                                } else {
                                    val filledData = responseI.data as FilledContentModel<BlankGeneralModel>
                                    filledData.needToShowCommentTypeTag = true
                                    containerAdapter.addItem(
                                        JournalFilledAdapter(
                                            data = filledData,
                                            pageId = fid,
                                            isCurrentDay = isCurrentDay(),
                                            eventDate = currentEventDay.value,
                                            showTagPrompt = false,
                                            dailyPrompts = true
                                        )
                                    )
                                }
                            }

                            // Redrawn once, after the whole page has been added, not once per
                            // item.
                            containerAdapter.notifyDataSetChanged()
                        } else if (otherUserPostsResponse.cursor.isNullOrEmpty() ||
                            otherUserPostsResponse.cursor == null
                        ) {
                            // The empty state shows only when nothing at all is listed. The stub
                            // rows were already removed above, so this is true for an empty first
                            // page, for example when 0 posts arrive with a null cursor and
                            // emptyState text is shown. A later empty page leaves the rows already
                            // loaded on screen.
                            if (containerAdapter.itemCount == 0) {
                                binding.recyclerPosts.visibility = View.GONE
                                binding.layoutEmptyState.linNoPosts.visibility = View.VISIBLE
                                binding.layoutEmptyState.linNoPosts.findViewById<TextView>(R.id.tv_empty_message).text =
                                    otherUserPostsResponse.emptyState ?: ""
                            }
                        }
                    }
                }
            }
        )

        viewModel.listenRelationActionResponseData.observe(
            viewLifecycleOwner,
            object : Observer<ActionOnRelationshipModel> {
                override fun onChanged(actionOnRelationshipModel: ActionOnRelationshipModel) {
                    // Unless the user is blocked, the icon follows the reply, and a BusEvent of
                    // type 1024 carrying a "listen" or "unlisten" SaveRelationShipRequest goes to
                    // EventBus. A listen reply also opens the first-listen sheet. When the status
                    // is "blocked", both listen views are hidden instead.
                    isListening = actionOnRelationshipModel.action == "listen"
                    if (newGoingToRelationshipStatus != "blocked") {
                        if (isListening) {
                            binding.imgListenAction.setImageResource(R.drawable.ic_listen_filled)
                            val saveRelationShipRequest = SaveRelationShipRequest(
                                otherUserId,
                                "listen"
                            )
                            EventBus.getDefault().n(
                                BusEvent(
                                    saveRelationShipRequest,
                                    1024,
                                    fid
                                )
                            )
                            showFirstListenDialog(
                                actionOnRelationshipModel.saveRelationShipInstance
                            )
                        } else {
                            binding.imgListenAction.setImageResource(R.drawable.ic_listen_empty)
                            val saveRelationShipRequest = SaveRelationShipRequest(
                                otherUserId,
                                "unlisten"
                            )
                            EventBus.getDefault().n(
                                BusEvent(
                                    saveRelationShipRequest,
                                    1024,
                                    fid
                                )
                            )
                        }
                    } else {
                        binding.imgListenAction.hide()
                        binding.imgListening.hide()
                    }
                }
            }
        )

        viewModel.listenActionFailure.observe(
            viewLifecycleOwner,
            object : Observer<FriendRequestResponseDto> {
                // The tap handler sets the filled icon before the request. On failure, the icon is
                // reset to match isListening, which that tap did not change.
                override fun onChanged(dto: FriendRequestResponseDto) {
                    if (isListening) {
                        binding.imgListenAction.setImageResource(R.drawable.ic_listen_filled)
                    } else {
                        binding.imgListenAction.setImageResource(R.drawable.ic_listen_empty)
                    }
                }
            }
        )
    }

    /**
     * A null message falls back to the something_went_wrong string. After the toast, the screen is
     * always left through a back press.
     */
    private val errorMessageObserer = Observer<String> {
        val err = it ?: getString(R.string.something_went_wrong)
        Toast.makeText(context, err, Toast.LENGTH_SHORT).show()
        activity?.onBackPressed()
    }

    /**
     * SUCCESS ends the sharing state, re-enables swipe refresh and reloads the list from the first
     * page. LOADING turns sharing on and disables swipe. Any other status is ignored.
     */
    private val postObserver = Observer<PostJournalResponse> { response ->

        when (response.loaderStatus) {
            LoaderStatus.SUCCESS -> {
                setSharing(false)
                swipeRefreshEnable(true)

                loadScreen()
            }
            LoaderStatus.LOADING -> {
                setSharing(true)
                swipeRefreshEnable(false)
            }
            else -> {
            }
        }
    }

    val scrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Only downward scrolls are considered. For example, with 5 visible, 10
                // past-visible and 15 total, 5 + 10 >= 15 requests the next page. getUserPosts
                // also appends the stub rows, and loading then blocks further requests until the
                // reply arrives.
                if (dy > 0) {
                    val visibleItemCount = binding.recyclerPosts.layoutManager?.f0() ?: 0
                    val totalItemCount =
                        binding.recyclerPosts.layoutManager
                            ?.u0() ?: 0
                    val mLayoutManager = binding.recyclerPosts.layoutManager
                    val pastVisibleItems =
                        (mLayoutManager as LinearLayoutManager).u2()
                    // Load the next page once the end of the list is reached
                    if (!loading && !isPaginationEnded) {
                        if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                            getUserPosts()
                            loading = true
                            numberOfItemsToLoad--
                        }
                    }
                }
            }
        }

    private fun addScrollLogic() {
        binding.recyclerPosts.Z0(addButtonScrollListener)
        binding.recyclerPosts.l(addButtonScrollListener)
    }

    /**
     * On a downward scroll, the button is shown only when the user is not a friend, the profile
     * image is off screen and the status is "none"; in every other case it is hidden. Upward
     * scrolls leave the button as it is.
     */
    private val addButtonScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dy > 0) {
                    if (!isMyFriend) {
                        if (!isProfileImageVisible()) {
                            if (newGoingToRelationshipStatus == "none") {
                                binding.btnAddFriend.visibility = View.VISIBLE
                            } else {
                                binding.btnAddFriend.visibility = View.GONE
                            }
                        } else {
                            binding.btnAddFriend.visibility = View.GONE
                        }
                    } else {
                        binding.btnAddFriend.visibility = View.GONE
                    }
                }
            }
        }

    /**
     * Fills scrollBounds with the image's on-screen rectangle. Rect.intersect returns true only
     * when that rectangle overlaps screenBounds, and in doing so it overwrites scrollBounds.
     */
    private fun isProfileImageVisible(): Boolean {
        val scrollBounds = Rect()
        binding.imgProfile.getGlobalVisibleRect(scrollBounds)
        return scrollBounds.intersect(screenBounds)
    }

    /**
     * Order: buckets header, loader, receiver registration, then the profile view request.
     */
    override fun init() {
        viewModel.getBucketsHeader()

        setLoader()
        registerForRemindUpdateRefresh()
        viewModel.getFriendsProfileView(AppPrefs.getString("USER_ID"), otherUserId, activityId)

        binding.toolbarIcon.setOnClick {
            activity?.onBackPressed()
        }

        // In dialog mode, the back key on ACTION_DOWN dismisses the dialog and consumes the event.
        // Returning false in every other case leaves default back handling in place.
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    if (isOpenedAsDialog) {
                        dismiss()
                        return@setOnKeyListener true
                    }
                }
            }
            false
        }

        val swipeRefreshLayout = requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_layout_library)

        setSwipeRefresh(true, swipeRefreshLayout)
    }

    /**
     * Fetches the reaction template only when the view model holds none, so it is requested once
     * per view model.
     */
    override fun setUpListeners() {
        if (viewModel.reactionTemplate.value == null) {
            viewModel.getReactionTemplate()
        }
    }

    /**
     * Throws a NullPointerException if called while no context is attached.
     */
    private fun registerForRemindUpdateRefresh() {
        LocalBroadcastManager.getInstance(
            context ?: throw NullPointerException()
        ).registerReceiver(receiver, IntentFilter("FRIENDSHIP_FRAGMENT_REFRESH"))
    }

    /**
     * Only request code 122 with RESULT_OK shows the card popup. The popup is shown before super
     * runs.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK && requestCode == 122) {
            showSendCardFirstTimePopup()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun showSendCardFirstTimePopup() {
        val commonDialogModel = CommonDialogModel(
            R.raw.flower,
            "You did it!",
            "You just sent a card. You can find it in the \"Saved\" section under your profile.",
            "GOT IT, I'M AWESOME!",
            ""
        )
        val commonDialog = CommonDialog.newInstance(commonDialogModel)
        commonDialog.show(childFragmentManager, "")

        // Both the cancel action and the main action just dismiss the dialog.
        commonDialog.setCancelListener { _, _ -> commonDialog.dismiss() }
        commonDialog.setHandlerListener { _, _ -> commonDialog.dismiss() }
    }

    private fun sendClubClickedEvent(position: Int?, header: JoinedClubsHeader) {
        ClubClickEvent(
            ClubEventSource.CLUBS,
            header.title,
            header.clubId ?: "",
            position ?: 0,
            header.membersCount ?: 0,
            0,
            ClubEventSection.CLUBS,
            0,
            true
        ).send()
    }

    /**
     * Tapping the ambassador text throws a NullPointerException if the profile has not loaded yet.
     * Tapping listen while already listening goes through showUnListenBottomDialog. Otherwise the
     * icon fills at once and listenUser is called, and listenActionFailure reverts the icon if
     * that request fails.
     */
    private fun setViews() {
        binding.recyclerPosts.Z0(scrollListener)
        binding.recyclerPosts.l(scrollListener)
        binding.ivSetting.setOnClickListener { onClick(it) }
        binding.txtBeAmbassador.setOnClick {
            showAmbassadorDialog(
                userProfileModel ?: throw NullPointerException(),
                otherUserId
            )
        }
        binding.imgListenAction.setOnClick {
            if (isListening) {
                showUnListenBottomDialog()
            } else {
                binding.imgListenAction.setImageResource(R.drawable.ic_listen_filled)
                viewModel.listenUser(otherUserId)
            }
        }
    }

    /**
     * Redraws mRecyclerViewAdapter and fetches the profile view again. The posts list is not
     * reloaded here.
     */
    override fun refreshScreen() {
        mRecyclerViewAdapter.notifyDataSetChanged()
        viewModel.getFriendsProfileView(
            AppPrefs.getString("USER_ID"),
            otherUserId,
            activityId
        )
    }

    override fun onToolbarIconClicked() {
        if (isOpenedAsDialog) {
            dismiss()
        } else {
            activity?.onBackPressed()
        }
    }

    private fun showUserClubsDialog(userClubList: List<ClubInfo>) {
        UserClubsBottomDialog.newInstance(
            userClubList
        ).show(
            childFragmentManager,
            UserClubsBottomDialog.getDialogTag()
        )
    }

    /**
     * Observes with the same observer instance before each fetch, so the reply to fetchUserClubs
     * reaches clubInfoObserver.
     */
    private fun getUserClubs() {
        viewModel.clubInfoList.observe(viewLifecycleOwner, clubInfoObserver)
        viewModel.fetchUserClubs(otherUserId)
    }

    private val clubInfoObserver =
            object : Observer<ClubInfoListResponse> {
                override fun onChanged(data: ClubInfoListResponse?) {
                    // A null response or null joinedClubs leaves the club text and its click
                    // handler as they were.
                    if (data?.joinedClubs != null) {
                        setUserClubsUI(data.joinedClubs)
                    }
                }
            }

    /**
     * With more than four clubs, the first four are listed and the rest counted: six clubs A to F
     * give "Member of <b>A, B, C, D & 2 more</b>". With four or fewer clubs, the names are joined
     * by bare commas and the trailing comma is cut off: A and B give "Member of <b>A,B</b>". An
     * empty list leaves the view unchanged.
     */
    private fun setUserClubsUI(joinedClubs: List<ClubInfo>) {
        if (joinedClubs.isNotEmpty()) {
            var userClubText: String?
            if (joinedClubs.size > 4) {
                val clubTextForOtherUser =
                    "Member of <b>" +
                        joinedClubs[0].title + ", " +
                        joinedClubs[1].title + ", " +
                        joinedClubs[2].title + ", " +
                        joinedClubs[3].title + " " + "& " +
                        (joinedClubs.size - 4) + " more</b>"
                userClubText = clubTextForOtherUser
            } else {
                val clubs = StringBuilder()
                var clubsName = "Member of <b>"
                for (info in joinedClubs) {
                    clubs.append(info.title + ",")
                }
                val split = clubs.toString()
                clubsName += split.substring(0, split.length - 1) + "</b>"
                userClubText = clubsName
            }
            // The tap opens the club list sheet and sends UserClubsClickEvent with the club count
            // and the current status, or "" if the status is null.
            binding.tvClubMessage.setOnClick {
                showUserClubsDialog(joinedClubs)
                UserClubsClickEvent(
                    joinedClubs.size,
                    newGoingToRelationshipStatus ?: ""
                ).send()
            }

            // API 24 and above use FROM_HTML_MODE_LEGACY; older versions use the one-argument
            // fromHtml.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.tvClubMessage.text = Html.fromHtml(
                    userClubText,
                    Html.FROM_HTML_MODE_LEGACY
                )
            } else {
                binding.tvClubMessage.text = Html.fromHtml(userClubText)
            }
            val headerList = ArrayList<JoinedClubsHeader>()
            for (info in joinedClubs) {
                val header = JoinedClubsHeader(
                    info.clubId,
                    info.type,
                    info.imageUrl,
                    info.title,
                    ""
                )
                header.setNonSelectable(true)
                headerList.add(header)
            }
        }
    }

    /**
     * Does nothing when the profile has no ambassador data. The title is fullName followed
     * directly by the popup title, and missing description or label values become "". Both buttons
     * just dismiss.
     */
    private fun showAmbassadorDialog(profileModel: UserProfileModel, userId: String) {
        profileModel.ambassador?.let {

            val commonDialogPopUpModel = CommonDialogModel(
                null,
                "${profileModel.fullName}${it.popUp?.title}",
                it.popUp?.description ?: "",
                it.popUp?.cta?.label ?: "",
                "",
                dialogType = "ambassador_bottom_dialog"
            )

            CommonBottomDialog.newInstance(commonDialogPopUpModel).apply {
                show(childFragmentManager, "dialog")
                setHandlerListener { _, _ ->
                    dismiss()
                }
                setCancelListener { _, _ ->
                    dismiss()
                }
            }
        }
    }

    /**
     * A pull to refresh rebuilds the list from the first page after the base handling.
     */
    override fun onSwipe() {
        super.onSwipe()
        loadScreen()
    }

    private fun openClubDetailsFragment(clubId: String) {
        activity?.openFragmentByTag(
            "clubDetails",
            ClubDetailsFragment.bundleFor(clubId),
            true
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the dialog style here so it is in place before any dialog is created in dialog
        // mode.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_theme)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Paints the status bar in app_background once the activity exists.
        activity!!.window.statusBarColor = ContextCompat.getColor(
            activity ?: throw NullPointerException(),
            R.color.app_background
        )
    }

    /**
     * Undoes the receiver registration made in init. It throws a NullPointerException if no
     * context is attached.
     */
    override fun onDestroy() {
        LocalBroadcastManager.getInstance(
            context ?: throw NullPointerException()
        ).unregisterReceiver(receiver)
        super.onDestroy()
    }

    override fun onLWEvent(event: BusEvent) {
        super.onLWEvent(event)
        // A type 341 event is passed to EventBus q and then triggers a full reload of the list.
        if (event.type == 341) {
            EventBus.getDefault().q(event)
            loadScreen()
        }
    }

    override fun onResume() {
        super.onResume()
        // isSentForProfile is set by bus event 67. While it is true, every resume fetches the
        // profile view again.
        if (viewModel.isSentForProfile) {
            viewModel.getFriendsProfileView(
                AppPrefs.getString("USER_ID"),
                otherUserId,
                activityId
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // currentTabPos lives in the companion object, so every instance shares it, and -1 is
        // normalised to 0.
        if (currentTabPos == -1) {
            currentTabPos = 0
        }

        addObservers()
        setViews()
        loadScreen()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates the layout into a local binding and hands it, together with the view model
        // class, to setup. The root view is then returned.
        val binding = DataBindingUtil.inflate<FragmentOtherUserProfileNewBinding>(
            inflater,
            R.layout.fragment_other_user_profile_new,
            container,
            false
        )
        setup(OtherUserProfileViewModel::class.java, binding)
        return binding.root
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_setting -> {
                ProfileSettingsClickEvent().send()
                // The second menu row reads unblock when the status is "blocked" and block
                // otherwise. checkRelationShip picks hide or unhide for the first row, and the
                // third row is always end friendship. Both arrays go to dialogListenerForOther.
                val isString = if (newGoingToRelationshipStatus == "blocked") {
                    getString(R.string.unblock_first_last_paths, userProfileModel?.fullName)
                } else {
                    getString(R.string.block_first_last_paths, userProfileModel?.fullName)
                }
                if (!checkRelationShip) {
                    val dialogArray = arrayOf(
                        getString(R.string.hide_first_last_paths, userProfileModel?.fullName),
                        isString,
                        getString(R.string.end_friendships)
                    )
                    showBottomListDialogForOtherUser(
                        dialogArray,
                        childFragmentManager,
                        dialogListenerForOther
                    )
                } else {
                    val dialogArray = arrayOf(
                        getString(R.string.unhide_first_last_paths, userProfileModel?.fullName),
                        isString,
                        getString(R.string.end_friendships)
                    )
                    showBottomListDialogForOtherUser(
                        dialogArray,
                        childFragmentManager,
                        dialogListenerForOther
                    )
                }
            }
            // In dialog mode the dialog is dismissed; otherwise the fragment is popped through
            // LWMasterFragment.
            R.id.iv_close_fragment -> {
                if (isOpenedAsDialog) {
                    dismiss()
                } else {
                    LWMasterFragment.popFragment(activity)
                }
            }
        }
    }

    private fun showFirstListenDialog(saveRelationShipInstance: SaveRelationshipsModel?) {
        // Returns without showing anything when the instance or its result data is null. Otherwise
        // the full response and the current profile are passed as JSON strings in the arguments.
        val data = saveRelationShipInstance?.result?.data ?: return
        val listenBottomSheetDialog = ListenBottomSheetDialog()
        val bundle = Bundle()
        bundle.putString(
            "arg_save_relationships_response",
            saveRelationShipInstance.toJson()
        )
        bundle.putString(
            "arg_user_profile_model",
            userProfileModel.toJson()
        )
        listenBottomSheetDialog.arguments = bundle

        listenBottomSheetDialog.show(
            childFragmentManager,
            "BottomEmojiDetailDialog"
        )
    }

    /**
     * Shows no dialog itself. It sends event 293 carrying a Triple of an "unlisten" request, the
     * other user's id and "", addressed with this fragment's fid.
     */
    private fun showUnListenBottomDialog() {
        val saveRequest = SaveRelationShipRequest(otherUserId, "unlisten")
        EventPoster.send(
            293,
            Triple(saveRequest, otherUserId, ""),
            fid
        )
    }

    companion object {
        const val IS_OPENED_AS_DIALOG = "isOpenedAsDialog"
        /**
         * A shared mutable value across all instances, normalised from -1 to 0 in onViewCreated.
         */
        var currentTabPos: Int = -1

        /**
         * Wraps the arguments bundle. It must contain "OTHERUSERID", because otherUserId throws on
         * first use when that key is missing.
         */
        fun newInstance(args: Bundle):
            ShowOtherUserProfileFragment {
            val fragment = ShowOtherUserProfileFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
