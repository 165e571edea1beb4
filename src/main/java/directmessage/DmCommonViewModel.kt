/*
 * Holds the current direct-message conversation and a conversation uid, each behind read-only
 * LiveData. Callers push values through the two methods and observers react to the streams.
 */
package directmessage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.miretra.android.longwalksdm.data.dto.DMConversation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DmCommonViewModel : ViewModel() {

    private val conversation = MutableLiveData<DMConversation>()
    val conversationLive: LiveData<DMConversation> = conversation
    
    private val updatedUid = MutableLiveData<String>()
    val updatedUidLive: LiveData<String> = updatedUid

    fun getUpdatedConversation(uid:String) {
        viewModelScope.launch {
            // Runs in viewModelScope, so the uid is dropped if the view model is cleared within
            // 300 ms. Each call posts its own value.
            delay(300)
            updatedUid.value = uid
        }
    }
    
    fun setConversation(dmConversation: DMConversation) {
        conversation.value = dmConversation
    }


}
