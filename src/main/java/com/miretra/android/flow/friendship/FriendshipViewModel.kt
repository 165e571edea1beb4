/*
 * Loads the friends tab data and handles the actions taken on it. A full load resets a counter to
 * zero and starts two coroutine requests, one for contacts and one for friends. Each success or
 * error handler adds one to the counter, and the assembled FriendshipsUiModel is posted only when
 * the counter is back at NUMBER_OF_SIMULTANEOUS_REQUEST, so the view gets one model per round. The
 * counter also works as a busy flag, because a new load is ignored unless the counter equals that
 * constant. Actions such as adding a suggested contact, reminding about a path or inviting by link
 * run as Rx calls and report through their own LiveData, while loader state goes out through the
 * loaderStatus setter.
 */
package com.miretra.android.flow.friendship

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.miretra.android.base.LWBaseViewModel as BaseViewModel
import com.miretra.android.lwcommonui.LoadState as LoaderStatus
import com.miretra.android.appdata.dto.RemindFriendCallbackFriendShip
import com.miretra.android.appdata.dto.request.CloseFriendSuggestion
import com.miretra.android.appdata.dto.requestDto.AddLongwalkUserDto
import com.miretra.android.appdata.dto.requestDto.InviteNonLongwalkUserDto
import com.miretra.android.appdata.dto.response.ActionOnRelationshipModel
import com.miretra.android.appdata.dto.response.BaseResponse
import com.miretra.android.appdata.dto.response.BirthdayUpcoming
import com.miretra.android.appdata.dto.response.ContactResponse
import com.miretra.android.appdata.dto.response.FriendListApplicableToRemind
import com.miretra.android.appdata.dto.response.RelationShipModel
import com.miretra.android.appdata.view.friendship.FriendshipsUiModel
import com.miretra.android.appdata.view.friendship.HeaderModel
import com.miretra.android.analytics.events.AnalyticsEvent
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.data.firebase.FirebaseSources
import com.miretra.android.lwcore.model.UserProfileModel
import com.miretra.android.ui.common.state.UiProgressState
import com.miretra.android.repository.ContactsRepo
import com.miretra.android.repository.UserRepo
import app.binding.AppUtils
import app.binding.ReminderAction as InviteAction
import com.miretra.android.utils.InviteParams
import app.binding.UtmMedium as InviteSource
import com.miretra.android.utils.InviteType
import app.binding.addDisposable
import com.miretra.android.view.widgets.Loader
import io.reactivex.disposables.Disposable
import org.koin.core.component.inject
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.miretra.android.flow.friendTabNew.adapter.MireTraContactsAdapter
import com.miretra.android.flow.friendTabNew.adapter.MyFriendListAdapter

class FriendshipViewModel : BaseViewModel() {

    /**
     * Holds only the invite-link subscription made in remindFriendToJoin, which onCleared
     * disposes.
     */
    private var disposable: Disposable? = null

    // The loader state in the form this view model sets it.
    private var loaderStatus: Loader.LoaderState? = null
        set(value) {
            // Every non-null assignment is posted to the base loaderState wrapped in a
            // StateHolder. A null value is stored but nothing is posted.
            field = value
            value?.let { loaderState.postValue(com.miretra.android.lwcommonui.ProgressHost.StateHolder(it.status)) }
        }

    /**
     * A fresh instance is assigned at the start of each round so the handlers fill a new object.
     * Reading it before the first round would throw, which is why friendShipUiModel checks
     * isInitialized.
     */
    private lateinit var friendshipsUiModel: FriendshipsUiModel
    /**
     * Receives the reminded path and its list position after remindPath succeeds.
     */
    val remindPath = MutableLiveData<RemindFriendCallbackFriendShip>()

    val userRepo = UserRepo()
    private val contactRepo by inject<ContactsRepo>()

    /**
     * Starts equal to the constant so the first load passes the busy check in getFriendshipAllData
     * and loadRelations.
     */
    private var numberOfApiCallEnded = NUMBER_OF_SIMULTANEOUS_REQUEST
    private val friendshipsUiModelMutableLiveData = MutableLiveData<FriendshipsUiModel>()
    private val linkCreatedMutable = MutableLiveData<Pair<String, String>>()
    /**
     * Each value carries the contact, the server reply and the adapter position, so the screen can
     * update that row.
     */
    private val addSuggestedContactMutableLiveData =
        MutableLiveData<Triple<ContactResponse.Result.MiretraUsers.Data, ActionOnRelationshipModel, Int>>()

    fun addSuggestedLWContact(userItem: ContactResponse.Result.MiretraUsers.Data, pos: Int) {
        // Sends the relationship status "requested". Only a success handler is given, so nothing
        // here posts on failure.
        userRepo.addLongWalkUser(AddLongwalkUserDto(userItem.userId, "requested")).subscribe {
            dispatchOnAddSuccess(it, userItem, pos)
        }
    }

    /**
     * Counts a failed request as finished, so a round still completes. For example, if contacts
     * fail and friends succeed, the counter goes 0 to 1 to 2 and the model is posted with only the
     * friends list filled.
     */
    override fun dispatchOnError(throwable: Throwable) {
        super.dispatchOnError(throwable)
        numberOfApiCallEnded += 1
        populateDataIfAllSucceeded()
    }

    val addSuggestedLWContactLivedData: LiveData<Triple<ContactResponse.Result.MiretraUsers.Data, ActionOnRelationshipModel, Int>>
        get() = addSuggestedContactMutableLiveData


    private fun dispatchOnAddSuccess(
        it: ActionOnRelationshipModel,
        userItem: ContactResponse.Result.MiretraUsers.Data,
        pos: Int
    ) {
        addSuggestedContactMutableLiveData.postValue(Triple(userItem, it, pos))
    }

    /**
     * Stays null until the first getFriendshipAllData or loadRelations call assigns a model.
     */
    val friendShipUiModel: FriendshipsUiModel?
        get() = if (::friendshipsUiModel.isInitialized) {
            friendshipsUiModel
        } else null

    //numberOfApiCallEnded != NUMBER_OF_SIMULTANEOUS_REQUEST - prevents starting new requests while a fetch is in progress
    fun getFriendshipAllData(showLoader: Boolean) {
        if (numberOfApiCallEnded != NUMBER_OF_SIMULTANEOUS_REQUEST)
            return
        if (showLoader)
            loaderStatus = Loader.LoaderState(LoaderStatus.LOADING)
        // Two completions are now needed before populateDataIfAllSucceeded posts.
        numberOfApiCallEnded = 0
        friendshipsUiModel = FriendshipsUiModel()

        viewModelScope.launch {
            // A null result skips the success handler, so the round then relies on the error
            // callback having counted this request.
            contactRepo.getMireTraContacts(AppUtils.getUserId(), ::dispatchOnError)?.let(::dispatchOnSuccess)
        }


        viewModelScope.launch {
            contactRepo.getMireTraFriends(AppUtils.getUserId(), ::dispatchOnError)?.let(::onMiretraContactsSuccess)
        }
    }

    private fun dispatchOnSuccess(contactResponse: ContactResponse?) {
        // Sets SUCCESS even while the other request is still running. The model itself is posted
        // only by populateDataIfAllSucceeded.
        loaderStatus = Loader.LoaderState(LoaderStatus.SUCCESS)
        numberOfApiCallEnded += 1
        friendshipsUiModel.longWalkContactsData =
            contactResponse?.result?.miretraUsers?.data?.toMutableList() ?: mutableListOf()

        // Flattens the groups into one list with a header row before each group's users. For
        // example, group A with two users and group B with one user gives header A, user, user,
        // header B, user. If there are no groups, the fresh model's default is kept.
        contactResponse?.result?.groups?.takeIf { it.isNotEmpty() }?.let {
            val headerModel = arrayListOf<HeaderModel<ContactResponse.Result.MiretraUsers.Data, String>>()

            it.forEach { data ->
                headerModel.add(HeaderModel(header = data.title))
                data.users.map {
                    // Only the listed profile fields are copied, and each user gets a blank
                    // relationship and the DEFAULT progress state.
                    ContactResponse.Result.MiretraUsers.Data(
                        phone = it.phone, profile = UserProfileModel(
                            dateOfBirth = it.profile.dateOfBirth,
                            firstName = it.profile.firstName,
                            gender = it.profile.gender,
                            lastName = it.profile.lastName,
                            profileImageURL = it.profile.profileImageURL
                        ), relationship = "", userId = it.userId,
                        uiProgressState = UiProgressState.DEFAULT
                    )
                }.forEach {
                    headerModel.add(HeaderModel(groupData = it))
                }
            }
            friendshipsUiModel.groupedLongWalkContact = headerModel
        }

        populateDataIfAllSucceeded()
    }

    private fun onMiretraContactsSuccess(relationShip: RelationShipModel) {
        loaderStatus = Loader.LoaderState(LoaderStatus.SUCCESS)
        numberOfApiCallEnded += 1
        // Orders friends by pathsTogether from most to least, so values 5, 12 and 3 become 12, 5
        // and 3.
        friendshipsUiModel.myMiretraFriendList = relationShip.result.data.sortedByDescending {
            it.pathsTogether
        }.toMutableList()
        populateDataIfAllSucceeded()
        // The full friend count goes to the analytics event and to AppUtils.setCount after the
        // model has been offered for posting.
        relationShip.result.data.size.let {
            AnalyticsEvent(it).send()
            AppUtils.setCount(it)
        }

    }

    private fun onUpcomingBirthdaySuccess(upcomingBirthdayEvent: BirthdayUpcoming?) {
        loaderStatus = Loader.LoaderState(LoaderStatus.SUCCESS)
        numberOfApiCallEnded += 1
        friendshipsUiModel.birthdayUpcoming = upcomingBirthdayEvent?.result?.upcomingBirthdayDataList ?: emptyList()
        populateDataIfAllSucceeded()
    }

    private fun onRemindFriendsToJoinSuccess(remindFriendToJoin: FriendListApplicableToRemind) {
        try {
            loaderStatus = Loader.LoaderState(LoaderStatus.SUCCESS)
            numberOfApiCallEnded += 1
            friendshipsUiModel.friendsToBeRemindedData = remindFriendToJoin.result.data?.sortedBy {
                it.contactName
            }?.toMutableList() ?: mutableListOf()
            populateDataIfAllSucceeded()
        } catch (e: Exception) {
        }
    }

    /**
     * Posts the same model instance the handlers filled, only once every expected request has
     * counted in.
     */
    private fun populateDataIfAllSucceeded() {
        if (numberOfApiCallEnded == NUMBER_OF_SIMULTANEOUS_REQUEST) {
            loaderStatus = Loader.LoaderState(LoaderStatus.SUCCESS)
            friendshipsUiModelMutableLiveData.postValue(friendshipsUiModel)
        }
    }

    val friendshipLiveData: LiveData<FriendshipsUiModel>
        get() = friendshipsUiModelMutableLiveData

    val linkCreated: LiveData<Pair<String, String>>
        get() = linkCreatedMutable

    /**
     * Exposes the same LiveData as friendshipLiveData.
     */
    val friendships: LiveData<FriendshipsUiModel>
        get() = friendshipsUiModelMutableLiveData

    /**
     * The whole list behind one friends-tab section, named by its adapter's class: a round of one
     * request, posted like a full load with only that list filled (others post an empty model).
     */
    fun loadRelations(screen: String) {
        if (numberOfApiCallEnded != NUMBER_OF_SIMULTANEOUS_REQUEST)
            return
        setLoaderStatusLoading()
        // Sets the counter one short of the constant, so a single completion finishes this round.
        numberOfApiCallEnded = NUMBER_OF_SIMULTANEOUS_REQUEST - 1
        friendshipsUiModel = FriendshipsUiModel()
        viewModelScope.launch {
            when (screen) {
                MyFriendListAdapter::class.java.name ->
                    contactRepo.getMireTraFriends(AppUtils.getUserId(), ::dispatchOnError)?.let(::onMiretraContactsSuccess)
                MireTraContactsAdapter::class.java.name ->
                    contactRepo.getMireTraContacts(AppUtils.getUserId(), ::dispatchOnError)?.let(::dispatchOnSuccess)
                else -> {
                    // An unrecognised screen name counts as finished straight away, so an empty
                    // model is posted.
                    numberOfApiCallEnded += 1
                    populateDataIfAllSucceeded()
                }
            }
        }
    }

    /**
     * Fire-and-forget call, with the current user id read from AppPrefs under "USER_ID".
     */
    fun makeLWSuggestionRemoveCall(userId: String) {
        userRepo.closeFriendSuggestion(
            CloseFriendSuggestion(
                id = userId,
                user_id = AppPrefs.getString("USER_ID")
            )
        ).subscribe()
    }

    override fun onCleared() {
        disposable?.dispose()
        super.onCleared()
    }

    /**
     * Builds a private install invite link for the phone-book contact. On success it posts the
     * link and then records the invitation on the server.
     */
    fun remindFriendToJoin(eventData: FriendListApplicableToRemind.Result.Data) {
        loaderStatus = Loader.LoaderState(LoaderStatus.LOADING)
        disposable = AppUtils.createInviteLink(
            isStringForInvitation = true,
            isBackInteraction = true,
            inviteParams = InviteParams(
                InviteType.PRIVATE_INVITE,
                InviteSource.CONTACT,
                InviteAction.INSTALL
            ),
            contactNameFromPhoneBook = eventData.contactName,
            phoneFromPhoneBook = eventData.phone
        ).subscribe({
            loaderStatus = Loader.LoaderState(LoaderStatus.SUCCESS)
            // The pair holds the generated link first and the contact's phone second.
            linkCreatedMutable.postValue(Pair(it, eventData.phone))
            // Records the contact as "invited". The result is not observed.
            userRepo.inviteNonLongWalkUser(
                InviteNonLongwalkUserDto(
                    to = eventData.phone,
                    contactName = eventData.contactName,
                    action = "invited"
                )
            ).subscribe()

        }, {
            loaderStatus = Loader.LoaderState(LoaderStatus.FAILURE)
            Log.d("TAG", "Error " + it.message)
        })
    }


    fun remindPath(id: String, data: RelationShipModel.Result.Data, pos: Int) {
        setLoaderStatusLoading()
        // Kept in the base compositeDisposable. Errors go to super.dispatchOnError, so they never
        // touch the round counter.
        compositeDisposable.addDisposable(
            userRepo.remindPathToFriend(loginId = AppPrefs.getString("USER_ID"), pathId = id)
                .subscribe(
                    { dispatchOnRemindPathSuccess(it, data, pos) },
                    { super.dispatchOnError(it) }
                )
        )
    }

    private fun dispatchOnRemindPathSuccess(
        it: BaseResponse?,
        path: RelationShipModel.Result.Data,
        pos: Int
    ) {
        setLoaderStatusSuccess()
        remindPath.postValue(RemindFriendCallbackFriendShip(path, pos))
    }

    fun resetFriendBadgeCount() {
        // Clears both the "friendRequest" and the "friendships" badge keys.
        FirebaseSources.resetBadgeCount("friendRequest")
        FirebaseSources.resetBadgeCount("friendships")
    }


    companion object {
        /**
         * The number of requests a full load waits for, and the idle value of
         * numberOfApiCallEnded.
         */
        const val NUMBER_OF_SIMULTANEOUS_REQUEST = 2
    }

}
