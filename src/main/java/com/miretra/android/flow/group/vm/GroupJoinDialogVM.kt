/*
 * Fetches the details of a group invite link and joins a group through such a link. Each call
 * hands back its own MediatorLiveData, which receives the single result. Both requests set the
 * loader to loading first, then to success or fail, and add their subscription to the shared
 * compositeDisposable. Failures from either request go through one error handler, which writes a
 * message into errorMessage: the server's message for HTTP errors, or a generic string resource
 * otherwise.
 */
package com.miretra.android.flow.group.vm

import androidx.lifecycle.MediatorLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.R
import com.miretra.android.appdata.dto.request.group.GroupInviteLinkDetailRequest
import com.miretra.android.appdata.dto.response.group.GroupInviteLinkDetailResponse
import com.miretra.android.base.LWBaseViewModel
import com.miretra.android.repository.GroupRepo
import com.lw.longwalkslibrary.model.NewErrorResponseModel
import app.binding.addDisposable
import app.binding.getStringFromResource
import retrofit2.HttpException

class GroupJoinDialogVM : LWBaseViewModel() {

    /**
     * Resolved from Koin on first access; the NONE mode does no locking, so first access relies on
     * not racing across threads.
     */
    val groupRepo: GroupRepo by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<GroupRepo>() }

    private fun dispatchOnErrorLinkDetail(e: Throwable) {
        setLoaderStatusFail()
        if (e is HttpException) {
            try {
                val errorString = e.response()?.errorBody()?.string()
                // The error body is parsed as NewErrorResponseModel; a parse exception falls back
                // to the generic message, while a body that yields null or has no error.message
                // leaves errorMessage null.
                val errorResponse = Gson().fromJson<NewErrorResponseModel>(errorString, object : TypeToken<NewErrorResponseModel>() {}.type)
                errorMessage.value = errorResponse?.error?.message
            } catch (e: Exception) {
                errorMessage.value = getStringFromResource(R.string.something_went_wrong)
            }
        } else {
            errorMessage.value = getStringFromResource(R.string.something_went_wrong)
        }
    }


    /**
     * The LiveData is returned at once and gets a value only on success, so callers must watch
     * errorMessage for failures.
     */
    fun getInviteLinkDetail(inviteLink:String): MediatorLiveData<GroupInviteLinkDetailResponse> {
        val liveData = MediatorLiveData<GroupInviteLinkDetailResponse>()
        val linkDetailRequest = GroupInviteLinkDetailRequest(inviteLink)

        setLoaderStatusLoading()
        compositeDisposable.addDisposable(
            groupRepo.getGroupInviteLinkDetail(linkDetailRequest)
                .subscribe({
                    setLoaderStatusSuccess()
                    liveData.value = it
                }) {
                    dispatchOnErrorLinkDetail(it)
                }
        )
        return liveData
    }


    /**
     * The Unit value only signals that the join succeeded; failures are reported through
     * errorMessage.
     */
    fun joinGroupViaInviteLink(inviteLink:String): MediatorLiveData<Unit> {
        val liveData = MediatorLiveData<Unit>()
        val linkDetailRequest = GroupInviteLinkDetailRequest(inviteLink)

        setLoaderStatusLoading()
        compositeDisposable.addDisposable(
            groupRepo.joinGroupViaInviteLink(linkDetailRequest)
                .subscribe({
                    setLoaderStatusSuccess()
                    liveData.value = it
                }) {
                    dispatchOnErrorLinkDetail(it)
                }
        )
        return liveData
    }
}
