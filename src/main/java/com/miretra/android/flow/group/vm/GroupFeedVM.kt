/*
 * Backs a group feed screen. It loads the first feed page and then later pages through a cursor
 * stream, fetches group info, prompts, random questions, compliments and feed item details, and
 * posts answers, questions and compliments. Repository results are pushed either into LiveData
 * fields or into a LiveData created for each call. The first page and later pages go to separate
 * LiveData but share the nextToLoad cursor and the paginationEnded and paginationLoading flags.
 * Successful posts also emit socket events naming the group and the new item.
 */
package com.miretra.android.flow.group.vm

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics2.GroupPostDeletedEvent
import app.binding.AppUtils
import app.binding.HomeRefreshNotifier
import app.binding.addDisposable
import app.binding.flowableIoTransformer
import app.binding.toObservableSingle
import app.groups.analytics.GroupData
import app.socket.SocketManager.SocketConnection as SocketManager
import com.miretra.android.appdata.dto.JournalMenuDataModel
import com.miretra.android.appdata.dto.request.conversation.LeaveOrDeleteGroupRequest
import com.miretra.android.appdata.dto.response.daily.DeleteDailyPromptResponse
import com.miretra.android.appdata.dto.response.group.FeedItemDetailModel
import com.miretra.android.appdata.dto.response.group.GroupFeedResponse
import com.miretra.android.appdata.dto.response.group.GroupInfoResponse
import com.miretra.android.appdata.socket.model.FeedItemAddedSocketEventModel
import com.miretra.android.appdata.socket.model.GroupAnswerAddedSocketEventModel
import com.miretra.android.flow.group.model.CommonGroupFeedPostResponse
import com.miretra.android.flow.group.model.Compliment
import com.miretra.android.flow.group.model.ConvoResponse
import com.miretra.android.flow.group.model.GroupAnswerResponse
import com.miretra.android.flow.group.model.GroupPromptResponse
import com.miretra.android.flow.group.model.PostAnswerRequest
import com.miretra.android.flow.group.model.PostComplimentRequest
import com.miretra.android.flow.group.model.PostQuestionRequest
import com.miretra.android.flow.group.model.RandomQuestionResponse
import com.miretra.android.longwalksnetwork.model.BaseResponse
import com.miretra.android.longwalksnetwork.model.BaseResponseNew
import com.miretra.android.repository.ConversationRepo
import com.miretra.android.repository.HomeRepo
import kotlinx.coroutines.launch
import io.reactivex.processors.PublishProcessor
import org.koin.core.component.inject

class GroupFeedVM : GroupBaseViewModel() {
    val conversationRepo: ConversationRepo by inject()
    val homeRepo: HomeRepo by inject()
    lateinit var dataObject: JournalMenuDataModel

    val randomQuestionLiveData = MutableLiveData<RandomQuestionResponse>()
    val groupInfoLiveData = MutableLiveData<GroupInfoResponse>()
    val complimentList = MutableLiveData<List<Compliment>>()
    val questionResponseLiveData = MutableLiveData<CommonGroupFeedPostResponse>()
    val answerResponseLiveData = MutableLiveData<CommonGroupFeedPostResponse>()
    val complimentResponseLiveData = MutableLiveData<CommonGroupFeedPostResponse>()
    val groupPromptLiveData = MutableLiveData<GroupPromptResponse>()
    val groupConvoList = MutableLiveData<ConvoResponse>()
    /**
     * Receives only full feed loads from getGroupFeed; pages requested through loadNextPage go to
     * groupFeedPaginatingMutableLiveData instead.
     */
    private val groupFeedMutableLiveData = MutableLiveData<GroupFeedResponse>()

    private val groupFeedPaginatingMutableLiveData: MutableLiveData<GroupFeedResponse> =
        MutableLiveData()

    /**
     * Besides the shared error dispatch, it clears both loading flags. Clearing paginationLoading
     * lets a later loadNextPage call push a cursor again after a failed request.
     */
    private fun dispatchOnErrorInGroup(it: Throwable) {
        super.dispatchOnError(it)
        mutableLoading.value = false
        paginationLoading = false
    }

    /**
     * Holds the upCursor of the most recently received page; null means the server reported no
     * further page.
     */
    private var nextToLoad: String? = null
    /**
     * Once true, loadNextPage stops pushing cursors. Nothing in this class sets it back to false.
     */
    var paginationEnded: Boolean = false
    /**
     * True from the moment a cursor is pushed until a page arrives or a request fails.
     * loadNextPage uses it to keep a single page request in flight.
     */
    var paginationLoading: Boolean = false
        private set

    @SuppressLint("NullSafeMutableLiveData")
    private fun onResponseSuccess(response: GroupFeedResponse?) {
        // A null response is ignored completely: the cursor, the flags and the LiveData all stay
        // as they were.
        response?.let {
            nextToLoad = response.upCursor
            // For example, a page with upCursor "x" stores "x" for the next request, while a page
            // with a null upCursor ends pagination.
            if (nextToLoad == null) {
                paginationEnded = true
            }
            groupFeedPaginatingMutableLiveData.value = response
        }

    }

    /**
     * Carries the cursors pushed by loadNextPage. The processor has no buffer of its own, so a
     * cursor pushed while nothing is subscribed is dropped.
     */
    private val pagination: PublishProcessor<String> = PublishProcessor.create()

    /**
     * Set by postAnswer to the feed item that just received an answer, so observers can tell which
     * item the refreshed detail belongs to.
     */
    var feedIdThatWasUpdated: String? = ""

    // Each cursor pushed into the pagination stream loads the following page of the feed
    private fun setUpPagination() {
        compositeDisposable.addDisposable(
            pagination
                .onBackpressureBuffer(10, true)
                .concatMapSingle {
                    groupRepo.getGroupFeed(
                        groupId,
                        it,
                        sort = activityId
                    ).toObservableSingle()
                }
                .compose(flowableIoTransformer())
                .doOnNext {
                    // Runs before onResponseSuccess, so the flag is clear even when the response
                    // is null.
                    paginationLoading = false
                }
                .subscribe(::onResponseSuccess, {
                    dispatchOnErrorInGroup(it)
                    // The failed request cancels this subscription while the processor itself
                    // stays open, so subscribing again restores page loading for later cursors.
                    setUpPagination()
                })
        )
    }

    /**
     * Wired at creation and again after a failed page request, so cursors from loadNextPage
     * always have a subscriber; the subscription is held in compositeDisposable.
     */
    init {
        setUpPagination()
    }

    /**
     * Each call returns a new LiveData that fires only for this request. Callers must observe the
     * returned instance, and errors go to dispatchOnError rather than to it.
     */
    fun convoActionJoinOrDecline(groupId: String, action: String): MutableLiveData<Unit> {
        val changeOnAcceptOnDeclineData = MutableLiveData<Unit>()
        compositeDisposable.addDisposable(
            conversationRepo.groupActionJoinOrDecline(groupId, action)
                .subscribe({ changeOnAcceptOnDeclineData.value = it }, ::dispatchOnError)
        )
        return changeOnAcceptOnDeclineData
    }

    fun deleteConversationPrompt(
        feedId: String, groupData: GroupData? = null
    ): MutableLiveData<Unit> {
        val leaveConObserver = MediatorLiveData<Unit>()
        setLoaderStatusLoading()
        val data = LeaveOrDeleteGroupRequest(feedId)

        compositeDisposable.addDisposable(conversationRepo.leaveConversation(data)
            .subscribe({
                leaveConObserver.value = it
                setLoaderStatusSuccess()
                // The deletion event is tracked only after the server call succeeds, and only when
                // group data was passed.
                groupData?.let { GroupPostDeletedEvent(groupData).track() }
            }, ::dispatchOnError))


        return leaveConObserver
    }

    fun deleteDailyPromptAnswer(answerId: String): MutableLiveData<BaseResponse> {
        val responseLiveData = MediatorLiveData<BaseResponse>()
        setLoaderStatusLoading()


        viewModelScope.launch {
            // Suspends inside viewModelScope. Failures are reported through the dispatchOnError
            // callback, and the result is null in that case.
            val response = homeRepo.getDeleteAnswer(
                AppUtils.getUserId(),
                answerId,
                ::dispatchOnError
            )
            // On a null result nothing is posted and the loader is not marked successful here. On
            // success the group feed and the days view are both told to refresh.
            response?.let {
                responseLiveData.value = response
                postUpdateOnGroupFeed()
                HomeRefreshNotifier.sendDaysRefresh()
                setLoaderStatusSuccess()
            }
        }

        return responseLiveData
    }

    fun getCompliments(groupId: String) {
        setLoaderStatusLoading()

        compositeDisposable.addDisposable(
            groupRepo.getRandomCompliment(groupId)
                .subscribe({
                    setLoaderStatusSuccess()
                    complimentList.value = it
                }, ::dispatchOnError
                )
        )
    }

    fun getConvo() {
        setLoaderStatusLoading()
        compositeDisposable.addDisposable(
            groupRepo.getConvo()
                .subscribe({
                    setLoaderStatusSuccess()
                    groupConvoList.value = it
                }, ::dispatchOnError)
        )
    }


    fun getFeedItemDetailById(
        feedId: String, viewType: String? = null
    ): MutableLiveData<FeedItemDetailModel> {
        val changeOnAcceptOnDeclineData = MutableLiveData<FeedItemDetailModel>()
        compositeDisposable.addDisposable(
            groupRepo.getFeedItemDetailById(feedId, viewType)
                .subscribe({ changeOnAcceptOnDeclineData.value = it }, ::dispatchOnError)
        )
        return changeOnAcceptOnDeclineData
    }

    /**
     * Filled by getFeedItemDetailByIdDetail, and therefore also after updateFeed and postAnswer.
     * Its errors go to feedDetailDispatchOnError rather than dispatchOnError.
     */
    private val _feedItemDetailLiveData = MutableLiveData<FeedItemDetailModel>()
    val feedItemDetailLiveData: LiveData<FeedItemDetailModel> get() = _feedItemDetailLiveData

    fun getFeedItemDetailByIdDetail(
        feedId: String, viewType: String? = "ANY_RANDOM_VALUE"
    ) {
        compositeDisposable.addDisposable(
            groupRepo.getFeedItemDetailById(feedId, viewType)
                .subscribe({ _feedItemDetailLiveData.value = it }, ::feedDetailDispatchOnError)
        )
    }


    /**
     * Used for a full (re)load: it replaces the first-page LiveData, resets paginationLoading and
     * reseeds the cursor. A null cursor argument is passed to the repository as is.
     */
    fun getGroupFeed(
        groupId: String, cursor: String? = null, viewType: String? = null, activityId: String? = null
    ) {
        setLoaderStatusLoading()
        compositeDisposable.addDisposable(groupRepo.getGroupFeed(
            groupId, cursor, viewType, activityId
        ).subscribe({
            setLoaderStatusSuccess()
            paginationLoading = false
            // The same rule as onResponseSuccess applies: a null upCursor marks pagination ended,
            // so a refreshed short feed stops further page requests.
            nextToLoad = it.upCursor
            if (nextToLoad == null) {
                paginationEnded = true
            }
            // Builds a new response with a copied feed list, so the posted value does not share
            // its list with the repository result.
            groupFeedMutableLiveData.value = GroupFeedResponse(
                it.feeds.toList(), it.total, it.downCursor, it.upCursor, it.bothCursor, it.emptyState
            )
        }, ::dispatchOnErrorInGroup))
    }

    fun getGroupInfo(groupId: String) {
        setLoaderStatusLoading()
        compositeDisposable.addDisposable(
            groupRepo.getGroupInfo(groupId)
                .subscribe({
                    setLoaderStatusSuccess()
                    groupInfoLiveData.value = it
                }, ::dispatchOnError)
        )
    }

    fun getGroupPrompts() {
        setLoaderStatusLoading()
        compositeDisposable.addDisposable(
            groupRepo.getGroupPrompts()
                .subscribe({
                    setLoaderStatusSuccess()
                    groupPromptLiveData.value = it
                }, ::dispatchOnError)
        )
    }

    fun getRandomQuestion() {
        setLoaderStatusLoading()
        compositeDisposable.addDisposable(
            groupRepo.getRandomQuestion()
                .subscribe({
                    setLoaderStatusSuccess()
                    randomQuestionLiveData.value = it
                }, ::dispatchOnError)
        )
    }

    /**
     * Calls are ignored while a page is in flight. Otherwise the stored cursor is pushed; if
     * pagination has ended or the cursor is null, it marks pagination ended.
     */
    fun loadNextPage() {
        if (paginationLoading) return
        if (!paginationEnded) {
            nextToLoad?.let {
                paginationLoading = true
                pagination.onNext(it)
                return
            }
        }
        paginationEnded = true
    }

    fun postAnswer(request: PostAnswerRequest, groupId: String) {
        setLoaderStatusLoading()

        compositeDisposable.addDisposable(
            groupRepo.postAnswer(request)
                .subscribe({
                    setLoaderStatusSuccess()
                    answerResponseLiveData.value = it
                    // The socket event carries the id of the created answer taken from the post
                    // response, together with the group and feed ids.
                    val model = GroupAnswerAddedSocketEventModel(
                        groupId = groupId,
                        feedId = request.feedId,
                        answerId = it.result.id
                    )
                    SocketManager.emit("add_answer", model)
                    feedIdThatWasUpdated = request.feedId
                    // Refetches only the answered item, with the "notification" view type, instead
                    // of reloading the whole feed as postCompliment and postQuestion do.
                    getFeedItemDetailByIdDetail(request.feedId, "notification")

                }, ::dispatchOnError)
        )

    }

    fun postCompliment(request: PostComplimentRequest) {
        setLoaderStatusLoading()
        compositeDisposable.addDisposable(
            groupRepo.postCompliment(request)
                .subscribe({
                    setLoaderStatusSuccess()
                    complimentResponseLiveData.value = it
                    postUpdateOnGroupFeed()
                    // The feed update is triggered before the socket event is emitted, and both
                    // happen only after the post succeeds.
                    SocketManager.emit(
                        "add_compliment",
                        FeedItemAddedSocketEventModel(request.groupId, it.result.id)
                    )
                }, ::dispatchOnError)
        )
    }

    fun postQuestion(request: PostQuestionRequest) {
        setLoaderStatusLoading()
        compositeDisposable.addDisposable(
            groupRepo.postQuestion(request)
                .subscribe({
                    setLoaderStatusSuccess()
                    questionResponseLiveData.value = it
                    postUpdateOnGroupFeed()
                    SocketManager.emit(
                        "add_question",
                        FeedItemAddedSocketEventModel(request.groupId, it.result.id)
                    )
                }, ::dispatchOnError)
        )
    }

    /**
     * Refreshes a single feed item through the detail LiveData, using the default view type of
     * getFeedItemDetailByIdDetail.
     */
    override fun updateFeed(feedId: String) {
        getFeedItemDetailByIdDetail(feedId)
    }

    /**
     * Fetches the answers of a feed item through getAnswer and passes activityId as the page
     * number, starting at 1 by default. Each call returns its own LiveData.
     */
    fun getGroupInfo(
        feedId: String, activityId: Int = 1
    ): MutableLiveData<BaseResponseNew<List<GroupAnswerResponse>>> {
        setLoaderStatusLoading()
        val changeOnAcceptOnDeclineData = MutableLiveData<BaseResponseNew<List<GroupAnswerResponse>>>()
        compositeDisposable.addDisposable(groupRepo.getAnswer(feedId, page = activityId)
            .subscribe({
                setLoaderStatusSuccess()
                changeOnAcceptOnDeclineData.value = it
            }, ::dispatchOnError))
        return changeOnAcceptOnDeclineData
    }

    /**
     * Exposes the first-page feed as read-only LiveData. Observers also need
     * getGroupFeedPaginatingLiveData to receive later pages.
     */
    fun getGroupFeedLiveData(): LiveData<GroupFeedResponse> {
        return groupFeedMutableLiveData
    }

    fun getGroupFeedPaginatingLiveData(): LiveData<GroupFeedResponse> {
        return groupFeedPaginatingMutableLiveData
    }

}
