/*
 * Provides a base dialog fragment for picking contacts. Through the view model it loads friends,
 * custom groups, app users and, once permission is given, device contacts, then shows the merged
 * list with a search box, a carousel of chosen contacts and a send button. Subclasses supply the
 * view model, the header layout and its model, the button text, and the add, remove and send
 * actions. Each source observer registered in onCreate waits until the view model's requestCount
 * reaches defaultRequestCount, then attaches the merged-list and selected-list observers and asks
 * for the merge. Selection changes arrive as EventBus messages between onStart and onStop and are
 * mirrored into selectedContactList, the carousel and the send button state.
 */
package com.miretra.android.reusables.ui

import android.Manifest
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.ContactModel
import com.miretra.android.appdata.dto.response.ContactResponse
import com.miretra.android.appdata.dto.response.RelationShipModel
import com.miretra.android.appdata.dto.response.group.GroupListResponse
import com.miretra.android.appdata.view.friendship.HeaderModel
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.flow.common.SharePromptManager
import com.miretra.android.flow.conversations.ui.SelectUserFragment
import com.miretra.android.reusables.vm.GeneralSelectContactVM
import contacts.select.ContactListAdapter
import contacts.select.PositionAndListItem
import contacts.select.SelectedFriendCarouselAdapter
import app.groups.analytics.GroupEnableContactsClickedEvent
import com.yanzhenjie.permission.AndPermission
import app.common.SafeClickListener2
import app.common.setSafeClickHandler
import app.databinding3.SearchToolbarBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.core.component.inject
import app.dispatch.EventMessage
import app.binding.hasPermission
import app.image.lazyNone as lazyValue

abstract class GeneralSelectContactFragment<VM : GeneralSelectContactVM> : LWBaseDialogFragment<VM,
        SearchToolbarBinding>(), SafeClickListener2, SearchView.OnQueryTextListener {

    /**
     * Read from the arguments in onCreate; false when the key is absent or there are no arguments.
     */
    protected var isNeedShowInviteView = false
    protected var isNeedToSendSms = false

    /**
     * Injected lazily by Koin on first access.
     */
    private val selectiveSharingManager: SharePromptManager by inject()

    companion object {
        const val IS_NEED_SHOW_INVITE_VIEW = "showInviteView"
        const val IS_NEED_TO_SEND_SMS = "isNeedToSendSms"
        const val IS_NEED_TO_SHOW_CUSTOM_GROUP = "isNeedToShowCustomGroup"
    }

    /**
     * Bundle.getBoolean returns false for a missing key, so the true default applies only when the
     * fragment has no arguments at all.
     */
    protected val isNeedToShowLocalContacts by lazyValue {
        arguments?.getBoolean("showLocalContacts") ?: true
    }

    protected val isNeedToShowCustomGroupList by lazyValue {
        arguments?.getBoolean(IS_NEED_TO_SHOW_CUSTOM_GROUP) ?: false
    }

    /**
     * The argument is a JSON array of contact id strings, parsed with Gson; a missing argument
     * yields an empty mutable list. These ids are pre-selected once the merged list arrives.
     */
    protected val defaultSelectedUserList by lazyValue {
        (arguments?.getString("default_selected_user_list")?.let {
            Gson().fromJson<List<String>?>(it, object :
                    TypeToken<List<String>>() {}.type)
        }) ?: mutableListOf()
    }

    /**
     * The friends, custom group and app user observers all run the same gate, so whichever
     * response brings requestCount up to defaultRequestCount triggers the merge.
     */
    private val friendObserver = Observer<RelationShipModel?> {
        if (viewModel.requestCount >= viewModel.defaultRequestCount) {
            addObserver(viewModel.combinedListData, observerCombinedList)
            addObserver(viewModel.selectedContactData, observerSelectedContactList)
            viewModel.getMergedContactsList()
        }
    }

    private val customGroupObserver = Observer<GroupListResponse?> {
        if (viewModel.requestCount >= viewModel.defaultRequestCount) {
            addObserver(viewModel.combinedListData, observerCombinedList)
            addObserver(viewModel.selectedContactData, observerSelectedContactList)
            viewModel.getMergedContactsList()
        }
    }

    private val lwUserObserver = Observer<ContactResponse?> {
        if (viewModel.requestCount >= viewModel.defaultRequestCount) {
            addObserver(viewModel.combinedListData, observerCombinedList)
            addObserver(viewModel.selectedContactData, observerSelectedContactList)
            viewModel.getMergedContactsList()
        }
    }

    /**
     * Any emission of device contacts, including null, asks the view model to rebuild the list
     * with contacts included.
     */
    private val observerLocalContacts = Observer<List<ContactModel>?> {
        viewModel.getListWithContacts()
    }

    private val observerCombinedList = Observer<ArrayList<HeaderModel<ContactModel, String>>> {
        if (it.isNotEmpty()) {
            val matchingList = viewModel.combinedList
                .filter { item -> defaultSelectedUserList.any { id -> id == item.groupData?.id } }
            matchingList.forEach { item ->
                val index = it.indexOf(item)
                if (index != -1) {
                    it[index]?.groupData?.isSelected = true
                }
            }

            viewModel.combinedList = it
            (binding.resultList.adapter as ContactListAdapter).apply {
                setData(it as List<HeaderModel<ContactModel?, String>>)
                notifyDataSetChanged()
            }
            handleDefaultSelectedUser(matchingList)
        }
    }

    /**
     * A null or empty selection leaves the carousel showing its previous data.
     */
    private val observerSelectedContactList = Observer<List<ContactModel>?> {
        if (!it.isNullOrEmpty()) {
            (binding.suggestionList.adapter as SelectedFriendCarouselAdapter).apply {
                setData(it)
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Called first in onCreate, before any of the view model's LiveData is observed.
     */
    abstract fun setUpViewModel()

    abstract fun contactSearched()

    abstract fun onUserAdd(contact: ContactModel)

    abstract fun onUserRemoved(contact: ContactModel)

    abstract fun send()

    abstract fun getHeaderLayoutId(): Int

    abstract fun getHeaderDataBindingModel(): Any?

    abstract fun getCtaText(): String?

    private fun addCombinedListAdapter() {
        // Starts empty; rows appear only when observerCombinedList or a search pushes data into
        // it.
        val adapter = ContactListAdapter(arrayListOf())
        binding.resultList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.resultList.adapter = adapter
    }

    private fun addSelectedFriendAdapter() {
        // Seeded with the current selection so the carousel shows any contacts already chosen when
        // the view is rebuilt.
        val adapter = SelectedFriendCarouselAdapter("")
        adapter.setData(viewModel.selectedContactList.toMutableList())
        binding.suggestionList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.suggestionList.isNestedScrollingEnabled = false
        binding.suggestionList.adapter = adapter
    }

    /**
     * After 100 ms on a main-looper Handler, adds each matched contact whose id is not yet in
     * selectedContactList, so repeated emissions do not add duplicates. It then refreshes the
     * carousel and the button. Nothing is posted when no default ids were passed.
     */
    private fun handleDefaultSelectedUser(matchingList: List<HeaderModel<ContactModel, String>>) {
        if (defaultSelectedUserList.isNotEmpty()) {
            Handler().postDelayed({
                matchingList.forEach {
                    it.groupData?.let { data ->
                        if (!viewModel.selectedContactList.any { it.id == data.id }) {
                            viewModel.selectedContactList.add(data)
                        }
                    }
                }
                (binding.suggestionList.adapter as SelectedFriendCarouselAdapter).apply {
                    setData(viewModel.selectedContactList)
                    notifyDataSetChanged()
                }
                updateSendButtonStatus()
            }, 100)
        }
    }

    override fun init() {}

    override fun setUpObservers() {}

    /**
     * Inflates the subclass header into searchContainer and sets the button text from getCtaText.
     */
    private fun inflateDynamicViews() {
        val viewGroup = binding.searchContainer


        val headerBinding =
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(viewGroup.context),
                getHeaderLayoutId(),
                null, true
            )

        // Fragments of type SelectUserFragment get no header model bound.
        if(this !is SelectUserFragment) {
            // 98 is the generated BR id of the header layout's data variable
            headerBinding.setVariable(98, getHeaderDataBindingModel())
        }
        headerBinding.executePendingBindings()

        val headerBindingView = headerBinding.root
        // ViewGroup.addView throws if the child already has a parent, so the header is detached
        // first.
        if (headerBindingView.parent != null) {
            (headerBindingView.parent as ViewGroup).removeView(headerBindingView)
        }

        viewGroup.addView(headerBindingView)

        binding.sendButton.text = getCtaText()
    }

    /**
     * On grant, records the permission, drops the last entry of the current merged list if the
     * list exists, and loads device contacts. Denial changes nothing.
     */
    private fun requestContactReadPermission() {
        AndPermission.with(requireActivity())
            .runtime().permission(Manifest.permission.READ_CONTACTS)
            .onGranted {
                viewModel.contactPermission = true
                val list = viewModel.combinedListData.value
                if(list!= null) {
                    val existingList = viewModel.combinedListData.value
                    val lastItem = viewModel.combinedListData.value?.last()
                    existingList?.remove(lastItem)
                }
                viewModel.loadLocalContacts()
            }
            .onDenied {
            }
            .start()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpViewModel()

        // onCreate has no view yet, so these observe with the fragment's own lifecycle.
        addSingleObserver(viewModel.lwFriends, friendObserver)
        addSingleObserver(viewModel.groupListLiveData, customGroupObserver)
        addSingleObserver(viewModel.lwUser, lwUserObserver)
        addSingleObserver(viewModel.localContacts, observerLocalContacts)

        isNeedToSendSms = arguments?.getBoolean(IS_NEED_TO_SEND_SMS) ?: false
        isNeedShowInviteView = arguments?.getBoolean(IS_NEED_SHOW_INVITE_VIEW)?: false
    }

    /**
     * Inflates general_select_contact_layout as SearchToolbarBinding and hands it to the base
     * class setup before returning its root.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val setupBinding = DataBindingUtil.inflate<SearchToolbarBinding>(
            inflater,
            R.layout.general_select_contact_layout,
            container,
            false
        )

        setup(setupBinding)

        return setupBinding.root
    }

    /**
     * Only delivered between onStart and onStop, when the fragment is registered, and always on
     * the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onLWEvent(message: EventMessage) {
        val data = message.data
        when (message.code) {
            // a contact was checked or unchecked in the list
            36 -> {
                // The subclass hook runs before selectedContactList changes, and the carousel and
                // button are refreshed after each change.
                val item = data as PositionAndListItem

                if (item.isChecked) {
                    this.onUserAdd(item.itemData)
                    viewModel.selectedContactList.add(item.itemData)
                    (binding.suggestionList.adapter as SelectedFriendCarouselAdapter).apply {
                        setData(viewModel.selectedContactList)
                        notifyDataSetChanged()
                    }
                    updateSendButtonStatus()
                } else {
                    this.onUserRemoved(item.itemData)
                    viewModel.selectedContactList.remove(item.itemData)
                    (binding.suggestionList.adapter as SelectedFriendCarouselAdapter).apply {
                        setData(viewModel.selectedContactList)
                        notifyDataSetChanged()
                    }
                    updateSendButtonStatus()

                }
            }
            // a contact was removed from the selected carousel
            37 -> {
                // Removal also stores the remaining selected ids in
                // AppPrefs.promptShareFriendsHidden.
                val item = data as PositionAndListItem
                if (viewModel.selectedContactList.contains(item.itemData)) {
                    viewModel.selectedContactList.remove(item.itemData)
                    AppPrefs.promptShareFriendsHidden = viewModel.selectedContactList.map { it.id }
                    (binding.suggestionList.adapter as SelectedFriendCarouselAdapter).apply {
                        setData(viewModel.selectedContactList)
                        notifyDataSetChanged()
                    }
                }
                // A list row is matched by equality with a header-less HeaderModel wrapping the
                // contact. The row is replaced with a deselected copy, and only that position is
                // redrawn.
                if (viewModel.combinedList.contains(HeaderModel<ContactModel, String>(null, item.itemData))) {
                    val listItem = HeaderModel<ContactModel, String>(null, item.itemData)
                    val index = viewModel.combinedList.indexOf(listItem)
                    listItem.groupData?.isSelected = false
                    viewModel.combinedListData.value?.set(index, listItem)
                    (binding.resultList.adapter as ContactListAdapter).notifyItemChanged(index)
                }
                // Clears the search text without submitting it and drops keyboard focus.
                binding.searchView.setQuery("", false)
                binding.searchView.clearFocus()
                updateSendButtonStatus()
            }

            // enabling local contacts was requested
            35 -> {
                // The analytics event gets the selected count and the custom group count, with 0
                // when no group list has loaded, before the permission request.
                val targetCount = viewModel.groupListLiveData.value?.list?.size ?: 0
                GroupEnableContactsClickedEvent(viewModel.selectedContactList.size.toString(), targetCount.toString()).track()
                requestContactReadPermission()
            }
            else -> {}
        }
    }

    /**
     * Returning false leaves submission to the SearchView's default handling.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }

    /**
     * Rebuilds filteredList from combinedList on every keystroke. Header rows, which have null
     * groupData, are always kept. A contact is kept when its number or its name contains the text,
     * ignoring case, so "an" keeps "Dana". An empty or null query restores the full list.
     */
    override fun onQueryTextChange(newText: String?): Boolean {

        viewModel.filteredList.clear()
        if (newText != null && newText != "") {
            viewModel.combinedList.forEach {
                if (it.groupData == null) {
                    viewModel.filteredList.add(it)
                } else if (
                    it.groupData?.number?.contains(newText, true) == true ||
                    it.groupData?.name?.lowercase()?.contains(newText.lowercase()) == true
                ) {
                    viewModel.filteredList.add(it)
                }
            }

            // When no contact rows survive, every remaining entry has a non-empty header, or the
            // list is empty, and the no-result hook fires.
            if (viewModel.filteredList.all { it.header.isNullOrEmpty().not() }) {
                sendGroupSearchNoResultEvent(newText)
            }

        } else {
            viewModel.combinedList.forEach {
                viewModel.filteredList.add(it)
            }
        }

        (binding.resultList.adapter as ContactListAdapter).apply {
            setData(viewModel.filteredList as List<HeaderModel<ContactModel?, String>>)
            notifyDataSetChanged()
        }
        return false
    }

    /**
     * Does nothing here; subclasses may override it to report a search with no contact matches.
     */
    open fun sendGroupSearchNoResultEvent(query: String) {
    }

    override fun onResume() {
        super.onResume()
        // Re-syncs the button with any selection made while the fragment was paused.
        updateSendButtonStatus()
    }

    /**
     * Only the send button is routed here, through the safe click handler set in onViewCreated.
     */
    override fun onSafeClick(v: View?) {
        when (v?.id) {
            R.id.send_button -> {
                this.send()

            }
        }
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.isNeedToShowLocalContacts = isNeedToShowLocalContacts

        // Adjusts how many responses must arrive before merging. For example, starting at 2,
        // hiding local contacts drops it to 1 and showing custom groups brings it back to 2. The
        // decrement never takes it below 1.
        if (!isNeedToShowLocalContacts && viewModel.defaultRequestCount >= 2) {
            viewModel.defaultRequestCount -= 1
        }
        if (isNeedToShowCustomGroupList) {
            viewModel.defaultRequestCount += 1
        }
        // The adapters must be attached before any fetch starts, because the observers cast
        // binding.resultList and binding.suggestionList adapters to their concrete types.
        addSelectedFriendAdapter()
        addCombinedListAdapter()
        inflateDynamicViews()
        binding.searchView.setOnQueryTextListener(this)

        binding.sendButton.setSafeClickHandler(this@GeneralSelectContactFragment)

        // When the merged list already holds entries, the views are rebuilt but no data is fetched
        // again.
        if (viewModel.combinedListData.value?.isNotEmpty() == true) return

        // Records the READ_CONTACTS state before the fetches so the view model knows whether
        // device contacts can be used.
        viewModel.contactPermission = hasPermission(Manifest.permission.READ_CONTACTS, context)
        viewModel.getLongwalkFriend()

        viewModel.getCustomGroupList()

        if (isNeedToShowLocalContacts) {
            viewModel.getLongwalkUser()
        }
    }

    /**
     * The button is enabled, with its active background, exactly when at least one contact is
     * selected.
     */
    private fun updateSendButtonStatus() {
        if (viewModel.selectedContactList.isNotEmpty()) {
            binding.sendButton.isEnabled = true
            binding.sendButton.setBackgroundResource(R.drawable.corner_radius)
        } else {
            binding.sendButton.isEnabled = false
            binding.sendButton.setBackgroundResource(R.drawable.space_color_round_corner_radius_disabled)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
