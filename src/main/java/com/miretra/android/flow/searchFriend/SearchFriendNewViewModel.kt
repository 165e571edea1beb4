/*
 * Builds the sectioned rows for a friend search screen as HeaderModel items, where each row
 * carries either a SearchHeaderModel header or a SearchedUserData entry, and posts them through
 * combinedListData or suggestedFriendListData. Remote searches from userRepo land in
 * searchResultLiveData. updateSearchedUserList then merges those results with device contacts from
 * localContacts, gated by contactPermission and matched against newSearchText. Contacts arrive
 * through loadLocalContacts, usually after syncAndLoadContacts has stored the Miretra users whose
 * numbers are dropped from the contact list. The list builders refill one shared combinedList, so
 * the latest call wins, and the held observer and disposable are released in onCleared.
 */
package com.miretra.android.flow.searchFriend

import analytics.SearchResultsShownEvent
import android.telephony.PhoneNumberUtils
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.analytics.events3.SearchBarResultsViewAllPeopleClickedEvent
import app.binding.addDisposable
import app.binding.getStringFromResource
import app.binding.toJsonString
import app.dispatch.DebugLog
import io.reactivex.disposables.Disposable
import com.miretra.android.R
import com.miretra.android.appdata.db.entity.RecentProfileSearch
import com.miretra.android.appdata.dto.response.ContactModel
import com.miretra.android.appdata.dto.response.ContactResponse
import com.miretra.android.appdata.dto.response.SearchedUserData
import com.miretra.android.appdata.dto.response.search.SearchUserResultDto
import com.miretra.android.appdata.view.friendship.HeaderModel
import com.miretra.android.appdata.view.friendship.SearchHeaderModel
import com.miretra.android.base.LWBaseViewModel
import com.miretra.android.data.model.home.FriendTypeCard
import com.miretra.android.lwcommonui.LoadState
import com.miretra.android.lwcommonui.ProgressHost
import com.miretra.android.lwcore.model.UserProfileModel
import com.miretra.android.repository.ContactsRepo
import com.miretra.android.repository.RecentProfileSearchRepo
import com.miretra.android.repository.UserRepo
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import app.binding.AppUtils

class SearchFriendNewViewModel : LWBaseViewModel() {
    private val contactRepo by inject<ContactsRepo>()
    val userRepo by inject<UserRepo>()
    private val recentProfileSearchRepo by inject<RecentProfileSearchRepo>()
    /**
     * Query text used for contact matching and analytics; callers set it, and getSearchedUser does
     * not take it from its argument.
     */
    var newSearchText = ""
    /**
     * Each post hands out the same combinedList object, so after any setValue the held value and
     * combinedList are one list.
     */
    var combinedListData = MutableLiveData<ArrayList<HeaderModel<SearchedUserData, SearchHeaderModel>>>()
    var combinedList = arrayListOf<HeaderModel<SearchedUserData, SearchHeaderModel>>()

    var localContacts = MediatorLiveData<List<ContactModel>>()
    var suggestedFriendLiveData = MutableLiveData<List<FriendTypeCard>>()
    var suggestedFriendList = arrayListOf<HeaderModel<SearchedUserData, SearchHeaderModel>>()
    var suggestedFriendListData = MutableLiveData<ArrayList<HeaderModel<SearchedUserData, SearchHeaderModel>>>()
    private var disposable: Disposable? = null
    /**
     * When false, updateSearchedUserList shows the sync-contact header instead of matching local
     * contacts.
     */
    var contactPermission: Boolean = false
     var searchResultLiveData = MutableLiveData<SearchUserResultDto>()
    /**
     * Cached recent searches that getDefaultList turns into rows.
     */
    var recentProfileList: List<RecentProfileSearch> = arrayListOf()
    /**
     * This is the row cap for the first Miretra section in updateSearchedUserList.
     */
    var defaultSearchCount = 5
    /**
     * Miretra users from getMireTraContacts, used only to drop local contacts with the same phone
     * number; until syncAndLoadContacts stores a result it stays empty and no contacts are
     * dropped.
     */
    private var lwUserList: List<ContactResponse.Result.MiretraUsers.Data> = arrayListOf()
    /**
     * Detaches the observeForever observer added by getRecentProfile; null when none is attached.
     */
    private var recentProfileObserverRemoval: (() -> Unit)? = null

    /**
     * Rebuilds combinedList from the given result with every Miretra match under one header, with
     * no cap and no analytics. An empty match list posts an empty list. An exception is logged,
     * and the rows added by then are still posted.
     */
    fun getContactList(list: SearchUserResultDto) {
        combinedList.clear()
        try {
            val lwUserList = list.miretra.data
            if (lwUserList.isNotEmpty()) {
                combinedList.add(
                        HeaderModel(
                                SearchHeaderModel(
                                        6,
                                        getStringFromResource(R.string.people_on_miretra)
                                ),
                                null
                        )
                )
                // position is the index within the Miretra result list.
                lwUserList.mapIndexed { index, data ->
                    SearchedUserData(
                            id = data.userId,
                            profile = data.profile,
                            acceptVisible = true,
                            userType = 15,
                            relationship = data.relationship,
                            description = data.description,
                            currentItemPositionInSection = index
                    )
                }.forEach { combinedList.add(HeaderModel(null, it)) }
            }
        } catch (e: Exception) {
            Log.e(TAG, "updated People on Miretra List: ", e)
        }
        combinedListData.setValue(combinedList)
    }

    fun getDefaultList() {
        // Clearing goes through the posted value, which is combinedList itself after any earlier
        // post; before the first post it is null and nothing is cleared, so rows are appended.
        combinedListData.value?.clear()
        // Recent searches get a header plus rows without section positions; with none stored, only
        // the try-searching header is added.
        if (recentProfileList.isNotEmpty()) {
            combinedList.add(
                    HeaderModel(
                            SearchHeaderModel(
                                    4,
                                    getStringFromResource(R.string.recent_searches)
                            ),
                            null
                    )
            )
            recentProfileList.mapIndexed { _, data ->
                SearchedUserData(
                        id = data.userId,
                        profile = UserProfileModel(
                                firstName = data.firstName,
                                lastName = data.lastName,
                                profileImageURL = data.profileImageURL
                        ),
                        userType = 13,
                        rejectVisible = true
                )
            }.forEach { combinedList.add(HeaderModel(null, it)) }

        } else {
            combinedList.add(
                    HeaderModel(
                            SearchHeaderModel(
                                    8,
                                    getStringFromResource(R.string.try_searching_for_people)
                            ),
                            null
                    )
            )
        }
        combinedListData.setValue(combinedList)
    }

    /**
     * Shows every Miretra match from the last accepted search without the defaultSearchCount cap;
     * with no search result yet it returns after clearing and does not post.
     */
    fun getListOfPeopleOnMiretra(isFromViewAllClick: Boolean = false) {
        combinedList.clear()
        val list = searchResultLiveData.value ?: return
        try {
            val lwUserList = list.miretra.data
            if (lwUserList.isNotEmpty()) {
                combinedList.add(
                        HeaderModel(
                                SearchHeaderModel(
                                        6,
                                        getStringFromResource(R.string.people_on_miretra)
                                ),
                                null
                        )
                )
                lwUserList.mapIndexed { index, data ->
                    SearchedUserData(
                            id = data.userId,
                            profile = data.profile,
                            acceptVisible = true,
                            userType = 15,
                            relationship = data.relationship,
                            description = data.description,
                            currentItemPositionInSection = index
                    )
                }.forEach { combinedList.add(HeaderModel(null, it)) }
                // The view-all event is tracked only for a non-empty result and carries the full
                // match count, e.g. 8 for 8 matches.
                if (isFromViewAllClick){
                    SearchBarResultsViewAllPeopleClickedEvent(
                            newSearchText, lwUserList.size
                    ).track()
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "updated People on Miretra List: ", e)
        }
        combinedListData.setValue(combinedList)
    }

    /**
     * Latest query passed to getSearchedUser, compared against each response when it arrives.
     */
    private var lastSearchedText: String? = null

    fun getSearchedUser(newText: String) {
        setLoaderStatusLoading()
        lastSearchedText = newText
        viewModelScope.launch {
            // The lambda receives errors. A null result, or one for an earlier search than the
            // latest, leaves searchResultLiveData and the list untouched.
            userRepo.searchUsers(AppUtils.getUserId(), newText) {
                dispatchOnError(it)
            }?.takeIf { newText == lastSearchedText }?.let {
                searchResultLiveData.setValue(it)
                updateSearchedUserList()
            }
            // The loader is set to success after every response, including dropped and failed
            // ones.
            setLoaderStatusSuccess()
        }
    }

    /**
     * Fetches suggestions with an Rx call passed to addDisposable with compositeDisposable. On
     * success the loader is set and suggestedFriendLiveData gets the mapped list, or null when the
     * result is missing. getSuggestedList must run afterwards to turn that data into rows.
     */
    fun getSuggestedFriend() {
        addDisposable(compositeDisposable, userRepo.getFriendSuggestion(AppUtils.getUserId())
                .subscribe({
                    setLoaderStatus(ProgressHost.StateHolder(LoadState.SUCCESS))
                    val friendList = it?.result?.getSuggestedFriendList()
                    suggestedFriendLiveData.setValue(friendList)
                }, {
                    dispatchOnError(it)
                }))
    }

    fun getSuggestedList() {
        val list = suggestedFriendLiveData.value
        // suggestedFriendList is cleared before rows are added. A null or empty list posts an
        // empty list.
        suggestedFriendList.clear()
        if (!list.isNullOrEmpty())
            // Each suggestion becomes a row with the ADD/REQUESTED button texts and no section
            // position.
            list.mapIndexed { _, data ->
                SearchedUserData(
                        id = data.userId,
                        profile = UserProfileModel(
                                firstName = data.profile.firstName,
                                lastName = data.profile.lastName,
                                profileImageURL = data.profile.profileImageURL
                        ),
                        acceptVisible = true,
                        userType = 11,
                        acceptTextBefore = "ADD",
                        acceptTextAfter = "REQUESTED",
                        rejectVisible = true
                )
            }.forEach { suggestedFriendList.add(HeaderModel(null, it)) }
        suggestedFriendListData.setValue(suggestedFriendList)
    }

    /**
     * Unlike getSearchedUser, this makes no lastSearchedText check, so any returned result
     * replaces searchResultLiveData and the uncapped Miretra list is posted.
     */
    fun getUpdatedListOfPeopleOnMiretra(newText: String) {
        setLoaderStatusLoading()
        viewModelScope.launch {
            userRepo.searchUsers(AppUtils.getUserId(), newText) {
                dispatchOnError(it)
            }?.let {
                searchResultLiveData.setValue(it)
                getListOfPeopleOnMiretra()
            }
            setLoaderStatusSuccess()
        }
    }

    /**
     * Builds the main results: capped Miretra rows, then either the sync header or the matching
     * contacts, then an empty-state header if nothing was added. With no search result it returns
     * after clearing and does not post.
     */
    fun updateSearchedUserList() {
        combinedList.clear()
        val list = searchResultLiveData.value ?: return
        var lwContactCount = 0
        var localContactCount = 0
        try {
            val lwUserList = list.miretra.data
            if (lwUserList.isNotEmpty()) {
                // lwContactCount keeps the full match count, not the number of rows shown.
                lwContactCount = lwUserList.size
                // The flag is true only when there are more Miretra results than
                // defaultSearchCount. With 8 results and a cap of 5, five rows are shown and the
                // flag is true.
                val header = SearchHeaderModel(6, getStringFromResource(R.string.people_on_miretra), lwContactCount > defaultSearchCount)
                combinedList.add(HeaderModel(header, null))
                lwUserList.take(defaultSearchCount).mapIndexed { index, data ->
                    SearchedUserData(
                            id = data.userId,
                            profile = data.profile,
                            acceptVisible = true,
                            userType = 15,
                            relationship = data.relationship,
                            description = data.description,
                            currentItemPositionInSection = index
                    )
                }.forEach { combinedList.add(HeaderModel(null, it)) }

            }

            if (!contactPermission) {
                val header = SearchHeaderModel(3, getStringFromResource(R.string.sync_contact))
                combinedList.add(HeaderModel(header, null))
            } else if (newSearchText.trim().isNotEmpty()) {
                // Shadows the field; a null contact list counts as empty.
                val localContacts = localContacts.value ?: arrayListOf()
                // The name must contain the query, ignoring case, so "ann" matches "Ann" and
                // "Anna".
                val filterList = localContacts.filter { it.name.contains(newSearchText, ignoreCase = true) }
                if (filterList.isNotEmpty()) {
                    localContactCount = filterList.size
                    val headerTwo = SearchHeaderModel(7, getStringFromResource(R.string.invite_friends_title))
                    combinedList.add(HeaderModel(headerTwo, null))
                    filterList.mapIndexed { index, item ->
                        SearchedUserData(
                                id = item.number,
                                profile = UserProfileModel(
                                        firstName = item.firstName,
                                        lastName = item.lastName
                                ),
                                acceptVisible = true,
                                userType = 12,
                                acceptTextBefore = "Invite",
                                acceptTextAfter = "Invited",
                                description = item.formattedNumber,
                                searchChar = newSearchText,
                                currentItemPositionInSection = index
                        )
                    }.forEach { combinedList.add(HeaderModel(null, it)) }
                }
            }
            // The empty state appears only when no Miretra rows, no sync header and no contact
            // rows were added.
            if (combinedList.isEmpty()) {
                val emptyStateHeader = SearchHeaderModel(19, getStringFromResource(R.string.no_result_found_title))
                combinedList.add(HeaderModel(emptyStateHeader, null))
            }else{
                // Counts use the full totals: 8 Miretra matches with 5 shown and 3 matching
                // contacts give 11, 8 and 3.
                SearchResultsShownEvent(
                        newSearchText,
                        lwContactCount + localContactCount,
                        lwContactCount,
                        localContactCount
                ).track()
            }
        } catch (e: Exception) {
            // The rows built before the exception are still posted below.
            Log.e(TAG, "updated Searched List: ", e)
        }
        combinedListData.setValue(combinedList)
    }

    private var localContactsSource: LiveData<List<ContactModel>>? = null

    /**
     * Removing the previous source first keeps repeated calls from leaving an older contacts
     * LiveData attached to the mediator.
     */
    fun loadLocalContacts() {
        val localLiveData = contactRepo.getLocalContacts()
        localContactsSource?.let { localContacts.removeSource(it) }
        localContactsSource = localLiveData
        localContacts.addSource(localLiveData) {
            // The raw list is posted first; the filtered list below replaces it only when both
            // lists are non-empty.
            localContacts.setValue(it)
            val localContacts = localContacts.value
            if (!localContacts.isNullOrEmpty() && lwUserList.isNotEmpty()) {
                // Leave out contacts whose number already belongs to a Miretra user
                val filteredContactList = localContacts.filter { contacts ->
                    lwUserList.none { langwalksUser ->  PhoneNumberUtils.compare(langwalksUser.phone?.numberString, contacts.number) }
                }

                this.localContacts.setValue(filteredContactList)
            }
            // Only a non-empty query rebuilds the search list, so new contacts appear in results
            // already on screen.
            if (newSearchText.isNotEmpty()) {
                updateSearchedUserList()
            }
        }
    }

    /**
     * Forces a contact sync, then loads local contacts whether the sync succeeds or fails; on
     * failure lwUserList is left as it was.
     */
    fun syncAndLoadContacts() {
        disposable = contactRepo.forceContactSync()
            .subscribe({
                // On success the Miretra contacts are fetched before local contacts load, so the
                // filter above can see them.
                viewModelScope.launch {
                    // A null response leaves lwUserList unchanged, and loadLocalContacts still
                    // runs.
                    contactRepo.getMireTraContacts(AppUtils.getUserId()) {
                        dispatchOnError(it)
                    }?.let { lwUserList = it.result.miretraUsers.data }
                    loadLocalContacts()
                }
                // Logged right after the coroutine is launched, before the contacts are fetched.
                DebugLog.logCaller("========= ContactSyncWorker Success===========")
            }, {
                DebugLog.logCaller("========= ContactSyncWorker failed===========")
                loadLocalContacts()
            })
    }

    fun getRecentProfile() {
        // Removing the previous observer first keeps repeated calls from running getDefaultList
        // more than once per change.
        recentProfileObserverRemoval?.invoke()
        val source = recentProfileSearchRepo.getRecentProfile()
        val observer = Observer<List<RecentProfileSearch>> {
            Log.i(TAG, "getRecentProfile: ${toJsonString(it)}")
            // Each emission replaces the cached list and rebuilds the default rows.
            recentProfileList = it
            getDefaultList()
        }
        // observeForever is not bound to a lifecycle, so the removal stored next must run, as
        // onCleared does.
        source.observeForever(observer)
        recentProfileObserverRemoval = { source.removeObserver(observer) }
    }

    /**
     * Releases the contact sync subscription and the recent-profile observer before the base class
     * cleanup.
     */
    override fun onCleared() {
        disposable?.dispose()
        recentProfileObserverRemoval?.invoke()
        recentProfileObserverRemoval = null
        super.onCleared()
    }
}
