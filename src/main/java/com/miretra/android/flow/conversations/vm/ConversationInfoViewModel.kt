/*
 * Fetches a group's intro through the injected ConversationRepo and exposes the latest result as
 * read-only LiveData, so getGroupIntro must be called before observers receive anything.
 */
package com.miretra.android.flow.conversations.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.miretra.android.appdata.dto.response.conversation.GroupIntroResponse
import com.miretra.android.base.LWBaseViewModel
import com.miretra.android.repository.ConversationRepo
import org.koin.core.component.inject
import app.binding.addDisposable

class ConversationInfoViewModel :LWBaseViewModel(){
    /**
     * Resolved lazily from Koin on first use.
     */
    private val conversationRepo : ConversationRepo by inject()

    private val mutableGroupIntroData = MediatorLiveData<GroupIntroResponse>()

    /**
     * Each call overwrites the shared value; failures go to the base dispatchOnError.
     */
    fun getGroupIntro(groupId:String){
        addDisposable(compositeDisposable,conversationRepo.getGroupIntro(groupId)
            .subscribe({
                mutableGroupIntroData.value = it
            }, {
                dispatchOnError(it)
            })
        )
    }

    fun getGroupIntroLiveData():LiveData<GroupIntroResponse>{
        return mutableGroupIntroData
    }
}
