/*
 * Shows one conversation group as a pager with custom tabs. It asks the view model for the group
 * header using the "group_id" argument. When the header list arrives, it builds the adapter,
 * inflates a view for each tab and attaches a selection listener. Each Header object is shared by
 * the adapter and its tab binding, so flags set on it (first, last, nextReleased, selected,
 * newUpdate) show up in both. The chosen page index lives in viewModel.pagerCurrentSelected.
 * setUpTabs, the tab listener and bus events all write that index, and onDestroy resets it to -1.
 */
package com.miretra.android.flow.conversations.ui

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.tabs.TabLayout
import com.miretra.android.R
import com.miretra.android.ViewIds
import analytics.BaseEvent
import analytics.event.ConversationBubbleClickedEvent
import analytics.event.MembersInfoClickedEvent
import app.binding.HomeRefreshNotifier
import app.binding.showSnackbar
import app.common.SafeClickListener2
import app.common.setSafeClickHandler
import app.databinding3.HeaderBinding
import app.databinding3.ViewPagerTabsBinding
import app.dispatch.EventMessage
import app.remoteconfig2.RemoteConfigManager
import com.miretra.android.base.LWBaseActivity
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.data.firebase.FirebaseSources
import com.miretra.android.data.firebase.FirebaseSourcesNew
import com.miretra.android.flow.conversations.vm.ConversationContainerVM
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment
import com.miretra.android.lwcore.model.Header
import com.miretra.android.lwcore.model.HeaderData
import torvotor.viewmodel.TorvoTorViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ConversationContainerFragment :
  LWBaseDialogFragment<ConversationContainerVM, ViewPagerTabsBinding>(), SafeClickListener2 {
  /**
   * Header data from the latest data emission. The member-list click and the tab analytics events
   * read it.
   */
  private var headerData: HeaderData? = null
  /**
   * Content id from the "contentId" argument. setUpTabs uses it once to choose the opening tab and
   * then clears it.
   */
  private var contentIdToBeOpenedByDefault: String? = null
  /**
   * Comes from "isNeedToShowStartConvo". When true, the first tab is forced open, but only on the
   * first setUpTabs call.
   */
  private var isNeedToSHowStart: Boolean = false
  /**
   * Number of headers with done == true in the latest data, passed on to the member list.
   */
  private var promptFilledCount: Int = 0
  protected lateinit var torvoTorVM: TorvoTorViewModel
  var viewPagerAdapter : ConversationFeedViewPagerAdapter? =null
  /**
   * Kept so setUpTabChangeListener can remove the old listener before adding a new one; otherwise
   * rebuilt tabs would fire callbacks twice.
   */
  private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null

  /**
   * Resets the group activity count and posts a refresh on every back attempt, then returns
   * viewModel.sharing. A true result keeps the screen open while a share is still running.
   */
  private fun handleBackPress(): Boolean {
    viewModel.groupId?.let {
      FirebaseSources.resetGroupActivityCount(it)
    }
    EventBus.getDefault().post(HomeRefreshNotifier.WeekRefreshEvent())
    val handleSharing = viewModel.sharing
    if (handleSharing)
      showSnackbar("Conversation is getting shared !!",binding.topLayout)
    return handleSharing
  }

  /**
   * Rebinds a header into a tab's existing custom view. It does nothing if the tab has no custom
   * view or that view has no binding.
   */
  private fun refreshTabLayout(tab: TabLayout.Tab, header: Header) {
    val view = tab.customView ?: return
    val binding: ViewDataBinding = DataBindingUtil.getBinding(view)   ?: return
    // 98 is the binding variable holding the tab's header
    binding.setVariable(98, header)
    binding.executePendingBindings()
  }

  protected fun addObservers() {
    addObserver(viewModel.data, Observer {
      if (it == null)
        return@Observer
      // doneAct stays null when headers is null, so promptFilledCount falls back to 0. For
      // example, done flags true, false, true give 2.
      var doneAct: Int? = null
      it.headers?.let {
        var done = ArrayList<Header>()
        for (i in it)
          if (i.done == true)
            done.add(i)
        doneAct = done.size
      }

      var tempHeaderData = it.data
      // For "solo" sections, joined is forced to 0 on the emitted object before it is stored.
      val isSolo = it.data?.sectionType == "solo"
      if (isSolo && tempHeaderData != null) {
        tempHeaderData.joined = 0
      }
      promptFilledCount = doneAct ?: 0
      headerData = tempHeaderData
      // The order matters: setupWithViewPager inside setUpViewPager creates the tabs that
      // setUpTabs counts, and the listener is attached after that.
      setUpViewPager(it.headers)
      setUpTabs(it.headers)
      setUpTabChangeListener()
      val pair = Pair(headerData?.subSectionTitle, headerData?.memberText)
      // 135 is the binding variable holding the toolbar title pair
      binding.setVariable(135, pair)
      // The subtitle is hidden when member text is null or empty; nothing here makes it visible
      // again.
      if (pair.second.isNullOrEmpty())
        binding.toolbarSubTitle.visibility = View.GONE
    })
    // When the tab count equals the new header count, only the adapter data and tab views are
    // refreshed. Otherwise the tabs are rebuilt from the pager and the listener is reattached; for
    // example, 3 tabs and 4 headers take the rebuild path.
    addObserver(viewModel.dataUpdate, { response ->
      val headers = response?.headers
      if (headers != null)
      {
        var isSame = binding.tabLayout.tabCount == headers.size
        if (isSame) {
          viewPagerAdapter?.setData(headers)
          viewPagerAdapter?.notifyDataSetChanged()
          setUpTabs(headers)
        }
        else
        {
          viewPagerAdapter?.setData(headers)
          viewPagerAdapter?.notifyDataSetChanged()
          binding.tabLayout.removeAllTabs()
          binding.tabLayout.setupWithViewPager(binding.viewPager)
          setUpTabs(headers)
          setUpTabChangeListener()
        }
      }
    })
    // Any error emission closes the screen through the activity's back handling.
    addObserver(viewModel.dataError, { activity?.onBackPressed() })
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = DataBindingUtil.inflate(
      inflater, R.layout
        .conversation_container_layout, container, false
    )
    // setup must run before viewModel is read on the next lines.
    setup(requireActivity(), ConversationContainerVM::class.java, binding)
    val viewModel = viewModel
    viewModel.groupId = arguments?.getString("group_id")
    addObservers()
    // This view model is scoped to the fragment; onResume checks its pending responses.
    torvoTorVM = ViewModelProviders.of(this).get(TorvoTorViewModel::class.java)
    return binding.root
  }

  /**
   * Clearing both LiveData values makes a later observer get null, which the data observer
   * ignores. The reset to -1 lets setUpTabs pick the current tab again.
   */
  override fun onDestroy() {
    viewModel.data.setValue(null)
    viewModel.dataUpdate.setValue(null)
    viewModel.pagerCurrentSelected = -1
    super.onDestroy()
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onLWEvent(event: EventMessage) {
    when (event.code) {
      // True data moves the pager to index 1. Otherwise the header is fetched again, and the
      // result arrives through dataUpdate.
      155 -> {
        val switchTab = event.data as Boolean?
        if (switchTab != null && switchTab) {
          viewModel.pagerCurrentSelected = 1
          binding.viewPager.currentItem = viewModel.pagerCurrentSelected
        } else
          arguments?.getString("group_id")?.let {
            viewModel.getUpdatedConversationGroupHeader(
              it
            )
          }
      }

      // Clears the sharing flag so back navigation no longer stops at the snackbar.
      286 -> {
        viewModel.sharing = false
      }
    }
  }
  override fun onResume() {
    super.onResume()
    // Sharing counts as finished once no pending responses remain.
    if(torvoTorVM.pendingResponses.isEmpty())
    {
      viewModel.sharing = false
    }
  }

  override fun onSafeClick(v: View?) {
    when (v?.id) {
      // Tracks a members event, then, only when a group id and header data exist, opens the member
      // list in the homeViewPager container.
      R.id.toolbar_action_button, R.id.toolbar_sub_title -> {
        headerData?.let {
          val tabHeader = MembersInfoClickedEvent(
            it.subSectionTitle ?: "",
            it.sectionTitle ?: "",
            it.invited!!,
            it.joined!!,
            it.invited!!
          )
          tabHeader.track()
        }
        if (arguments?.getString("group_id") != null && headerData != null) {
          val conversationId = arguments?.getString("group_id")!!
          val title = headerData!!.subSectionTitle ?: ""
          val conversationType = arguments?.getString("conversation_type") ?: ""
          val fragment =
            ConversationUserListFragment.newInstance(
              conversationId,
              title,
              conversationType,
              headerData!!,
              promptFilledCount
            )
          LWMasterDialogFragment.replaceFragment(
            requireActivity(),
            R.id.homeViewPager,
            fragment,
            "ConversationUserListFragment",
            true
          )
        }
      }

      R.id.toolbar_icon -> {
        if (!handleBackPress())
          finish()
      }
    }
  }

  override fun onStart() {
    super.onStart()
    // Registration is paired with onStop, so bus events arrive only while the fragment is started.
    EventBus.getDefault().register(this)
  }

  override fun onStop() {
    EventBus.getDefault().unregister(this)
    super.onStop()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Starts the header request with the group id, activity id and subsection id arguments; the
    // data observer picks up the result.
    setLoader(binding.topLayout)
    arguments?.let {
      val groupId = it.getString("group_id")
      groupId?.let { id ->
        viewModel.getConversationGroupHeader(id,
          it.getString("arg_activity_id"),it.getString("subsection_id"),null)
      }
    }

    contentIdToBeOpenedByDefault = arguments?.getString("contentId")
    isNeedToSHowStart =
      arguments?.getBoolean("isNeedToShowStartConvo") ?: false
    binding.toolbarIcon.setSafeClickHandler(this)
    binding.toolbarActionButton.setSafeClickHandler(this)
    binding.toolbarSubTitle.setSafeClickHandler(this)
  }

  override fun init() {
  }

  override fun setUpObservers() {
    val tempActivity = activity
    if(tempActivity is LWBaseActivity)
    // Losing the network clears the sharing flag, so back navigation is not blocked by a share
    // that cannot finish.
    addObserver(tempActivity.isNetworkConnected,{
      if(!it)
        viewModel.sharing = false
    })
  }

  private fun setUpViewPager(headers: List<Header>?) {
    val conversationId = arguments?.getString("group_id")
    // The adapter is null when either the headers or the group id is missing.
    viewPagerAdapter = if (headers != null) conversationId?.let {
      ConversationFeedViewPagerAdapter(
      childFragmentManager,
      headers,
      it,
        headerData
    )
    } else null
    binding.viewPager.adapter = viewPagerAdapter
    // Keeps up to 10 pages on each side of the current one alive.
    binding.viewPager.offscreenPageLimit = 10
    binding.tabLayout.setupWithViewPager(binding.viewPager)
  }

  private fun setUpTabs(headers: List<Header>?) {
    val tabCount = binding.tabLayout.tabCount
    // The loop follows the tab count, not the header count; the header list is indexed by the same
    // positions.
    for (i in 0 until tabCount) {
      val tabBinding: ViewDataBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.conversation_tab, null, false)
      // A single tab gets first but not last, because of the else-if. In a tab row of 3, tab 0
      // gets first and nextReleased from tab 1, tab 1 gets nextReleased from tab 2, and tab 2 gets
      // last.
      if (i == 0) {
        headers?.get(i)?.first = true
        if (i + 1 < tabCount)
          headers?.get(i)?.nextReleased = headers?.get(i + 1)?.released
      } else if (i == tabCount - 1)
        headers?.get(i)?.last = true
      else if (i + 1 < tabCount)
        headers?.get(i)?.nextReleased = headers?.get(i + 1)?.released
      headers?.get(i)?.apply {
        // Selection is chosen in priority order: the start flag picks tab 0; then a header
        // matching the content id; then a header with current true while nothing is chosen (-1);
        // then the stored index. With no content id, a stored -1 and current flags false, true,
        // false, tab 1 is chosen.
        if (isNeedToSHowStart) {
          if (i == 0) {
            viewModel.pagerCurrentSelected = i
            selected = true
          } else
            selected = false
        } else if (contentIdToBeOpenedByDefault != null && contentIdToBeOpenedByDefault == id) {
          viewModel.pagerCurrentSelected = i
          selected = true
        } else if ((contentIdToBeOpenedByDefault == null && current!! && viewModel.pagerCurrentSelected == -1)) {
            viewModel.pagerCurrentSelected = i
            selected = current
        }
        else if (i == viewModel.pagerCurrentSelected)
          selected = true

        tabBinding.setVariable(98, this)
        tabBinding.executePendingBindings()
        binding.tabLayout.getTabAt(i)?.customView = tabBinding.root
        // The badge background is tinted with the remote-config colour; SRC mode replaces its own
        // colour.
        tabBinding.root.findViewById<View>(ViewIds.badgeBackground).background.setColorFilter(Color.parseColor(RemoteConfigManager.activityBadgeColor),PorterDuff.Mode.SRC)
        // Only released headers listen for updates. Each update sets newUpdate and rebinds the
        // same tab view.
        if (released == true)
          id?.let { headerId ->
            addObserver(FirebaseSourcesNew.getConversationUpdates(viewModel.groupId!!,headerId), {
              newUpdate = it
              tabBinding.setVariable(98, this)
              tabBinding.executePendingBindings()
            })
          }
      }
    }
    binding.viewPager.currentItem = viewModel.pagerCurrentSelected
    // The one-shot flags and the argument are cleared so that later rebuilds keep the user's
    // current selection.
    isNeedToSHowStart = false
    arguments?.remove("isNeedToShowStartConvo")
    contentIdToBeOpenedByDefault = null
    // The 10 ms post lets the data observer attach the listener first, so onTabSelected runs for
    // this selection.
    Handler().postDelayed({
      binding.tabLayout.getTabAt(viewModel.pagerCurrentSelected)?.select()
    }, 10)
  }

  /**
   * Sets the same position flags as setUpTabs, but it reuses the existing tab views and only marks
   * the pager's current item as selected.
   */
  private fun updateTabs(headers: List<Header>?) {
    val tabCount = binding.tabLayout.tabCount
    val currentPosition = binding.viewPager.currentItem
    for (i in 0 until tabCount) {
      if (i == 0) {
        headers?.get(i)?.first = true
        if (i + 1 < tabCount)
          headers?.get(i)?.nextReleased = headers?.get(i + 1)?.released
      } else if (i == tabCount - 1)
        headers?.get(i)?.last = true
      else if (i + 1 < tabCount)
        headers?.get(i)?.nextReleased = headers?.get(i + 1)?.released

      if (i == currentPosition)
        headers?.get(i)?.selected = true

      binding.tabLayout.getTabAt(i)?.let { tab ->
        headers?.get(i)?.let { header -> refreshTabLayout(tab, header) }
      }
    }

  }

  private fun setUpTabChangeListener() {
    tabSelectedListener?.let { binding.tabLayout.removeOnTabSelectedListener(it) }
    val listener = object :
      TabLayout.OnTabSelectedListener {
      override fun onTabReselected(tab: TabLayout.Tab) {
      }

      // Unselecting clears the header's selected flag and rebinds the tab so its look updates.
      override fun onTabUnselected(tab: TabLayout.Tab) {
        val view = tab.customView ?: return
        val binding: ViewDataBinding =  DataBindingUtil.getBinding(view)?: return
        if (binding is HeaderBinding) {
          val header = binding.header!!
          header.selected = false
          binding.setHeader(header)
          binding.executePendingBindings()
        }
      }

      override fun onTabSelected(tab: TabLayout.Tab) {
        val view = tab.customView ?: return
        val binding: ViewDataBinding =  DataBindingUtil.getBinding(view) ?: return
        if (binding is HeaderBinding) {
          val header = binding.header!!
          header.selected = true
          // hadUpdate is captured before newUpdate is cleared, so the analytics event reports
          // whether the tab had an unread update.
          val hadUpdate = header.newUpdate
          if (header.newUpdate == true) {
            header.newUpdate = false
            FirebaseSourcesNew.setConversationUpdateRead(viewModel.groupId!!,header.id!!)
          }
          binding.setHeader(header)
          binding.executePendingBindings()
          headerData?.let {
            val tabHeader: BaseEvent = ConversationBubbleClickedEvent(
                header.released,
                header.done ?: false,
                it.subSectionTitle,
                it.sectionTitle,
                hadUpdate
            )
            tabHeader.track()
          }
        }
        // The position is stored even when the tab view has no HeaderBinding.
        viewModel.pagerCurrentSelected = tab.position
      }

    }
    tabSelectedListener = listener
    binding.tabLayout.addOnTabSelectedListener(listener)
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun popBackStack(): Boolean {
    // Returns true while sharing, which keeps this screen on the back stack.
    return handleBackPress()
  }
}
