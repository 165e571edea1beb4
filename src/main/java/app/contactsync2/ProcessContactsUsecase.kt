/*
 * Builds the sectioned list published through userList: a people section of up to three suggested
 * users fetched from userRepo, then invite rows for non-users fetched from contactsRepo 100 at a
 * time. Every builder writes into the shared displayList and then publishes that same list through
 * _userList. If the result is empty, updateEmptyState puts a single placeholder header in its
 * place. executeUpdate does the first load and loadPaginatedContact appends later pages until the
 * server total is reached. setContactMap supplies names for invite rows, and setContactList
 * decides which empty state appears.
 */
package app.contactsync2

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.binding.getStringFromResource
import app.dispatch.DebugLog
import app.dispatch.Result2
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.ContactModel
import com.miretra.android.appdata.dto.response.ContactResponse
import com.miretra.android.appdata.dto.response.InvitedNonUser
import com.miretra.android.appdata.dto.response.SearchedUserData
import com.miretra.android.appdata.dto.response.inviteFlow.ContactResponseNew
import com.miretra.android.appdata.dto.response.search.SearchUserModel
import com.miretra.android.appdata.dto.response.search.SearchUserResultDto
import com.miretra.android.appdata.view.friendship.HeaderModel
import com.miretra.android.appdata.view.friendship.SearchHeaderModel
import com.miretra.android.longwalksnetwork.model.NetworkResult
import com.miretra.android.lwcore.model.UserProfileModel
import com.miretra.android.repository.ContactsRepo
import com.miretra.android.repository.UserRepo
import org.koin.core.component.KoinComponent

class ProcessContactsUsecase(
    private val userRepo: UserRepo,
    private val contactsRepo: ContactsRepo
) : KoinComponent {
    /**
     * Maps a phone number to the name stored on the device. It is looked up by InvitedNonUser.ph
     * and is preferred over the server name when non-empty.
     */
    private var contactMap: Map<String, String> = emptyMap()
    /**
     * -1 means no page has succeeded yet, so loadPaginatedContact keeps fetching. After that it
     * holds the server's total count of non-users.
     */
    private var totalNlwUsers: Int = -1
    /**
     * Number of pages loaded successfully; the next request skips pageCount * 100 entries.
     */
    private var pageCount = 0
    /**
     * When positive, the next fetchSuggestedUsers logs the elapsed time and resets this to 0, so
     * the delay is logged once.
     */
    private var suggestedStartTime = 0L

    /**
     * Holds only the most recently fetched page, not all pages: a successful fetch replaces it and
     * a failed one empties it.
     */
    private val invitedNonUsers = ArrayList<InvitedNonUser>()

    var miretraUsersList = listOf<ContactResponse.Result.MiretraUsers.Data>()
        private set
    private var contactList = listOf<ContactModel>()
    private val allContacts = ArrayList<ContactModel>()

    /**
     * Working list that all sections are written into and that is handed to _userList, so rows
     * accumulate across pages instead of being rebuilt.
     */
    private val displayList = ArrayList<HeaderModel<SearchedUserData, SearchHeaderModel>>()
    private val _userList = MutableLiveData<List<HeaderModel<SearchedUserData, SearchHeaderModel>>>(emptyList())
    val userList: LiveData<List<HeaderModel<SearchedUserData, SearchHeaderModel>>> = _userList

    val suggestedUsers: MutableList<SearchUserModel> = ArrayList()

    /**
     * A single instance is reused so displayList.contains can tell whether the header is already
     * present; its title and counts are changed in place.
     */
    private val peopleHeader = HeaderModel(
        header = SearchHeaderModel(
            type = 6,
            title = getStringFromResource(R.string.people_on_miretra),
            showSeeAll = suggestedUsers.size > 3
        ), groupData = null
    )

    private val inviteHeader = HeaderModel(
        header = SearchHeaderModel(
            type = 7,
            title = getStringFromResource(R.string.invite_friends)
        ), groupData = null
    )

    /**
     * With no device contacts, shows only the type 20 sync prompt. With contacts but an empty
     * published list, shows only the type 17 no-result header. Callers reach this after publishing
     * an empty displayList, so the second check sees an empty value.
     */
    private fun updateEmptyState() {
        val tempList = arrayListOf<HeaderModel<SearchedUserData, SearchHeaderModel>>()
        if (contactList.isEmpty()) {
            tempList.add(
                HeaderModel(
                    header = SearchHeaderModel(
                        type = 20,
                        title = getStringFromResource(R.string.sync_contact),
                    ), groupData = null
                )
            )
            _userList.value = tempList
        } else {
            if (_userList.value?.isEmpty() == true) {
                tempList.add(
                    HeaderModel(
                        header = SearchHeaderModel(
                            type = 17,
                            title = getStringFromResource(R.string.no_result_found)
                        ), groupData = null
                    )
                )
                _userList.value = tempList
            }
        }
    }

    /**
     * Appends to suggestedUsers without clearing it, so callers clear it first. On error the list
     * is left as it was and only the message is logged.
     */
    private suspend fun fetchSuggestedUsers() {
        when (val result = userRepo.getContactList()) {
            is NetworkResult.Success -> {
                val data = result.data as SearchUserResultDto
                suggestedUsers.addAll(data.miretra.data)
            }

            is NetworkResult.Error -> {
                DebugLog.logCaller(result.error?.message ?: "")
            }
        }
        if (suggestedStartTime > 0) {
            DebugLog.logCaller("Suggested Users Delay: ${System.currentTimeMillis() - suggestedStartTime}")
            suggestedStartTime = 0
        }
    }

    /**
     * Keeps the people header at index 0 with up to three suggested rows right after it. Example:
     * with 5 suggestions the title gets " (5)", itemCount is 5, showSeeAll is true, and rows for
     * the first 3 go in at index 1. With no suggestions, nothing is removed or added.
     */
    @Synchronized
    private fun updateSuggestedSection() {
        val tempList = arrayListOf<HeaderModel<SearchedUserData, SearchHeaderModel>>()
        if (suggestedUsers.isNotEmpty()) {
            // drop previously shown suggested users before re-adding them
            displayList.removeAll(displayList.filter { it.groupData?.userType == 15 })
            // Title, count and See All are set on every call; the header is inserted only once.
            peopleHeader.header?.showSeeAll = suggestedUsers.size > 3
            peopleHeader.header?.title =
                getStringFromResource(R.string.people_on_miretra) + " (${suggestedUsers.size})"
            peopleHeader.header?.itemCount = suggestedUsers.size
            if (!displayList.contains(peopleHeader)) {
                displayList.add(0, peopleHeader)
            }
        }
        val subList = suggestedUsers.take(3).map { item ->
            SearchedUserData(
                id = item.userId,
                userType = 15,
                profile = item.profile,
                userId = item.userId,
                acceptVisible = true,
                description = item.description,
                relationship = item.relationship
            )
        }
        subList.forEach {
            tempList.add(HeaderModel(null, it))
        }
        // Index 1 is just below the people header. An empty displayList here only occurs when
        // there are no suggested rows to add.
        if (displayList.isNotEmpty())
            displayList.addAll(1, tempList)
        else
            displayList.addAll(tempList)
    }

    /**
     * Appends the current page of non-users as invite rows at the end of displayList, after any
     * suggested section.
     */
    @Synchronized
    private fun updateInvitedSection() {
        val tempList = arrayListOf<HeaderModel<SearchedUserData, SearchHeaderModel>>()

        try {
            val usersMatched = ArrayList<InvitedNonUser>().apply { addAll(invitedNonUsers) }
            if (usersMatched.isNotEmpty()) {
                // The invite header goes in only once; later pages append rows only and add their
                // size to itemCount.
                if (!displayList.contains(inviteHeader)) {
                    inviteHeader.header?.itemCount = 0
                    tempList.add(inviteHeader)
                }
                // Example: a first page of 100 sets itemCount to 100; a second page of 40 adds
                // only rows and raises it to 140.
                inviteHeader.header?.itemCount = (inviteHeader.header?.itemCount ?: 0) + usersMatched.size
                val subList = usersMatched.mapIndexed { index, item ->
                    val msg = if (item.isInvited) "Remind" else "Invite"
                    var name: String? = contactMap[item.ph]
                    if (name.isNullOrEmpty()) {
                        name = item.name
                    }
                    var fName = ""
                    var lName = ""
                    if (!name.isNullOrEmpty()) {
                        // Only the first two space-separated words are kept: "Ann Marie Lee" gives
                        // first name "Ann" and last name "Marie". A single word leaves the last
                        // name empty.
                        val fnameSpit = name.split(" ")
                        fName = fnameSpit[0]
                        if (fnameSpit.size >= 2) {
                            lName = fnameSpit[1]
                        }
                    }

                    // currentItemPositionInSection restarts at 0 for each page, because mapIndexed
                    // runs over that page only.
                    SearchedUserData(
                        id = item.ph ?: "",
                        userType = 12,
                        profile = UserProfileModel(firstName = fName, lastName = lName),
                        acceptVisible = true,
                        acceptTextBefore = msg,
                        acceptTextAfter = "Remind",
                        currentItemPositionInSection = index
                    )
                }

                subList.forEach {
                    tempList.add(HeaderModel(null, it))
                }
             }
        } catch (ex: Exception) {
            // An exception drops this page's rows, but a header already placed in tempList is
            // still appended below.
            Log.e("tag", "exception in local contact parsing: ", ex)
        }
        displayList.addAll(tempList)
    }

    /**
     * Republishes displayList after appending the current page of invites. A new page is fetched
     * first only while miretraUsersList is empty.
     */
    suspend fun execute(oldList: String) {
        suggestedUsers.clear()
        if (miretraUsersList.isEmpty())
            fetchInvitedContacts()

        updateInvitedSection()
        _userList.value = displayList
    }

    suspend fun executeUpdate() {
        suggestedUsers.clear()
        fetchSuggestedUsers()
        // a page's rows are appended once, when it is fetched; a page shown before is not added again
        val fetched = invitedNonUsers.isEmpty()
        if (fetched)
            fetchInvitedContacts()

        updateSuggestedSection()
        if (fetched) updateInvitedSection()
         _userList.value = displayList
        // Empty when there were no suggestions and no invite rows, for example after a failed
        // fetch.
        if (displayList.isEmpty()) {
            // update empty
            updateEmptyState()
        }
    }

    /**
     * Requests one page of 100 entries. Example: with pageCount 2 the request skips 200. On
     * success pageCount becomes 3, totalNlwUsers is refreshed, and invitedNonUsers holds just this
     * page.
     */
    suspend fun fetchInvitedContacts() {
        val skip = pageCount * 100
        val resultServerContacts =
            contactsRepo.fetchServerContacts(skip, 100)
        // pageCount advances only on success, so a failed page is requested again on the next
        // call.
        when (resultServerContacts) {
            is Result2.Success -> {
                pageCount++
                if (resultServerContacts.data != null) {
                    val crn = resultServerContacts.data as ContactResponseNew?
                    if (crn != null) {
                        totalNlwUsers = crn.result.nlwUsers.total
                        val nonUser = crn.result.nlwUsers.data

                        invitedNonUsers.clear()
                        invitedNonUsers.addAll(nonUser)
                        Log.i("contact_sync", "nlwUsers from  server : " + nonUser.size)
                        Log.i(
                            "contact_sync",
                            " total nlwUsers from  server : " + invitedNonUsers.size
                        )
                        Log.i(
                            "contact_sync",
                            " total distinct nlwUsers from  server : " + invitedNonUsers.distinct().size
                        )
                    }
                }
            }

            is Result2.Failure -> {
                Log.i("contact_sync", " error while sync contacts")
                // Because the list is emptied, the following updateInvitedSection adds nothing.
                invitedNonUsers.clear()

            }
            else -> {}
        }
    }

    suspend fun loadPaginatedContact() {
        Log.i(
            "contact_sync",
            "fetchInvitedContacts called with skip: " + pageCount * 100
        )
        // Stops once the pages already requested cover the total. Example: with a total of 250,
        // pages at skip 0, 100 and 200 load, pageCount reaches 3, and 300 >= 250 ends paging.
        if (totalNlwUsers != -1 && pageCount * 100 >= totalNlwUsers) {
            return
        }

        fetchInvitedContacts()
        updateInvitedSection()
        _userList.value = displayList

        if (displayList.isEmpty()) {
            // update empty
            updateEmptyState()
        }
    }

    /**
     * Replaces the lookup used for invite names; only rows built afterwards are affected.
     */
    fun setContactMap(contactMap: Map<String, String>) {
        this.contactMap = contactMap
    }

    /**
     * contactList is replaced and drives updateEmptyState. allContacts keeps every list ever
     * passed in, duplicates included.
     */
    fun setContactList(value: List<ContactModel>) {
        contactList = value
        allContacts.addAll(value)
    }

    /**
     * Publishes an empty list and then a single type 3 sync header, so observers see two updates.
     * displayList is left untouched.
     */
    fun showSyncPlaceholder() {
        // sync placeholder
        _userList.value = emptyList()
        val tempList = arrayListOf<HeaderModel<SearchedUserData, SearchHeaderModel>>()
        tempList.add(
            HeaderModel(
                header = SearchHeaderModel(
                    type = 3,
                    title = getStringFromResource(R.string.sync_contact),
                    ), groupData = null
            )
        )
        _userList.value = tempList
    }

    /**
     * Pairs with fetchSuggestedUsers, which logs the delay measured from this time.
     */
    fun setSuggestedStartTime(current: Long) {
        suggestedStartTime = current
    }

    companion object

}
