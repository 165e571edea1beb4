/*
 * Backs screens that act on journal posts, club posts, comments, emoji reactions, moments and
 * account deletion, turning each user action into a repository call and handing the result to the
 * UI through LiveData. Most methods follow one path: mark the loader inherited from
 * LWBaseViewModel as loading, and run the call in viewModelScope or as an Rx subscription kept in
 * compositeDisposable. On a result they set the loader to success and publish the value, while
 * failures go to dispatchOnError. Query methods mostly return a fresh LiveData per call, while
 * action methods write to shared fields such as emojiClickResponse, hidePublicSpark or
 * commentApiStatus. Comment actions depend on setCommentData running first, since deleteComment
 * and reportComment read the stored comment.
 */
package com.miretra.android.flow.home.vm

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import analytics.Screen
import android.annotation.SuppressLint
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.invite.FriendInvited
import app.analytics.invite.NavigationSource
import app.binding.AppUtils
import app.binding.addDisposable
import app.binding.runOnUi
import app.dispatch.EventBus
import app.welroto.SyncMethod
import app.remoteconfig2.RemoteConfigManager
import app.share2.PostImageShareUseCase
import com.miretra.android.appdata.dto.JournalMenuDataModel
import com.miretra.android.appdata.dto.comments.PostCommentModel
import com.miretra.android.appdata.dto.request.ClubEmojiClickRequest
import com.miretra.android.appdata.dto.request.DeleteAccountRequest
import com.miretra.android.appdata.dto.request.EmojiClickRequest
import com.miretra.android.appdata.dto.request.EmojiResetRequest
import com.miretra.android.appdata.dto.request.HideJournalRequestModel
import com.miretra.android.appdata.dto.request.conversation.HideConversationRequest
import com.miretra.android.appdata.dto.request.group.GroupEmojiClickRequest
import com.miretra.android.appdata.dto.response.PostDetailResponse
import com.miretra.android.appdata.dto.response.clubs.joined.JalnoRaResponse
import com.miretra.android.appdata.dto.response.daily.DailyInfoCardModel
import com.miretra.android.appdata.dto.response.daily.DeleteDailyPromptResponse
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.appdata.dto.response.daily.MomentsListModel
import com.miretra.android.appdata.dto.response.emoji.EmojiClickResponse
import com.miretra.android.appdata.dto.response.emoji.EmojiListResponse
import com.miretra.android.appdata.dto.response.user.DeleteAccountResponse
import com.miretra.android.base.LWBaseViewModel
import com.miretra.android.flow.group.model.CommonGroupFeedPostResponse
import com.miretra.android.longwalksnetwork.model.BaseResponse
import com.miretra.android.longwalksnetwork.model.NetworkResult
import com.miretra.android.lwcommonui.LoadState
import com.miretra.android.lwcommonui.ProgressHost
import com.miretra.android.lwcore.model.BlankGeneralModel
import com.miretra.android.lwcore.model.FeedData
import com.miretra.android.lwcore.model.TorvoTorModel
import com.miretra.android.repository.ClubsRepo
import com.miretra.android.repository.CommentRepo
import com.miretra.android.repository.ConversationRepo
import com.miretra.android.repository.DailyContentRepo
import com.miretra.android.repository.GroupRepo
import com.miretra.android.repository.HomeRepo
import com.miretra.android.repository.UserRepo
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import post.share.PostImageExternalShareData

/**
 * Declared open, as are the emoji, hide and reset methods and clubEmojiClickResponse, which lets
 * subclasses override them while reusing the shared LiveData fields.
 */
open class SelectContactsViewModel: LWBaseViewModel() {

    /**
     * Koin's inject() is lazy, so each repository and the share use case are resolved on first use
     * rather than when the view model is built.
     */
    val userRepo: UserRepo by inject()

    lateinit var dataObject: JournalMenuDataModel
    var dailyInfoCardActionObject: DailyInfoCardModel? = null
    var currentDayContentModel:FilledContentModel<BlankGeneralModel>? = null
    var openJournal = false
    /**
     * Set to true when postAnswer starts and set back to false only in dispatchOnSuccess, so it
     * stays true after a failed post.
     */
    var pathSharing = false

    protected val repo: HomeRepo by inject()

    protected val clubRepo: ClubsRepo by inject()

    protected val homeRepo: HomeRepo by inject()

    private val commentRepo: CommentRepo by inject()
    protected val groupRepo: GroupRepo by inject()
    protected val conversationRepo: ConversationRepo by inject()
    protected val dailyContentRepo: DailyContentRepo by inject()
    var journalType: String = ""
    /**
     * Receives the Unit result from both hideConversation and hidePublicSpark on success, so one
     * observer sees either kind of hide.
     */
    var hidePublicSpark = MediatorLiveData<Unit>()
    var emojiReactionRequestFromScreen = NavigationSource.OTHER
    /**
     * Holds the comment picked for an action; setCommentData writes it, and deleteComment and
     * reportComment read it, returning early when it is null.
     */
    var commentValue = MutableLiveData<PostCommentModel?>()
    /**
     * Each comment delete or report adds the repository's LiveData as a source, and the source
     * callback copies the returned commentModel into this field.
     */
    private var commentApiStatus = MediatorLiveData<PostCommentModel>()
    var answerDeleteStatus = MutableLiveData<BaseResponse>()
    /**
     * Filled by the two-argument deleteAnswer, while the one-argument overload reports through
     * answerDeleteStatus instead.
     */
    var deleteAnswer = MediatorLiveData<DeleteDailyPromptResponse>()
    private val _jalnoRaDeletedResponse = MutableLiveData<JalnoRaResponse>()
    val jalnoRaDeletedResponse: LiveData<JalnoRaResponse> = _jalnoRaDeletedResponse
    /**
     * Both sharing methods post into this from the UI thread; sharePostExternalData is the
     * read-only view of it.
     */
    val _sharePostExternalData = MutableLiveData<PostImageExternalShareData>()
    val sharePostExternalData: LiveData<PostImageExternalShareData> = _sharePostExternalData

    private val postImageExternalShareUseCase: PostImageShareUseCase by inject()
    var emojiClickResponse = MutableLiveData<EmojiClickResponse>()
    var grpEmojiClickResponse = MutableLiveData<CommonGroupFeedPostResponse>()
    open var clubEmojiClickResponse = MutableLiveData<BaseResponse>()

    /**
     * Returns a new LiveData at once and fills it later from the coroutine. The loader becomes
     * success and the value is set only when the repository returns non-null; errors reach
     * dispatchOnError through the callback.
     */
    fun deleteAccount(request: DeleteAccountRequest): MutableLiveData<DeleteAccountResponse> {
        setLoaderStatusLoading()
        val deleteAccountResponse = MutableLiveData<DeleteAccountResponse>()

        this.viewModelScope.launch {
            userRepo.deleteAccount(
                request
            ) { dispatchOnError(it) }?.let {
                setLoaderStatusSuccess()
                deleteAccountResponse.value = it
            }
        }

        return deleteAccountResponse
    }

    fun deleteAnswer(answerId: String) {
        setLoaderStatusLoading()
        this.viewModelScope.launch {
            // A non-null response goes through dispatchOnDeleteSuccess, which ends the loader and
            // sets answerDeleteStatus; a null one leaves both untouched.
            userRepo.deleteAnswer(answerId) { dispatchOnError(it) }?.let {
                dispatchOnDeleteSuccess(it)
            }
        }
    }

    fun deleteClubAnswer(answerId: String) {
        setLoaderStatusLoading()
        this.viewModelScope.launch {
            // The loader is set to success and the result posted without the null check used in
            // deleteAnswer.
            val jalnoRaResponse = clubRepo.deleteJalnoRa(answerId) { dispatchOnError(it) }
            setLoaderStatusSuccess()
            _jalnoRaDeletedResponse.postValue(jalnoRaResponse)
        }
    }

    fun deleteComment() {

        val commentData = commentValue.value ?: return

        // A reply id takes priority: when both replyId and answerId are set only the reply is
        // deleted, and with neither set the call does nothing.
        if (commentData.replyId != null) {
            commentApiStatus.addSource(
                commentRepo.deleteReactionReply(commentData)
            ) { commentApiStatus.value = it.commentModel }
        } else if (commentData.answerId != null) {
            commentApiStatus.addSource(
                commentRepo.deleteReaction(commentData)
            ) { commentApiStatus.value = it.commentModel }
        }
    }

    /**
     * Same branching as deleteComment, but on the comment passed in and through the group
     * endpoints, so it does not depend on setCommentData.
     */
    fun deleteGroupComment(commentData: PostCommentModel) {
        if (commentData.replyId != null) {
            commentApiStatus.addSource(
                commentRepo.deleteGroupReactionReply(commentData)
            ) { commentApiStatus.value = it.commentModel }
        } else if (commentData.answerId != null) {
            commentApiStatus.addSource(
                commentRepo.deleteGroupReaction(commentData)
            ) { commentApiStatus.value = it.commentModel }
        }
    }

    /**
     * No loader updates here: the value is set only for a non-null result, and errors go to
     * dispatchOnError.
     */
    fun getClubEmojiDetail(answerId: String): MutableLiveData<EmojiListResponse> {
        val liveData = MutableLiveData<EmojiListResponse>()

        this.viewModelScope.launch {
            clubRepo.getClubEmojiDetail(answerId) { dispatchOnError(it) }
                ?.let { liveData.value = it }
        }

        return liveData
    }

    fun getDayJournal(day: String? = null): MutableLiveData<FeedData> {
        val liveData = MutableLiveData<FeedData>()

        this.viewModelScope.launch {
            dailyContentRepo.getDayJournal(day) { dispatchOnError(it) }
                ?.let { liveData.value = it }
        }

        return liveData
    }

    open fun getEmojiDetail(type: String, answerId: String): MutableLiveData<EmojiListResponse> {
        val liveData = MutableLiveData<EmojiListResponse>()

        this.viewModelScope.launch {
            userRepo.getEmojiDetail(type, answerId) { dispatchOnError(it) }
                ?.let { liveData.value = it }
        }

        return liveData
    }

    fun getGroupEmojiByListForFeedItem(
        entityId: String,
        feedType: String
    ): MutableLiveData<EmojiListResponse> {
        setLoaderStatusLoading()
        val liveData = MutableLiveData<EmojiListResponse>()

        // The subscription is tracked in compositeDisposable from the base class alongside the
        // other Rx subscriptions here; the loader turns to success only in the success branch.
        addDisposable(
            this@SelectContactsViewModel.compositeDisposable,
            groupRepo.getGroupEmojiByListForFeedItem(entityId, feedType)
                .subscribe({
                    setLoaderStatusSuccess()
                    liveData.value = it
                }, {
                    dispatchOnError(it)
                })
        )

        return liveData
    }

    fun getJournalAnswer(id: String, type: String? = null): MutableLiveData<PostDetailResponse> {
        setLoaderStatusLoading()
        val liveData = MutableLiveData<PostDetailResponse>()
        this.viewModelScope.launch {
            // The current user id is read when the coroutine runs and passed first, followed by
            // the post id, the optional type, a null fourth argument and the content-exposed flag.
            val angles = AppUtils.getUserId()
            dailyContentRepo.getPostDetailResponse(
                angles,
                id,
                type,
                null,
                AppUtils.isContentExposed(),
                { dispatchOnError(it) }
            )?.let {
                setLoaderStatusSuccess()
                liveData.value = it
            }
        }

        return liveData
    }

    fun getJournalDetailByDate(date: String): MutableLiveData<FeedData> {
        val liveData = MutableLiveData<FeedData>()

        // Runs on Dispatchers.IO and gets a NetworkResult instead of taking an error callback, so
        // each LiveData update and error dispatch is moved back with runOnUi.
        this.viewModelScope.launch(Dispatchers.IO) {
            when (val response = dailyContentRepo.getJournalDetailByDate(date)) {
                is NetworkResult.Success -> {
                    runOnUi {
                        // A success whose data is not a FeedData sets the value to null through
                        // the safe cast.
                        liveData.value = response.data as? FeedData
                    }
                }
                is NetworkResult.Error -> {
                    // Errors with a null or blank message are dropped without any dispatch; others
                    // are wrapped in an Exception for dispatchOnError.
                    response.error?.message?.let {
                        if (it.isNotBlank())
                            runOnUi { dispatchOnError(Exception(it)) }
                    }
                }
                else -> {

                }
            }
        }

        return liveData
    }

    fun getMoments(): MutableLiveData<MomentsListModel> {
        setLoaderStatusLoading()
        val momentsListResponse = MutableLiveData<MomentsListModel>()

        this.viewModelScope.launch {
            val momentsList = dailyContentRepo.getMomentsList { dispatchOnError(it) }
            // The loader ends even when the list is null; the LiveData is set only for a non-null
            // list.
            setLoaderStatusSuccess()
            momentsList?.let {
                momentsListResponse.value = it
            }
        }

        return momentsListResponse
    }

    fun hideJalnoRa(feedId: String) :MutableLiveData<BaseResponse> {
        val response = MutableLiveData<BaseResponse>()
        this.viewModelScope.launch {
            setLoaderStatusLoading()
            val result = clubRepo.hidePost(feedId)
            // The loader is set to success before the result is inspected, so it ends on both the
            // success and the error branch.
            setLoaderStatusSuccess()
            try {
                when (result) {
                    is NetworkResult.Success -> {
                        response.postValue(result.data)
                    }
                    is NetworkResult.Error -> {
                        // An error without a message or HTTP code falls back to "Error" and
                        // HTTP_BAD_REQUEST (400), and the message and code go to errorState as a
                        // pair.
                        val errorMsg = result.error?.message ?: "Error"
                        val errorCode = result.error?.httpCode ?: HttpURLConnection.HTTP_BAD_REQUEST
                        errorState.postValue(errorMsg to errorCode )
                    }
                    else -> {

                    }
                }
            } catch (e: Exception) {
                Log.e(SelectContactsViewModel::class.java.simpleName, e.localizedMessage ?: "")
            }
        }
        return response
    }

    open fun hideConversation(hideConversationRequest: HideConversationRequest): MediatorLiveData<Unit> {
        val liveData = MediatorLiveData<Unit>()

        // Only one hide can run at a time: while the loader is already loading, the repository
        // call is skipped.
        if (isLoaderStatusNotLoading()) {
            setLoaderStatusLoading()

            addDisposable(
                this@SelectContactsViewModel.compositeDisposable,
                conversationRepo.hideConversation(hideConversationRequest)
                    .subscribe({
                        hidePublicSpark.value = it
                        setLoaderStatusSuccess()
                    }, {
                        dispatchOnError(it)
                    })
            )
        }

        return liveData
    }

    open fun hidePublicSpark(
        hideJournalRequestModel: HideJournalRequestModel,
        callback: () -> Unit
    ) {
        // Unlike hideConversation there is no loading guard here; on success it publishes to
        // hidePublicSpark, ends the loader, then runs callback, and callback is not run on error.
        addDisposable(
            this@SelectContactsViewModel.compositeDisposable,
            userRepo.actionOnPublicJournal(hideJournalRequestModel)
                .subscribe({
                    hidePublicSpark.value = it
                    setLoaderStatusSuccess()
                    callback()
                }, {
                    dispatchOnError(it)
                })
        )
    }

    fun `makeClubEmojiClickRequest`(emojiClickRequest: EmojiClickRequest) {
        // The generic request is converted to the club request type before the coroutine starts.
        val clubEmojiClickRequest =
            ClubEmojiClickRequest.getInstanceFromEmojiClickRequest(emojiClickRequest)
        this.viewModelScope.launch {
            clubRepo.makeClubEmojiClickRequest(
                clubEmojiClickRequest
            ) { dispatchOnError(it) }?.let {
                // Only a non-null result updates clubEmojiClickResponse; otherwise the previous
                // value stays.
                clubEmojiClickResponse.value = it
            }
        }
    }

    open fun `makeEmojiClickRequest`(emojiClickRequest: EmojiClickRequest) {
        this.viewModelScope.launch {
            userRepo.makeEmojiClickRequest(
                emojiClickRequest
            ) { dispatchOnError(it) }?.let {
                emojiClickResponse.value = it
            }
        }
    }

    fun `makeGroupEmojiClickRequest`(emojiClickRequest: GroupEmojiClickRequest) {
        addDisposable(
            this@SelectContactsViewModel.compositeDisposable,
            groupRepo.groupEmojiClickRequest(emojiClickRequest)
                .subscribe({
                    // postValue lets this run from whichever thread the subscription delivers on.
                    grpEmojiClickResponse.postValue(it)
                }, {
                    dispatchOnError(it)
                })
        )

    }

    fun postAnswer(postDTO: TorvoTorModel, fragTag: String) {
        pathSharing = true
        val config = RemoteConfigManager
        // Remote config values are copied onto the DTO before it is sent; when
        // jsInvitationIntervention is null both intervention fields become null.
        postDTO.intervention_js_fill_count = config.jsInvitationIntervention?.journalPopup
        postDTO.intervention_type = config.jsInvitationIntervention?.interventionType
        postDTO.nps_drawer_js_fill_count = config.npsJsCount

        // The success branch passes both the DTO and fragTag on to dispatchOnSuccess, and the
        // subscription is kept in compositeDisposable.
        val disposable = homeRepo.postDailyJournal(postDTO).subscribe({
            dispatchOnSuccess(postDTO, fragTag)
        }, {
            dispatchOnError(it)
        })
        compositeDisposable.add(disposable)

    }

    fun reportComment() {
        val commentData = commentValue.value ?: return

        // Same priority as deleteComment: a reply is reported over its answer, and with neither id
        // nothing happens.
        if (commentData.replyId != null) {
            commentApiStatus.addSource(
                commentRepo.reportReactionReply(commentData)
            ) { commentApiStatus.value = it.commentModel }
        } else if (commentData.answerId != null) {
            commentApiStatus.addSource(
                commentRepo.reportReaction(commentData)
            ) { commentApiStatus.value = it.commentModel }
        }
    }

    fun resetClubEmojiRequest(answerId: String): MutableLiveData<BaseResponse> {
        val liveData = MutableLiveData<BaseResponse>()

        this.viewModelScope.launch {
            clubRepo.resetClubEmojiRequest(answerId) { dispatchOnError(it) }
                ?.let { liveData.value = it }
        }

        return liveData
    }

    open fun resetEmojiRequest(emojiResetRequest: EmojiResetRequest): MediatorLiveData<EmojiListResponse> {
        val liveData = MediatorLiveData<EmojiListResponse>()

        // The request is skipped while another load is running; the LiveData is set and the loader
        // ended only for a non-null result.
        if (isLoaderStatusNotLoading()) {
            setLoaderStatusLoading()

            this.viewModelScope.launch {
                userRepo.makeEmojiRequest(
                    emojiResetRequest
                ) { dispatchOnError(it) }?.let {
                    liveData.value = it

                    setLoaderStatusSuccess()
                }
            }
        }

        return liveData
    }

    fun shareJalnoRa(
        answerObject: FilledContentModel<BlankGeneralModel>,
        clubImgUrl: String,
        screenRef: Screen?,
        day: String?,
        isSynced: Boolean?,
        isLastDayJournal: Boolean?,
    ) {
        setLoaderStatusLoading()
        // True when the signed-in user wrote the post; it decides the navigated_from value below.
        val inviteSend = answerObject.answeredBy.userId == AppUtils.getUserId()
        AnalyticsTracker.trackEvent(
            eventName = AnalyticsEvent.FRIEND_INVITED.title,
            hashMapOf(
                "day" to day,
                "journal_shared" to isSynced,
                "method" to SyncMethod.MANUAL.method,
                // posts by other users get an " Others" suffix on the screen name
                "navigated_from" to if (inviteSend) screenRef?.screenName else screenRef?.screenName + " Others",
                "post_user_id" to answerObject.answeredBy.userId,
                "prompt_id" to answerObject.template.id,
                "same_day_feed" to isLastDayJournal,
                "self" to (answerObject.answeredBy.userId == AppUtils.getUserId()).toString(),
                "image_present" to !answerObject.answers.media?.answer_0?.url.isNullOrEmpty(),
                "club_id" to answerObject.template.clubId,
                "club_name" to answerObject.template.clubName,
                "type" to FriendInvited.InviteType.link.value,
            )
        )
        // The share flow is collected on IO. Each emission switches to the UI thread, resets the
        // loader there and posts the share data, which a failure does not carry.
        this.viewModelScope.launch(Dispatchers.IO) {
            // A missing club id or club name is passed on as an empty string.
            postImageExternalShareUseCase.shareJalnoRa(
                answerObject,
                clubImgUrl,
                screenRef,
                answerObject.template.clubId ?: "",
                answerObject.template.clubName ?: ""
            )
                .collect {
                    runOnUi {
                        setLoaderStatusSuccess()
                        it.data?.let { data -> _sharePostExternalData.postValue(data) }
                    }
                }
        }
    }

    fun sharePostNew(
        postDetail: FilledContentModel<BlankGeneralModel>,
        screenRef: Screen?,
        day: String?,
        isSynced: Boolean?,
        isLastDayJournal: Boolean?,
    ) {
        setLoaderStatusLoading()
        val inviteSend = postDetail.answeredBy.userId == AppUtils.getUserId()
        AnalyticsTracker.trackEvent(
            eventName = AnalyticsEvent.FRIEND_INVITED.title,
            hashMapOf(
                "day" to day,
                "journal_shared" to isSynced,
                "method" to SyncMethod.MANUAL.method,
                // posts by other users get an " Others" suffix on the screen name
                "navigated_from" to if (inviteSend) screenRef?.screenName else screenRef?.screenName + " Others",
                "post_user_id" to postDetail.answeredBy.userId,
                "prompt_id" to postDetail.template.id,
                "same_day_feed" to isLastDayJournal,
                "self" to (postDetail.answeredBy.userId == AppUtils.getUserId()).toString(),
                "image_present" to !postDetail.answers.media?.answer_0?.url.isNullOrEmpty(),
                "type" to FriendInvited.InviteType.link.value,
            )
        )
        // The share flow is collected on IO, and each emission resets the loader and posts its
        // data, if it has any, from the UI thread.
        this.viewModelScope.launch(Dispatchers.IO) {
            // Unlike shareJalnoRa, no club image or club fields are passed, and the analytics map
            // above has no club entries.
            postImageExternalShareUseCase.sharePost(postDetail, screenRef)
                .collect {
                    runOnUi {
                        setLoaderStatusSuccess()
                        it.data?.let { data -> _sharePostExternalData.postValue(data) }
                    }
                }
        }
    }

    /**
     * Storing null clears the selection, after which deleteComment and reportComment return early.
     */
    @SuppressLint("NullSafeMutableLiveData")
    fun setCommentData(model: PostCommentModel?) {
        commentValue.value = model
    }

    /**
     * With a null questionId nothing happens, not even the loading state.
     */
    fun deleteAnswer(id: String, questionId: String?) {
        questionId?.let {
            setLoaderStatusLoading()
            this.viewModelScope.launch {
                // Inside the error lambda, it is the error, shadowing the questionId bound by the
                // outer let.
                homeRepo.getDeleteAnswer(id, it) { dispatchOnError(it) }
                    ?.let {deleteResponse->
                        deleteAnswer.value = deleteResponse
                        setLoaderStatusSuccess()
                    }
            }
        }
    }






    /**
     * Ends the loader before publishing, so an observer of answerDeleteStatus sees the loader
     * already finished.
     */
    private fun dispatchOnDeleteSuccess(response: BaseResponse) {
        setLoaderStatusSuccess()

        answerDeleteStatus.apply { value = response }
    }

    private fun dispatchOnSuccess(model: TorvoTorModel, fragTag: String) {
        // Success ends the loader and clears pathSharing before the sticky event is posted with
        // the entry id.
        setLoaderStatus(ProgressHost.StateHolder(LoadState.SUCCESS))
        pathSharing = false
        // broadcast the posted entry together with the fragment tag
        EventBus.postStickyTagged(109, model.id, fragTag)
    }

    /**
     * Lets callers test dataObject before reading it, since reading a lateinit property before
     * assignment throws UninitializedPropertyAccessException.
     */
    fun isDataObjectInitialized():Boolean{
        return this::dataObject.isInitialized
    }
}
