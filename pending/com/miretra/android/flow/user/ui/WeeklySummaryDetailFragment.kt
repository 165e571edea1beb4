/*
 * Shows one week's summary as a scrolling feed, for the week date given in the fragment arguments
 * and optionally for another user. onCreate reads the required arguments. init sets the toolbar
 * and calls refreshScreen, which shows placeholder rows and asks the view model to load.
 * feedObserver then rebuilds the shared containerAdapter from the response. inflateSpecificDataNew
 * turns each feed entry type it recognises into adapter rows. journalSharingAdapterPosition
 * records the row of the current user's own post, and postObserver uses it to swap in a loading
 * row while a post is published, then resets it and reloads on success.
 */
package com.miretra.android.flow.user.ui

import app.binding.logMessage
import app.binding.showSnackbar
import app.binding.showToast
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.miretra.android.lwcommonui.LoadState as LoaderStatus
import com.miretra.android.R
import com.miretra.android.lwbase.CompositeAdapter as ContainerAdapter
import com.miretra.android.adapter.LoadingItem
import com.miretra.android.appdata.dto.JournalMenuDataModel
import com.miretra.android.appdata.dto.response.daily.BlankGeneralModel
import com.miretra.android.appdata.dto.response.daily.CreateWithAnsweredBy
import com.miretra.android.appdata.dto.response.daily.FeedData
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.appdata.dto.response.daily.PostJournalResponse
import com.miretra.android.appdata.dto.response.user.FilledWithOverlay
import com.miretra.android.appdata.dto.response.user.WeeklySummaryResponse
import com.miretra.android.appdata.view.journal.PartialModel
import com.miretra.android.databinding.WeeklySummaryDetailBinding
import com.miretra.android.flow.home.LWBaseFeedFragment
import com.miretra.android.flow.home.adapter.LoadingPlaceholderAdapter
import app.home.cards.CollapsedQuestionItem
import com.miretra.android.flow.user.adapter.CreateBlanksItem
import com.miretra.android.flow.user.viewmodel.WeeklySummaryViewModel
import com.miretra.android.interfaces.RecyclerScrollInterface
import app.club.ui.FilledContentItem
import com.miretra.android.journal.feed.items.OverlayListItem
import com.miretra.android.journal.feed.items.PartialItem
import com.miretra.android.journal.feed.items.QuestionHeaderItem
import analytics.AnalyticsTracker
import app.binding.AppUtils
import lib.eventbus.core.BusEvent
import app.dispatch.EventBus

/**
 * Both onClick and setUpListeners are empty, so the click and scroll interfaces add no behaviour
 * of their own here.
 */
class WeeklySummaryDetailFragment : LWBaseFeedFragment<WeeklySummaryViewModel, WeeklySummaryDetailBinding>(), View.OnClickListener,
  RecyclerScrollInterface {

  /**
   * Links each collapsed question row to the header and overlay rows built from the same
   * "question_general" entry. Entries are only added here, in inflateSpecificDataNew.
   */
  private val hashMapForQuestionAdapter =
    HashMap<CollapsedQuestionItem, Pair<QuestionHeaderItem, List<OverlayListItem>>>()
  /**
   * Stays empty until onCreate copies "arg_week_obj" into it, so init, which passes it to
   * setToolBar, relies on onCreate having run first.
   */
  private var weekNumber: String = ""
  private var weekTitle: String? = null
  /**
   * Assigned in onCreate from "arg_day" before any load, and passed to viewModel.load on every
   * refresh.
   */
  private lateinit var date: String
  /**
   * -1 means no row is recorded. It is set to the adapter index of the current user's own filled
   * post, or through setJournalSharingAdapterPosition, and reset to -1 after a successful publish.
   */
  private var journalSharingAdapterPosition: Int = -1

  /**
   * Uses requireView, so it must only run once the view exists.
   */
  override fun init() {
    setToolBar(
      requireView().findViewById<View>(R.id.toolbar_summary_detail)!!,
      weekNumber
    )
    refreshScreen()
  }

  override fun setUpListeners() {
  }

  /**
   * Defaults to false when there are no arguments or the key is absent.
   */
  override fun shouldHideBottomNav(): Boolean = arguments?.getBoolean("arg_is_full_screen") ?: false

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // The binding is handed to setup before its root is returned as the fragment view.
    val binding: WeeklySummaryDetailBinding =
      DataBindingUtil.inflate(inflater, R.layout.weekly_summary_detail_fragment, container, false)
    binding.apply {
      setup(this)
    }
    return binding.root
  }

  /**
   * A swipe reruns the same placeholder-then-load cycle as the first load.
   */
  override fun onSwipe() {
    super.onSwipe()
    refreshScreen()
  }

  override fun listOfEventToHandle(): List<Int> {
    return listOf(
      35,
      40,
      114
    )
  }

  /**
   * Only event id 194 returns true and counts as handled. Every other id returns false.
   */
  override fun handleSpecificEvent(event: BusEvent): Boolean {
    val eventData: Any? = event.data
    when (event.id) {
      194 -> {
        eventData as String
      }
      else -> {
        return false
      }
    }
    return true
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // showsDialog is turned off so the fragment is shown inline and not as a dialog window.
    showsDialog = false
    // A missing "arg_day" or "arg_week_obj" throws, so the fragment can't be created without both.
    date = arguments?.getString("arg_day")
      ?: throw RuntimeException("any week date is required")
    weekNumber = arguments?.getString("arg_week_obj")
      ?: throw RuntimeException("week no is required")
    setup(this, WeeklySummaryViewModel::class.java)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The observer is registered here, after the view exists, because onChanged writes to binding
    // and the RecyclerView.
    addObserver(viewModel.feedLiveData(), feedObserver)
    requireView().findViewById<RecyclerView>(R.id.rv_home).run {
      setHasFixedSize(true)
      adapter = containerAdapter
      layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }
  }

  override fun onClick(view: View?) {
  }

  /**
   * Clears every row and shows only the placeholder rows until feedObserver replaces them. A
   * missing "other_user_id" passes null to load.
   */
  override fun refreshScreen() {
    containerAdapter.clearAll()
    containerAdapter.addItem(stubAdapter)
    containerAdapter.notifyDataSetChanged()
    val id = arguments?.getString("other_user_id")
    viewModel.load(date, id)
  }

  /**
   * On each response, swipe-refresh is stopped first. An empty feed shows the response message as
   * a toast, when there is one, and goes back. The adapter is then cleared, the background fields
   * are set, and the feed rows are rebuilt.
   */
  private val feedObserver = object : Observer<WeeklySummaryResponse> {
    override fun onChanged(user: WeeklySummaryResponse) {
      setSwipeRefreshStatus(false)
      if (user.feeds.isEmpty()) {
        user.message?.let {
          context?.let { ctx -> ctx.showToast(it) }
        }
        activity?.onBackPressed()
      }
      // This removes the placeholder rows, which is why inflateFeedDataNew is told not to clear
      // the adapter again.
      containerAdapter.clearAll()
      binding.bgTopImageURL = user.bgTopImageURL
      binding.bgBottomImageURL = user.bgBottomImageURL
      binding.backgroundColor = user.backgroundColor
      binding.q()
      inflateFeedDataNew(
        user.feeds,
        containerAdapter,
        isCollabAdminEnabled = false,
        shouldClearAdapter = false
      )
      // Restores the scroll position recorded before sharing, so the list doesn't jump to the top
      // after the refresh that follows a publish.
      if (journalPositionBeforeSharing > -1) {
        requireView().findViewById<RecyclerView>(R.id.rv_home).layoutManager?.scrollToPosition(
          journalPositionBeforeSharing
        )
      }
    }
  }

  /**
   * Reacts to the publish status of a post. Statuses other than SUCCESS, and LOADING with no
   * recorded row, are ignored.
   */
  private val postObserver = object : Observer<PostJournalResponse> {
    override fun onChanged(user: PostJournalResponse) {
      when {
        user.loaderStatus == LoaderStatus.SUCCESS -> {
          // On success the recorded row is dropped, the path flag for fID is cleared, and event
          // 173 is posted with Pair(true, post id or null) and fID.
          setJournalSharingAdapterPosition(-1)
          fillPathViewModel.paths[fID] = false
          user.torvoTorModel?.id?.let {
            torvoTorViewModel.fetchPost(it)
          }
          EventBus.post(
            173,
            Pair(
              true,
              if (user?.torvoTorModel != null) {
                user.torvoTorModel?.id
              } else null
            ),
            fID
          )
          // The category is compared with String?.equals, so a null category gives false and falls
          // through to the tracking call with the post id.
          if (user?.torvoTorModel?.template?.category.equals("shortBio")) {
            AnalyticsTracker.trackPostPublished()
          } else AnalyticsTracker.trackPostPublished(
            if (user?.torvoTorModel != null) {
              user.torvoTorModel?.id
            } else null
          )

          // Only a post marked public opens the public post feed. After that, sharing is cleared
          // and the screen reloads with swipe enabled again.
          if (user?.torvoTorModel?.isPublic == true) {
            openPublicPostFeed(if (user?.torvoTorModel != null) user?.torvoTorModel?.id else null)
          }
          isSharing = false
          refreshScreen()
          swipeRefreshEnable(true)
        }
        // The row is replaced only when the item at the recorded index is already a LoadingItem.
        // The new LoadingItem carries the post model, and only that index is redrawn.
        user.loaderStatus == LoaderStatus.LOADING && journalSharingAdapterPosition != -1 -> {
          (containerAdapter.getItemByIndex(journalSharingAdapterPosition) as? LoadingItem)?.let {
            containerAdapter.replaceItem(
              journalSharingAdapterPosition,
              LoadingItem(
                fID,
                if (user != null) {
                  user.torvoTorModel
                } else null
              )
            )
            containerAdapter.notifyItemChanged(journalSharingAdapterPosition)
          }
        }
      }
    }
  }

  override fun applicableRecyclerView(): RecyclerView =
    requireView().findViewById(R.id.rv_home) as RecyclerView

  override fun setJournalSharingAdapterPosition(adapterPosition: Int) {
    journalSharingAdapterPosition = adapterPosition
  }

  override fun getJournalSharingAdapterPosition(): Int {
    return journalSharingAdapterPosition
  }

  override fun getPostObserver(): Observer<PostJournalResponse> {
    return postObserver
  }

  /**
   * Returns true, which blocks going back, for as long as isSharing is set.
   */
  override fun popBackStack(): Boolean {
    return handleBackPress()
  }

  // Going back is blocked while a journal is still being shared
  private fun handleBackPress(): Boolean {
    if (isSharing) {
      ("Journal is getting shared !!").showSnackbar(binding.root)
    }
    return isSharing
  }

  /**
   * Returns true when the entry type is handled and rows are added, and false for any other type.
   * Each branch uses the already-parsed mdata when present. Otherwise Gson parses the raw data
   * with a type token that keeps the generic type. A parse failure is rethrown with the entry type
   * and its "id" value.
   */
  override fun inflateSpecificDataNew(
    feedData: FeedData,
    containerAdapter: ContainerAdapter,
    enableRefresh: Boolean
  ): Boolean {
    when (feedData.type) {
      "blanks_list", "blanks_quote", "blanks_general", "image_general" -> {
        // Partial entries are shown as a PartialItem with friendsFilled set, instead of the full
        // content row.
        if (feedData.isPartial) {
          val model: FilledContentModel<BlankGeneralModel> = try {
            (feedData.mdata
              ?: Gson().fromJson<Any>(
                feedData.data,
                PartialContentTypeToken().type
              )) as FilledContentModel<BlankGeneralModel>
          } catch (ex: Exception) {
            (0 until 5).forEach {
              logMessage("Parsing failed")
            }
            throw RuntimeException(
              "Parsing failed!! Type of data = ${feedData.type}, and answerIdOrNull = ${feedData.data?.get(
                "id"
              )}", ex
            )
          }
          model.template.friendsFilled = true
          containerAdapter.addItem(
            PartialItem(
              fID,
              PartialModel(model)
            )
          )
        } else {
          // Full entries become a FilledContentItem. The full image is shown only when the header
          // marks an organiser in a "community" section. The leave-post option is shown only on
          // the current user's own post.
          val model: FilledContentModel<BlankGeneralModel> = try {
            (feedData.mdata ?: Gson().fromJson<Any>(
              feedData.data,
              ContentTypeToken().type
            )) as FilledContentModel<BlankGeneralModel>
          } catch (ex: Exception) {
            (0 until 5).forEach {
              logMessage("Parsing failed")
            }
            throw RuntimeException(
              "Parsing failed!! Type of data = ${feedData.type}, and answerIdOrNull = ${feedData.data?.get(
                "id"
              )}", ex
            )
          }
          model.needToShowCommentTypeTag = true
          val item = FilledContentItem(
            model = model,
            fid = fID,
            dayForCallBack = currentEventDay.value,
            isOpenDay = isCurrentDay,
            shouldShowAddComment = true,
            shouldShowAsteriskOnTags = false,
            shouldShowFullImage = headerData?.isOrganiser == true && headerData?.sectionType == "community",
            shouldShowLeavePost = model.answeredBy.userId == AppUtils.currentUserId()
          )
          containerAdapter.addItem(item)
          // The index of the user's own post is stored so postObserver can find that row later.
          // With several own posts, the last one added is kept.
          if (model.answeredBy.userId == AppUtils.currentUserId()) {
            journalSharingAdapterPosition = containerAdapter.indexOf(item)
          }
        }

        // Records the type of the last blanks or image entry inflated.
        viewModel.journalType = feedData.type
        return true
      }
      "question_general" -> {
        // Builds a question header followed by one overlay row that holds the answer.
        val mdata: FilledWithOverlay<BlankGeneralModel>? = try {
          (feedData.mdata ?: Gson().fromJson<Any?>(
            feedData.data,
            FilledOverlayTypeToken().type
          )) as FilledWithOverlay<BlankGeneralModel>?
        } catch (ex: Exception) {
          (0 until 5).forEach {
            logMessage("Parsing failed")
          }
          throw RuntimeException(
            "Parsing failed!! Type of data = ${feedData.type}, and answerIdOrNull = ${feedData.data.get(
              "id"
            )}", ex
          )
        }

        val mutableList = mutableListOf<Any>()

        val currentUserId = AppUtils.currentUserId()
        // Marks the answer as the current user's own when the user ids match.
        if (currentUserId == mdata!!.answeredBy.userId)
          mdata.answeredBy.isYou = true

        mutableList.add(mdata)

        val questionHeaderItem = QuestionHeaderItem(
          fID, mdata.template, true, JournalMenuDataModel(
            mdata.answeredBy.userId, mdata.template.id, mdata.id, mdata.template.type
          ), mdata.weekDayName,
          mdata = mdata
        )
        val itemsToPut = OverlayListItem(
          fID,
          mutableList,
          isNested = false
        )
        // The collapsed item is only stored in the map, not added to the adapter, so the header
        // and overlay rows are what get shown.
        val collapsedQuestionItem = CollapsedQuestionItem(fID, mdata)
        hashMapForQuestionAdapter.put(
          collapsedQuestionItem,
          Pair(questionHeaderItem, listOf(itemsToPut))
        )

        // The header is added before the overlay row so it is displayed above the answer.
        containerAdapter.addItem(questionHeaderItem)
        containerAdapter.addItem(itemsToPut)
        return true
      }
      "create_blanks_general" -> {
        // Creation entries become a single CreateBlanksItem wrapping the parsed model.
        val model: CreateWithAnsweredBy<BlankGeneralModel> = try {
          (feedData.mdata ?: Gson().fromJson<Any?>(
            feedData.data,
            CreateBlanksTypeToken().type
          )) as CreateWithAnsweredBy<BlankGeneralModel>
        } catch (ex: Exception) {
          (0 until 5).forEach {
            logMessage("Parsing failed")
          }
          throw RuntimeException(
            "Parsing failed!! Type of data = ${feedData.type}, and answerIdOrNull = ${feedData.data.get(
              "id"
            )}", ex
          )
        }
        containerAdapter.addItem(
          CreateBlanksItem(
            fID,
            model
          )
        )
        return true
      }
      else -> return false
    }
  }

  // Placeholder rows shown while the week's feed is loading
  private val stubAdapter = LoadingPlaceholderAdapter<Boolean>(
    arrayOf(
      R.layout.stub_sparks,
      R.layout.stub_sparks,
      R.layout.stub_sparks
    ).toList()
  )
}
