package com.miretra.android.flow.home

import analytics.Screen
import androidx.core.app.NotificationManagerCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import app.binding.getAnalyticsScreen
import app.dispatch.EventMessage
import app.follow.FollowViewManager
import app.groups.analytics.GroupData
import app.analytics.profile.AnalyticsEvent
import com.miretra.android.appdata.dto.request.HideJournalRequestModel
import com.miretra.android.appdata.dto.response.clubs.joined.JalnoRaResponse
import com.miretra.android.appdata.dto.response.daily.CreateWithAnsweredBy
import com.miretra.android.appdata.dto.response.daily.DeleteDailyPromptResponse
import com.miretra.android.appdata.dto.response.emoji.EmojiClickResponse
import com.miretra.android.appdata.dto.response.emoji.EmojiListResponse
import com.miretra.android.appdata.dto.response.weeklyHeader.WeekStatus
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.club.data.model.ClubFeed
import com.miretra.android.dialog.BottomListDialog
import com.miretra.android.flow.clubs.ui.MyClubFeedFragment
import com.miretra.android.flow.common.ContentActionManager
import com.miretra.android.flow.common.LocationFlowNavigator
import com.miretra.android.flow.explore.ExploreFeedFragment
import com.miretra.android.flow.group.model.CommonGroupFeedPostResponse
import com.miretra.android.flow.home.vm.CommonVM
import com.miretra.android.flow.home.vm.SelectContactsViewModel
import com.miretra.android.longwalksnetwork.model.BaseResponse
import com.miretra.android.lwbase.CompositeAdapter
import com.miretra.android.lwbase.SparkSharingItem
import com.miretra.android.lwcommonui.model.LocationData
import com.miretra.android.lwcore.model.FeedData
import com.miretra.android.lwcore.model.HeaderData
import com.miretra.android.lwcore.model.PostJournalResponse
import com.miretra.android.lwcore.model.ProfileStreak
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.inject
import torvotor.viewmodel.TorvoTorViewModel
import profile.data.ProfileDataHelper
import post.share.PostImageExternalShareData
import unnamed.CheckListManager
import unnamed.PopupManager

/**
 * Abstract base for feed screens. Subclasses supply refreshScreen and handleSpecificEvent and may
 * override the open hooks, most of which do nothing here.
 */
abstract class LWBaseFeedFragment<VM : SelectContactsViewModel, V : ViewDataBinding> :
  LWBaseDialogFragment<VM, V>() {

  protected var momentWelcomeAdapterPosition = 0

  var selectedPostToScroll: Pair<String, EventMessage>? = null
  /**
   * Only this class can assign it. Reading it before it is set throws
   * UninitializedPropertyAccessException, as with the other lateinit observers below.
   */
  lateinit var actionOnInfoCard: Observer<Unit>
    private set

  open var momentsAdapterPosition = 0
  protected var totalFeedsCount = 0
  open var journalPositionBeforeSharing = 0
  open var journalSharingAdapterPosition = 0
  protected var isPaginationLoading = false
  open val containerAdapter: CompositeAdapter by lazy { CompositeAdapter.Builder().build() }
  /**
   * These lazies always yield null, 0 and false. Unless a subclass overrides them, getWeekId
   * returns null and isCurrentDay returns false.
   */
  val weekStatus: WeekStatus? by lazy { null }
  val indexOfCurrentDay: Int by lazy { 0 }
  private val isPreviousWeek: Boolean by lazy { false }
  protected var visibleThreshold = 0

  var cardPosition = 0
  var isSharing = false
  protected var isTodayPromptShared = false

  var journalModel: CreateWithAnsweredBy<*>? = null
  var groupId: String? = null
    private set
  protected var clubPartnership: String? = null
    private set
  var headerData: HeaderData? = null
  protected var currentDayTheme: String? = null

  abstract fun refreshScreen()
  protected open var navigatedFromScreen: Screen? = null

  protected open fun onEmojiClicked() {
  }

  open fun onPostShared(id: String) {
  }

  protected open fun onPostSharingStarted(adapter: SparkSharingItem) {
  }

  open fun onTabUnselected() {
  }

  abstract fun handleSpecificEvent(it: EventMessage): Boolean

  open fun inflateSpecificDataNew(
    feedData: ClubFeed,
    containerAdapter: CompositeAdapter,
    isRefresh: Boolean
  ): Boolean {
    // By default neither overload inflates anything and both return false.
    return false
  }

  open fun inflateSpecificDataNew(
    feedData: FeedData,
    containerAdapter: CompositeAdapter,
    isRefresh: Boolean
  ): Boolean {
    return false
  }

  open fun manageUIAccordingToBottomDialog(pos: Int, emoji: Int? = 0) {
    // do nothing
  }

  var isAmbassadorCardShown = false

  protected var groupData: GroupData? = null

  protected open var clubId: String? = null
  protected open var clubTitle: String? = null
  protected open var clubImgUrl: String? = null

  /**
   * Falls back to an empty string when headerData or its title is null, so the analytics event
   * always gets a non-null name.
   */
  fun getGroupName() = headerData?.subSectionTitle ?: ""
  fun getCategoryName() = headerData?.sectionTitle ?: ""
  open fun getWeekId(): String? = weekStatus?.id

  /**
   * A null weekStatus, a null current flag or any exception all count as not the current day.
   */
  fun isCurrentDay(): Boolean {
    return try {
      weekStatus?.current ?: false
    } catch (e: Exception) {
      false
    }
  }

  /**
   * True only when the concrete fragment is an ExploreFeedFragment or a MyClubFeedFragment.
   */
  protected fun isShowRelationShip() =
    this is ExploreFeedFragment || this is MyClubFeedFragment

  protected open fun getLocationEventData(): LocationData? {
    return null
  }


  protected open fun updateProfileStreakOnDelete(profileStreak : ProfileStreak) {
    // The event is posted only after updateStreak returns inside the coroutine, so the streak is
    // updated before event 336 goes out.
    CoroutineScope(Dispatchers.Main).launch {
      mProfileDataHelper.updateStreak(profileStreak)
      EventBus.getDefault().post(EventMessage(null, 336))
    }
  }

  private fun getConversationEventData() =
    AnalyticsEvent(getGroupName(), getCategoryName(), this.getAnalyticsScreen())

  protected val mLocationBottomSheetManager: LocationFlowNavigator by inject()
  open lateinit var torvoTorViewModel: TorvoTorViewModel
  protected var conversationId : String?  = null

  val mProfileDataHelper: ProfileDataHelper by inject()

  protected val followViewManager: FollowViewManager by inject()
  protected lateinit var commonVM: CommonVM

  protected val promptActionManager: ContentActionManager by inject()

  protected val dialogManager: PopupManager by inject()

  private val checklistManager: CheckListManager by inject()

  private fun refreshScreenFromOtherFeedRefresh() {
    refreshScreen()
  }

  protected lateinit var commentActionListener: BottomListDialog.ItemClickListener
    private set
  protected lateinit var pathDialogListener: BottomListDialog.ItemClickListener
    private set
  protected lateinit var emojiDetailObserver: Observer<EmojiListResponse>
    private set
  open lateinit var postObserver: Observer<PostJournalResponse>

  lateinit var hideConversationObserver: Observer<Unit>
    private set
  open lateinit var hideClubObserver: Observer<BaseResponse>

  lateinit var deleteAnswer: Observer<DeleteDailyPromptResponse>
    private set
  lateinit var jalnoRaDeleteObserver: Observer<JalnoRaResponse>
    private set
  /**
   * The VM bound makes the cast always succeed. The answer to hide comes from the view model's
   * dataObject, and onJournalHidden runs only from the request's callback.
   */
  protected fun hideSpark() {
    (getViewModel() as SelectContactsViewModel).hidePublicSpark(HideJournalRequestModel(
      (getViewModel() as SelectContactsViewModel).dataObject.answerId
    )) {
      onJournalHidden()
    }
  }

  open lateinit var hideActionOnSpark: Observer<Unit>
  open lateinit var emojiClickObserver: Observer<EmojiClickResponse>
  open lateinit var clubEmojiClickObserver: Observer<BaseResponse>
  open lateinit var grpEmojiClickObserver: Observer<CommonGroupFeedPostResponse>
  open lateinit var sharePostExternalObserver: Observer<PostImageExternalShareData>

  /**
   * requireActivity throws IllegalStateException if the fragment is not attached, so call this
   * only while attached.
   */
  fun checkNotificationPermission() =
    NotificationManagerCompat.from(requireActivity())
      .areNotificationsEnabled()



}
