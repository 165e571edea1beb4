/*
 * Loads the conversation feed, posts group answers and sends prompt reminders, each by subscribing
 * to a conversationRepo call and registering the subscription in the inherited
 * compositeDisposable. Feed results land in the shared data field and posted answers in
 * conversationJournal, so each call overwrites what observers last saw. The reminder call returns
 * a fresh LiveData per request. All failures funnel into the overridden dispatchOnError, which
 * fills errorMessage from the server's JSON error body when it can.
 */
package com.miretra.android.flow.conversations.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.R
import com.miretra.android.appdata.dto.request.RemindToFillPromptRequest
import com.miretra.android.appdata.dto.response.conversation.ConversationFeedResponse
import com.miretra.android.flow.home.vm.SelectContactsViewModel
import com.miretra.android.lwcore.model.PostGroupAnswerModel
import com.miretra.android.lwcore.model.PostJournalResponse
import com.lw.longwalkslibrary.model.NewErrorResponseModel
import app.binding.AppUtils
import app.binding.addDisposable
import app.binding.getStringFromResource
import retrofit2.HttpException

class ConversationFeedViewModel : SelectContactsViewModel() {
    /**
     * Single feed holder: each successful getConversationFeed replaces its value, so paging
     * results are not accumulated here.
     */
    var data: MediatorLiveData<ConversationFeedResponse> = MediatorLiveData()
    var conversationJournal: MutableLiveData<PostJournalResponse>? = MutableLiveData()

    private fun dispatchOnSuccess(postJournal: PostJournalResponse) {
        conversationJournal?.value = postJournal
        // pathSharing is raised in postGroupAnswer and only this success path lowers it; the error
        // path leaves it true.
        pathSharing = false
    }

    /**
     * Every failure first marks the loader failed; the errorMessage text then comes from the
     * server JSON, or from the generic string when the throwable is not HTTP or parsing throws.
     */
    override fun dispatchOnError(throwable: Throwable) {
        try {
            setLoaderStatusFail()
            when (throwable) {
                is HttpException -> {
                    try {
                        // A forbidden response ends here with no errorMessage update, so observers
                        // see only the failed loader.
                        if (AppUtils.isForbiddenError(throwable)) {
                            return
                        }
                        val jsonString = throwable.response()?.errorBody()?.string()
                        val errorMsg: NewErrorResponseModel? = when {
                            jsonString != null -> Gson().fromJson(jsonString, object :
                                TypeToken<NewErrorResponseModel>() {

                            }.type)
                            else -> null
                        }
                        // A body that parses but lacks error.message leaves errorMessage null
                        // rather than falling back to the generic string.
                        errorMessage.value = errorMsg?.error?.message
                    } catch (e: Exception) {
                        errorMessage.value = getStringFromResource(R.string.something_went_wrong)
                    }
                }
                else -> {
                    errorMessage.value = getStringFromResource(R.string.something_went_wrong)
                }
            }
        } catch (e: Exception) {
            errorMessage.value = getStringFromResource(R.string.something_went_wrong)

        }

    }


    fun getConversationFeed(
        groupId: String?,
        cardNumber: String,
        page: Int? = null,
        pageSize: Int? = null,
        filter: String? = null
    ) {
        setLoaderStatusLoading()
        // An empty groupId is sent as null, so "" and null reach the repository the same way; for
        // example getConversationFeed("", "3") queries with groupId null.
        val groupIdVal = if (groupId == "") {
            null
        } else {
            groupId
        }
        addDisposable(compositeDisposable, conversationRepo.getConversationFeed(groupIdVal, cardNumber, page, pageSize, filter)
            .subscribe({
                data.value = it
                setLoaderStatusSuccess()
            }, ::dispatchOnError)
        )

    }

    fun postGroupAnswer(postDTO: PostGroupAnswerModel, fragTag: String) {
        pathSharing = true
        val conversationJournal = MutableLiveData<PostJournalResponse>()
        val disposable = conversationRepo.postGroupAnswer(postDTO).subscribe(
            { dispatchOnSuccess(it) },
            { e -> dispatchOnError(e) }
        )
        compositeDisposable.add(disposable)
    }


    /**
     * Each call gets its own LiveData, which emits Unit once on success; on failure it never emits
     * and the error goes through errorMessage instead.
     */
    fun remindUserToFillConversationPrompt(remindToFillPromptRequest: RemindToFillPromptRequest): LiveData<Unit> {
        val remindLiveDate = MediatorLiveData<Unit>()
        setLoaderStatusLoading()
        addDisposable(compositeDisposable, conversationRepo.remindUserToFillConversation(remindToFillPromptRequest)
            .subscribe({
                setLoaderStatusSuccess()
                remindLiveDate.value = it
            }, ::dispatchOnError)
        )
        return remindLiveDate
    }

}
