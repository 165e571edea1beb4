/*
 * A search screen that waits for a pause in typing, runs a user search through the view model, and
 * shows the results as a sectioned list: friends first, then other users, each under a title row.
 * Text edits cancel and reschedule a TimerTask. The task calls searchUsers, which moves to the UI
 * thread. The friendList observer then rebuilds adapterParamsList in place and refreshes the
 * adapter. Row taps open a profile, while the row action button sends a relationship request and
 * records its progress on the row model before redrawing. onDestroyView cancels the timer and
 * disposes pending requests.
 */
package com.miretra.android.flow.friendship

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miretra.android.base.LWBaseDialogFragment as LWBaseFragment
import com.miretra.android.MireTraApplication
import com.miretra.android.R
import com.miretra.android.adapter.AdapterParams
import com.miretra.android.adapter.ListRecyclerAdapter
import com.miretra.android.analytics.events.EntryPoint
import com.miretra.android.analytics.events.custom.search.ContactsSearchEvent
import com.miretra.android.analytics.events.custom.search.FriendTapEvent
import com.miretra.android.appdata.dto.requestDto.FriendRequestResponseDto
import com.miretra.android.appdata.dto.response.ActionOnRelationshipModel
import com.miretra.android.appdata.dto.response.SearchFriendModel
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment as LWMasterFragment
import com.miretra.android.base.getString
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.data.model.InfoModel
import com.miretra.android.databinding.FragmentSearchFriendsBinding
import com.miretra.android.interfaces.AdapterInterfaces
import com.miretra.android.managers.TemplateManager
import com.miretra.android.managers.TemplateManager.ViewTemplate
import com.miretra.android.network.friendship.model.UiProgressState
import com.miretra.android.repository.UserRepo
import com.miretra.android.utils.AppUtils
import com.miretra.android.utils.DataType
import com.miretra.android.view.viewholder.BaseViewHolder
import org.koin.core.component.inject
import java.util.ArrayList

class SearchFriendsFragment : LWBaseFragment<SearchFriendViewModel, FragmentSearchFriendsBinding>(),
    View.OnClickListener {
    /**
     * Holds the last query actually passed to searchUsers. The timer task compares against it, so
     * the same text after another pause does not search again.
     */
    var searchChar: String? = null
    /**
     * Holds the non-friend section of the latest result. updateItemProgress looks up rows only
     * here, so action-button progress states apply to these users and never to the friends
     * section.
     */
    private var listOfLongWalkUser: ArrayList<SearchFriendModel.Result.MiretraUserList.Data>? =
        null
    /**
     * Flat row list passed to the adapter in init, with title rows and user rows interleaved. The
     * observer clears and refills it in place, and onClick indexes it by the tapped view's tag, so
     * those tags count header rows as positions too.
     */
    var adapterParamsList: ArrayList<AdapterParams> = ArrayList()
    var mRecyclerViewAdapter: ListRecyclerAdapter? = null
    /**
     * Debounce timer, replaced on each text change and cancelled in onTextChanged and
     * onDestroyView.
     */
    private var timer: java.util.Timer? = null
    /**
     * Each result replaces the whole list, and a section is added only when it has entries.
     * Example: 2 friends and 3 users give 7 rows, with a header at 0, friends at 1–2, a header at
     * 3 and users at 4–6.
     */
    private val observerSearchFriendList =
        Observer<SearchFriendModel> {
            adapterParamsList.clear()
            val friendList =
                it?.result?.friends?.data as ArrayList<SearchFriendModel.Result.MiretraUserList.Data>
            if (friendList.size > 0) {
                // The "friends" tag is what onClick checks to send taps on these rows down the
                // friend branch.
                friendList.forEach {
                    it.miretra = "friends"
                    it.type = DataType.LOGNWALS_FRIENDS
                }
                val headerViewModel =
                    InfoModel("MIRETRA FRIENDS", null)
                adapterParamsList.add(
                    AdapterParams(
                        headerViewModel,
                        ViewTemplate.TITLEVIEW.TEMPLATE
                    )
                )
                AdapterParams.addAllToParams(
                    adapterParamsList,
                    friendList,
                    ViewTemplate.SEARCH_FRIEND_VIEW.TEMPLATE
                )
            }
            listOfLongWalkUser =
                it?.result?.miretra?.data as ArrayList<SearchFriendModel.Result.MiretraUserList.Data>
            if (!listOfLongWalkUser.isNullOrEmpty()) {
                // These rows get a different tag, so onClick treats them as non-friends, and one
                // of them may be the signed-in user.
                listOfLongWalkUser?.forEach {
                    it.miretra = "MIRETRA USERS"
                    it.type = DataType.LOGNWALS_USER
                }
                val headerViewModel =
                    InfoModel("MIRETRA USERS", null)
                adapterParamsList.add(
                    AdapterParams(
                        headerViewModel,
                        ViewTemplate.TITLEVIEW.TEMPLATE
                    )
                )
                AdapterParams.addAllToParams(
                    adapterParamsList,
                    listOfLongWalkUser,
                    ViewTemplate.SEARCH_FRIEND_VIEW.TEMPLATE
                )
            }
            // The hint view is hidden when either section produced rows and shown again when both
            // are empty.
            if (adapterParamsList.size > 0) {
                view!!.findViewById<TextView>(R.id.tv_typing).visibility = View.GONE
            } else {
                view!!.findViewById<TextView>(R.id.tv_typing).visibility = View.VISIBLE
            }
            mRecyclerViewAdapter?.refreshData()
        }

    private val userRepo: UserRepo by inject()
    /**
     * Dispose callbacks for relationship requests still in flight. They are run and cleared in
     * onDestroyView.
     */
    private val pendingRequestDisposals = ArrayList<() -> Unit>()

    private fun addSuggestedLWContact(userId: String) {
        // Sends the relationship action with state "requested". Both the success and error paths
        // set a final progress state on the row, which lifts the STARTED guard in onClick.
        val request = userRepo.actionOnRelationShips(
            FriendRequestResponseDto(
                userId, "requested"
            )
        ).subscribe({ dispatchOnSuccess(it, userId) }, { dispatchOnError(it, userId) })
        pendingRequestDisposals.add { request.dispose() }
    }

    /**
     * Marks the row FAILED, so the STARTED check in onClick no longer blocks another tap on the
     * button.
     */
    private fun dispatchOnError(e: Throwable, userId: String) {
        updateItemProgress(userId, UiProgressState.FAILED)
        mRecyclerViewAdapter?.let {
            it.notifyDataSetChanged()
        }

    }

    /**
     * The response itself is not read; only the row's state changes to SUCCESS.
     */
    private fun dispatchOnSuccess(response: ActionOnRelationshipModel, userId: String) {
        updateItemProgress(userId, UiProgressState.SUCCESS)
        mRecyclerViewAdapter?.let {
            it.notifyDataSetChanged()
        }
    }

    private fun hideKeyBoard() {
        val inputManager = activity!!
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(
            requireView().findViewById<EditText>(R.id.et_search_friend_view).windowToken, 0
        )
    }

    /**
     * Called from the debounce TimerTask on a background thread, so the loader and the view model
     * call are posted to the UI thread. The parameter carries the search text, which is sent along
     * with the USER_ID stored in AppPrefs.
     */
    fun searchUsers(userId: String) {
        activity?.runOnUiThread {
            setLoader()
            viewModel.searchFriendsList(AppPrefs.getString("USER_ID"), userId)
        }
    }


    /**
     * Sets the state on every matching entry in listOfLongWalkUser, duplicates included, and then
     * redraws all rows. A userId not in that list only triggers the redraw.
     */
    private fun updateItemProgress(userId: String, progress: UiProgressState) {
        listOfLongWalkUser?.let { list ->
            list.filter { it.userId == userId }.forEach {
                it.uiProgressState = progress
            }
        }
        mRecyclerViewAdapter?.let {
            it.notifyDataSetChanged()
        }
    }

    override fun init() {
        val mLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        val mRecyclerViewManager = TemplateManager()
        // TemplateManager builds each row's view holder from its viewType, and bind receives this
        // fragment together with the row model.
        mRecyclerViewAdapter = ListRecyclerAdapter(adapterParamsList,
            object : AdapterInterfaces.RecyclerAdapterInterfaces {
                override fun onBindViewHolder(
                    viewHolder: RecyclerView.ViewHolder,
                    position: Int,
                    modelObj: Any,
                    viewType: Int
                ) {
                    (viewHolder as BaseViewHolder).bind(
                        this@SearchFriendsFragment,
                        modelObj
                    )
                }

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                    return mRecyclerViewManager.createViewHolder(parent, viewType)
                }
            })
        binding.rvSearchFriends.layoutManager = mLayoutManager
        binding.rvSearchFriends.adapter = mRecyclerViewAdapter
        mRecyclerViewAdapter?.setClickListener(this)
        binding.ivBackSearch.setOnClickListener(this)
        // Tapping the right-hand drawable clears the search text
        binding.etSearchFriendView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_UP) {
                    try {
                        // Index 2 of compoundDrawables is the end drawable. When the text is empty
                        // that drawable is removed, so reading its bounds throws. The catch
                        // swallows this, and the touch falls through to normal handling by
                        // returning false.
                        if (event.rawX >= (binding.etSearchFriendView.right - binding.etSearchFriendView.compoundDrawables[2].bounds.width())
                        ) {
                            binding.etSearchFriendView.setText("")
                            return true
                        }
                    } catch (ex: Exception) {
                    }

                }
                return false
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_close_search_view -> {
                hideKeyBoard()
                activity?.onBackPressed()
            }

            // Tapping a row opens that user's profile with OTHERUSERID in the arguments. Friend
            // rows are tracked as a friend tap first. For other rows the keyboard is hidden, and
            // nothing opens when the row is the signed-in user.
            R.id.cl_friend_request -> {
                val position = v?.tag as Int
                val userData = adapterParamsList[position].item as
                        SearchFriendModel.Result.MiretraUserList.Data
                if (userData.miretra.equals("friends", true)) {
                    FriendTapEvent(
                        FriendTapEvent.RelationshipState.FRIEND,
                        EntryPoint.SEARCH
                    ).track()
                    val bundle = Bundle()
                    bundle.putString("OTHERUSERID", userData.userId)
                    val showProfile = ShowOtherUserProfileFragment()
                    showProfile.arguments = bundle
                    LWMasterFragment.replaceFragment3(
                        activity!!,
                        R.id.container,
                        showProfile,
                        "show_other_user_profile"
                    )
                } else {
                    hideKeyBoard()
                    val bundle = Bundle()
                    bundle.putString("OTHERUSERID", userData.userId)
                    if (userData.userId != AppUtils.getLoggedInUserId()) {
                        val showProfile = ShowOtherUserProfileFragment()
                        showProfile.arguments = bundle
                        LWMasterFragment.replaceFragment3(
                            activity!!,
                            R.id.container,
                            showProfile,
                            "show_other_user_profile"
                        )
                    }
                }
            }
            R.id.btn_frnd_action -> {
                val position = v?.tag as Int
                val userData = adapterParamsList[position].item as
                        SearchFriendModel.Result.MiretraUserList.Data
                // Ignores repeated taps while a request for this row is in flight, so each row has
                // at most one request running.
                if (userData.uiProgressState == UiProgressState.STARTED) return
                // Setting STARTED before sending draws the in-progress state at once.
                // dispatchOnSuccess or dispatchOnError replaces it later.
                updateItemProgress(userData.userId, UiProgressState.STARTED)
                //post actionOnRelationship
                addSuggestedLWContact(userData.userId)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<FragmentSearchFriendsBinding>(
            inflater, R.layout.fragment_search_friends, container, false
        )
        setup(SearchFriendViewModel::class.java, binding)
        val imm = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Forces the soft keyboard open so typing can start at once. onResume does the same on
        // return, and onStop hides it.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1)
        binding.etSearchFriendView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Captured now so the scheduled task searches for the text as it stood when this
                // edit happened.
                val query = "" + s
                // Search only once typing has paused for 600 ms
                timer = java.util.Timer()
                // onTextChanged runs before afterTextChanged and cancels the previous timer, so
                // only the task from the latest edit survives. Example: typing "a", "n", "n"
                // quickly leaves just the task for "ann", which runs 600 ms after the last key.
                timer?.schedule(object : java.util.TimerTask() {
                    override fun run() {
                        // Empty text never searches, and text equal to searchChar is skipped. For
                        // example, after searching "ann", typing "e" and deleting it schedules
                        // "ann" again but sends nothing.
                        if (query.isNotEmpty() && query != searchChar) {
                            searchChar = query
                            searchUsers(query)
                        }
                    }
                }, 600)
                if (query.isNotEmpty()) {
                    // Each non-empty edit logs a contacts search event, and its flag records
                    // whether READ_CONTACTS is granted.
                    if (ContextCompat.checkSelfPermission(
                            MireTraApplication.getInstance(),
                            android.Manifest.permission.READ_CONTACTS
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        ContactsSearchEvent(
                            EntryPoint.SEARCH,
                            false, query
                        ).track()
                    } else {
                        ContactsSearchEvent(
                            EntryPoint.SEARCH,
                            true, query
                        ).track()
                    }
                    // At this point adapterParamsList still holds the previous search's rows,
                    // because the new search has not returned yet. If it is empty, the hint says
                    // no results and the clear cross is added.
                    if (adapterParamsList.size <= 0) {
                        binding.tvTyping.text = "No results found"
                        binding.etSearchFriendView.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_search,
                            0,
                            R.drawable.ic_cross_search, 0
                        )
                    } else {
                        binding.tvTyping.visibility = View.GONE
                    }
                } else {
                    // Empty text restores the prompt and removes the cross, which also turns off
                    // the clear-on-tap path in the touch listener.
                    binding.tvTyping.text = "Start typing to search"
                    binding.etSearchFriendView.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_search,
                        0, 0, 0
                    )
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                timer?.cancel()
            }
        })
        val name = binding.etSearchFriendView.text.toString()
        if (name.trim().isNotEmpty()) view!!.findViewById<TextView>(R.id.tv_typing).visibility =
            View.GONE

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val imm = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1)
        // Rows kept from before the pause stay visible without the hint over them.
        if (adapterParamsList.size > 0) {
            view!!.findViewById<TextView>(R.id.tv_typing).visibility = View.GONE
        }
    }

    override fun onStop() {
        super.onStop()
        hideKeyBoard()
    }

    override fun onDestroyView() {
        // Cancelling the timer and disposing requests before the view is destroyed stops later
        // callbacks from reaching the adapter.
        timer?.cancel()
        pendingRequestDisposals.forEach { it() }
        pendingRequestDisposals.clear()
        super.onDestroyView()
    }

    override fun setUpListeners() {
        // Connects the view model's friendList to the observer that rebuilds adapterParamsList.
        addObserver(viewModel.friendList, observerSearchFriendList)
    }

}
