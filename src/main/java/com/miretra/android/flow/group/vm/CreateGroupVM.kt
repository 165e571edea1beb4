/*
 * Builds and edits groups on top of the contact-selection view model, reporting through LiveData
 * plus a shared loader status and error message. startGroupCreation sets loading, uploads a local
 * image to Firebase when needed, then passes the image URL to createGroupNew, which posts the
 * create request. Create results land in the one createGroupLiveData field, while update and
 * default-avatar calls each return a fresh LiveData.
 */
package com.miretra.android.flow.group.vm

import androidx.lifecycle.MutableLiveData
import com.google.firebase.database.DatabaseError
import com.google.gson.Gson
import com.miretra.android.R
import com.miretra.android.appdata.dto.request.group.CreateGroupRequest
import com.miretra.android.appdata.dto.request.group.InvitedNLWGroup
import com.miretra.android.appdata.dto.request.group.UpdateGroupRequest
import com.miretra.android.appdata.dto.response.group.DefaultAvatarResponse
import com.miretra.android.appdata.dto.response.group.GroupInfoModel
import com.miretra.android.data.firebase.FirebaseSources
import com.miretra.android.flow.conversations.vm.ConversationSelectContactVM
import com.lw.longwalkslibrary.model.NewErrorResponseModel
import app.binding.addDisposable
import app.binding.getStringFromResource
import app.dispatch.DebugLog

class CreateGroupVM : ConversationSelectContactVM() {

    private val firebaseSources: FirebaseSources by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<FirebaseSources>() }
    /**
     * Shared by every create call, so observers always see the latest created group.
     */
    val createGroupLiveData = MutableLiveData<GroupInfoModel>()

    fun createGroupNew(
        groupName: String, members: Array<String>,
        localContacts: List<InvitedNLWGroup>,
        imagePath: String,
        fId: String
    ) {
        // An empty contact list is sent as null rather than as an empty list.
        compositeDisposable.addDisposable(
            groupRepo.createGroup(
                CreateGroupRequest(
                    members = members.toList(),
                    name = groupName,
                    profileImageURL = imagePath,
                    invitedNLW = if (localContacts.isNullOrEmpty()) null else localContacts
                )
            ).subscribe(
                {
                    setLoaderStatusSuccess()
                    createGroupLiveData.value = it
                }
                , ::dispatchGroupError
            )
        )
    }

    /**
     * The loader is failed first in every case. Only a retrofit HttpException has its error body
     * parsed with Gson, and errorMessage gets the nested message, which is null when the body or
     * field is absent. A read or parse exception, or any other throwable, sets the generic
     * something_went_wrong string instead.
     */
    fun dispatchGroupError(throwable: Throwable) {
        setLoaderStatusFail()
        if (throwable is retrofit2.HttpException) {
            try {
                // The body can be read only once, so it is read into a string here.
                val errorBodyString = throwable.response()?.errorBody()?.string()
                val data =
                    if (errorBodyString != null) Gson().fromJson<NewErrorResponseModel>(
                        errorBodyString,
                        ErrorResponseType().type
                    ) else null
                errorMessage.value = data?.error?.message
            } catch (e: Exception) {
                errorMessage
                    .value = getStringFromResource(R.string.something_went_wrong)
            }
        } else {
            errorMessage
                .value = getStringFromResource(R.string.something_went_wrong)
        }
    }

    /**
     * Each call returns a new LiveData the caller must observe, and failures go to the base
     * dispatchOnError.
     */
    fun getGroupImageDefaultAvatar(): MutableLiveData<DefaultAvatarResponse> {
        val imageNameList = MutableLiveData<DefaultAvatarResponse>()
        compositeDisposable.addDisposable(
            groupRepo.getGroupImageDefaultAvatar()
                .subscribe({
                    setLoaderStatusSuccess()
                    imageNameList.value = it
                }, ::dispatchOnError)
        )
        return imageNameList
    }

    /**
     * For example, a device file path is uploaded, a firebasestorage URL is passed straight on,
     * and an empty path skips the upload and creates the group with an empty image URL.
     */
    fun startGroupCreation(
        groupName: String, members: Array<String>,
        localContacts: List<InvitedNLWGroup>,
        imagePath: String, fId: String
    ) {
        setLoaderStatusLoading()
        // Local images are uploaded first; images already in Firebase Storage are used as they are.
        if (imagePath.isNotEmpty() && !imagePath.contains("firebasestorage.googleapis.com"))
            firebaseSources.submitGroupImage(fId, imagePath, object :
                FirebaseSources.ResultCallBack<String?> {
                override fun handleProgress(progress: Int) {

                }

                override fun handleResult(result: String?) {
                    // A null result becomes an empty image URL. On error the loader fails and no
                    // create request is sent.
                    createGroupNew(groupName, members, localContacts, imagePath = result ?: "", fId)
                }

                override fun handleError(error: DatabaseError) {
                    setLoaderStatusFail()
                    DebugLog.logCaller(error)
                }
            })
        else
            createGroupNew(groupName, members, localContacts, imagePath, fId)
    }

    /**
     * Loading is set before the call, and the returned LiveData receives Unit on success.
     */
    fun updateGroup(request: UpdateGroupRequest): MutableLiveData<Unit> {
        val updateGroupLiveData = MutableLiveData<Unit>()
        setLoaderStatusLoading()
        compositeDisposable.addDisposable(
            groupRepo.updateGroup(request)
                .subscribe({
                    setLoaderStatusSuccess()
                    updateGroupLiveData.value = it
                }, ::dispatchGroupError)
        )
        return updateGroupLiveData
    }

}
