/*
 * A dialog fragment that shows a two-tab screen, with a view pager kept in step with a tab layout.
 * The groups tab carries a count badge, and a coach mark can point at the create-group button.
 * onCreateView inflates the binding and passes it to setup. init adds the tabs and registers a
 * local broadcast receiver for "onboard_popup", and setUpObservers routes both buttons to
 * onSafeClick. EventBus delivery runs only between onStart and onStop: code 271 moves the pager to
 * page 1, and code 312 stores a GroupDataModel and refreshes the badge.
 */
package com.miretra.android.flow.conversations.viewPagerHolder

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.tabs.TabLayout
import com.miretra.android.R
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.flow.conversations.viewPagerHolder.vm.ConvoTabViewPagerVM
import com.miretra.android.flow.home.ui.CoachMarkDialog
import com.miretra.android.interfaces.DrawerButtonClickHandler
import app.groups.analytics.CreateGroupButtonClicked
import app.groups.analytics.ExploreTabClickedEvent
import app.common.SafeClickListener2
import app.common.setSafeClickHandler
import app.databinding3.ProfileTabsBinding
import app.databinding3.TwoTextBinding
import app.binding.openContainerWithDefaults
import app.binding.runOnUi
import app.binding.setInvisible
import kotlinx.android.synthetic.main.convo_tab_view_pager_layout.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.dispatch.EventMessage

class ConvoTabViewPagerFragment :
    LWBaseDialogFragment<ConvoTabViewPagerVM, ProfileTabsBinding>(), SafeClickListener2 {
    /**
     * Holds the latest model from event 312 and stays null until one arrives.
     */
    private var groupDataModel: GroupDataModel? = null

    /**
     * Label passed to the create-group analytics event.
     */
    private val CREATE_GROUP_ICON = "create group icon"

    /**
     * The selected tab turns bold and unselected tabs go back to regular, both at alpha 0.87.
     * Selecting a tab also moves the pager, which pairs with the TabLayoutOnPageChangeListener
     * added in setViewPager.
     */
    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(currentTab: TabLayout.Tab) {
            // customView is null only for tabs built without one; getTabAtPos supplies one for
            // both tabs added here.
            currentTab.customView?.let {
                it.findViewById<TextView>(R.id.tv_tab).apply {
                    typeface = ResourcesCompat.getFont(context, R.font.quicksand_bold)
                    alpha = 0.87f
                }
            }
            binding.viewPager.currentItem = currentTab.position
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab?.customView?.let {
                it.findViewById<TextView>(R.id.tv_tab).apply {
                    typeface = ResourcesCompat.getFont(context, R.font.quicksand_regular)
                    alpha = 0.87f
                }
            }
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {}
    }

    // Onboarding asks to switch to the groups tab and point at the create-group button.
    val onboardingReciever: BroadcastReceiver = object : BroadcastReceiver() {
        // Selects tab index 1 and then waits 1000 ms before opening the coach mark. The receiver
        // outlives the view until onDestroy, so tab_layout_convo may be null. The isAdded/view
        // check skips the coach mark if the fragment lost its view during the delay.
        override fun onReceive(context: Context?, intent: Intent?) {
            val t = tab_layout_convo
            t?.getTabAt(1)?.select()

            // Handler() binds to the calling thread's looper; LocalBroadcastManager delivers on
            // the main looper, so the delayed block runs on the UI thread.
            val handler = Handler()
            handler.postDelayed({
                if (isAdded && view != null) openGroupCoachmark()
            }, 1000)
        }
    }

    /**
     * Inflates view_tab_conversation for position 0 or 1 with the badge hidden. Only position 0
     * starts bold because it is the initial pager item. Any other position throws.
     */
    private fun getTabAtPos(position: Int): View {
        return when (position) {
            0 -> {
                val binding =
                    DataBindingUtil.inflate<TwoTextBinding>(
                        LayoutInflater.from(context),
                        R.layout.view_tab_conversation,
                        null,
                        false
                    )
                binding.tvTab.apply {
                    text = "EXPLORE"
                    alpha = 0.87f
                    typeface = ResourcesCompat.getFont(requireContext(), R.font.quicksand_bold)
                    setTextColor(requireContext().resources.getColor(R.color.space_color))
                }
                binding.tvBadge.setInvisible()
                binding.root
            }
            1 -> {
                val binding =
                    DataBindingUtil.inflate<TwoTextBinding>(
                        LayoutInflater.from(context),
                        R.layout.view_tab_conversation,
                        null,
                        false
                    )
                binding.tvTab.apply {
                    text = "GROUPS"
                    alpha = 0.87f
                    typeface = ResourcesCompat.getFont(requireContext(), R.font.quicksand_regular)
                    setTextColor(requireContext().resources.getColor(R.color.space_color))
                }
                binding.tvBadge.setInvisible()
                binding.root
            }
            else -> throw RuntimeException("Wrong val passed")
        }
    }

    private fun openGroupCoachmark() {
        if (shouldShowCoachmark()) {
            val parentView = activity ?: throw NullPointerException("null cannot be cast to non-null type androidx.fragment.app.FragmentActivity")
            // The coach mark is placed from the button's window coordinates and sized to its width
            // and height. Tapping it calls performClick on the real button, so the same
            // onSafeClick branch runs.
            val point = getLocationOnScreen(iv_create_group)
            val dialog = CoachMarkDialog(
                parentView,
                point,
                iv_create_group.width.toFloat(),
                iv_create_group.height.toFloat(),
                View.OnClickListener {
                    iv_create_group.performClick()
                }
            )
            dialog.show()
        }
    }

    /**
     * Returns true unconditionally, so every onboarding broadcast that survives the delay opens
     * the dialog.
     */
    private fun shouldShowCoachmark(): Boolean = true

    /**
     * Any Exception from tracking is caught and printed, so it does not escape the click handler
     * that calls this.
     */
    private fun sendCreateGroupButtonClickedEvent()
    {
        try {
            CreateGroupButtonClicked(CREATE_GROUP_ICON).track()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun sendExploreTabClickedEvent()
    {
        try {
            ExploreTabClickedEvent(groupDataModel?.listcount.toString(), groupDataModel?.badgeCount.toString()).track()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Tabs are added in order 0 then 1, so a tab's index equals the pager position used with
     * currentItem.
     */
    private fun setViewPager() {
        binding.tabLayoutConvo.addTab(binding.tabLayoutConvo.newTab().setCustomView(getTabAtPos(0)))
        binding.tabLayoutConvo.addTab(binding.tabLayoutConvo.newTab().setCustomView(getTabAtPos(1)))
        binding.tabLayoutConvo.setSelectedTabIndicatorColor(
            ContextCompat.getColor(requireContext(), R.color.app_color_sec)
        )

        binding.viewPager.adapter = ConvoTabAdapter(this)
        binding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayoutConvo))
        binding.tabLayoutConvo.addOnTabSelectedListener(tabSelectedListener)
        binding.viewPager.currentItem = 0
    }

    /**
     * Uses getLocationInWindow, so the point is relative to the window: location[0] is x and
     * location[1] is y.
     */
    fun getLocationOnScreen(view: View): Point {
        val location = IntArray(2)
        view.getLocationInWindow(location)
        return Point(location[0], location[1])
    }

    /**
     * One try covers both steps, so if setViewPager throws, the receiver is not registered either;
     * the error is only logged.
     */
    override fun init() {
        try {
            setViewPager()
            context?.let {
                LocalBroadcastManager.getInstance(it).registerReceiver(onboardingReciever, IntentFilter("onboard_popup"))
            }
        } catch (e: Exception) {
            Log.e(TAG, "init: ", e)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is assigned before setup so the base class receives the inflated instance.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.convo_tab_view_pager_layout,
            container,
            false
        )
        setup(this, ConvoTabViewPagerVM::class.java, binding)
        return binding.root
    }

    override fun onDestroy() {
        context?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(onboardingReciever)
        }
        super.onDestroy()
    }

    /**
     * With sticky = true, the last sticky EventMessage posted is delivered as soon as register
     * runs in onStart. This lets a code sent before the fragment started still take effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onLWEvent(event: EventMessage) {
        if (event.code == 271) {
            // Waits 100 ms, then smooth-scrolls to page 1; the page listener then selects the
            // matching tab.
            Handler().postDelayed({
                binding.viewPager.setCurrentItem(1, true)
            }, 100)
        }

        if (event.code == 312) {
            // Any data that is not a GroupDataModel makes this cast throw.
            groupDataModel = event.data as GroupDataModel
            val badgeCount = groupDataModel!!.badgeCount
            // The badge write waits until the lifecycle is at least STARTED.
            lifecycleScope.launchWhenStarted {
                runOnUi {
                    binding.tabLayoutConvo.getTabAt(1)?.customView?.findViewById<TextView>(R.id.tv_badge)?.apply {
                            var displayText = badgeCount
                            // For example, 5 shows "5", 100 shows "99+", and 0 or a negative count
                            // hides the badge with GONE.
                            text = if (displayText < 100) displayText.toString() else "99+"
                            visibility = if (displayText <= 0)
                                View.GONE
                            else View.VISIBLE
                        }
                    }
                }
            }
        }

    override fun onSafeClick(v: View?) {
        when (v?.id) {
            // Delegates to the activity only when it implements DrawerButtonClickHandler;
            // otherwise the tap does nothing.
            R.id.iv_hamburger -> {
                if (activity is DrawerButtonClickHandler) {
                    (activity as DrawerButtonClickHandler).onDrawerButtonClick()
                }
            }

            R.id.iv_create_group -> {
                // Opens the "groupContactSelection" container with empty id and name strings and
                // with the SMS, local-contacts and invite-view flags set true. The analytics event
                // fires after the open call.
                val bundle = Bundle()
                bundle.putString("subsection_id", "")
                bundle.putString("group_name", "")
                bundle.putString("category_name", "")
                bundle.putString("conversation_type", "")
                bundle.putBoolean("isNeedToSendSms", true)
                bundle.putBoolean("showLocalContacts", true)
                bundle.putBoolean("showInviteView", true)
                activity.openContainerWithDefaults(
                    "groupContactSelection",
                    bundle
                )
                sendCreateGroupButtonClickedEvent()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Because registration repeats on each start, sticky events are replayed every time the
        // fragment returns to the foreground.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun setUpObservers() {
        // Both buttons share this fragment's onSafeClick, which branches on the view id.
        iv_hamburger.setSafeClickHandler(this)
        iv_create_group.setSafeClickHandler(this)
    }
}
