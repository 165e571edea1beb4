/*
 * Loads the current user's steps feed in pages and creates invite links. getStepsData fetches the
 * first page of the given type into liveDataUserData. loadNextPage emits the stored next token
 * into a processor whose chain fetches later pages into livePaginatedResponse. nextToLoad,
 * paginationEnded and paginationLoading are shared, so only one page request runs at a time and
 * none is sent after the last page. The invite method reports loading, then success or failure of
 * the link request, through postLoaderStatus.
 */
package com.miretra.android.flow.user.vm

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.invite.NavigationSource
import app.binding.AppUtils
import app.binding.addDisposable
import app.binding.flowableIoTransformer
import app.binding.toObservableSingle
import callback.ResultCallback
import com.miretra.android.appdata.dto.response.user.PaginatedFeedResponse
import com.miretra.android.flow.home.vm.SelectContactsViewModel
import com.miretra.android.lwcommonui.LoadState
import com.miretra.android.lwcommonui.ProgressHost
import io.reactivex.processors.PublishProcessor

class StepsFragmentViewModel : SelectContactsViewModel() {
    private var nextToLoad: String? = null
    var paginationEnded = false
        private set
    var paginationLoading = false
        private set

    val liveDataUserData: LiveData<PaginatedFeedResponse>
        get() = mutableUserData

    private val mutableUserData = MutableLiveData<PaginatedFeedResponse>()

    val livePaginatedResponse: LiveData<PaginatedFeedResponse>
        get() = mutablePaginatedResponse

    private val mutablePaginatedResponse = MutableLiveData<PaginatedFeedResponse>()

    private val pagination: PublishProcessor<String> = PublishProcessor.create<String>()

    var fromScreen: NavigationSource = NavigationSource.PROFILE

    init {
        setUpPagination()
    }

    /**
     * Error path for the first page: it clears the loading indicator and the in-flight flag, so
     * loadNextPage is not left blocked.
     */
    private fun dispatchOnErrorStepsData(e: Throwable) {
        super.dispatchOnError(e)
        mutableLoading.setValue(false)
        paginationLoading = false
    }

    /**
     * Example: a first page whose next is null sets paginationEnded, so loadNextPage returns
     * without a request.
     */
    private fun dispatchOnSuccess(response: PaginatedFeedResponse) {
        mutableLoading.setValue(false)
        paginationLoading = false
        nextToLoad = response.next
        if (nextToLoad == null) {
            paginationEnded = true
        }
        mutableUserData.setValue(response)
    }

    //handle response for pagination
    @SuppressLint("NullSafeMutableLiveData")
    private fun onResponseSuccess(response: PaginatedFeedResponse?) {
        // A null response is ignored, leaving nextToLoad and paginationEnded as they were.
        response?.run {
            nextToLoad = response.next
            if (nextToLoad == null) {
                paginationEnded = true
            }
            //set data without updating loading state
            mutablePaginatedResponse.setValue(this!!)
        }

    }

    /**
     * Later pages are requested with cardToBeLoaded, not with the type passed to getStepsData, so
     * the two must match for pages to belong to the same feed. Up to 10 tokens are buffered, and
     * requests run one at a time.
     */
    private fun setUpPagination() {
        addDisposable(
            compositeDisposable,
            pagination
                .onBackpressureBuffer(10, true)
                .concatMapSingle { page -> userRepo.getMyPathResponse(AppUtils.currentUserId(), cardToBeLoaded, null, page).toObservableSingle() }
                .compose(flowableIoTransformer())
                .doOnNext {
                    paginationLoading = false
                }
                .subscribe({
                    onResponseSuccess(it)
                }, {
                    // Cleared before the error is dispatched and the chain rebuilt, so
                    // loadNextPage works again once resubscribed.
                    paginationLoading = false
                    dispatchOnError(it)
                    setUpPagination()
                })
        )
    }

    /**
     * Resets paging and requests the first page for type. With showLoading false the indicator is
     * not raised, but both result paths still set it to false.
     */
    fun getStepsData(s: String? = null, showLoading: Boolean = true, type: String) {
        paginationLoading = true
        paginationEnded = false
        if (showLoading)
            mutableLoading.setValue(true)
        addDisposable(
            compositeDisposable,
            userRepo.getMyPathResponse(AppUtils.currentUserId(), type, null)
                .subscribe({
                    dispatchOnSuccess(it)
                }, {
                    dispatchOnErrorStepsData(it)
                })
        )
    }


    /**
     * request next page
     */
    fun loadNextPage() {
        if (paginationLoading) {
            //return early if still receiving response for previous page
            return
        }

        // Example: after the last page, nextToLoad is null, so this call only marks the end and
        // sends nothing.
        if (paginationEnded || nextToLoad == null) {
            // return early if pagination was ended or next page link is unavailable
            paginationEnded = true
            return
        }

        // Set before emitting, so a call made before the response arrives returns early.
        paginationLoading = true
        pagination.onNext(nextToLoad!!)
    }

    /**
     * Posts LOADING before asking deepLinkHandlingUsecase for the link. inviteLinkListener later
     * posts SUCCESS or FAILURE when the use case reports back, and the returned LiveData comes
     * straight from the use case.
     */
    fun shareAppFirebaseLinkNewInviteFlow(
        navigatedFrom: NavigationSource,
        campaignName: String? = null,
        adgroupName: String? = null,
        creativeName: String? = null
    ): LiveData<String> {
        postLoaderStatus(ProgressHost.StateHolder(LoadState.LOADING))

      return   deepLinkHandlingUsecase.getInviteLink(navigatedFrom, campaignName,
            adgroupName, creativeName, inviteLinkListener)

    }

    /**
     * Feed type used for every page after the first; it defaults to "entries".
     */
    var cardToBeLoaded: String="entries"

    /**
     * Turns the use case's result callback into loader states for the invite flow.
     */
    private val inviteLinkListener = object : ResultCallback {
        override fun onFailure() {
            postLoaderStatus(ProgressHost.StateHolder(LoadState.FAILURE))
        }

        override fun onSuccess() {
            postLoaderStatus(ProgressHost.StateHolder(LoadState.SUCCESS))
        }
    }
}
