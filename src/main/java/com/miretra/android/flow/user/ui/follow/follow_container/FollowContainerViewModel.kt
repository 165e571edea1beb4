/*
 * Holds a LiveData channel that carries a tag string to observers when another screen asks for a
 * refresh. The user repository is injected lazily through Koin.
 */
package com.miretra.android.flow.user.ui.follow.follow_container

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.miretra.android.base.LWBaseViewModel
import com.miretra.android.repository.UserRepo
import org.koin.core.component.inject

class FollowContainerViewModel : LWBaseViewModel() {

    private val userRepo: UserRepo by inject()

    private val _refreshScreen = MutableLiveData<String>()

    val refreshScreen: LiveData<String> = _refreshScreen

    /*
     Emits fromTag through refreshScreen so that its observers can refresh their screens.
     */
    fun commandToRefreshOtherScreen(fromTag: String) {
        // postValue can be called off the main thread; if several values are posted before the
        // main thread handles them, observers get only the last one.
        _refreshScreen.postValue(fromTag)
    }


}
