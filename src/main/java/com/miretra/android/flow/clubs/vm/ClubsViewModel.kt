/*
 * Loads club data through clubRepo inside viewModelScope and exposes the results as LiveData.
 * Discovery pages, bottom-sheet categories and headers each feed one private MutableLiveData,
 * while per-category lookups and joins return a fresh LiveData on each call. Loader status is set
 * to loading before a request and to success only when the repository returns non-null, and
 * failures reach dispatchOnError through the per-call handler classes.
 */
package com.miretra.android.flow.clubs.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.club.revamp.ClubRevampState
import com.google.gson.Gson
import com.miretra.android.appdata.dto.response.clubs.joined.ClubJoinedResponse
import com.miretra.android.data.firebase.FirebaseSources
import com.miretra.android.flow.clubs.model.CategoryClubModel
import com.miretra.android.flow.clubs.model.ClubCategoryResponseDto
import com.miretra.android.flow.clubs.model.ClubsModel
import com.miretra.android.flow.clubs.model.JoinLeftClubRequest
import com.miretra.android.flow.clubs.vm.LoadState as CategoryApiState
import com.miretra.android.flow.home.vm.SelectContactsViewModel
import kotlinx.coroutines.launch
import org.koin.core.component.inject

class ClubsViewModel : SelectContactsViewModel() {
    private val mutableDiscoveryClubsResponse = MutableLiveData<ClubsModel>()
    private val mutableCategoryClubsResponse = MutableLiveData<CategoryClubModel>()
    private val mutableClubHeadersResponse = MutableLiveData<ClubsModel>()
    /**
     * Keyed by category id; an entry is LOADING while a request runs and SUCCESS with its item
     * once loaded.
     */
    val map = hashMapOf<String, Pair<CategoryApiState, ClubCategoryResponseDto?>>()
    /**
     * CategoryClubsErrorHandler assigns it after dispatching an error; the other handlers leave it
     * untouched.
     */
    var dataError = MediatorLiveData<Throwable>()

    init {
        setupActivityBadge()
    }

    /**
     * Lazy Koin lookup without synchronization, first read in getClubHeaders for its
     * visibilityCode.
     */
    private val clubAbHandle: ClubRevampState by inject(mode = LazyThreadSafetyMode.NONE)

    /**
     * Assigned in the init block, so it is set before any caller can read it.
     */
    lateinit var activityLiveData: LiveData<Int>

    private fun setupActivityBadge() {
        activityLiveData = FirebaseSources.registerActivityBadgeObserver()
    }

    fun getDiscoveryClubs(page: Int) {
        // A call made while apiInProgress is set is dropped, not queued.
        if (this.apiInProgress) return
        setLoaderStatusLoading()
        viewModelScope.launch {
            // A null result skips both the success status and the post.
            clubRepo.getDiscoveryClubs(page, DiscoveryClubsErrorHandler(this@ClubsViewModel))
                ?.let {
                    setLoaderStatusSuccess()
                    mutableDiscoveryClubsResponse.postValue(it)
                }
        }
    }


    val liveDiscoveryClubsResponse: LiveData<ClubsModel>
        get() = mutableDiscoveryClubsResponse

    val liveCategoryClubsResponse: LiveData<CategoryClubModel>
        get() = mutableCategoryClubsResponse

    /**
     * Unlike getDiscoveryClubs there is no in-progress guard, so overlapping calls each set the
     * value.
     */
    fun getCategoryClubs(ids: String) {
        setLoaderStatusLoading()
        viewModelScope.launch {
            clubRepo.getCategoryClubsBottomSheet(
                ids,
                CategoryClubsErrorHandler(this@ClubsViewModel)
            )?.let {
                setLoaderStatusSuccess()
                mutableCategoryClubsResponse.value = it
            }
        }
    }

    /**
     * A cached entry is copied in at once and this LiveData is never updated afterwards, so a call
     * made during a load only sees LOADING. Otherwise the id is sent as a one-element JSON array,
     * for example "42" becomes ["42"].
     */
    fun getCategoryClubsLiveData(
        categoryId: String
    ): MutableLiveData<Pair<CategoryApiState, ClubCategoryResponseDto?>> {
        val liveData = MutableLiveData<Pair<CategoryApiState, ClubCategoryResponseDto?>>()
        if (this.map.containsKey(categoryId) && this.map[categoryId] != null) {
            liveData.value = this.map[categoryId] as Pair<CategoryApiState, ClubCategoryResponseDto?>
        } else {
            // Marking the id first lets the response loop recognise it as requested.
            this.map[categoryId] = Pair(CategoryApiState.LOADING, null)
            val ids = mutableListOf<String>()
            ids.add(categoryId)
            val gson = Gson().toJson(ids)
            viewModelScope.launch {
                clubRepo.getCategoryClubs(gson, CategoryClubsLiveDataErrorHandler(this@ClubsViewModel))
                    ?.let {
                        // Items whose ids are not already in map are ignored.
                        it.data?.forEach { item ->
                            if (this@ClubsViewModel.map.containsKey(item.categoryId)) {
                                this@ClubsViewModel.map[item.categoryId] = Pair(CategoryApiState.SUCCESS, item)
                            }
                        }
                        // If the response omits the id, this emits (LOADING, null): requesting
                        // "42" but receiving only "7" emits that pair, and the check below then
                        // removes the entry.
                        liveData.value = this@ClubsViewModel.map[categoryId]
                    }
                // Removing a leftover LOADING entry, after a null result or a missing item, lets
                // the next call request again.
                if (this@ClubsViewModel.map[categoryId]?.first == CategoryApiState.LOADING) {
                    this@ClubsViewModel.map.remove(categoryId)
                }
            }
        }


        return liveData
    }

    /**
     * showLoader only affects the loading status; success is still set when headers arrive.
     */
    fun getClubHeaders(page: Int, showLoader: Boolean) {
        if (showLoader) {
            setLoaderStatusLoading()
        }
        viewModelScope.launch {
            clubRepo.getClubHeaders(page, clubAbHandle.visibilityCode, ClubHeadersErrorHandler(this@ClubsViewModel))
                ?.let {
                    setLoaderStatusSuccess()
                    mutableClubHeadersResponse.postValue(it)
                }
        }
    }

    val liveClubHeadersResponse: LiveData<ClubsModel>
        get() = mutableClubHeadersResponse

    /**
     * Each call gets its own LiveData; a null repository result leaves it empty and the loader not
     * set to success.
     */
    fun joinClub(
        joinLeftClubRequest: JoinLeftClubRequest
    ): MutableLiveData<ClubJoinedResponse> {
        val joinClubResponseMediatorLiveData = MutableLiveData<ClubJoinedResponse>()
        setLoaderStatusLoading()
        viewModelScope.launch {
            clubRepo.joinClub(joinLeftClubRequest, JoinClubErrorHandler(this@ClubsViewModel))
                ?.let { clubJoinedResponse ->
                    setLoaderStatusSuccess()
                    joinClubResponseMediatorLiveData.value = clubJoinedResponse
                }
        }
        return joinClubResponseMediatorLiveData
    }
}
