/*
 * Loads one post's detail for the screen and turns failures into a message the user can see. The
 * coroutine loaders and the Rx feed loader all write into postDetailData and drive the inherited
 * loader status. Their error paths lead into dispatchOnError, which marks the loader failed and
 * then fills errorMessageLiveData. Reaction templates come from the home repository through a
 * MediatorLiveData.
 */
package com.miretra.android.flow.home.vm

import android.util.Log
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.binding.AppUtils
import app.binding.addDisposable
import app.binding.getStringFromResource
import com.google.gson.Gson
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.PostDetailResponse
import com.miretra.android.appdata.dto.response.clubs.ClubActivityErrorModel
import com.miretra.android.appdata.dto.response.group.FeedItemDetailModel
import com.miretra.android.data.model.comment.ReactionData
import com.miretra.android.data.model.home.MireTraEntity
import com.miretra.android.lwcore.model.FeedData
import kotlinx.coroutines.launch

class HomePostDetailViewModel : SelectContactsViewModel() {
    /**
     * Filled by getReactionTemplate from homeRepo's template stream; empty lists never reach it.
     */
    var reactionTemplate = MediatorLiveData<ArrayList<ReactionData>>()
    var postDetailData = MutableLiveData<PostDetailResponse>()
    var errorMessageLiveData = MutableLiveData<String>()
    var mireTraEntity: MireTraEntity? = null

    override fun dispatchOnError(throwable: Throwable) {
        setLoaderStatusFail()
        // Shows the server's error message, or a generic one when it can't be read
        if (throwable is retrofit2.HttpException) {
            try {
                // A forbidden response stops here: the loader is already marked failed, and no
                // message is posted.
                if (AppUtils.isForbiddenError(throwable)) {
                    return
                }
                // The error body can be read only once. A null body makes Gson return null, so the
                // cast below throws and the catch shows the generic message.
                val errorJsonString = throwable.response()?.errorBody()?.string()
                val clubErrorModel = Gson().fromJson(
                    errorJsonString,
                    ClubActivityErrorTypeToken().type
                ) as ClubActivityErrorModel
                errorMessageLiveData.value = clubErrorModel.result.message
            } catch (e: Exception) {
                errorMessageLiveData.value = getStringFromResource(R.string.something_went_wrong)
            }
        } else {
            errorMessageLiveData.value = getStringFromResource(R.string.something_went_wrong)
        }
    }

    fun getJalnoRaDetailData(jalnoRaId: String, detailId: String?) {
        setLoaderStatusLoading()
        viewModelScope.launch {
            val data = dailyContentRepo.getJalnoRaDetailData(jalnoRaId, detailId) { dispatchOnError(it) }
            // A null result leaves the loader and postDetailData as they are, so reporting a
            // failure depends on the callback passed to the repository.
            if (data != null) {
                setLoaderStatusSuccess()
                postDetailData.value = data
            }
        }
    }

    fun getPostDetailData(id: String, authorType: String?, update: Boolean? = false) {
        setLoaderStatusLoading()
        viewModelScope.launch {
            val data = dailyContentRepo.getPostDetailResponse(
                AppUtils.getUserId(),
                id,
                authorType,
                update,
                AppUtils.isContentExposed(),
                { dispatchOnError(it) }
            )
            if (data != null) {
                setLoaderStatusSuccess()
                postDetailData.value = data
            }
        }
    }

    /**
     * Returns a new LiveData for each call, which gets the item on success. The item is also
     * published to postDetailData, wrapped as a PostDetailResponse with an empty message and no
     * comments.
     */
    fun getFeedItemDetailById(feedId: String, localGroupId: String? = null): MutableLiveData<FeedItemDetailModel> {
        val liveData = MutableLiveData<FeedItemDetailModel>()
        addDisposable(
            compositeDisposable,
            groupRepo.getFeedItemDetailById(feedId, localGroupId).subscribe({
                setLoaderStatusSuccess()
                liveData.value = it
                val data = PostDetailResponse(
                    FeedData(
                        it.feed.type,
                        null,
                        it.feed.data,
                        message = "",
                        comments = null
                    ), ""
                )
                postDetailData?.value = data
            }, {
                dispatchOnError(it)
            })
        );
        return liveData
    }

    fun getReactionTemplate() {
        setLoaderStatusLoading()
        Log.e("Template", "getTemplateData")
        // Every emission from homeRepo marks the loader successful, even an empty one, but only
        // non-empty lists replace the current template.
        reactionTemplate.addSource(homeRepo.reactionTemplate) {
            setLoaderStatusSuccess()
            if (it.size != 0) {
                reactionTemplate.value = it;
            }

        }
    }

    fun hideLoader() = setLoaderStatusSuccess()
    fun showLoader() = setLoaderStatusLoading()
}
