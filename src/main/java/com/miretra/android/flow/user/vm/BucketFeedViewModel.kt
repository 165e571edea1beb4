/*
 * Loads a bucket's feed page by page. getBucketData fetches the first page into liveDataUserData,
 * and loadNextPage pushes the stored next-page token into a processor whose chain fetches later
 * pages into livePaginatedResponse. Both paths share nextToLoad, paginationEnded and
 * paginationLoading, and these flags keep loadNextPage to one pending page request and stop it
 * after the last page. bucketID must be set before either call, because both read it.
 */
package com.miretra.android.flow.user.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.binding.addDisposable
import app.binding.flowableIoTransformer
import app.binding.toObservableSingle
import com.miretra.android.appdata.dto.response.user.PaginatedBucketFeedResponse
import com.miretra.android.flow.home.vm.SelectContactsViewModel
import io.reactivex.processors.PublishProcessor

class BucketFeedViewModel : SelectContactsViewModel() {
    /**
     * Reading this before it is assigned throws, because it is lateinit; the pagination chain
     * reads it only when a token is emitted.
     */
    lateinit var bucketID: String

    var otherUserId: String? = null
    var paginationEnded = false
        private set
    var paginationLoading = false
        private set
    /**
     * Token for the next page, copied from the last response's next field; null means there is no
     * further page.
     */
    private var nextToLoad: String? = null

    private val mutableUserData = MutableLiveData<PaginatedBucketFeedResponse>()
    val liveDataUserData: LiveData<PaginatedBucketFeedResponse>
        get() = mutableUserData


    private val mutablePaginatedResponse = MutableLiveData<PaginatedBucketFeedResponse>()

    val livePaginatedResponse: LiveData<PaginatedBucketFeedResponse>
        get() = mutablePaginatedResponse

    /**
     * Each token emitted here triggers one page request in the chain built by setUpPagination.
     */
    private val pagination: PublishProcessor<String> = PublishProcessor.create<String>()

    init {
        setUpPagination()
    }


    /**
     * Error path for the first-page request: it clears the loading indicator and the in-flight
     * flag, so loadNextPage is not blocked after a failed first load.
     */
    private fun dispatchOnErrorStepsData(e: Throwable) {
        super.dispatchOnError(e)
        mutableLoading.setValue(false)
        paginationLoading = false
    }

    private fun dispatchOnSuccess(response: PaginatedBucketFeedResponse) {
        mutableLoading.setValue(false)
        paginationLoading = false
        nextToLoad = response.next
        if (nextToLoad == null) {
            paginationEnded = true
        }
        mutableUserData.setValue(response)
    }

    /**
     * A null response is ignored, so nextToLoad and paginationEnded keep their previous values.
     */
    private fun onResponseSuccess(response: PaginatedBucketFeedResponse?) {
        response?.run {
            nextToLoad = response.next
            if (nextToLoad == null) {
                paginationEnded = true
            }
            mutablePaginatedResponse.setValue(this)
        }
    }

    private fun setUpPagination() {
        // Up to 10 tokens are buffered, and concatMapSingle runs the requests one at a time in
        // emission order, so pages arrive in sequence.
        addDisposable(
            compositeDisposable,
            pagination
                .onBackpressureBuffer(10, true)
                .concatMapSingle { page -> userRepo.getBucketFeed(bucketID, otherUserId, page).toObservableSingle() }
                .compose(flowableIoTransformer())
                .doOnNext {
                    paginationLoading = false
                }
                .subscribe({
                    onResponseSuccess(it)
                }, {
                    // An error ends this subscription, so the chain is rebuilt on the same
                    // processor to let later loadNextPage calls still reach the repository.
                    dispatchOnError(it)
                    paginationLoading = false
                    setUpPagination()
                })
        )
    }

    /**
     * Restarts from the first page. Marking loading here makes loadNextPage return early until the
     * first response arrives; with showLoading false the indicator is not raised, but both result
     * paths still clear it.
     */
    fun getBucketData(showLoading: Boolean = true) {
        paginationLoading = true
        paginationEnded = false
        if (showLoading)
            mutableLoading.setValue(true)
        addDisposable(
            compositeDisposable,
            userRepo.getBucketFeed(bucketID, otherUserId)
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

        // Example: after a response whose next is null, nextToLoad is null, so this call only
        // marks the end and sends nothing.
        if (paginationEnded || nextToLoad == null) {
            // return early if pagination was ended or next page link is unavailable
            paginationEnded = true
            return
        }

        // Set before emitting, so a second call made before the response arrives returns early.
        paginationLoading = true
        pagination.onNext(nextToLoad!!)
    }

}
