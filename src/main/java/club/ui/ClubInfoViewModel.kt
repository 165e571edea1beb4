package club.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import club.usecase.ClubInfoUseCases
import com.miretra.android.club.data.model.ClubInfoHeaderModel
import com.miretra.android.club.data.model.ClubInviteLinkResponseModel
import com.miretra.android.club.data.model.ClubMembersModel
import com.miretra.android.longwalksnetwork.model.BaseResponse
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.plus
import app.dispatch.Result2 as Result
import com.miretra.android.base.LWBaseViewModel as BaseViewModel

/**
 * Turns the flows returned by each use case in ClubInfoUseCases into LiveData values for the UI,
 * and reports progress through the loader status methods of BaseViewModel.
 */
class ClubInfoViewModel(
    private val clubInfoUseCases: ClubInfoUseCases
) : BaseViewModel() {

    /**
     * Holds only a non-null value, because fetchInviteLink sends a Success with null data to
     * _throwable instead of here.
     */
    private val _inviteLink = MutableLiveData<ClubInviteLinkResponseModel>()
    val inviteLinkLiveData: LiveData<ClubInviteLinkResponseModel> = _inviteLink

    private val _clubInfo = MutableLiveData<ClubInfoHeaderModel?>()
    val clubInfoLiveData: LiveData<ClubInfoHeaderModel?>
        get() = _clubInfo

    private val _members = MutableLiveData<ClubMembersModel?>()
    val membersLiveData: LiveData<ClubMembersModel?>
        get() = _members

    /**
     * Holds the response of the last leaveClub call that succeeded, so an observer can react once
     * the server confirms the club was left.
     */
    private val _leaveClub = MutableLiveData<BaseResponse?>()
    val leaveClubLiveData: LiveData<BaseResponse?> = _leaveClub

    /**
     * Every failure path in this class writes here, including Success results that carry null
     * data, using the result's message as the Throwable text.
     */
    private val _throwable = MutableLiveData<Throwable?>()
    private val throwableLiveData: LiveData<Throwable?> = _throwable

    /**
     * Passed as a callback to the club info, members and leave use cases, so errors they report
     * outside the flow also end in fail status and a stored Throwable.
     */
    private fun onLeaveClubError(value: Throwable) {
        setLoaderStatusFail()
        _throwable.value = value
    }

    /**
     * Each call launches a new collection, so repeated calls run side by side and whichever
     * emission arrives last sets the LiveData.
     */
    fun fetchInviteLink(clubId: String) {
        // Using viewModelScope stops collection when the ViewModel is cleared. Exceptions thrown
        // inside the flow go to coroutineExceptionHandler and do not reach the when branches.
        clubInfoUseCases.inviteLinkUseCase.fetchInviteLink(clubId).onEach {
            when (it) {
                is Result.Failure -> {
                    _throwable.value = Throwable(it.message)
                    setLoaderStatusFail()
                }
                is Result.Success -> {
                    // A Success can still have null data; that case is treated like a Failure
                    // rather than clearing the previous link.
                    it.data?.let { inviteLink ->
                        _inviteLink.value = inviteLink
                        setLoaderStatusSuccess()
                    } ?: run {
                        _throwable.value = Throwable(it.message)
                        setLoaderStatusFail()
                    }
                }
                is Result.Loaded -> {
                    //todo loader
                    setLoaderStatusLoading()
                }
            }
        }.launchIn(
            viewModelScope + coroutineExceptionHandler
        )
    }


    /**
     * Unlike fetchInviteLink, this method also passes onLeaveClubError to its use case, so errors
     * can arrive through that callback as well as through a Failure result.
     */
    fun getClubInfo(clubId: String) {
        clubInfoUseCases.clubInfoUseCase.fetchClubInfo(clubId, ::onLeaveClubError).onEach {
            when (it) {
                is Result.Failure -> {
                    _throwable.value = Throwable(it.message)
                    setLoaderStatusFail()
                }
                is Result.Success -> {
                    // A null body leaves _clubInfo at its last value, so observers keep showing
                    // the earlier header while the status turns to fail.
                    it.data?.let { response ->
                        _clubInfo.value = response
                        setLoaderStatusSuccess()
                    } ?: run {
                        _throwable.value = Throwable(it.message)
                        setLoaderStatusFail()
                    }
                }
                is Result.Loaded -> {
                    //todo loader
                    setLoaderStatusLoading()
                }
            }
        }.launchIn(
            viewModelScope + coroutineExceptionHandler
        )
    }

    /**
     * A null search is passed straight to the use case. Each new search replaces _members only
     * when its Success arrives, not when the call is made.
     */
    fun getClubMembers(clubId: String, search: String?) {
        clubInfoUseCases.clubMembersUseCase.fetchClubMembers(clubId, search, ::onLeaveClubError).onEach {
            when (it) {
                is Result.Failure -> {
                    _throwable.value = Throwable(it.message)
                    setLoaderStatusFail()
                }
                is Result.Success -> {
                    it.data?.let { response ->
                        _members.value = response
                        setLoaderStatusSuccess()
                    } ?: run {
                        _throwable.value = Throwable(it.message)
                        setLoaderStatusFail()
                    }
                }
                is Result.Loaded -> {
                    //todo loader
                    setLoaderStatusLoading()
                }
            }
        }.launchIn(
            viewModelScope + coroutineExceptionHandler
        )
    }

    /**
     * The Loaded branch sets loading status, so the UI can block input until either the response
     * or an error arrives.
     */
    fun leaveClub(clubId: String) {
        clubInfoUseCases.leaveClubUseCase.leaveClub(clubId, ::onLeaveClubError).onEach {
            when (it) {
                is Result.Failure -> {
                    //todo errors handling
                    _throwable.value = Throwable(it.message)
                    setLoaderStatusFail()
                }
                is Result.Success -> {
                    // Only a response with a non-null body updates leaveClubLiveData. A null body
                    // becomes an error carrying the result's message.
                    it.data?.let { response ->
                        _leaveClub.value = response
                        setLoaderStatusSuccess()
                    } ?: run {
                        _throwable.value = Throwable(it.message)
                        setLoaderStatusFail()
                    }
                }
                is Result.Loaded -> {
                    //todo loader
                    setLoaderStatusLoading()
                }
            }
        }.launchIn(
            viewModelScope + coroutineExceptionHandler
        )
    }
}
