/*
 * Shows a full-screen dialog listing friends who can be reminded about a day's content. onCreate
 * reads the arguments: a Gson-encoded user list, the date, a content id and analytics fields.
 * setUpObservers then shows the loader, asks the view model for the list for that date and
 * observes the result. A non-empty result replaces the list, tracks a screen-opened event and
 * builds the adapter. Between onStart and onStop the fragment is registered on EventBus and
 * handles EventMessages tagged with its own getFID.
 */
package com.miretra.android.lwbase.remindFriend

import analytics.Screen

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.remind.ToBeRemindedFriends
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.flow.home.vm.CommonVM
import com.miretra.android.lwcore.model.AnswerByWithRemindStatus

import app.binding.AppUtils
import app.binding.logMessage
import app.binding.openContainerWithDefaults
import app.analytics.events3.RemindPeopleScreenOpenedEvent
import app.analytics.events3.RemindPeopleToAnswerClickedEvent
import app.common.setSafeClickListener
import app.databinding3.ListLayoutBinding
import app.dispatch.EventMessage

import kotlinx.android.synthetic.main.remind_user_list_fragment.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RemindUserListFragment : LWBaseDialogFragment<RemindUserListViewModel, ListLayoutBinding>() {
    lateinit var commonVM: CommonVM
    /**
     * Filled from arguments in onCreate and replaced by each non-empty server result; setUpAdapter
     * reads it.
     */
    private lateinit var userList: List<AnswerByWithRemindStatus>
    /**
     * Must be set from the "day" argument before setUpObservers runs, because that method passes
     * it to the view model.
     */
    private lateinit var date: String
    private var contentID: String? = null
    private var baseEventTag: String? = null

    /**
     * Being sticky, the last posted EventMessage is also delivered on registration in onStart, and
     * the tag check keeps events meant for other fragment instances out.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onLWEvent(msg: EventMessage) {
        if (getFID() != msg.tag) {
            return
        }
        val metaInfo = msg.data
        when (msg.code) {
            // Code 128 only tracks the remind-click analytics event, using the day, feed and
            // screen values read from arguments.
            128 -> {
                RemindPeopleToAnswerClickedEvent(day, isSameDayFeed,fromScreen).track()
            }

            4 -> {
                // For code 4 the event data must be a user id String; any other type fails the
                // cast.
                redirectToProfileScreen(metaInfo as String)
            }
        }
    }

    private fun redirectToProfileScreen(metaInfo: String) {
        // Tapping the logged-in user's own entry is logged and opens no profile screen.
        if (metaInfo == AppUtils.getLoggedInUserId()) {
            logMessage("Clicked own profile")
            return
        }
        val intentBundle = Bundle()
        intentBundle.putString("OTHERUSERID", metaInfo)
        intentBundle.putString("navigatedFrom", "Remind User List")
        activity.openContainerWithDefaults(
            "show_other_user_profile",
            intentBundle
        )
    }

    private fun setUpAdapter() {

        val layoutManager = LinearLayoutManager(
            context, LinearLayoutManager.VERTICAL,
            false
        )
        // A new adapter is created on every non-empty result, replacing the previous one and its
        // data.
        mRecyclerViewAdapter =
            RemindFriendAdapter(getFID(), date, false, contentID)
        tv_new_remind.layoutManager = layoutManager
        tv_new_remind.adapter = mRecyclerViewAdapter
        mRecyclerViewAdapter?.setData(userList)
        mRecyclerViewAdapter?.notifyDataSetChanged()

    }

    private val remindFriendListObserver = Observer<ToBeRemindedFriends> {
        // A null or empty response is ignored, so no adapter is attached and the argument list is
        // never shown.
        if (it?.friends != null && it.friends.isNotEmpty()) {
            userList = it.friends
            RemindPeopleScreenOpenedEvent(userList.size, it.remindedCount).track()
            setUpAdapter()
        }
    }

    override fun init() {
        updateDialogStatusBarColor()
        // The back key is consumed only on ACTION_DOWN; the matching key-up returns false and is
        // left to the dialog.
        dialog?.setOnKeyListener { dialogInterface, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                handleBackClick()
                true
            } else {
                false
            }
        }
        binding.stateBinding.setBackgroundIcon(requireContext().getDrawable(R.drawable.toolbar_back_arrow_icon))
        binding.stateBinding.backgroundView.setSafeClickListener {
            dismissAllowingStateLoss()
        }
    }

    /**
     * These analytics fields keep their defaults only when the fragment has no arguments at all.
     */
    private var day: String = ""
    private var isSameDayFeed: Boolean = false
    private var fromScreen: Screen = Screen.DAILY_FEED

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_status_bar_theme)
        setup(this, RemindUserListViewModel::class.java)
        commonVM = ViewModelProvider(requireActivity()).get(CommonVM::class.java)
        arguments?.let { bundle ->
            val userListString = bundle.getString("arg_user_list")
            val parsedList: List<AnswerByWithRemindStatus>? = if (userListString == null) {
                null
            } else {
                val gson = Gson()
                val type = object : TypeToken<List<AnswerByWithRemindStatus>>() {}.getType()
                gson.fromJson(userListString, type)
            }
            // A missing "arg_user_list" argument gives an empty list instead of leaving the
            // lateinit unset.
            userList = parsedList ?: ArrayList()
            date = bundle.getString("day") ?: ""
            contentID = bundle.getString("contentId")
            baseEventTag = bundle.getString("arg_event_tag")
            // If arguments exist but lack "arg_day", the !! throws NullPointerException.
            day = bundle.getString("arg_day")!!
            isSameDayFeed = bundle.getBoolean("arg_same_day_feed")
            // A missing "arg_from_screen" value makes this cast of null to Screen throw.
            fromScreen = bundle.getSerializable("arg_from_screen") as Screen
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: ListLayoutBinding = DataBindingUtil.inflate(
            inflater, R.layout.remind_user_list_fragment, container,
            false
        )
        setup(binding)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Paired with unregister in onStop, so events are received only while the fragment is
        // started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun setUpObservers() {
        setLoader()
        // The request is made before the observer is attached; LiveData still delivers its latest
        // value once the observer becomes active.
        viewModel.getRemindUserList(date)
        addObserver(viewModel.remindUserList, remindFriendListObserver)

    }

    fun handleBackClick() {
        // Unlike the toolbar's background view, which uses dismissAllowingStateLoss, this dismiss
        // throws if it runs after the state has been saved.
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onToolbarIconClicked() {
        handleBackClick()
    }

    override fun shouldHideBottomNav(): Boolean {
        return true
    }
    var mRecyclerViewAdapter: RemindFriendAdapter? = null

}
