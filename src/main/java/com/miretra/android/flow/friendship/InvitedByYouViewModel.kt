/*
 * Loads two invite lists from UserRepo, accepted invites and invited contacts who have not joined,
 * and merges them into one sectioned list of header rows and user rows for display. Each fetch
 * stores its response in its own LiveData and then calls updateCombinedUserList, which reads both
 * values, so the fetch that finishes last produces the fullest list. The pending section is built
 * only after the accepted response has arrived, because the rebuild stops early while
 * invitedUsersLiveData is null. Each section shows at most defaultSearchCount rows, while the full
 * totals and view-all flags are kept in the count fields.
 */
package com.miretra.android.flow.friendship

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.binding.getStringFromResource
import com.miretra.android.R
import com.miretra.android.appdata.dto.activity.InvitedNonUsersResponse
import com.miretra.android.appdata.dto.activity.InvitedUsersResponse
import com.miretra.android.appdata.dto.response.SearchedUserData
import com.miretra.android.appdata.dto.response.search.RelationshipCtaModel
import com.miretra.android.appdata.view.friendship.HeaderModel
import com.miretra.android.appdata.view.friendship.SearchHeaderModel
import com.miretra.android.base.LWBaseViewModel
import com.miretra.android.longwalksnetwork.model.NetworkResult
import com.miretra.android.lwcore.model.UserProfileModel
import com.miretra.android.repository.UserRepo
import kotlinx.coroutines.launch
import org.koin.core.component.inject

class InvitedByYouViewModel : LWBaseViewModel() {
    val userRepo: UserRepo by inject()
    /**
     * Holds the very combinedList instance, so each rebuild changes the object observers already
     * received before it is posted again.
     */
    var combinedListData = MutableLiveData<java.util.ArrayList<HeaderModel<SearchedUserData, SearchHeaderModel>>>()
    var combinedList: ArrayList<HeaderModel<SearchedUserData, SearchHeaderModel>> = ArrayList()
    var invitedUsersLiveData = MutableLiveData<InvitedUsersResponse>()
    var invitedNlwUsersLiveData = MutableLiveData<InvitedNonUsersResponse>()
    var contactPermission: Boolean = false
    var pendingViewAllShown = false
    var acceptedViewAllShown = false
    /**
     * Stays null until a rebuild reaches the count step.
     */
    var acceptedCount: Int? = null
    var pendingCount: Int? = null
    /**
     * Caps the rows shown per section and is the threshold for the view-all flags.
     */
    var defaultSearchCount = 5

    /**
     * Any exception thrown inside the coroutine goes to coroutineExceptionHandler, and neither
     * result branch runs.
     */
    fun getInvitedNlwUsers(){
        setLoaderStatusLoading()
        viewModelScope.launch(coroutineExceptionHandler) {
            when (val response = userRepo.getInvitedNlwUsers()) {
                is NetworkResult.Success -> {
                    setLoaderStatusSuccess()
                    invitedNlwUsersLiveData.value = response.data as InvitedNonUsersResponse
                    updateCombinedUserList()
                }
                is NetworkResult.Error -> {
                    setLoaderStatusFail()
                    handleErrorObj(response)
                }
            }
        }
    }

    /**
     * The repo call yields null on failure, with error details passed to dispatchOnError, and the
     * null case sets the loader to failed.
     */
    fun getInvitedUsers() {
        setLoaderStatusLoading()
        viewModelScope.launch {
            userRepo.getInvitedUsers(
                "",
                onError = { dispatchOnError(it) }
            )?.let {
                setLoaderStatusSuccess()
                invitedUsersLiveData.value = it
                updateCombinedUserList()
            } ?: setLoaderStatusFail()
        }
    }

    fun updateCombinedUserList() {
        // Clearing first keeps a second rebuild from appending duplicate sections.
        combinedList.clear()

        // With no accepted response yet, the list is left empty and combinedListData is not
        // posted, so observers see no change.
        if (invitedUsersLiveData.value == null) return

        try {
            val data = invitedUsersLiveData.value!!.data
            if (data.isNotEmpty()) {
                combinedList.add(
                    HeaderModel(
                        SearchHeaderModel(
                            6,
                            getStringFromResource(R.string.accepted_invites),
                            data.size > defaultSearchCount,
                        ),
                        null
                    )
                )
                // With 7 accepted and a cap of 5, only indexes 0 to 4 are built and index 4 is
                // marked last; with 3 accepted, index 2 is marked last.
                data.take(defaultSearchCount).mapIndexed { index, res ->
                    SearchedUserData(
                        id = res.member.userId,
                        profile = res.member.profile!!,
                        userType = 15,
                        isInvited = true,
                        relationship = RelationshipCtaModel(
                            action = res.cta1.action ?: "",
                            label = res.cta1.label ?: "",
                            type = res.cta1.type ?: "",
                        ),
                        invitedAt = res.member.joinedOn,
                        isLastItem = if (data.size >= defaultSearchCount) index == defaultSearchCount - 1 else index == data.size - 1,
                    )
                }.forEach {
                    combinedList.add(HeaderModel(null, it))
                }
            }
            // A missing invitedNonUsers or data is treated as an empty list, which sets
            // pendingCount to 0 and adds no pending section.
            invitedNlwUsersLiveData.value?.let {
                val pendingInvites = it.invitedNonUsers?.data ?: java.util.ArrayList()
                pendingCount = pendingInvites.size
                pendingViewAllShown = pendingInvites.size > defaultSearchCount
                if (pendingInvites.isNotEmpty()) {
                    combinedList.apply {
                        add(
                            HeaderModel(
                                SearchHeaderModel(
                                    7,
                                    getStringFromResource(R.string.pending_invites),
                                    pendingInvites.size > defaultSearchCount,
                                ),
                                null
                            )
                        )
                        // Each pending row records its index within the section in
                        // currentItemPositionInSection, in place of the isLastItem flag used by
                        // accepted rows.
                        pendingInvites.take(defaultSearchCount).mapIndexed { index, res ->
                            SearchedUserData(
                                id = res.ph,
                                profile = UserProfileModel(firstName = res.name),
                                userType = 12,
                                isInvited = true,
                                acceptTextBefore = "Remind",
                                acceptTextAfter = "Invited",
                                invitedAt = res.invitedAt,
                                currentItemPositionInSection = index,
                            )
                        }.forEach {
                            combinedList.add(HeaderModel(null, it))
                        }
                    }

                }
            }
            // The accepted totals are set here, after both sections; pendingCount keeps its
            // earlier value when the non-user response is still null.
            acceptedCount = data.size
            acceptedViewAllShown = data.size > defaultSearchCount
            // When both sections are empty, a single header row is added in their place.
            if (combinedList.isEmpty())   combinedList.add(
                HeaderModel(
                    SearchHeaderModel(
                        19,
                        getStringFromResource(R.string.no_result_found_title),
                    ),
                    null
                )
            )
        } catch (ex: Exception) {
            // Rows added before the exception stay in combinedList and are still posted below.
            Log.e(TAG, "updated Combined List: ", ex)
        }
        combinedListData.value = combinedList
    }
}
