/*
 * Shows a dialog that previews a filled journal prompt as a shareable card, lets the user pick a
 * card theme from a carousel, and shares a captured bitmap of the preview. Fragment arguments
 * supply the provider id, the answered content as JSON and analytics data, while the provider
 * supplies decorators, titles and share text. init sets the toolbar and launches setUpUi, which
 * builds the card list and carousel; each settled carousel item binds its UI handler onto the
 * preview root and records the theme. Tapping share logs an event, may request a profile link,
 * hides header views and, after a delay, captures the scroll view and hands the bitmap to the view
 * model. The ShareableView overrides, for which the fragment passes itself to buildCardList,
 * change the preview background, content frame, status bar and toolbar colors.
 */
package com.miretra.android.flow.shareable.ui

import analytics.Screen
import analytics.WeekDay
import analytics.toShareSource
import app.analytics.invite.NavigationSource
import app.binding.AppUtils
import app.binding.buildAnswerSpans
import app.binding.isDailyJalnoRaNewRenderEnabled as isDailyClubPostNewRenderEnabled
import app.image.lazyNone as lazyDelegate
import app.binding.setVisible
import app.common.hide
import app.databinding3.ShareableSheetBinding
import app.welroto.WelroToCardEventData
import app.welroto.ShareExternallyCtaClickedEvent
import app.welroto.ThemeOption
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.appdata.dto.share.WelroToEventData
import com.miretra.android.appdata.dto.share.ShareCardListIconDto
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.data.model.shareable.shareableProvider.JournalShareableProvider
import com.miretra.android.data.model.shareable.shareableProvider.ShareableProvider
import com.miretra.android.flow.shareable.vm.ShareableViewModel
import com.miretra.android.lwcore.model.BlankGeneralModel
import com.yarolegovich.discretescrollview.DiscreteScrollView
import com.yarolegovich.discretescrollview.transform.ScaleTransformer
import kotlinx.android.synthetic.main.fragment_shareable.*
import kotlinx.coroutines.launch

/**
 * Acts as its own share-button click listener and as the carousel's item-change and scroll-state
 * listener.
 */
class ShareableFragment : LWBaseDialogFragment<ShareableViewModel, ShareableSheetBinding>(),
  View.OnClickListener, DiscreteScrollView.OnItemChangedListener<ShareCardViewHolder>, DiscreteScrollView.ScrollStateChangeListener<ShareCardViewHolder>,
  ShareableView {
  /**
   * Assigned only in updateFinalViewBinding; reading it before that throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var viewDataBinding: ViewDataBinding

  /**
   * Created in init before setUpUi needs it.
   */
  private lateinit var shareCardUiDataHelper: ShareCardListFactory
  /**
   * Filled in setUpUi; carousel positions index into this list.
   */
  private lateinit var shareIconsItemList: List<ShareCardListIconDto>

  /**
   * Set to the shareCardId of each settled carousel item and sent with both share analytics
   * payloads.
   */
  private var currentSelectedTheme = ThemeOption.THEME_DEFAULT
  /**
   * Read from the "shareVia" argument in onCreateView; the share button sets it back to null
   * before sharing.
   */
  var shareViaSource: String? = null

  /**
   * Throws a RuntimeException when the "journal_share_event_data" argument is absent.
   */
  private val welroToEventData: WelroToCardEventData by lazyDelegate {
    arguments?.getParcelable<WelroToCardEventData>("journal_share_event_data")
      ?: throw RuntimeException("You need to pass the shareable provider")
  }

  private val shareableProviderId: String by lazyDelegate {
    arguments?.getString("shareableProvider")
      ?: throw RuntimeException("You need to pass the shareable provider")
  }

  /**
   * The TypeToken keeps the generic type so Gson decodes the nested BlankGeneralModel; a missing
   * argument throws.
   */
  private val journalBlankContent: FilledContentModel<BlankGeneralModel> by lazyDelegate {
    arguments?.getString("miretraItem")?.let {
      Gson().fromJson<FilledContentModel<BlankGeneralModel>?>(
        it,
        object : TypeToken<FilledContentModel<BlankGeneralModel>>() {}.type
      )
    }
      ?: throw RuntimeException("You need to pass the FilledContentModel<BlankGeneralModel> item so that data can be used to create the shareable")
  }

  /**
   * Missing argument gives null, which the share path replaces with Screen.NA.
   */
  private val navigatedFrom: Screen? by lazyDelegate {
    arguments?.getSerializable("arg_from_screen") as Screen?
  }

  private val day: WeekDay? by lazyDelegate {
    arguments?.getSerializable("arg_day") as WeekDay?
  }

  private val clubName: String? by lazyDelegate {
    arguments?.getString("arg_club_name")
  }

  /**
   * The cast throws ClassCastException if the id resolves to a provider that is not a
   * JournalShareableProvider.
   */
  private val shareProvider: JournalShareableProvider by lazyDelegate {
    ShareableProvider.getShareable(shareableProviderId) as JournalShareableProvider
  }

  /**
   * Tapping a card scrolls to the index found with indexOf, so equal items resolve to the first
   * match. Registering this fragment as listener is what makes settled items apply their theme;
   * unselected cards are scaled down to 60%.
   */
  private fun initBottomIconsRecyclerview() {
    binding.carouselView.setSlideOnFling(true)
    binding.carouselView.adapter = ShareCardListAdapter(requireContext(), shareIconsItemList) {
      val index = shareIconsItemList.indexOf(it)
      binding.carouselView.smoothScrollToPosition(index)
    }
    binding.carouselView.addOnItemChangedListener(this)
    binding.carouselView.addScrollStateChangeListener(this)
    binding.carouselView.scrollToPosition(0)
    binding.carouselView.setItemTransitionTimeMillis(50)
    binding.carouselView.setItemTransformer(
      ScaleTransformer.Builder()
        .setMinScale(0.6f)
        .build()
    )
  }

  /**
   * Redraws every provider decorator onto the preview root after the bitmap has been handed off.
   */
  private fun makeNonScreenshotItemsVisible() {
    shareProvider.listOfDecorator.forEach {
      it.draw(cl_shareable_root)
    }
  }

  /**
   * Fills share-text tags in a fixed order: username, answers, question, prompt, club name.
   * Example: "#username wrote #answer, #answer" with answers {answer_0: "hi", answer_1: "yo"}
   * becomes "Ann wrote hi, yo".
   */
  private fun replaceHashTags(s: String, model: FilledContentModel<BlankGeneralModel>): String {
    var replaceString = s
    replaceString = replaceString.replace(HASH_USER, model.answeredBy.profile.firstName)
    // A missing answers map counts as no answers. Each pass swaps only the next "#answer" tag, so
    // the tags take the values of "answer_0", "answer_1" and so on in order.
    for (i in 0 until (model.answers.text?.size ?: 0)) {
      // A missing key gives an empty string, so that tag is simply removed.
      val answerString = model.answers.text?.get("${ANS_}$i") ?: ""
      replaceString = replaceString.replaceFirst(HASH_ANS, answerString)
    }
    replaceString = replaceString.replace(HASH_QUES, model.template.content)
    val promptAnswer = prepareContent(model)
    replaceString = replaceString.replace(HASH_PROMPT, promptAnswer ?: "")
    // When the template has no club name the "#clubname" tag is left in the text.
    if (!model.template.clubName.isNullOrEmpty()) {
      replaceString = replaceString.replace(HASH_CLUB, model.template.clubName ?: "")
    }
    return replaceString
  }

  /**
   * Order matters: decorators are drawn and the card list built before the carousel adapter reads
   * shareIconsItemList.
   */
  private fun setUpUi() {
    binding.svShareableImg.viewTreeObserver.addOnScrollChangedListener(onScrollChangeListener)
    shareProvider.listOfDecorator.forEach {
      it.draw(cl_shareable_root)
    }
    shareIconsItemList =
      shareCardUiDataHelper.buildCardList(
        journalBlankContent,
        fID,
        requireContext(),
        this,
        shareProvider.childItemsDecorator
      )
    initBottomIconsRecyclerview()
    binding.apply {
      // Raises the toolbar, carousel, send button and checkbox above their siblings.
      toolbar.rootLayout.bringToFront()
      carouselView.bringToFront()
      sendButton.bringToFront()
      selectCheckBox.bringToFront()
      bottomLayout.requestLayout()
    }
  }

  /**
   * Runs on share tap: logs the analytics event, then builds a second event object for the view
   * model from the same arguments, falling back to NA for a missing screen or day.
   */
  private fun shareWithBackGround() {
    ShareExternallyCtaClickedEvent(
      type = journalBlankContent.template.category.toShareSource(),
      screen = navigatedFrom ?: Screen.NA,
      day = day ?: WeekDay.NA,
      promptId = journalBlankContent.template.id,
      clubId = journalBlankContent.template.clubId,
      clubName = clubName,
      colorTheme = currentSelectedTheme,
      method = welroToEventData.method,
      self = welroToEventData.self,
      postUserId = welroToEventData.postUserId,
      sameDayFeed = welroToEventData.sameDayFeed,
      journalShared = welroToEventData.journalShared
    ).track()
    // Only requests a link when none is cached; the observer below stores the result under the
    // same key.
    if (AppPrefs.getString("userProfileLink").isEmpty()) {
      viewModel.shareAppFirebaseLink(NavigationSource.DAILY_FEED)
        .addViewObserver(appLinkGenraterObserver)
    }
    // With no attached context only the analytics event and link request happen.
    context?.let { context ->
      setLoader()
      val journalBlankContent = journalBlankContent
      val event =
        WelroToEventData(
          navigatedFrom ?: Screen.NA,
          day ?: WeekDay.NA,
          journalBlankContent.template.category.toShareSource(),
          journalBlankContent.template.id,
          journalBlankContent.template.clubId,
          clubName,
          currentSelectedTheme,
          welroToEventData
        )
      binding.headerDivider.visibility = View.GONE
      binding.titleText.visibility = View.GONE
      // The divider and title are hidden just above, and the 100 ms delay lets that layout change
      // apply before the scroll view is captured, so they stay out of the bitmap. onResume shows
      // them again.
      Handler().postDelayed({
        // Width and height come from the scroll view's first child plus bottom padding, so the
        // whole content is captured, not just the visible part.
        val bitmap = AppUtils.captureScrollView(
          binding.svShareableImg,
          binding.svShareableImg.getChildAt(0).width,
          binding.svShareableImg.getChildAt(0).height + binding.svShareableImg.paddingBottom
        )
        val shareText = getString(shareProvider.shareSubjectStringId)
        val subject = shareProvider.utmString
        // The last argument is the share text: with the new render enabled it is the provider
        // text, or the subject string when that is null, with tags replaced; otherwise the raw
        // provider text, which may be null.
        viewModel.shareImage(
          context, bitmap,
          shareText,
          subject,
          shareViaSource,
          navigatedFrom,
          event,
          if (isDailyClubPostNewRenderEnabled()) {
            var shareableText = shareProvider.shareableText
            if (shareableText == null) {
              shareableText = getString(shareProvider.shareSubjectStringId)
            }
            replaceHashTags(shareableText, journalBlankContent)
          } else {
            shareProvider.shareableText
          }
        )
        makeNonScreenshotItemsVisible()
      }, 100)
    }
  }

  /**
   * Shows the toolbar title only while the preview is scrolled to the very top.
   */
  private val onScrollChangeListener = ViewTreeObserver.OnScrollChangedListener {
    if (binding.svShareableImg.scrollY <= 0) {
      binding.toolbar.titleText.setVisible()
    } else {
      binding.toolbar.titleText.hide()
    }
  }

  /**
   * Builds answer spans into the template content and flattens them to a plain string; a null
   * answers map is treated as empty.
   */
  private fun prepareContent(model: FilledContentModel<BlankGeneralModel>): String? {
    val ansList: Map<String, String> = model.answers.text ?: emptyMap()
    return buildAnswerSpans(
      ansList,
      model.template.content,
      null,
      false,
      ""
    ).toString()
  }

  /**
   * Caches the generated profile link so later shares skip the request.
   */
  private val appLinkGenraterObserver = Observer<String> { appLink ->
    AppPrefs.put("userProfileLink", appLink)
  }

  /**
   * Only the share button is handled; other views are ignored.
   */
  override fun onClick(view: View?) {
    when (view?.id) {
      R.id.ib_share -> {
        // Our Screen Shot
        shareViaSource = null
        shareWithBackGround()
      }
    }
  }

  /**
   * Fires when the carousel settles: restores the selected card's border and applies its theme to
   * the preview.
   */
  override fun onCurrentItemChanged(currentItemHolder: ShareCardViewHolder?, position: Int) {
    currentItemHolder?.setSelectedBorder()
    updateSelectedViewOnScreen(position)
  }

  override fun onScroll(
    scrollPosition: Float,
    currentIndex: Int,
    newIndex: Int,
    currentHolder: ShareCardViewHolder?,
    newCurrent: ShareCardViewHolder?
  ) {
  }

  override fun onScrollEnd(currentItemHolder: ShareCardViewHolder, position: Int) {
  }

  /**
   * The border is cleared while scrolling and put back by onCurrentItemChanged.
   */
  override fun onScrollStart(currentItemHolder: ShareCardViewHolder, position: Int) {
    currentItemHolder.clearBorder()
  }

  // update screenshot view based on the item selected from menu
  private fun updateSelectedViewOnScreen(position: Int) {
    // Position must be a valid index into shareIconsItemList.
    val item = shareIconsItemList[position]
    currentSelectedTheme = item.shareCardId
    val shareCardUiHandler = item.shareCardUiHandler
    val context = requireContext()
    val screenshotView: ConstraintLayout = cl_shareable_root
    shareCardUiHandler.bind(context, screenshotView)
  }

  /**
   * setUpUi is launched in lifecycleScope, which runs it on the main thread as the view work
   * requires.
   */
  override fun init() {
    shareCardUiDataHelper = ShareCardListFactory()
    setToolBar(
      binding.toolbar.root,
      getString(shareProvider.mainScreenTitleResId),
      "",
      showToolbarIcon = true
    )
    lifecycleScope.launch { setUpUi() }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Read here, before inflation, so it is set before the user can tap share.
    shareViaSource = arguments?.getString("shareVia")
    val binding: ShareableSheetBinding =
      DataBindingUtil.inflate(inflater, R.layout.fragment_shareable, container, false)

    setup(ShareableViewModel::class.java, binding)
    return binding.root
  }

  /**
   * Shows the divider and title again after the capture in shareWithBackGround hid them.
   */
  override fun onResume() {
    super.onResume()
    binding.headerDivider.visibility = View.VISIBLE
    binding.titleText.visibility = View.VISIBLE
  }

  /**
   * With the do-not-ask-again box checked, the toolbar icon sends that choice to the server
   * instead of running the default action.
   */
  override fun onToolbarIconClicked() {
    if (viewModel.isDoNotAskAgainChecked) {
      viewModel.updateDoNotAskAgainDataOnServer(true, null)
    } else {
      super.onToolbarIconClicked()
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    ib_share.setOnClickListener(this)
  }

  override fun setUpObservers() {
    // Re-enables the share button each time a shareable link result arrives.
    viewModel.shareableLinkCreateLiveData.addViewObserver {
      ib_share.setEnabled(true)
    }
    viewModel.event.addViewObserver {
      // event 1 closes the screen
      if (it == ShareableViewModel.CLOSE_CURRENT_SCREEN) {
        activity?.onBackPressed()
      }
    }
  }

  override fun setBackgroundImage(drawable: Drawable) {
    binding.svShareableImg.background = drawable
  }

  /**
   * Replaces whatever the container frame held; pending bindings are executed first so the new
   * view has its values before it is added.
   */
  override fun updateFinalViewBinding(finalViewDataBinding: ViewDataBinding) {
    binding.containerFrame.removeAllViews()
    viewDataBinding = finalViewDataBinding
    viewDataBinding.executePendingBindings()
    val binding: FrameLayout = container_frame
    binding.addView(viewDataBinding.root)
    viewDataBinding.root.requestLayout()
  }

  override fun updateStatusBarUi(colorRes: Int) {
    requireActivity().window.statusBarColor = ContextCompat.getColor(requireActivity(), colorRes)
  }

  override fun updateSubtitleColor(colorRes: Int) {
    binding.titleText.setTextColor(ContextCompat.getColor(requireContext(), colorRes))
  }

  /**
   * Applies one color to both the toolbar title and the tint of its second icon.
   */
  override fun updateToolbar(colorRes: Int) {
    binding.toolbar.titleText.setTextColor(
      ContextCompat.getColor(
        requireContext(),
        colorRes
      )
    )
    DrawableCompat.setTint(
      binding.toolbar.secondImage.drawable,
      ContextCompat.getColor(requireContext(), colorRes)
    )
  }

  /**
   * Tags replaced in share text by replaceHashTags; answer keys are ANS_ followed by a zero-based
   * index.
   */
  companion object {
    private const val HASH_QUES = "#question"
    private const val HASH_ANS = "#answer"
    private const val HASH_PROMPT = "#prompt"
    private const val ANS_ = "answer_"
    private const val HASH_CLUB = "#clubname"
    private const val HASH_USER = "#username"
  }
}
