/*
 * Builds one flat list of section headers and contact entries for a contact picker, published
 * through combinedListData. The fetch methods fill LiveData holders for custom groups, friends and
 * Miretra users, and increment requestCount once per request that settles, whether it succeeds or
 * fails. getMergedContactsList then reads those holders, drops excluded ids, sorts each section
 * and appends it to combinedList. When local contacts are wanted and permitted, it starts
 * observing device contacts instead of publishing, and getListWithContacts later appends them to
 * whatever combinedList already holds.
 */
package com.miretra.android.reusables.vm

import android.telephony.PhoneNumberUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.binding.AppUtils
import app.binding.addDisposable
import app.binding.getStringFromResource
import app.binding.toArrayList
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.ContactModel
import com.miretra.android.appdata.dto.response.ContactResponse
import com.miretra.android.appdata.dto.response.RelationShipModel
import com.miretra.android.appdata.dto.response.group.GroupListResponse
import com.miretra.android.appdata.view.friendship.HeaderModel
import com.miretra.android.base.LWBaseViewModel
import com.miretra.android.repository.ContactsRepo
import com.miretra.android.repository.GroupRepo
import com.miretra.android.repository.HomeRepo
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import java.util.Collections

open class GeneralSelectContactVM: LWBaseViewModel() {

    /**
     * Only when this is true and isNeedToShowLocalContacts is also true does the merge load device
     * contacts; with it false but local contacts wanted, a sync prompt marker is shown instead.
     */
    var contactPermission: Boolean = false
    var isNeedShowCustomGroupList = false
    var isNeedShowInviteView = false
    var isNeedToShowLocalContacts = false

    /**
     * Incremented by each fetch success and by every dispatchOnError call, so it counts settled
     * requests, not only successful ones.
     */
    var requestCount = 0
    var defaultRequestCount = 2

    var filteredList = ArrayList<HeaderModel<ContactModel, String>>()
    private val contactRepo: ContactsRepo by inject()
    protected val groupRepo: GroupRepo by inject()
    val repo: HomeRepo by inject()

    var selectedContactList: ArrayList<ContactModel> = arrayListOf()

    /**
     * Shared working list: cleared and refilled by getMergedContactsList, then extended in place
     * by getListWithContacts, so the second must run after the first.
     */
    var combinedList: ArrayList<HeaderModel<ContactModel, String>> = arrayListOf()
    var selectedContactData = MutableLiveData<List<ContactModel>?>()
    var combinedListData: MutableLiveData<ArrayList<HeaderModel<ContactModel, String>>> = MutableLiveData()
    var localContacts: MediatorLiveData<List<ContactModel>> = MediatorLiveData()
    var lwUser: MediatorLiveData<ContactResponse?> = MediatorLiveData()
    var lwFriends: MutableLiveData<RelationShipModel> = MutableLiveData()
    /**
     * Miretra user ids to hide from the friends and Miretra users sections, matched by exact
     * string equality on userId.
     */
    var listOfLWUserNotToBeShown = mutableListOf<String>()
    /**
     * Phone numbers of local contacts to hide, matched by exact string equality before the '+'
     * prefix is added, so "+15551234567" here does not hide a contact stored as "15551234567".
     */
    var listOfNLWUserNotToBeShown = mutableListOf<String>()
    val groupListLiveData = MutableLiveData<GroupListResponse>()

    /**
     * Failures still count toward requestCount, so a failed fetch is treated as settled rather
     * than pending.
     */
    override fun dispatchOnError(throwable: Throwable) {
        super.dispatchOnError(throwable)
        requestCount++
    }

    /**
     * On success, stores the whole response; getMergedContactsList reads its list only when
     * isNeedShowCustomGroupList is set.
     */
    fun getCustomGroupList() {
        setLoaderStatusLoading()
        addDisposable(
            compositeDisposable, groupRepo.getGroupList()
                .subscribe(
                    { taskResponse ->
                        setLoaderStatusSuccess()
                        requestCount++
                        groupListLiveData.value = taskResponse
                    },
                    ::dispatchOnError,
                )
        )
    }

    /**
     * Does nothing to the list without permission or with no loaded contacts, but still
     * republishes combinedList at the end.
     */
    fun getListWithContacts() {
        val localCon = localContacts.value
        if (contactPermission && localCon.isNullOrEmpty().not()) {
            val localContactsList = arrayListOf<ContactModel>()

            // Skip local contacts whose number is already in the combined list
            for (contact in localCon.orEmpty()) {
                // Header rows have no groupData and groups carry an empty number, so both compare
                // against "". PhoneNumberUtils.compare tolerates formatting differences, unlike
                // the exact match on the exclusion list below.
                val isContactAvailableInCombinedList = combinedList.any {
                    PhoneNumberUtils.compare(contact.number, it.groupData?.number.orEmpty())
                }
                if (isContactAvailableInCombinedList.not()) localContactsList.add(contact)
            }

            val filteredLocalContactsList = arrayListOf<ContactModel>()
            localContactsList.forEach { contact ->
                if(listOfNLWUserNotToBeShown.none { it == contact.number}){
                    filteredLocalContactsList.add(contact)
                }
            }
            val contactList = filteredLocalContactsList.toArrayList()
            if (contactList.isNotEmpty()) {
                // The "my contacts" header is added only when at least one contact survives
                // deduplication and exclusion.
                combinedList.add(
                    HeaderModel(getStringFromResource(R.string.title_my_contacts))
                )

                Collections.sort(contactList, this.comparator)
                for (localContact in contactList) {
                    // Mutates the ContactModel objects themselves, so the contacts held in
                    // localContacts also gain the prefix; "15551234567" becomes "+15551234567",
                    // while "+44..." is left as is.
                    localContact.run {
                        if (number[0] != '+') {
                            number = "+$number"
                        }
                        combinedList.add(HeaderModel(groupData = this))
                    }
                }
            }
        }

        combinedListData.value = combinedList
    }

    /**
     * Errors arrive through the callback, which calls dispatchOnError; only a non-null response
     * updates lwFriends and counts as a success here.
     */
    fun getLongwalkFriend() {
        setLoaderStatusLoading()
        viewModelScope.launch {
            val taskResponse =
                contactRepo.getMireTraFriends(AppUtils.getUserIdentifier(), { ex -> dispatchOnError(ex) })
            if (taskResponse != null) {
                setLoaderStatusSuccess()
                requestCount++
                lwFriends.value = taskResponse
            }

        }
    }

    /**
     * Same flow as getLongwalkFriend, but the response goes to lwUser, which feeds the Miretra
     * users section.
     */
    fun getLongwalkUser() {
        setLoaderStatusLoading()
        viewModelScope.launch {
            val taskResponse =
                contactRepo.getMireTraContacts(AppUtils.getUserIdentifier(), { ex -> dispatchOnError(ex) })
            if (taskResponse != null) {
                setLoaderStatusSuccess()
                requestCount++
                lwUser.value = taskResponse
            }
        }
    }

    fun getMergedContactsList() {
        // Rebuilt from scratch on every call. Section order is invite marker, groups, friends,
        // Miretra users, then local contacts or the sync marker.
        combinedList.clear()

        if (isNeedShowInviteView) {
            // Plain marker entry rather than a translated title.
            combinedList.add(HeaderModel("INVITE_VIA_LINK"))
        }

        //Add Custom groups
        if (isNeedShowCustomGroupList) {
            val groupList = groupListLiveData.value?.list
            if (!groupList.isNullOrEmpty()) {
                // Header text is singular for exactly one group, plural otherwise.
                val groupText = if (groupList.size == 1) "GROUP" else "GROUPS"
                combinedList.add(HeaderModel(groupText))
                val list = groupList.map {
                    // Groups are shaped as contacts: the group id becomes the contact id, the
                    // number is left empty, and the group message is carried in lastName.
                    ContactModel(
                        id = it.groupId,
                        name = it.name,
                        number = "",
                        firstName = it.name,
                        lastName = it.message,
                        type = "typeCustomGroup",
                        image = it.profileImageURL.orEmpty()
                    )
                }
                list.forEach {
                    combinedList.add(HeaderModel(groupData = it))
                }
            }

        }

        if (lwFriends.value?.result != null) {
            // Copies the friend data so that filtering and sorting leave the LiveData value
            // untouched.
            var list = arrayListOf<RelationShipModel.Result.Data>().apply { addAll(lwFriends.value?.result?.data!!) }
            if (list.isNotEmpty()) {

                val filteredList = arrayListOf<RelationShipModel.Result.Data>()

                list.forEach { relationShip ->
                    if(listOfLWUserNotToBeShown.none { it == relationShip.userId}){
                        filteredList.add(relationShip)
                    }
                }

                list = filteredList.toArrayList()

                // The friends header is left out whenever the invite view is shown, though the
                // friend entries are still added.
                if (isNeedShowInviteView.not() && list.isNotEmpty()) {
                    combinedList.add(
                        HeaderModel(getStringFromResource(R.string.title_miretra))
                    )
                }
                // Sorted by first name only, using case-sensitive String ordering.
                Collections.sort(list, this.comparator2)
                for (result in list) {
                    combinedList.add(
                        HeaderModel(
                            groupData = ContactModel(
                                id = result.userId,
                                name = "${result.profile.firstName} ${result.profile.lastName}",
                                number = result.phone?.numberString ?: result.userId,
                                firstName = result.profile.firstName,
                                lastName = result.profile.lastName,
                                type = "friend",
                                image = result.profile.profileImageURL
                            )
                        )
                    )
                }
            }
        }

        if (lwUser.value?.result?.miretraUsers?.data != null) {

            var list =
                arrayListOf<ContactResponse.Result.MiretraUsers.Data>().apply {
                    addAll(
                        lwUser.value?.result?.miretraUsers?.data!!
                    )
                }

            // Unlike the friends section, the Miretra users header does not depend on
            // isNeedShowInviteView; it only requires at least one entry left after exclusion.
            if (list.isNotEmpty()) {
                val filteredList = arrayListOf<ContactResponse.Result.MiretraUsers.Data>()

                list.forEach { lwUsers ->
                    if(listOfLWUserNotToBeShown.none { it == lwUsers.userId}){
                        filteredList.add(lwUsers)
                    }
                }

                list = arrayListOf<ContactResponse.Result.MiretraUsers.Data>().apply { addAll(filteredList) }

                if (list.isNotEmpty()) {
                    combinedList.add(
                        HeaderModel(getStringFromResource(R.string.title_miretra_users))
                    )
                }
                Collections.sort(list, this.comparator3)
                for (lwUser in list) {
                    combinedList.add(
                        HeaderModel(
                            groupData = ContactModel(
                                id = lwUser.userId,
                                name = "${lwUser.profile.firstName} ${lwUser.profile.lastName}",
                                number = lwUser.phone?.numberString ?: lwUser.userId,
                                firstName = lwUser.profile.firstName,
                                lastName = lwUser.profile.lastName,
                                type = "miretra",
                                image = lwUser.profile.profileImageURL
                            )
                        )
                    )
                }
            }
        }
        // This branch does not publish combinedListData; that happens when getListWithContacts
        // runs with the loaded contacts.
        if (contactPermission && isNeedToShowLocalContacts) {
            loadLocalContacts()
        } else
        {
            // Both branches publish; the first adds the sync contacts marker as the last entry.
            if(isNeedToShowLocalContacts){
                // Marker entry for the contact sync prompt
                combinedList.add(
                    HeaderModel(getStringFromResource(R.string.sync_contacts_identifier))
                )
                combinedListData.value = combinedList
            }
            else{
                combinedListData.value = combinedList
            }
        }
    }

    /**
     * Remembers the current repository source so that a repeated load replaces it rather than
     * leaving several sources feeding localContacts.
     */
    private var localContactsSource: LiveData<List<ContactModel>>? = null

    fun loadLocalContacts() {
        val contacts: LiveData<List<ContactModel>> = contactRepo.getLocalContacts()
        // The old source is detached before the new one is attached, so each emission reaching
        // localContacts comes from the latest load.
        localContactsSource?.let { localContacts.removeSource(it) }
        localContactsSource = contacts
        localContacts.addSource(contacts) {
            localContacts.value = it
        }
    }

    /**
     * Uses case-sensitive String.compareTo, so uppercase names sort before lowercase ones: "Zed"
     * comes before "bob".
     */
    private val comparator = Comparator<ContactModel> { lhs, rhs ->
        lhs?.name!!.compareTo(
            rhs?.name!!
        )
    }
    /**
     * Orders friends by profile first name alone; entries with equal first names keep their
     * relative order, since Collections.sort is stable.
     */
    private val comparator2 = Comparator<RelationShipModel.Result.Data> { lhs, rhs ->
        lhs?.profile?.firstName!!.compareTo(
            rhs?.profile?.firstName!!
        )
    }
    /**
     * Same first-name ordering as comparator2, applied to Miretra users.
     */
    private val comparator3 = Comparator<ContactResponse.Result.MiretraUsers.Data> { lhs, rhs ->
        lhs?.profile?.firstName!!.compareTo(
            rhs?.profile?.firstName!!
        )
    }

}
