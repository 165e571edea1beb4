/*
 * Carries share requests between screens: a Shareable and a ShareAction each go out through their
 * own SingleLiveEvent, exposed read-only as LiveData.
 */
package app.share

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.util.SingleLiveEvent

class ShareViewModel : ViewModel() {

    private val _shareables = SingleLiveEvent<Shareable> ()
    private val _actions = SingleLiveEvent<ShareAction> ()

    /**
     * Assigning LiveData.value must happen on the main thread.
     */
    fun sendAction(action: ShareAction) {
        _actions.value = action
    }

    fun postShareable(shareable: Shareable) {
        _shareables.value = shareable
    }

    fun getActions(): LiveData<ShareAction?> = _actions

    fun getData(): LiveData<Shareable?> = _shareables

}
