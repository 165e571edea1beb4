/*
 * Shows one recommended user's profile inside a feed-style fragment, built from a
 * RecommendationsModel that arrives as a JSON string in the arguments. onCreate wires the view
 * model and onCreateView wires the binding. init then binds the parsed model, loads interest chips
 * in a coroutine and asks the view model for the user's data. The observer in setUpObservers picks
 * a locked, empty/blocked or normal layout and fills top posts and clubs. On each resume the
 * selection callback receives the matching CTA, and the profile-opened analytics event is tracked
 * once per instance.
 */
package com.miretra.android.flow.recommendation

import analytics.Screen
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.R
import com.miretra.android.appdata.dto.comments.CommentConfigurationModel
import com.miretra.android.appdata.dto.profile.PrivateAccountLockedStateDTO
import com.miretra.android.appdata.dto.response.RecommendationsModel
import com.miretra.android.appdata.dto.response.RecommendationsModel.Companion.toProfileCtaModel
import com.miretra.android.appdata.dto.response.RecommendationsModel.Companion.toSpecialNoteCtaModel
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.flow.home.LWBaseFeedFragment
import com.miretra.android.flow.other_user_profile.OtherUserDetailsFragment
import com.miretra.android.flow.other_user_profile.ProfileSection
import com.miretra.android.flow.recommendation.vm.RecommendationViewModel
import com.miretra.android.flow.user.ui.interest_dailogs.OtherUserMutualInterestBottomSheet
import com.miretra.android.interfaces.PostViewMoreListener
import com.miretra.android.lwcommonui.model.UserInterestModel
import com.miretra.android.lwcommonui.model.ViewMoreInterestChipModel
import com.miretra.android.lwcommonui.model.getCapitalizeLocationModel
import com.miretra.android.lwcore.model.BlankGeneralModel
import com.miretra.android.lwcore.model.FeedData
import app.binding.ProfileStatus
import app.binding.AppUtils as UserSession
import app.binding.getRecommendationForUser as findDailyRecommendation
import app.binding.getAnalyticsScreen
import app.binding.getUserInterests
import app.binding.logMessage
import app.binding.openContainer
import app.binding.openOtherUserProfile
import app.common.hide
import app.common.setSafeClickListener
import app.common.show
import app.databinding3.UserProfileBinding3
import app.adapters.FilledJournalRow
import app.analytics.events3.FollowEventData
import app.analytics.events3.ProfileDpClickedEvent
import analytics4.ProfilePageOpenedEvent
import app.analytics6.InterestsClickedEvent
import app.dispatch.EventMessage
import app.journal2.JournalAnswers
import app.binding.toJsonString
import app.recommendations.RecommendationsPagerAdapter.RecommendationSelectionListener
import com.miretra.android.lwanalytics.profile.UserProfileOpenedEventDto as EventDto
import interests.InterestWidgetListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DailyRecommendationsFragmentNew : LWBaseFeedFragment<RecommendationViewModel, UserProfileBinding3>(), PostViewMoreListener, InterestWidgetListener {
  /**
   * Set only in fireProfileOpenedEvent, so onResume tracks the profile-opened event once per
   * fragment instance even though it runs on every resume.
   */
  private var isEventFiredOnce = false
  private var callback: RecommendationSelectionListener? = null
  private val fromScreen: String? by lazy {
    arguments?.getString("navigated_from")
  }

  /**
   * Parsed lazily from the argument written by buildArguments; stays null when that argument is
   * absent.
   */
  private val recommendationModel: RecommendationsModel? by lazy {
    arguments?.getString(ARG_USER_PROFILE_MODEL)?.let {
      Gson().fromJson<RecommendationsModel>(
        it,
        object : TypeToken<RecommendationsModel>() {}.type
      )
    }
  }

  /**
   * Empty until init copies the model's userId; click handlers, events and loading all read it
   * after that.
   */
  private var otherUserID = ""
  /**
   * Written by setTopPosts; the profile-opened event reports whatever value it holds when that
   * event fires, which is false until posts are handled.
   */
  private var isTopPostPresent: Boolean? = false
  /**
   * Null until initializeInterestWidget's coroutine finishes; openCommonInterestDialog does
   * nothing while it is null.
   */
  private var userInterestList: List<UserInterestModel>? = null
  /**
   * Null only when the fragment has no arguments.
   */
  private val position: Int? by lazy { arguments?.getInt(ARG_FRAG_POSITION) }

  override fun handleSpecificEvent(event: EventMessage): Boolean {
    return false
  }


  /**
   * Builds the "view more" chip label from the count of interests not shown. For example, 8
   * interests with a widget maximum of 5 give "+ 3 " followed by the widget's view-more text.
   */
  private fun fireInterestViewMoreClickedEvent() {
    val hiddenInterestCount = recommendationModel?.interest?.size?.minus(binding.interestWidget.maxInterestCount)
    val viewMoreInterestChipsText =
      "+ " + hiddenInterestCount.toString() + " " + binding.interestWidget.viewMoreText
    val recommendation = findDailyRecommendation(otherUserID)
    val isMatch = recommendation?.match
    InterestsClickedEvent(
      viewMoreInterestChipsText,
      false,
      recommendationModel?.interest?.size,
      recommendationModel?.interest?.toTypedArray(),
      userInterestList?.count { it.isMutualInterest },
      userInterestList?.filter { it.isMutualInterest }?.map { it.id }
        ?.toTypedArray(),
      isMatch,
      fromScreen,
      false,
      otherUserID
    ).track()
  }


  private fun fireProfileOpenedEvent() {
    isEventFiredOnce = true

    ProfilePageOpenedEvent(
      false,
      0,
      0,
      recommendationModel?.shortBio?.content?.isNotEmpty() ?: false,
      recommendationModel?.profile?.profileImageURL?.isNotEmpty() == true,
      otherUserID,
      null,
      profileTopPostsPresent = isTopPostPresent,
      referrer = recommendationModel?.profile?.location?.cityName,
      referrerDetail = recommendationModel?.profile?.location?.countryFullName,
      eventDto = EventDto(otherUserID),
      navigatedFrom = fromScreen,
      interestsCount = recommendationModel?.interest?.size,
      interests = recommendationModel?.interest?.toTypedArray(),
      commonInterestsCount = userInterestList?.count { it.isMutualInterest },
      commonInterests = userInterestList?.filter { it.isMutualInterest }?.map { it.id }
        ?.toTypedArray(),
      age = recommendationModel?.profile?.ageLabel,
      matchPercent = recommendationModel?.loveMatchBanner?.match ?: 0,
      recommendationPosition = position,
      loveRecommendation = recommendationModel?.loveMatchBanner?.isLoveMatch ?: false,
      isRecommendation = true
    ).track()
  }


  /**
   * Returns an empty list without any lookup when the input is null or empty. Otherwise it marks
   * each looked-up interest as mutual or not by comparing it with the current user's saved
   * interests. It then places mutual ones first, each group sorted by priority. For example, ids
   * [3,7,9] where the current user has [7] give 7 first, then 3 and 9 ordered by priority. The
   * returned models' isMutualInterest flags are changed in place.
   */
  private suspend fun getOtherUserInterestData(interestList: List<Int>?): List<UserInterestModel> {
    val tempList = interestList ?: listOf()
    var channelList = listOf<UserInterestModel>()
    if (tempList.isEmpty()) return channelList

    channelList = ArrayList(getUserInterests(tempList))

    val myInterests = ArrayList<Int>()
    // A null saved list counts as no interests, so every item lands in the non-mutual group.
    myInterests.addAll(AppPrefs.currentUserInterests ?: listOf())

    val mutualInterest = ArrayList<UserInterestModel>()
    val otherInterest = ArrayList<UserInterestModel>()

    channelList.forEach {
      if (myInterests.contains(it.id)) {
        it.isMutualInterest = true
        mutualInterest.add(it)
      } else {
        it.isMutualInterest = false
        otherInterest.add(it)
      }
    }
    // Mutual interests come first, each group ordered by priority
    val finalList = ArrayList<UserInterestModel>()
    finalList.addAll(mutualInterest.sortedBy { it.priority })
    finalList.addAll(otherInterest.sortedBy { it.priority })
    return finalList
  }

  /**
   * Opens the bottom sheet only when both the profile and the loaded userInterestList are present.
   * The sheet shows userInterestList, not the argument passed in.
   */
  private fun openCommonInterestDialog(interests: List<UserInterestModel>) {
    recommendationModel?.profile?.let {
      userInterestList?.let { interestList ->
        OtherUserMutualInterestBottomSheet.newInstance(
          otherUserProfile = it,
          userInterest = interestList,
          cta = null,
          navigatedFrom = getScreenName().screenName,
          otherUserId = otherUserID,
          loveMatchBannerModel = recommendationModel?.loveMatchBanner

        ).show(
          childFragmentManager,
          "javaClass"
        )
      }
    }
  }

  /**
   * Used by the location tag, height, last-seen and action-button clicks, all tagged with the same
   * drawer screen name.
   */
  private fun redirectToOtherUserProfile() {
    val eventDto = EventDto(
      otherUserID,
      navigatedFromScreen = fromScreen,
      screen = "recommendation_profile_page_drawer"
    )
    openOtherUserProfile(eventDto.userId, requireActivity(), eventDto)
  }

  /**
   * A caller-supplied bundle keeps its own keys and gets the user id added. When the id is the
   * signed-in user's, the call only logs and opens nothing.
   */
  private fun redirectToProfileScreen(
    OTHERUSERID: String,
    currentActivity: FragmentActivity,
    eventDto: EventDto,
    bundle: Bundle? = null
  ) {
    val bundle = bundle ?: Bundle()
    bundle.putString("OTHERUSERID", OTHERUSERID)
    if (OTHERUSERID == UserSession.getUserIdentifier()) {
      logMessage("Clicked own profile")
    } else {
      bundle.putSerializable("argNavigatedFromScreen", eventDto.screen)
      bundle.putAll(OtherUserDetailsFragment.createArguments(eventDto))
      currentActivity.openContainer(
        "show_other_user_profile",
        bundle,
        true
      )
    }
  }

  private fun setClickListener() {
    binding.clubList.setCallback { }
    binding.locationTag.setLocationTagClickCallback {
      redirectToOtherUserProfile()
    }
    listOf(
      binding.heightText,
      binding.lastSeenText,
      binding.actionButton
    ).forEach {
      it.setSafeClickListener {
        redirectToOtherUserProfile()
      }
    }
    // Opens the profile through redirectToProfileScreen with the source view set to the bio
    // section, so the target knows which section was tapped.
    binding.summaryText.setSafeClickListener {
      val eventDto = EventDto(
        userId = otherUserID,
      )
      redirectToProfileScreen(eventDto.userId, requireActivity(), eventDto, Bundle().apply {
        putString(
          "sourceView",
          ProfileSection.BIO.name
        )
      })
    }
    // Tracks the picture click, then opens the picture viewer with the profile serialized to JSON
    // and the self-profile flag off.
    binding.avatarImage.setSafeClickListener {
      recommendationModel?.profile?.let {
        ProfileDpClickedEvent(it.userId ?: "", isSameUser = false).track()
        activity.openContainer(
          "openProfileDP",
          Bundle().apply {
            putString(
              "arg_user_profile_model",
              it.toJsonString()
            )
            putBoolean("arg_is_self_profile", false)
          },
          true
        )
      }
    }
  }

  /**
   * Null and empty lists are treated alike: the footer and post list are hidden and the flag
   * cleared.
   */
  private fun setTopPosts(topPosts: List<FilledContentModel<BlankGeneralModel>>?) {
    if (topPosts == null || topPosts.isEmpty()) {
      isTopPostPresent = false
      binding.footerText.hide()
      binding.photoList.hide()
    } else {
      isTopPostPresent = true
      binding.footerText.show()
      binding.photoList.show()
      setUpTopAdapter(topPosts)
    }
  }


  /**
   * Clears the shared adapter first so a repeated observer delivery does not duplicate rows.
   * journalType ends up holding the last post's template type; with three posts it is the third
   * post's type.
   */
  private fun setUpTopAdapter(topPosts: List<FilledContentModel<BlankGeneralModel>>) {
    containerAdapter.clearAll()
    topPosts.forEach {
      inflatePromptAdapter(it, fromBottomSheet = false)
      viewModel.journalType = it.template.type
    }
    binding.photoList.let { recyclerView ->
      recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
      recyclerView.adapter = containerAdapter
    }
  }


  private fun showBlockUi() {
    binding.photosLayout.hide()
    binding.detailGroup.show()
  }

  /**
   * Prepares each post for read-only display on this profile: every comment option is off, and the
   * template is tagged as friend-filled from the profile screen. The template also gets event data
   * naming the answering user.
   */
  override fun inflatePromptAdapter(
    filledModel: FilledContentModel<BlankGeneralModel>,
    position: Int?,
    fromBottomSheet: Boolean
  ) {
    val commentConfigurationModel = CommentConfigurationModel(false, false, false, 0)

    filledModel.template.friendsFilled = true
    filledModel.template.fromScreen = Screen.PROFILE.screenName
    filledModel.template.eventData = getJournalEventData(
      filledModel.template.category,
      filledModel.partial
    ).also {
      it.userIdOfPartialPost = filledModel.answeredBy.userId
    }
    val followEventData = FollowEventData(
      getAnalyticsScreen(this),
      getCurrentEventDay().value,
      -1,
      isCurrentDay(),
      theme = currentDayTheme
    )
    // The comment-type tag is shown only when no club id is set.
    filledModel.needToShowCommentTypeTag = clubId.isNullOrEmpty()
    // Only non-moments posts written by the signed-in user are stored as the view model's
    // current-day content.
    if (filledModel.template.category != "moments") {
      if (filledModel.answeredBy.userId == UserSession.getUserIdentifier()) {
        viewModel.currentDayContentModel = filledModel

      }
    }
    val journalAdapterHelper = JournalAnswers.createHelperDto(this, true)
    val showRelationShip = isShowRelationShip()
    followViewManager.applyCtaNew(
      filledModel.answeredBy.userId,
      filledModel.answeredBy.relationship,
    )
    containerAdapter.addItem(
      FilledJournalRow(
        filledModel as FilledContentModel<BlankGeneralModel?>,
        FID,
        commentConfig = commentConfigurationModel,
        extras = followEventData,
        helperDto = journalAdapterHelper
      ).apply {
        draftText = "${containerAdapter.hashCode()}"
      }
    )
  }

  /**
   * otherUserID is assigned before the location tag is bound and before refreshScreen runs,
   * because both use it.
   */
  override fun init() {
    super.init()
    setLoader(binding.interestsLayout)
    setClickListener()
    otherUserID = recommendationModel?.userId ?: ""
    binding.setRecommendations(recommendationModel)
    binding.setShortBio(recommendationModel?.shortBio)
    if (recommendationModel?.loveMatchBanner != null) {
      // Sets the isRecommendationScreen flag on the banner object held by the parsed model, so the
      // banner layout can tell it is shown on this screen.
      binding.setBannerModel(recommendationModel?.loveMatchBanner?.also { loveMatchBanner ->
        loveMatchBanner.isRecommendationScreen = true
      })
      binding.overlayLayout.show()
    }
    recommendationModel?.profile?.location?.getCapitalizeLocationModel()?.let {
      binding.locationTag.bindLocation(otherUserID, it)
    }
    initializeInterestWidget()
    binding.setViewMoreListener(this)
    refreshScreen()
  }

  /**
   * Shows the default loader, then asks the view model to load data for the current otherUserID;
   * results arrive through the observer set in setUpObservers.
   */
  override fun refreshScreen() {
    setLoader()
    viewModel.loadUserData(otherUserID)
  }

  // Uses the already parsed model when present, otherwise parses the raw JSON
  private inline fun <reified T> FeedData.typedData(): T {
    try {
      return if (mdata != null) {
        mdata as T
      } else {
        Gson().fromJson<T>(data, object : TypeToken<T>() {}.type)
      }
    } catch (e: Exception) {
      throw RuntimeException(
        "Parsing failed!! Type of data = $type, and answerIdOrNull = ${data.get("id")}",
        e
      )
    }
  }


  override fun setUpObservers() {
    // The pair's first value holds the user's posts and state, and the second holds club headers.
    // A private-account locked post takes precedence over an empty state, and only when neither
    // exists are clubs and top posts shown.
    viewModel.combinedOtherUserLivedDataNew.observe(viewLifecycleOwner) {
      val clubModel = it.second
      val topPosts = it.first?.topPosts?.map { post ->
        post.typedData<FilledContentModel<BlankGeneralModel>>()
      }
      val userPost = it.first?.userPosts?.firstOrNull { post -> post.type == "privateAccountLockedState" }
        ?.typedData<PrivateAccountLockedStateDTO>()
      val emptyPostId = it.first?.emptyState
      if (userPost != null) {
        binding.overlayLayout.hide()
      } else if (emptyPostId != null) {
        binding.tagText.text = emptyPostId.title
        binding.bioText.text = emptyPostId.subTitle
        showBlockUi()

        // For example, a SUSPENDED or TEMPORARY_DELETED state hides both photos and tags.
        // BLOCKED_BY_ME keeps both visible, and BLOCKED_BY_OTHER keeps only the tags.
        val profileStatus = it.first?.profileState
        val isBlocked =
          profileStatus == ProfileStatus.SUSPENDED.profileState || profileStatus == ProfileStatus.PERMANENTLY_SUSPENDED.profileState
        val isTemporaryDelete = profileStatus == ProfileStatus.TEMPORARY_DELETED.profileState

        if (isBlocked || isTemporaryDelete) {
          binding.photoGroup.hide()
          binding.tagsLayout.hide()
        } else if (profileStatus == ProfileStatus.BLOCKED_BY_OTHER.profileState) {
          binding.tagsLayout.show()
          binding.photoGroup.hide()
          binding.overlayLayout.hide()
        } else if (profileStatus == ProfileStatus.BLOCKED_BY_ME.profileState) {
          binding.tagsLayout.show()
          binding.photoGroup.show()
          binding.overlayLayout.hide()
        } else {
          binding.overlayLayout.hide()
          binding.photoGroup.hide()
        }
      } else {
        clubModel?.headers?.let {
          binding.clubList.updateClubs(it, false)
        }

        setTopPosts(topPosts)
        binding.photoGroup.show()
      }
    }
    viewModel.errorState.observe(this) { }
  }

  private fun initializeInterestWidget() {
    // Runs on the main dispatcher, so the widget is updated on the UI thread after the suspend
    // lookup. An empty result also hides the name text along with the widget.
    lifecycleScope.launch(Dispatchers.Main) {
      userInterestList = getOtherUserInterestData(recommendationModel?.interest)
      if (userInterestList.isNullOrEmpty()) {
        binding.interestWidget.hide()
        binding.nameText.hide()
      } else {
        userInterestList?.let { interestList ->
          binding.interestWidget.show()
          binding.interestWidget.removeAllChips()
          binding.interestWidget.setUseRootContainer(false)
          binding.interestWidget.setMutualInterestEnabled(true)
          binding.interestWidget.setSortByPriority(false)
          binding.interestWidget.setLoading(true)
          binding.interestWidget.setCheckable(false)
          binding.interestWidget.setInteractive(true)
          binding.interestWidget.setDataInterest(interestList)
          binding.interestWidget.setInterestWidgetListener(this@DailyRecommendationsFragmentNew)
        }
      }
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  fun setCallback(callback: RecommendationSelectionListener?) {
    this.callback = callback
  }

  companion object {
    private val TAG = DailyRecommendationsFragmentNew::class.java.simpleName
    const val ARG_USER_PROFILE_MODEL = "userProfileModel"
    const val ARG_FRAG_POSITION = "lastScreenPosition"

    /**
     * The keys written here are the ones the lazy properties read. navigatedFrom and
     * userProfileModel may be null, and the fragment then has no source screen and no model.
     */
    fun buildArguments(
      navigatedFrom: String?,
      userProfileModel: String?,
      position: Int
    ): Bundle {
      return Bundle().apply {
        putString("navigated_from", navigatedFrom)
        putString(ARG_USER_PROFILE_MODEL, userProfileModel)
        putInt(ARG_FRAG_POSITION, position)
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setup(this, RecommendationViewModel::class.java)
    // Keeps the fragment from being shown as a separate dialog window.
    showsDialog = false
  }


  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val binding: UserProfileBinding3 = DataBindingUtil.inflate(
      inflater,
      R.layout.fragment_daily_recommendations_new,
      container,
      false
    )

    this.binding = binding
    // Must follow the assignment, because this.binding refers to the stored binding.
    setup(this.binding)

    return this.binding.root
  }




  /**
   * Fires the view-more event, then opens the interest sheet only if looking up the model's
   * interest ids returns something.
   */
  override fun onViewMoreInterestClicked(viewMoreInterestChipModel: ViewMoreInterestChipModel) {
    fireInterestViewMoreClickedEvent()
    val interestList = recommendationModel?.interest ?: emptyList()
    val finalList = getUserInterests(interestList)
    val mutualInterest = ArrayList(finalList)
    if (mutualInterest.isNotEmpty()) {
      openCommonInterestDialog(mutualInterest)
    }
  }

  override fun onViewMoreClick() {
  }

  override fun onViewLessClick() {
  }

  /**
   * Same flow as the view-more chip click: it tracks the same event and opens the same sheet.
   */
  override fun onInterestClick(interest: UserInterestModel) {
    fireInterestViewMoreClickedEvent()
    val interestList = recommendationModel?.interest ?: emptyList()
    val finalList = getUserInterests(interestList)
    val mutualInterest = ArrayList(finalList)
    if (mutualInterest.isNotEmpty()) {
      openCommonInterestDialog(mutualInterest)
    }
  }

  override fun onLWEvent(eventMessage: EventMessage) {
    super.onLWEvent(eventMessage)
  }

  /**
   * The callback runs on every resume. It gets the special-note CTA when the model has
   * special-note data and the profile CTA otherwise, plus the interest list, which may still be
   * null if loading has not finished.
   */
  override fun onResume() {
    super.onResume()
    if (!isEventFiredOnce) {
      fireProfileOpenedEvent()
    }

    if (recommendationModel?.specialNoteData != null) {
      callback?.onRecommendationSelectionListener(
        otherUserID,
        recommendationModel?.cta?.toSpecialNoteCtaModel(),
        recommendationModel,
        userInterestList
      )
    } else
      callback?.onRecommendationSelectionListener(
        otherUserID,
        recommendationModel?.cta?.toProfileCtaModel(),
        recommendationModel,
        userInterestList
      )
  }
}
