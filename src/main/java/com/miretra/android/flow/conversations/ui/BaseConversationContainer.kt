/*
 * Base for dialog fragments that pair a TabLayout with a ViewPager of conversation feeds, one tab
 * per Header. setUpViewPager builds the pager adapter from the headers and links the tabs to it.
 * setUpTabs then inflates a custom view for each existing tab, marks the first and last headers
 * and each header's next-released flag, and picks the selected tab. For released headers it
 * subscribes to Firebase update flags. setUpTabChangeListener keeps each header's selected and
 * new-update state in step with tab changes, and viewModel.pagerCurrentSelected carries the chosen
 * index across these steps.
 */
package com.miretra.android.flow.conversations.ui

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import analytics.event.ConversationBubbleClickedEvent
import app.binding.showSnackbar
import app.common.SafeClickListener2
import app.databinding3.HeaderBinding
import app.resources2.ResourceIds
import com.google.android.material.tabs.TabLayout
import com.miretra.android.R
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.data.firebase.FirebaseSourcesNew
import com.miretra.android.flow.conversations.vm.ConversationContainerVM
import com.miretra.android.lwcore.model.Header
import com.miretra.android.lwcore.model.HeaderData
import org.greenrobot.eventbus.EventBus

abstract class BaseConversationContainer<VM : ConversationContainerVM, DB : ViewDataBinding> :
    LWBaseDialogFragment<VM, DB>(), SafeClickListener2 {

    /**
     * A protected counter that subclasses may update.
     */
    protected var promptFilledCount = 0

    var viewPagerAdapter: ConversationFeedViewPagerAdapter? = null

    protected var headerData: HeaderData? = null

    /**
     * When true, the next setUpTabs call forces the first tab to be selected; setUpTabs resets it
     * to false afterwards.
     */
    protected var isNeedToSHowStart = false


    override fun onSafeClick(view: View?) {
        when (view?.id) {
            R.id.toolbar_icon -> {
                finish()
            }
            else -> {}
        }
    }

    abstract fun getConvoTabLayout(): TabLayout

    abstract fun getConvoViewPager(): ViewPager

    /**
     * Registration in onStart is paired with unregistration in onStop, so this fragment receives
     * EventBus events only while started.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setUpObservers() {

    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }



    /**
     * Returns the view model's sharing flag, so the result is true only while a share is running,
     * and in that case a snackbar is also shown on the root layout.
     */
    override fun popBackStack(): Boolean {
        val isUpdating = viewModel.sharing
        if (isUpdating) {
            showSnackbar("Conversation is getting shared !!", view?.findViewById<ConstraintLayout>(ResourceIds.rootLayout))
        }
        return isUpdating
    }

    override fun init() {

    }

    /**
     * Does nothing if the tab has no custom view or that view has no data binding, which is the
     * case before setUpTabs has inflated one.
     */
    protected fun refreshTabLayout(tab: TabLayout.Tab, conversationHeader: Header) {
        val view: View = tab.customView ?: return
        val binding = DataBindingUtil.getBinding<ViewDataBinding>(view) ?: return
        // binding variable 98 holds the tab's header
        binding.setVariable(98, conversationHeader)
        binding.executePendingBindings()
    }

    /**
     * Re-applies the position flags to the tabs that already exist, and refreshes each custom
     * view. mHeaders is indexed by tab position, so it needs at least tabCount entries. With three
     * tabs, header 0 is first and takes header 1's released value, header 1 takes header 2's, and
     * header 2 is last. With one tab, header 0 is only marked first. Only the current pager item
     * is set selected here; no header is cleared.
     */
    protected fun updateTabs(mHeaders: List<Header>?) {
        val

                tabCount = getConvoTabLayout().tabCount
        val currentSelected = getConvoViewPager().currentItem

        for (i in 0..tabCount - 1) {
            //set isFirst and nextReleased
            if (i == 0) {
                mHeaders?.get(i)?.setFirst(true)
                if (i + 1 < tabCount) {
                    mHeaders?.get(i)?.setNextReleased(mHeaders?.get(i + 1)?.getReleased())
                }
            } else if (i == tabCount - 1) {
                mHeaders?.get(i)?.setLast(true)
            } else if (i + 1 < tabCount) {
                mHeaders?.get(i)?.setNextReleased(mHeaders?.get(i + 1)?.getReleased())
            }
            if (i == currentSelected) {
                mHeaders?.get(i)?.setSelected(true)
            }
            val tab: TabLayout.Tab? = getConvoTabLayout().getTabAt(i)
            // When mHeaders is null, no flags are set and no tab view is rebound.
            if (tab != null && mHeaders != null) {
                refreshTabLayout(tab, mHeaders[i])
            }
        }


    }

    /**
     * Loops over the tabs the TabLayout already has, so setUpViewPager, whose setupWithViewPager
     * creates them, has to run first.
     */
    protected open fun setUpTabs(mHeaders: List<Header>?) {

        val tabCount = getConvoTabLayout().tabCount
        for (i in 0..tabCount - 1) {


            // A new tab view is inflated for every tab on each call, replacing any custom view
            // from an earlier call.
            val bindingTab =
                DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(context),
                    R.layout.conversation_tab, null, false
                )
            //set isFirst and nextReleased
            if (i == 0) {
                mHeaders?.get(i)?.setFirst(true)
                if (i + 1 < tabCount) {
                    mHeaders?.get(i)?.setNextReleased(mHeaders?.get(i + 1)?.getReleased())
                }
            } else if (i == tabCount - 1) {
                mHeaders?.get(i)?.setLast(true)
            } else if (i + 1 < tabCount) {
                mHeaders?.get(i)?.setNextReleased(mHeaders?.get(i + 1)?.getReleased())
            }
            if (mHeaders?.get(i) != null) {

                // Forced start: tab 0 becomes the pager index and is selected, and every other
                // header is cleared.
                if (isNeedToSHowStart) {
                    if (i == 0) {
                        viewModel.pagerCurrentSelected = i
                        mHeaders[i].setSelected(true)
                    } else {
                        mHeaders[i].setSelected(false)
                    }
                } else {
                    // Otherwise the first header whose current flag is true is chosen, but only
                    // while no index has been chosen yet (-1). Later calls reselect that stored
                    // index. getCurrent() must not be null here, because of the !! operator.
                    if (mHeaders[i].getCurrent()!! && viewModel.pagerCurrentSelected == -1) {
                        viewModel.pagerCurrentSelected = i
                        mHeaders[i].setSelected(mHeaders[i].getCurrent())
                    } else if (i == viewModel.pagerCurrentSelected) {
                        mHeaders[i].setSelected(true)
                    }
                }
                bindingTab.setVariable(98, mHeaders[i])
                bindingTab.executePendingBindings()
                val tab: TabLayout.Tab? = getConvoTabLayout().getTabAt(i)
                tab?.setCustomView(bindingTab.root)
                // Only released headers that have an id and a known group id get a live observer.
                // Each update rebinds the tab with the new-update flag.
                if (mHeaders[i].getReleased()) {
                    val packVideoId = mHeaders[i].getId()
                    packVideoId?.let {
                        val header = mHeaders[i]
                        val observer = Observer<Boolean> { released ->
                            header.setNewUpdate(released)
                            bindingTab.setVariable(98, header)
                            bindingTab.executePendingBindings()
                        }
                        viewModel.groupId?.let {
                            addObserver(
                                FirebaseSourcesNew.getConversationUpdates(it, packVideoId),
                                observer
                            )
                        }
                    }
                }

            }
        }

        // Moves the pager to the chosen index after all tabs are bound, then clears the
        // forced-start flag so later calls keep the user's tab.
        getConvoViewPager().currentItem = viewModel.pagerCurrentSelected
        isNeedToSHowStart = false
        afterTabSetup(mHeaders)
    }


    /**
     * Hook run at the end of setUpTabs; subclasses can override it to act once the tab views
     * exist.
     */
    open fun afterTabSetup(mHeaders: List<Header>?) {
        Log.i(TAG, "tab setup done ")
    }

    /**
     * set up tabs and view pager adapter
     */
    protected fun setUpViewPager(
        mHeaders: List<Header>?
    ) {
        val arguments = arguments
        // The pager adapter gets the conversation id from the "group_id" fragment argument, which
        // may be null.
        val conversationFid = arguments?.getString("group_id")

        // With null headers the adapter is null, so the pager is left without pages.
        val pagerAdapter =
            mHeaders?.run {
                ConversationFeedViewPagerAdapter(
                    childFragmentManager,
                    this,
                    conversationFid,
                    headerData
                )
            }
        viewPagerAdapter = pagerAdapter

        getConvoViewPager().adapter = viewPagerAdapter
        // Up to ten pages on each side of the current one are kept alive rather than rebuilt when
        // swiping.
        getConvoViewPager().offscreenPageLimit = 10
        getConvoTabLayout().setupWithViewPager(getConvoViewPager())

    }

    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null

    protected fun setUpTabChangeListener() {
        // The previous listener is removed first, so calling this more than once does not stack
        // handlers.
        tabSelectedListener?.let { getConvoTabLayout().removeOnTabSelectedListener(it) }
        tabSelectedListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tabs without a bound custom view return early, and so they also do not update
                // pagerCurrentSelected.
                val view = tab.customView ?: return
                val binding = DataBindingUtil.getBinding<ViewDataBinding>(view) ?: return

                if (binding is HeaderBinding) {
                    binding.let {
                        val header = it.header as Header
                        header.setSelected(true)
                        val isNeedToMakeUpdate = header.getNewUpdate()
                        // A pending update is cleared locally and marked read in Firebase; both
                        // viewModel.groupId and the header id must be non-null at this point.
                        if (isNeedToMakeUpdate) {
                            header.setNewUpdate(false)
                            FirebaseSourcesNew.setConversationUpdateRead(
                                viewModel.groupId!!,
                                header.getId()!!
                            )
                        }
                        it.setHeader(header)
                        it.executePendingBindings()

                        // The event is sent only when headerData is set. It receives the
                        // getNewUpdate() value read before the clear above.
                        headerData?.run {
                            ConversationBubbleClickedEvent(
                                header.getReleased(),
                                header.getDone() ?: false,
                                this.subSectionTitle,
                                this.sectionTitle, isNeedToMakeUpdate
                            ).track()
                        }
                    }
                }
                viewModel.pagerCurrentSelected = tab.position
            }

            // Clears only the selected flag; the new-update flag is left as it is.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                val view = tab.customView ?: return
                val binding = DataBindingUtil.getBinding<ViewDataBinding>(view) ?: return
                if (binding is HeaderBinding) {
                    binding.let {
                        val header = it.header as Header
                        header.setSelected(false)
                        it.setHeader(header)
                        it.executePendingBindings()
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        }
        getConvoTabLayout().addOnTabSelectedListener(tabSelectedListener!!)

    }
}
