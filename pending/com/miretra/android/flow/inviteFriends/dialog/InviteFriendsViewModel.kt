/*
 * Builds the rows of an invite-friends list and requests an invite link for sharing.
 * getLocalContacts loads Miretra users and invited non-users from ContactsRepo. On each
 * device-contacts result it stores the contacts and drops those matching a Miretra user's phone,
 * then hands off to getEmptyList or updateSearchedUserList. Both builders clear and refill the
 * shared combinedList of header and user rows and pass it to _combinedContacts, which backs
 * combinedContacts. Each rebuild reads contactPermission, newSearchText and searchResultLiveData
 * as they stand, so callers set these before triggering one.
 */
package com.miretra.android.flow.inviteFriends.dialog

import android.telephony.PhoneNumberUtils
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.invite.NavigationSource
import app.binding.AppUtils
import app.binding.getStringFromResource
import app.binding.subscribeResult
import app.events.SearchNoResultsEvent
import io.reactivex.disposables.Disposable
import analytics.Screen
import callback.ResultCallback
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.ContactModel
import com.miretra.android.appdata.dto.response.ContactResponse
import com.miretra.android.appdata.dto.response.InvitedNonUser
import com.miretra.android.appdata.dto.response.SearchedUserData
import com.miretra.android.appdata.dto.response.search.SearchUserResultDto
import com.miretra.android.appdata.view.friendship.HeaderModel
import com.miretra.android.appdata.view.friendship.SearchHeaderModel
import com.miretra.android.base.LWBaseViewModel
import com.miretra.android.lwcommonui.LoadState
import com.miretra.android.lwcommonui.ProgressHost
import com.miretra.android.lwcore.model.UserProfileModel
import com.miretra.android.repository.ContactsRepo
import com.miretra.android.repository.UserRepo
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import unnamed.getInviteLink

class InviteFriendsViewModel : LWBaseViewModel() {

    lateinit var contactList: SearchUserResultDto
    private val contactRepo by inject<ContactsRepo>()
    val userRepo by inject<UserRepo>()
    /**
     * Invited contacts who are not Miretra users, taken from the server response in
     * getLocalContacts; a device contact whose number equals an entry's ph gets a "Remind" button
     * instead of "Invite".
     */
    private var nlwUserList: List<InvitedNonUser> = ArrayList()
    var newSearchText = ""
    /**
     * One list instance is reused: every rebuild clears it and refills it, and the same instance
     * goes to _combinedContacts each time.
     */
    var combinedList: ArrayList<HeaderModel<SearchedUserData?, SearchHeaderModel>> =
        ArrayList()
    var localContacts = MutableLiveData<List<ContactModel>?>()
    private val _combinedContacts = MutableLiveData<ArrayList<HeaderModel<SearchedUserData?, SearchHeaderModel>>>()
    val combinedContacts: LiveData<ArrayList<HeaderModel<SearchedUserData?, SearchHeaderModel>>>
        get() =
            _combinedContacts
    private val _med = MutableLiveData<String>()
    /**
     * Miretra users from the server response; getLocalContacts uses their phones to drop matching
     * device contacts.
     */
    private var lwUserList: List<ContactResponse.Result.MiretraUsers.Data> = ArrayList()
    private var disposable: Disposable? = null
    var contactPermission = false
    var isOpenScreenEventFired = false
    val med: LiveData<String>
        get() {
            return _med
        }
    /**
     * Turns the invite-link outcome into the loader state: FAILURE or SUCCESS, ending the LOADING
     * state set in shareAppFirebaseLinkNewInviteFlow.
     */
    private val inviteLinkListener = object : ResultCallback() {
        override fun onFailure() {
            setLoaderStatus(ProgressHost.StateHolder(LoadState.FAILURE))
        }

        override fun onSuccess() {
            setLoaderStatus(ProgressHost.StateHolder(LoadState.SUCCESS))
        }
    }

    var fromScreen: NavigationSource = NavigationSource.DAILY_FEED_INFO_BUTTON

    var searchResultLiveData = MutableLiveData<SearchUserResultDto>()

    /**
     * Caps the Miretra user rows. With 5 matching users, the header gets hasSeeMore = true and
     * only the first 3 become rows; with exactly 3, hasSeeMore is false.
     */
    private val maxListSize = 3

    fun shareAppFirebaseLinkNewInviteFlow(
        navigatedFrom: NavigationSource,
        notificationSource: String?,
        medium: String?,
        screenName: String?
    ): LiveData<String> {
        // LOADING is set before the request, so the spinner shows until inviteLinkListener reports
        // success or failure.
        setLoaderStatus(ProgressHost.StateHolder(LoadState.LOADING))
        return deepLinkHandlingUsecase.getInviteLink(
            navigatedFrom,
            notificationSource,
            medium,
            screenName,
            inviteLinkListener
        )
    }

    /**
     * Rebuilds the whole list in this order: Miretra user rows, then either a sync-contacts
     * prompt or matching device contacts, then a no-results row if nothing was added.
     */
    fun updateSearchedUserList() {
        // The clear happens at once, before the coroutine starts, while the rows are added later
        // inside the launched block.
        combinedList.clear()
        val resultDto = searchResultLiveData.f()

        viewModelScope.launch {
            try {
                resultDto?.let {
                    val lwSearchUserList = resultDto.miretra.data
                    if (lwSearchUserList.isNotEmpty()) {
                        val showSeeMore = lwSearchUserList.size > maxListSize
                        combinedList.add(
                            HeaderModel(
                                SearchHeaderModel(
                                    6,
                                    getStringFromResource(R.string.people_on_miretra),
                                    hasSeeMore = showSeeMore
                                ),
                                null
                            )
                        )
                        val filteredList = lwSearchUserList.take(maxListSize)
                        filteredList.map {
                            SearchedUserData(
                                userId = it.userId,
                                profile = it.profile,
                                avatarSize = 15,
                                showFollow = true,
                                relationship = it.relationship,
                                description = it.description,
                                profileUserId = it.userId
                            )
                        }.let {
                            for (haveWalker in it) {
                                combinedList.add(HeaderModel(null, haveWalker))
                            }
                        }
                    }
                }
                // Without contact permission, one sync-contacts prompt row (header type 3)
                // replaces the whole device-contacts section. Because that row is always added,
                // the no-results row further down can only appear once permission is granted.
                if (!contactPermission) {
                    combinedList.add(
                        HeaderModel(
                            SearchHeaderModel(
                                3,
                                getStringFromResource(R.string.sync_contact)
                            ),
                            null
                        )
                    )
                } else {
                    var finalList: List<ContactModel> = localContacts.f() ?: ArrayList()

                    if (!isOpenScreenEventFired) {
                        isOpenScreenEventFired = true
                    }
                    // Blank or whitespace-only search text shows all stored contacts. Otherwise
                    // the match is a case-insensitive substring test on the trimmed text, so " ann
                    // " keeps a contact named "Joanna".
                    if (newSearchText.trim().isNotEmpty()) {
                        val list = ArrayList<ContactModel>()
                        finalList.forEach {
                            if (it.name.contains(newSearchText.trim(), true)) {
                                list.add(it)
                            }
                        }
                        finalList = list
                    }

                    if (finalList.isNotEmpty()) {
                        combinedList.add(
                            HeaderModel(
                                SearchHeaderModel(
                                    7,
                                    getStringFromResource(R.string.invite_friends_title)
                                ),
                                null
                            )
                        )

                        val searchedUserList = finalList.map {
                            // This is an exact string equality between ph and number, unlike the
                            // PhoneNumberUtils.compare used when dropping Miretra users.
                            val status =
                                if (nlwUserList.any { user -> user.ph == it.number }) "Remind" else "Invite"
                            SearchedUserData(
                                userId = it.formattedNumber ?: "",
                                profile = UserProfileModel(
                                    firstName = it.firstName,
                                    lastName = it.lastName
                                ),
                                avatarSize = 12,
                                showFollow = true,
                                ctaText = status,
                                secondaryCtaText = "Remind"
                            )
                        }
                        for (haveReminder in searchedUserList) {
                            combinedList.add(HeaderModel(null, haveReminder))
                        }
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, "updated Searched List: ", e)
            }
            // The no-results row is added only when no row at all was built and the user actually
            // typed something. The SearchNoResultsEvent then records the screen, the permission
            // flag and the raw search text.
            if (combinedList.isEmpty() && newSearchText.trim().isNotEmpty()) {
                combinedList.add(
                    HeaderModel(
                        SearchHeaderModel(
                            17,
                            getStringFromResource(R.string.no_result_found)
                        ),
                        null
                    )
                )
                SearchNoResultsEvent(
                    Screen.INVITE_FRIENDS, contactPermission,
                    newSearchText
                ).track()
            }
            _combinedContacts.m(combinedList)
        }
    }

    /**
     * Used when no device contacts remain after loading. It builds a single prompt row with the
     * sync_contact string: header type 3 without permission, type 20 with it.
     */
    private fun getEmptyList() {
        combinedList.clear()
        try {
            if (!contactPermission) {
                combinedList.add(
                    HeaderModel(
                        SearchHeaderModel(
                            3,
                            getStringFromResource(R.string.sync_contact)
                        ),
                        null
                    )
                )
            } else {
                combinedList.add(
                    HeaderModel(
                        SearchHeaderModel(
                            20,
                            getStringFromResource(R.string.sync_contact)
                        ),
                        null
                    )
                )
            }
        } catch (e: Exception) {
            Log.e(TAG, "updated Searched List: ", e)
        }
        _combinedContacts.m(combinedList)
    }

    /**
     * After the base handling, the list is rebuilt from whatever state is already held, so an
     * error from the contacts request still leaves rows on screen. getLocalContacts passes its
     * request errors here.
     */
    override fun dispatchOnError(throwable: Throwable) {
        super.dispatchOnError(throwable)
        updateSearchedUserList()
    }

    /**
     * Runs in order inside one coroutine: the server request for Miretra users and invited
     * non-users, then the device-contacts subscription. Each emission of the subscription repeats
     * the storing, filtering and rebuilding below.
     */
    fun getLocalContacts() = viewModelScope.launch {
        // Miretra users and invited contacts are fetched first, so the filter below can drop
        // contacts already on Miretra and the list can show "Remind" for invited ones.
        contactRepo.getMireTraContacts(AppUtils.getUserId()) {
            dispatchOnError(it)
        }?.let {
            // If the request yields null, lwUserList and nlwUserList keep their earlier values,
            // which start empty. With an empty lwUserList, no contact is filtered out.
            lwUserList = it.result.miretraUsers.data
            nlwUserList = it.result.invitedNonUsers.data
        }
        //get contacts from device
        contactRepo.localContacts.subscribeResult {
            // The unfiltered contacts are stored first and the filtered list is stored after it,
            // so observers of localContacts can receive both in turn. The loader is marked SUCCESS
            // as soon as contacts arrive.
            localContacts.p(it)
            setLoaderStatus(ProgressHost.StateHolder(LoadState.SUCCESS))
            // Filtering runs only when both contacts and Miretra users are present. Otherwise
            // the contact list is kept unfiltered.
            localContacts.f()?.let { it1 ->
                if (it1.isNotEmpty() && lwUserList.isNotEmpty()) {
                    val newList = ArrayList<ContactModel>()

                    // A contact whose number matches any Miretra user's phone is dropped, so
                    // people already on Miretra are not offered an invite.
                    // PhoneNumberUtils.compare matches numbers that differ only in formatting.
                    it1.forEach { contactModel ->
                        if (lwUserList.none {
                                PhoneNumberUtils.compare(
                                    it.phone?.numberString, contactModel.number
                                )
                            }) {
                            newList.add(contactModel)
                        }
                    }
                    localContacts.p(newList)
                }
            }
            // The final choice depends on the filtered contacts. If every contact was on Miretra
            // or none were found, only the prompt row from getEmptyList is shown, with no search
            // merging.
            if (localContacts.f().isNullOrEmpty()) {
                getEmptyList()
            } else {
                updateSearchedUserList()
            }
        }
    }
}
