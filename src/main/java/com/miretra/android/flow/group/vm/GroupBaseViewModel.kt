/*
 * Shared ViewModel for group feed screens: it deletes feed items, answers and emoji reactions
 * through the group repository, and deletes or reports comments through the comment repository.
 * Each Rx-based call sets the loader to loading, adds its subscription to compositeDisposable and
 * returns a fresh MutableLiveData that receives only that call's successful result. Successful
 * feed deletions bump groupFeedUpdateLiveData, emit a "remove_group_feed" socket event and can
 * track analytics. Failures go through dispatchOnError, which fills errorOccurred and errorState.
 * groupId must be assigned before any deletion succeeds, because reading an unset lateinit
 * property throws.
 */
package com.miretra.android.flow.group.vm

import android.annotation.SuppressLint
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.R
import com.miretra.android.appdata.dto.comments.PostCommentModel
import com.miretra.android.appdata.dto.request.group.DeleteGroupEmojiRequest
import com.miretra.android.appdata.dto.request.group.DeleteGroupFeedItemRequest
import com.miretra.android.appdata.dto.request.group.GroupEmojiClickRequest
import com.miretra.android.appdata.dto.response.emoji.EmojiListResponse
import com.miretra.android.appdata.socket.model.FeedItemDeletedSocketEventModel
import com.miretra.android.base.LWBaseViewModel
import com.miretra.android.flow.group.model.CommonGroupFeedPostResponse
import com.miretra.android.repository.CommentRepo
import com.miretra.android.repository.GroupRepo
import com.miretra.android.repository.UserRepo
import com.lw.longwalkslibrary.model.NewErrorResponseModel

import app.analytics2.GroupPostDeletedEvent

import app.binding.addDisposable
import app.binding.AppUtils
import app.binding.getStringFromResource
import app.groups.analytics.GroupData
import app.socket.SocketManager.SocketConnection as SocketManager

import retrofit2.HttpException

import kotlinx.coroutines.launch

import org.koin.core.component.inject

/**
 * Open so that screens can override updateFeed and dispatchOnError; subclasses are expected to
 * assign activityId and groupId first.
 */
open class GroupBaseViewModel : LWBaseViewModel() {
    val userRepo: UserRepo by inject()
    protected val commentRepo by inject<CommentRepo>()
    /**
     * Observers treat each emission as a refresh signal; the value carries no meaning, since
     * postUpdateOnGroupFeed re-posts the same number.
     */
    val groupFeedUpdateLiveData = MutableLiveData<Int>()
    lateinit var activityId: String
    lateinit var groupId: String
    var errorOccurred = MutableLiveData<Boolean>()
    /**
     * Each comment delete or report call adds its result LiveData here as a source, forwarding
     * commentModel. Sources are never removed in this class, so earlier calls keep forwarding
     * later updates.
     */
    private var commentApiStatus = MediatorLiveData<PostCommentModel>()
    var commentValue = MutableLiveData<PostCommentModel>()
    protected val groupRepo: GroupRepo by inject()

    /**
     * Private backing field so that only this class can write it, while observers get the
     * read-only feedDeleted view.
     */
    private val _feedDeletedData = MutableLiveData<String>()
    val feedDeleted: LiveData<String> = _feedDeletedData

    // Re-sets the current value (or 1) so observers are notified of a feed change
    fun postUpdateOnGroupFeed() {
        groupFeedUpdateLiveData.value = groupFeedUpdateLiveData.value ?: 1
    }

    /**
     * Empty hook. deleteAnswer calls it with the parent feed id so that a subclass can refresh
     * that single item instead of the whole feed.
     */
    open fun updateFeed(feedId: String) {

    }

    /**
     * The returned LiveData stays empty on failure, so callers learn of errors from errorState. On
     * success the order is: loader success, result, feed refresh, socket event, then analytics.
     */
    fun deleteQuestion(feedId: String, groupData: GroupData? = null): MutableLiveData<CommonGroupFeedPostResponse> {
        setLoaderStatusLoading()
        val deleteQuestionResponse = MutableLiveData<CommonGroupFeedPostResponse>()
        compositeDisposable.addDisposable(
            groupRepo.deleteQuestion(DeleteGroupFeedItemRequest(entityId = feedId))
                .subscribe({
                    setLoaderStatusSuccess()
                    deleteQuestionResponse.value = it
                    postUpdateOnGroupFeed()
                    // Tells other clients in the same group that feedId is gone, so their feeds
                    // can drop it without reloading.
                    if (groupId != null) {
                        SocketManager.emit(
                            "remove_group_feed",
                            FeedItemDeletedSocketEventModel(groupId, feedId)
                        )
                    }

                    // Analytics fire only when the caller supplies groupData; the default null
                    // skips tracking.
                    if (groupData != null) {
                        val groupPostDeletedEvent = GroupPostDeletedEvent(groupData)
                        groupPostDeletedEvent.track()
                    }
                }, {
                    dispatchOnError(it)
                })
        )
        return deleteQuestionResponse
    }

    /**
     * Same flow as deleteQuestion; only the repository endpoint differs.
     */
    fun deleteCompliment(feedId: String, groupData: GroupData? = null): MutableLiveData<CommonGroupFeedPostResponse> {
        setLoaderStatusLoading()
        val deleteComplimentResponse = MutableLiveData<CommonGroupFeedPostResponse>()
        compositeDisposable.addDisposable(
            groupRepo.deleteCompliment(DeleteGroupFeedItemRequest(entityId = feedId))
                .subscribe({
                    setLoaderStatusSuccess()
                    deleteComplimentResponse.value = it
                    postUpdateOnGroupFeed()

                    if (groupId != null) {
                        SocketManager.emit(
                            "remove_group_feed",
                            FeedItemDeletedSocketEventModel(groupId, feedId)
                        )
                    }

                    if (groupData != null) {
                        val groupPostDeletedEvent = GroupPostDeletedEvent(groupData)
                        groupPostDeletedEvent.track()
                    }
                }, {
                    dispatchOnError(it)
                })
        )
        return deleteComplimentResponse
    }

    /**
     * The endpoint returns Unit, so the LiveData only signals that the deletion finished.
     */
    fun deleteGroupPrompt(feedId: String, groupData: GroupData? = null): MutableLiveData<Unit> {
        setLoaderStatusLoading()
        val deleteQuestionResponse = MutableLiveData<Unit>()
        compositeDisposable.addDisposable(
            groupRepo.deleteGroupPrompt(DeleteGroupFeedItemRequest(entityId = feedId)).subscribe({
                setLoaderStatusSuccess()
                deleteQuestionResponse.value = it
                postUpdateOnGroupFeed()

                if (groupId != null) {
                    SocketManager.emit(
                        "remove_group_feed",
                        FeedItemDeletedSocketEventModel(groupId, feedId)
                    )
                }

                if (groupData != null) {
                    val groupPostDeletedEvent = GroupPostDeletedEvent(groupData)
                    groupPostDeletedEvent.track()
                }
            }, {
                dispatchOnError(it)
            })
        )
        return deleteQuestionResponse
    }

    /**
     * Unlike the feed deletions, the request and the socket event carry answerId, the refresh goes
     * through updateFeed(feedId), and no analytics are tracked.
     */
    fun deleteAnswer(
        answerId: String,
        feedId: String
    ): MutableLiveData<CommonGroupFeedPostResponse> {
        setLoaderStatusLoading()
        val deleteAnswerResponse = MutableLiveData<CommonGroupFeedPostResponse>()
        compositeDisposable.addDisposable(
            groupRepo.deleteAnswer(DeleteGroupFeedItemRequest(entityId = answerId)).subscribe({
                setLoaderStatusSuccess()
                deleteAnswerResponse.value = it
                updateFeed(feedId)

                SocketManager.emit(
                    "remove_group_feed",
                    FeedItemDeletedSocketEventModel(groupId, answerId)
                )
            }, {
                dispatchOnError(it)
            })
        )
        return deleteAnswerResponse
    }

    /**
     * The returned LiveData receives the server's response to the reaction click; errors go to
     * errorState.
     */
    fun groupEmojiClickRequest(groupEmojiClickRequest: GroupEmojiClickRequest): MutableLiveData<CommonGroupFeedPostResponse> {
        setLoaderStatusLoading()
        val deleteAnswerResponse = MutableLiveData<CommonGroupFeedPostResponse>()
        compositeDisposable.addDisposable(
            groupRepo.groupEmojiClickRequest(groupEmojiClickRequest).subscribe({
                setLoaderStatusSuccess()
                deleteAnswerResponse.value = it
            }, {
                dispatchOnError(it)
            })
        )
        return deleteAnswerResponse
    }

    /**
     * Fetches the reactions on one entity, with feedType selecting which kind of item entityId
     * refers to.
     */
    fun getGroupEmojiByListForFeedItem(entityId: String, feedType: String): MutableLiveData<EmojiListResponse> {
        setLoaderStatusLoading()
        val getEmojiByListForFeedItemResponse = MutableLiveData<EmojiListResponse>()
        compositeDisposable.addDisposable(
            groupRepo.getGroupEmojiByListForFeedItem(entityId, feedType).subscribe({
                setLoaderStatusSuccess()
                getEmojiByListForFeedItemResponse.value = it
            }, {
                dispatchOnError(it)
            })
        )
        return getEmojiByListForFeedItemResponse
    }

    /**
     * Emits Unit once the reaction is removed, so observers treat any value as completion.
     */
    fun deleteGroupEmojiReaction(deleteGroupEmojiRequest: DeleteGroupEmojiRequest): MutableLiveData<Unit> {
        setLoaderStatusLoading()
        val deleteGroupEmojiReactionResponse = MutableLiveData<Unit>()
        compositeDisposable.addDisposable(
            groupRepo.deleteGroupEmojiReaction(deleteGroupEmojiRequest).subscribe({
                setLoaderStatusSuccess()
                deleteGroupEmojiReactionResponse.value = it
            }, {
                dispatchOnError(it)
            })
        )
        return deleteGroupEmojiReactionResponse
    }

    /**
     * replyId is checked first. For example, a comment with replyId "r1" and answerId "a1" takes
     * the reply endpoint. If both are null, no call is made. These calls do not touch the loader
     * or dispatchOnError.
     */
    fun deleteComment(commentData: PostCommentModel) {
        if (commentData.replyId != null) {
            commentRepo.deleteGroupReactionReply(commentData).let { apiCallObj ->
                commentApiStatus.addSource(apiCallObj) { value ->
                    commentApiStatus.value = value.commentModel
                }
            }
        } else if (commentData.answerId != null) {
            commentRepo.deleteGroupReaction(commentData).let { apiCallObj ->
                commentApiStatus.addSource(apiCallObj) { value ->
                    commentApiStatus.value = value.commentModel
                }
            }
        }
    }

    fun reportComment() {
        // Reports the comment stored by setCommentData, so that method must run first. A null
        // commentValue makes this a no-op, and endpoint selection follows the same
        // replyId-then-answerId order as deleteComment.
        commentValue.value?.apply {
            if (replyId != null) {
                commentRepo.reportGroupReactionReply(this).let { apiCallObj ->
                    commentApiStatus.addSource(apiCallObj) { value ->
                        commentApiStatus.value = value.commentModel
                    }
                }
            } else if (answerId != null) {
                commentRepo.reportGroupReaction(this).let { apiCallObj ->
                    commentApiStatus.addSource(apiCallObj) { value ->
                        commentApiStatus.value = value.commentModel
                    }
                }
            }
        }
    }

    /**
     * Null is allowed on purpose so that callers can clear the selected comment.
     */
    @SuppressLint("NullSafeMutableLiveData")
    fun setCommentData(commentData: PostCommentModel?) {
        commentValue.value = commentData
    }

    override fun dispatchOnError(throwable: Throwable) {
        // Set before any branching, so even forbidden errors that return early still flag
        // errorOccurred.
        errorOccurred.value = true
        // Default used for non-HTTP errors and whenever parsing throws before message is
        // reassigned.
        var message: String = getStringFromResource(R.string.something_went_wrong)
        var statusCode = 0

        try {
            setLoaderStatusFail()
            if (throwable is HttpException) {
                // Errors flagged by AppUtils.isForbiddenError return early after
                // setLoaderStatusFail, leaving errorState unchanged.
                if (!AppUtils.isForbiddenError(throwable)) {
                    // Parses the HTTP error body into NewErrorResponseModel. If the body is
                    // malformed, Gson throws, the catch logs it, and errorState gets the generic
                    // message with code 0, because statusCode is assigned only after parsing.
                    val error = throwable.response()?.errorBody()?.string()?.let { body ->
                        Gson().fromJson<NewErrorResponseModel>(
                            body,
                            object :
                                TypeToken<NewErrorResponseModel>() {}.type
                        )
                    }
                    // A parsed body without a message yields an empty string, not the generic
                    // text. For example, a 404 with such a body posts ("", 404).
                    message = error?.error?.message ?: ""

                    statusCode = throwable.code()
                } else {
                    return
                }
            } else {
                message = getStringFromResource(R.string.something_went_wrong)
            }
        } catch (e: Exception) {
            Log.e(TAG, ": ", e)
        }

        // Reached for every non-forbidden error, including caught parsing failures.
        errorState.value = Pair(message, statusCode)
    }

    fun feedDetailDispatchOnError(throwable: Throwable){
    }

    /**
     * Runs in viewModelScope, so the request is cancelled when the ViewModel is cleared. Errors
     * are routed to dispatchOnError by the repository callback, and no loader status is set here.
     */
    fun getEmojiDetail(type: String, answerId: String): MutableLiveData<EmojiListResponse?> {
        val value = MutableLiveData<EmojiListResponse?>()
        viewModelScope.launch {
            val response = userRepo.getEmojiDetail(type, answerId) { dispatchOnError(it) }
            // A null response leaves the LiveData without a value, so observers get nothing
            // instead of null.
            if (response != null) {
                value.value = response
            }
        }

        return value
    }
}
