/*
 * Hosts the groups tab as a dialog fragment: it inflates groups_container_fragment, binds the
 * header title and user profile, and places a GroupListFragment into groups_container. Header taps
 * go through onSafeClick, which asks the host activity to open the drawer or opens the activity,
 * friend-search or group-contact-selection screens, tracking analytics for some of them.
 * setUpObservers finds its views with requireView(), so it must run after onCreateView has set the
 * binding. The fragment listens on the default EventBus only between onStart and onStop.
 */
package com.miretra.android.flow.group

import analytics.Screen
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import app.analytics.events3.ActivityTabClickedEvent
import app.binding.AppUtils
import app.binding.openContainer
import app.common.SafeClickListener2
import app.common.setSafeClickHandler
import app.databinding3.AppBarHeaderBinding
import app.dispatch.EventMessage
import app.groups.analytics.CreateGroupButtonClicked
import com.miretra.android.R
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.data.firebase.FirebaseSources
import com.miretra.android.flow.common.OnBoardingManager
import com.miretra.android.flow.conversations.viewPagerHolder.GroupListFragment
import com.miretra.android.flow.group.vm.GroupContainerViewModel
import com.miretra.android.flow.home.ui.CoachMarkDialog
import com.miretra.android.interfaces.DrawerButtonClickHandler
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject

class GroupContainerFragment :
    LWBaseDialogFragment<GroupContainerViewModel, AppBarHeaderBinding>(), SafeClickListener2 {

    companion object {
        private const val CREATE_GROUP_ICON = "create group icon"
    }

    private val onBoardingManager: OnBoardingManager by inject()

    /**
     * Shows a CoachMarkDialog at the create-group icon's window position and size while
     * AppPrefs.isCreateGroupCoachMarkShown is false. The flag is set only inside the listener
     * handed to the dialog, so each call shows the coach mark again until that listener runs. The
     * cast throws if the fragment has no activity.
     */
    private fun openGroupCoachmark() {
        if (!AppPrefs.isCreateGroupCoachMarkShown) {
            val activity = activity as FragmentActivity
            val coordinates = getLocationOnScreen(
                requireView().findViewById<ImageView>(R.id.iv_create_group)
            )
            val width: Float =
                requireView().findViewById<ImageView>(R.id.iv_create_group).width.toFloat()
            val height: Float =
                requireView().findViewById<ImageView>(R.id.iv_create_group).height.toFloat()
            val listener = View.OnClickListener {
                AppPrefs.isCreateGroupCoachMarkShown = true
            }
            val dialog = CoachMarkDialog(
                activity,
                coordinates,
                width,
                height,
                listener
            )
            dialog.show()
        }
    }

    private fun sendCreateGroupButtonClickedEvent() {
        // Any exception from building or tracking the event is printed and swallowed, so analytics
        // cannot break the create-group tap.
        try {
            CreateGroupButtonClicked(
                CREATE_GROUP_ICON
            ).track()
        } catch (e: Exception) {
            e.printStackTrace()

        }
    }

    // Position of the view inside its window
    fun getLocationOnScreen(view: View): Point {
        // For example, a view 24 px from the window's left edge and 120 px from its top gives
        // Point(24, 120). The window's own offset on the screen is not added.
        val location = IntArray(2)
        view.getLocationInWindow(location)
        return Point(location[0], location[1])
    }

    override fun init() {
        binding.setTitle(FID)
        binding.setUserProfile(AppUtils.getUserProfileModel())
        val listFragment = GroupListFragment()
        LWMasterDialogFragment.replaceFragment(
            requireActivity(),
            R.id.groups_container,
            listFragment
        )

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setup(this@GroupContainerFragment, GroupContainerViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root itself.
        // binding must be assigned before setup(binding) and before any later code reads it.
        binding = DataBindingUtil.inflate(inflater, R.layout.groups_container_fragment, container, false)
        setup(binding)
        return binding.root
    }

    override fun onSafeClick(view: View?) {
        // A null view gives a null id, which matches no branch, so the tap is ignored.
        when (view?.id) {
            binding.headerView.profileImage.id -> {
                // The drawer opens only when the host activity implements
                // DrawerButtonClickHandler. Any other host ignores the tap.
                if (activity is DrawerButtonClickHandler)
                    (activity as DrawerButtonClickHandler).onDrawerButtonClick()
            }

            R.id.iv_library_open_activity -> {
                ActivityTabClickedEvent(
                    Screen.GROUP,
                ).track()
                openContainer(activity, "activity_screen")
                FirebaseSources.resetBadgeCount("activity")
            }

            R.id.iv_search_friend -> {
                val bundle = Bundle()
                bundle.putString("screen", Screen.HOME.toString())
                openContainer(activity, " search_friends", bundle)
            }
            R.id.iv_create_group -> {
                // Empty ids and names plus the three true flags start contact selection for a new
                // group. GroupMemberSelectionFragment reads showInviteView, group_name and
                // category_name from its arguments.
                val bundle = Bundle()
                bundle.putString("subsection_id", "")
                bundle.putString("group_name", "")
                bundle.putString("category_name", "")
                bundle.putString("conversation_type", "")
                bundle.putBoolean("isNeedToSendSms", true)
                bundle.putBoolean("showLocalContacts", true)
                bundle.putBoolean("showInviteView", true)
                openContainer(activity, "groupContactSelection", bundle)
                sendCreateGroupButtonClickedEvent()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Registering here pairs with unregistering in onStop. EventBus rejects registering the
        // same subscriber twice, so the two calls must stay balanced.
        EventBus.getDefault().register(this)
    }

    /**
     * Because the subscription is sticky, the most recent sticky EventMessage is delivered on the
     * main thread as soon as register runs in onStart.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onLWEvent(event: EventMessage) {
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }



    override fun setUpObservers() {
        // requireView() throws until onCreateView has returned a view. Only the profile image,
        // create-group and search icons get the safe click handler here.
        setLoader()
        binding.headerView.profileImage.setSafeClickHandler(this@GroupContainerFragment)
        requireView().findViewById<ImageView>(R.id.iv_create_group)
            .setSafeClickHandler(this@GroupContainerFragment)
        requireView().findViewById<ImageView>(R.id.iv_search_friend)
            .setSafeClickHandler(this@GroupContainerFragment)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
