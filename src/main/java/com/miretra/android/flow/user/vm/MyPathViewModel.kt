/*
 * Loads a user's path feed in pages, for the given apiType and otherUserId, using the current
 * user's id from AppUtils. getMyPaths fetches the first page into data. loadNextPage emits the
 * stored next token into a processor whose chain fetches later pages into livePaginatedResponse.
 * Both paths share nextToLoad, paginationEnded and paginationLoading. These flags stop
 * loadNextPage from sending a second request while one is pending or after the last page.
 */
package com.miretra.android.flow.user.vm

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.binding.AppUtils
import app.binding.SingleEventLiveData
import app.binding.addDisposable
import app.binding.flowableIoTransformer
import app.binding.logMessage
import app.binding.singleIoTransformer
import app.binding.toObservableSingle
import com.miretra.android.appdata.dto.response.user.PaginatedFeedResponse
import com.miretra.android.flow.home.vm.SelectContactsViewModel
import io.reactivex.processors.PublishProcessor

/**
 * otherUserId and apiType are fixed at construction and sent with every request, for the first
 * page and for later pages alike.
 */
class MyPathViewModel constructor(private val otherUserId: String, private val apiType: String) :
    SelectContactsViewModel() {

    private var nextToLoad: String? = null
    var paginationEnded = false
        private set
    var paginationLoading = false
        private set

    val data: LiveData<PaginatedFeedResponse>
        get() = mutableOtherUserData

    private val mutableOtherUserData = MutableLiveData<PaginatedFeedResponse>()

    private val pagination: PublishProcessor<String> = PublishProcessor.create<String>()

    /**
     * Later pages are delivered here rather than to data; a failed page request sets null here.
     */
    private val mutablePaginatedResponse = SingleEventLiveData<PaginatedFeedResponse>()
    val livePaginatedResponse: LiveData<PaginatedFeedResponse>
        get() = mutablePaginatedResponse

    init {
        setUpPagination()
    }

    private fun onResponseSuccess(response: PaginatedFeedResponse?) {
        response?.run {
            nextToLoad = response.next
            if (nextToLoad == null) {
                paginationEnded = true
            }
            //set data without updating loading state
            mutableOtherUserData.setValue(this)

        }

    }


    /**
     * The suppression covers the null that the error branch sets on mutablePaginatedResponse.
     */
    @SuppressLint("NullSafeMutableLiveData")
    private fun setUpPagination() {
        // Up to 10 tokens are buffered, and concatMapSingle runs one request at a time, keeping
        // pages in emission order.
        addDisposable(
            compositeDisposable,
            pagination
                .onBackpressureBuffer(10, true)
                .concatMapSingle { page ->
                        userRepo.getMyPathResponse(
                            AppUtils.currentUserId(),
                            apiType,
                            otherUserId,
                            page
                        ).toObservableSingle()
                }
                .compose(flowableIoTransformer())
                .doOnNext {
                    paginationLoading = false
                }
                .subscribe({
                    // Example: a response whose next holds a token stores that token for the next
                    // loadNextPage call; a null next marks the end, so later calls return early.
                    nextToLoad = it.next
                    if (nextToLoad == null) {
                        paginationEnded = true
                    }
                    mutablePaginatedResponse.setValue(it)
                },
                    {
                        for (i in 0..4)
                            logMessage("Pagination break! Subscribing again.")
                        // On a failed page, observers of livePaginatedResponse receive null, so
                        // they must accept a null value.
                        mutablePaginatedResponse.setValue(null)
                        paginationLoading = false
                        // The error terminated the subscription, so the chain is rebuilt;
                        // paginationLoading is cleared first so loadNextPage can retry with the
                        // same nextToLoad.
                        setUpPagination()
                    })
        )
    }

    /**
     * Resets paging and fetches the first page. doOnEvent clears paginationLoading on both success
     * and error, so loadNextPage is unblocked either way.
     */
    fun getMyPaths() {
        paginationLoading = true
        paginationEnded = false

        addDisposable(
            compositeDisposable,
            userRepo.getMyPathResponse(AppUtils.currentUserId(), apiType, otherUserId).toObservableSingle()
                .compose(singleIoTransformer())
                .doOnEvent { _, _ ->
                    paginationLoading = false
                }.subscribe({
                    nextToLoad = it.next
                    if (nextToLoad == null) {
                        paginationEnded = true
                    }
                    mutableOtherUserData.setValue(it)
                },
                    {

                    })
        )

    }

    /**
     * request next page
     */
    fun loadNextPage() {
        // Ignored while a page request is still pending.
        if (paginationLoading) return
        if (paginationEnded || nextToLoad == null) {
            // return early if pagination was ended or next page link is unavailable
            paginationEnded = true
            return
        }
        // Set before emitting, so repeated scroll callbacks cannot queue the same token twice.
        paginationLoading = true
        pagination.onNext(nextToLoad!!)
    }
}
