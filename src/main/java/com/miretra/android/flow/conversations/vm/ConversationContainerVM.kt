/*
 * Drives the conversation container: it creates groups, leaves a conversation and loads the
 * conversation header. Each call sets the loader, registers the subscription in
 * compositeDisposable and publishes the result to LiveData. All these calls send errors to
 * dispatchOnErrorDelete, which marks the loader failed and posts either the server's message or a
 * generic one to errorMessage. dispatchOnError is overridden so that errors routed through it also
 * reach dataError.
 */
package com.miretra.android.flow.conversations.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.binding.addDisposable
import app.binding.getStringFromResource
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.R
import com.miretra.android.appdata.dto.request.conversation.LeaveOrDeleteGroupRequest
import com.miretra.android.base.LWBaseViewModel
import com.miretra.android.flow.conversations.model.CreateConvoGroupDto
import com.miretra.android.flow.conversations.model.GroupCreationResponse
import com.miretra.android.lwcore.model.ConversationHeaderResponse
import com.miretra.android.repository.ConversationRepo
import com.lw.longwalkslibrary.model.NewErrorResponseModel
import org.koin.core.component.inject
import retrofit2.HttpException

class ConversationContainerVM : LWBaseViewModel() {

    var groupId:String?=null
    var sharing:Boolean = false

    private val repo: ConversationRepo by inject()
    /**
     * -1 is below any pager index, so it marks that no page is stored yet.
     */
    var pagerCurrentSelected = -1
    /**
     * data receives initial header loads and dataUpdate receives refreshes, so the two can be
     * observed separately.
     */
    var data = MutableLiveData<ConversationHeaderResponse>()
    var dataError = MutableLiveData<Throwable>()
    var dataUpdate = MutableLiveData<ConversationHeaderResponse>()


    /**
     * Returns a fresh MutableLiveData per call; nothing is emitted to it on failure.
     */
    fun createGroup(createConvoGroupDto: CreateConvoGroupDto): MutableLiveData<GroupCreationResponse> {
        val liveData = MutableLiveData<GroupCreationResponse>()
        setLoaderStatusLoading()
        addDisposable(
            compositeDisposable,
            repo.createConvoGroup(createConvoGroupDto)
                .subscribe({
                    // The loader is marked successful before the value is set, so observers
                    // running inside setValue already see the success state.
                    setLoaderStatusSuccess()
                    liveData.setValue(it)
                }, ::dispatchOnErrorDelete)
        )
        return liveData
    }

    /**
     * Sends the same leave request as the member-list view model's deleteGroup, but failures go
     * through dispatchOnErrorDelete.
     */
    fun deleteLetter(groupId: String): LiveData<Unit> {
        val leaveConObserver = MutableLiveData<Unit>()

        setLoaderStatusLoading()
        addDisposable(
            compositeDisposable,
            repo.leaveConversation(LeaveOrDeleteGroupRequest(groupId))
                .subscribe(
                    {
                        leaveConObserver.setValue(it)
                        setLoaderStatusSuccess()
                    },
                    ::dispatchOnErrorDelete
                )
        )

        return leaveConObserver
    }


    override fun dispatchOnError(throwable: Throwable) {
        super.dispatchOnError(throwable)
        // After the base handling, the throwable is also published to dataError for observers that
        // react to raw errors.
        dataError.setValue(throwable)
    }

    // Shows the server's error message for HTTP errors, a generic message otherwise
    fun dispatchOnErrorDelete(throwable: Throwable) {
        setLoaderStatusFail()
        // The error body is read once with string(); if the response, body or text is missing, or
        // the parsed model has no error message, null is posted to errorMessage.
        if (throwable is HttpException) {
            try {
                val response = (throwable).response()
                val errorBody = response?.errorBody()
                val responseString = errorBody?.string()

                var httpErrorString: NewErrorResponseModel? = null
                if (response != null && errorBody != null && responseString != null) {
                    val type = object : TypeToken<NewErrorResponseModel>() {}.type
                    // Example: a body that Gson maps to error.message "Not allowed" makes
                    // errorMessage show "Not allowed".
                    httpErrorString = Gson().fromJson<NewErrorResponseModel>(responseString, type)
                }
                errorMessage.setValue(httpErrorString?.error?.message)
            } catch (exception: Exception) {
                // Any failure while reading or parsing the body, such as malformed JSON, falls
                // back to the generic message.
                errorMessage.setValue(getStringFromResource(R.string.something_went_wrong))
            }
        } else {
            // Errors that are not HttpException, such as network failures, get the generic
            // message.
            errorMessage.setValue(getStringFromResource(R.string.something_went_wrong))
        }

    }

    /**
     * Every argument is forwarded unchanged, nulls included, and the result replaces the value in
     * data.
     */
    fun getConversationGroupHeader(groupId: String?, userId: String? = null, token: String? = null, page: Int? = null, pageSize: Int? = null) {
        setLoaderStatusLoading()
        addDisposable(
            compositeDisposable,
            repo.getConversationGroupHeader(groupId, userId, token, page, pageSize)
                .subscribe({
                    setLoaderStatusSuccess()
                    data.setValue(it)

                }, ::dispatchOnErrorDelete)
        )
    }

    fun getUpdatedConversationGroupHeader(groupId: String) {
        setLoaderStatusLoading()
        addDisposable(
            compositeDisposable,
            repo.getConversationGroupHeader(groupId)
                .subscribe({
                    setLoaderStatusSuccess()
                    dataUpdate.setValue(it)

                }, ::dispatchOnErrorDelete)
        )
    }
}
