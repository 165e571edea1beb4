/*
 * Runs the invite-friends contact flow: with contact permission, loadData uploads the device
 * contacts, hands the response to ProcessContactsUsecase and has it rebuild the list that
 * processedList exposes. Without permission, it shows a sync placeholder instead. The shared
 * isContactsLoading flag makes checkUpdates and loadPaginatedContacts do nothing while a load is
 * running. Invite-link sharing posts LOADING and lets a result callback finish the loader state.
 */
package com.miretra.android.flow.inviteFriends.dialog

import android.annotation.SuppressLint
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.analytics.invite.NavigationSource
import app.binding.runOnUi
import app.contactsync2.ContactsUsecase
import app.contactsync2.ProcessContactsUsecase
import app.contactsync2.UploadContactsUseCase
import callback.ResultCallback
import com.miretra.android.appdata.dto.response.ContactModel
import com.miretra.android.appdata.dto.response.SearchedUserData
import com.miretra.android.appdata.dto.response.search.SearchUserResultDto
import com.miretra.android.appdata.view.friendship.HeaderModel
import com.miretra.android.appdata.view.friendship.SearchHeaderModel
import com.miretra.android.base.LWBaseViewModel
import com.miretra.android.lwcommonui.LoadState
import com.miretra.android.lwcommonui.ProgressHost
import com.miretra.android.repository.HomeRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.inject
import kotlin.coroutines.coroutineContext

@SuppressLint("MissingPermission")
class InviteFriendsNewViewModel : LWBaseViewModel() {

    /**
     * Set from outside; when false, uploads and updates are skipped and only the placeholder is
     * shown.
     */
    var isContactPermissionGranted = false
    /**
     * Guard shared by loadData, checkUpdates and loadPaginatedContacts; it is cleared after the
     * upload's executeUpdate or after a page load.
     */
    private var isContactsLoading = false
    private val homeRepo: HomeRepo by inject()
    private val uploadContactsUsecase: UploadContactsUseCase by inject()
    private val contactsUsecase: ContactsUsecase by inject()
    private val processContactsUsecase: ProcessContactsUsecase by inject()

    var fromScreen: NavigationSource = NavigationSource.DAILY_FEED_INFO_BUTTON

    /**
     * Exposes the usecase's userList directly, so every update or pagination inside the usecase
     * reaches observers without copying.
     */
    val processedList: LiveData<List<HeaderModel<SearchedUserData, SearchHeaderModel>>> =
        processContactsUsecase.userList

    /**
     * Passed to getInviteLink so the LOADING state posted when sharing starts ends as SUCCESS or
     * FAILURE.
     */
    private val inviteLinkListener = object : ResultCallback {
        override fun onSuccess() {
            postLoaderStatus(ProgressHost.StateHolder(state = LoadState.SUCCESS))
        }

        override fun onFailure() {
            postLoaderStatus(ProgressHost.StateHolder(state = LoadState.FAILURE))
        }
    }

    private suspend fun loadContactsToDisplay() {
        isContactsLoading = true
        if (!isContactPermissionGranted) {
            processContactsUsecase.showSyncPlaceholder()
            isContactsLoading = false
            return
        }

        postLoaderStatusLoading()
        val contacts = contactsUsecase.loadNextPage()

        val realLocalContacts: MutableList<ContactModel> = mutableListOf()

        // With no Miretra users, every local contact is kept unchanged.
        if (processContactsUsecase.miretraUsersList.isEmpty().not()) {
            // keep only local contacts whose number does not belong to a Miretra user
            loop@ for (contact in contacts) {
                var toAdd = true
                innerLoop@ for (innerContact in processContactsUsecase.miretraUsersList) {
                    if (contact.number == innerContact.phone?.numberString) {
                        toAdd = false
                    }
                }
                if (toAdd) realLocalContacts.add(contact)
            }

            processContactsUsecase.setContactList(realLocalContacts)
        } else {
            processContactsUsecase.setContactList(contacts)
        }
        processContactsUsecase.execute("")
        withContext(coroutineContext) {
            processContactsUsecase.executeUpdate()
        }
        postLoaderStatusSuccess()
        isContactsLoading = false
    }

    /**
     * Start time of the last sync, used only to log elapsed milliseconds after the upload returns.
     */
    var contactSyncStartTime = 0L
    /**
     * Returns as soon as the launch is scheduled, so the caller's IO coroutine ends before the
     * upload finishes.
     */
    private suspend fun loadContactsToUpload() {
        contactSyncStartTime = System.currentTimeMillis()
        Log.i(TAG_CONTACT_SYNC, "contact sync start")
        if (isContactPermissionGranted)
            // Launched in viewModelScope rather than the caller's IO context, so the update and
            // flag reset run in the scope's own dispatcher.
            viewModelScope.launch {
                val response = uploadContactsUsecase.execute()
                Log.i(
                    TAG_CONTACT_SYNC,
                    "after uploadContactsUsecase : ${System.currentTimeMillis() - contactSyncStartTime}"
                )
                // The contact map from the upload must be set before executeUpdate, which builds
                // the list from it.
                processContactsUsecase.setContactMap(response)
                processContactsUsecase.executeUpdate()
                isContactsLoading = false
                runOnUi {
                    setLoaderStatusSuccess()
                }
            }
    }

    /**
     * Refreshes the processed list on demand; a call made while a load runs is dropped rather than
     * queued.
     */
    fun checkUpdates() {
        if (isContactPermissionGranted && !isContactsLoading) viewModelScope.launch {
            withContext(coroutineContext) {
                processContactsUsecase.executeUpdate()
            }
        }
    }

    /**
     * Wraps suggestedUsers with total and count both set to its size; for example, 5 suggested
     * users give total 5, count 5 and the same 5 items.
     */
    fun getSyncedContacts(): SearchUserResultDto {
        return SearchUserResultDto(
            miretra = SearchUserResultDto.MiretraUserList(
                total = processContactsUsecase.suggestedUsers.size,
                count = processContactsUsecase.suggestedUsers.size,
                data = processContactsUsecase.suggestedUsers
            )
        )
    }

    @SuppressLint("MissingPermission")
    fun loadData() {
        // Set synchronously so progress shows before any background work starts.
        setLoaderStatusLoading()
        // checkUpdates and loadPaginatedContacts skip until the upload's executeUpdate has read the first page.
        if (isContactPermissionGranted) isContactsLoading = true
        // Runs on IO; the no-permission branch switches to the UI thread for the placeholder and
        // loader update.
        viewModelScope.launch(Dispatchers.IO) {
            if (isContactPermissionGranted)
                loadContactsToUpload()
            else {
                runOnUi {
                    processContactsUsecase.showSyncPlaceholder()
                    setLoaderStatusSuccess()
                }
            }

        }
    }

    /**
     * Allows only one page load at a time; a call made while one runs is ignored.
     */
    fun loadPaginatedContacts() {
        if (!isContactsLoading) {
            isContactsLoading = true
            // On the main thread: the list it fills is a LiveData set with setValue.
            viewModelScope.launch {
                processContactsUsecase.loadPaginatedContact()
                isContactsLoading = false
            }
        }
    }

    fun shareAppFirebaseLinkNewInviteFlow(
        navigatedFrom: NavigationSource,
        title: String?,
        subtitle: String?,
        imageUrl: String?,
        screen: String
    ): LiveData<String> {
        // Uses LOADING as the starting state; inviteLinkListener replaces it when the link result
        // arrives.
        postLoaderStatus(ProgressHost.StateHolder(state = LoadState.LOADING))
        return deepLinkHandlingUsecase.getInviteLink(
            navigatedFrom = navigatedFrom,
            inviteTitle = title,
            inviteDescription = subtitle,
            inviteImageUrl = imageUrl,
            inviteLinkListener = inviteLinkListener,
            shareLinkTypes = screen
        )
    }

    var isOpenScreenEventFired = false

    fun showNoPermissionData() {
        processContactsUsecase.showSyncPlaceholder()
    }

    /**
     * Stores the current time in the usecase as the start mark for suggested users.
     */
    fun suggestedUserTestDelayStart() {
        processContactsUsecase.setSuggestedStartTime(System.currentTimeMillis())
    }

    fun updateBackendForInviteViaProfileLink() {
        // Runs on IO; the lambda only logs, so a failed backend update changes no state here.
        viewModelScope.launch(Dispatchers.IO) {
            homeRepo.updateInviteViaProfileLink {
                Log.i(TAG, "error on updating backend status for invite via link: ")
            }
        }
    }

    companion object {
        /**
         * Log tag for contact sync start and upload timing messages.
         */
        const val TAG_CONTACT_SYNC = "contact_sync"
    }
}
