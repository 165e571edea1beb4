/*
 * Keeps the audience choice for the share prompt, which starts as the journal tab title.
 * hideFromFriends sets the hide-from option and its friend list. It writes both to AppPrefs while
 * friendsHiddenFlag is false, and posts both to LiveData in every case. The other LiveData fields
 * and all the read-only views are private.
 */
package com.miretra.android.flow.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.binding.FeedTab
import com.miretra.android.utils.SharingOption as FriendShareOption
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.repository.HomeRepo

class SharePromptManager : KoinComponent {

    private var shareOption =  FeedTab.JOURNAL.title
    private var shareOptionSet = false
    private var friendsHiddenFlag = false
    /**
     * The lazy delegate does no locking, so homeRepo must not be read for the first time from two
     * threads at once.
     */
    private val homeRepo: HomeRepo by inject(mode = LazyThreadSafetyMode.NONE)

    private val shareOptionLive = MutableLiveData<String>()
    private val shareOptionObservable: LiveData<String> = shareOptionLive

    private val hiddenFriendsLive = MutableLiveData<List<String>>()
    private val hiddenFriendsObservable: LiveData<List<String>> = hiddenFriendsLive

    private val friendsListLive = MutableLiveData<List<String>>()
    private val friendsListObservable: LiveData<List<String>> = friendsListLive

    private val promptVisibleLive = MutableLiveData<Boolean>()
    private val promptVisibleObservable: LiveData<Boolean> = promptVisibleLive

    fun hideFromFriends(list: List<String>) {
        shareOptionSet = true
        if(!friendsHiddenFlag) {
            AppPrefs.shareOption = FriendShareOption.HIDE_FROM.title
            AppPrefs.promptShareFriendsHidden = list
        }
        // postValue can be called from any thread, and observers receive the option and the list
        // after this method returns.
        shareOptionLive.postValue(FriendShareOption.HIDE_FROM.title)
        hiddenFriendsLive.postValue(list)
    }
}
