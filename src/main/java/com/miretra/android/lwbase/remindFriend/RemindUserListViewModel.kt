/*
 * Fetches the remind-friend list for a date from the injected DailyContentRepo and posts each
 * successful result to remindUserList. The Rx subscription is added to compositeDisposable, and
 * errors go to dispatchOnError rather than into the LiveData.
 */
package com.miretra.android.lwbase.remindFriend

import androidx.lifecycle.MutableLiveData

import com.miretra.android.appdata.dto.response.remind.ToBeRemindedFriends
import com.miretra.android.base.LWBaseViewModel
import com.miretra.android.repository.DailyContentRepo

import app.binding.addDisposable

import org.koin.core.component.inject

class RemindUserListViewModel : LWBaseViewModel() {
    private val dailyContentRepo: DailyContentRepo by inject()
    var remindUserList: MutableLiveData<ToBeRemindedFriends>? = MutableLiveData<ToBeRemindedFriends>()

    fun getRemindUserList(date: String) {
        addDisposable(compositeDisposable,
            dailyContentRepo.getRemindFriendList(date).subscribe(
                { result -> dispatchOnSuccess(result) },
                { error -> dispatchOnError(error) }))

    }

    private fun dispatchOnSuccess(result: ToBeRemindedFriends) {
        remindUserList?.setValue(result)
    }
}
