/*
 * Relays onboarding checklist state between a socket event and UI observers through LiveData.
 * Creating an instance registers a listener on "onboarding_checklist"; each payload is parsed and,
 * when complete, posted to checkListUpdates. emitChecklist sends a request on the same event and
 * records that it did so, while the post methods feed navigationState and popUpData for observers.
 */
package unnamed

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.binding.JourneyTaskType
import io.socket.emitter.Emitter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.socket.model.CheckListUpdateEmit
import com.miretra.android.appdata.socket.model.CheckListUpdates
import com.miretra.android.appdata.socket.model.CheckListUpdatesDto
import app.dispatch.DebugLog
import org.json.JSONObject
import app.socket.SocketManager.SocketConnection as SocketManager

class CheckListManager {
    /**
     * Pairs the navigation target with an optional payload; it is written with setValue, so
     * writers must be on the main thread.
     */
    private val navigationStateSource = MutableLiveData<Pair<NavigationState, Any?>>()
    val navigationState: LiveData<Pair<NavigationState, Any?>> = navigationStateSource
    private val popUpSource = MutableLiveData<Pair<JourneyTaskType, String>>()
    val popUpData: LiveData<Pair<JourneyTaskType, String>> = popUpSource
    /**
     * Set by emitChecklist and never cleared, so isEmitted stays true for the rest of this
     * instance's life.
     */
    private var emitted = false
    private val checkListUpdatesSource = MutableLiveData<CheckListUpdates>()
    val checkListUpdates: LiveData<CheckListUpdates> = checkListUpdatesSource
    private var socketListener = Emitter.Listener {
        onSocketEvent(it)
    }

    /**
     * Equality and hash depend only on checkListElement, so two states with the same element, or
     * both null, compare equal, including inside the Pair held by navigationState.
     */
    class NavigationState(val checkListElement: JourneyTaskType?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NavigationState) return false

            return checkListElement == other.checkListElement
        }

        override fun hashCode(): Int {
            return checkListElement?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "NavigationState(checkListElement=$checkListElement)"
        }

    }

    init {
        SocketManager.on("onboarding_checklist", socketListener)
    }


    /**
     * Only os[0] is read; an empty array, a payload that is not a JSONObject, or malformed JSON
     * throws, and the catch below logs it and drops the event.
     */
    private fun onSocketEvent(os: Array<Any?>) {
        try {
            Log.i("check list updated", "${os[0]}")
            val listType = object : TypeToken<CheckListUpdatesDto>() {}.type
            val gson = Gson()
            val dto: CheckListUpdatesDto = gson.fromJson((os[0] as JSONObject).toString(), listType)
            // A payload missing any of the five fields is skipped silently, and observers keep the
            // previous value.
            if (dto.completedTask != null && dto.disableChecklist !=null && dto.title !=null && dto.totalTask !=null && dto.userId !=null) {
                val checkListData = CheckListUpdatesDto.getCheckListUpdates(
                    dto.userId,
                    dto.disableChecklist,
                    dto.completedTask,
                    dto.totalTask,
                    dto.title,
                )
                // postValue can be called from any thread, unlike setValue, and the value reaches
                // observers on the main thread.
                checkListUpdatesSource.postValue(checkListData)
            }
        } catch (e: Exception) {
            Log.e("CheckListManager", "checklist parsing error : ", e)
        }
    }

    /**
     * The flag is set before sending, and any reply on the same event name is handled by
     * onSocketEvent.
     */
    fun emitChecklist() {
        emitted = true
        SocketManager.emit(
            "onboarding_checklist",
            CheckListUpdateEmit("4.3.0", "android")
        )
        DebugLog.logCaller("Checklist socket emitted")


    }

    fun postPopUp(popUpData: Pair<JourneyTaskType, String>) {
        popUpSource.setValue(popUpData)
    }

    fun postNavigation(navigationState: NavigationState, data: Any? = null) {
        val navigationData = Pair(navigationState, data)
        navigationStateSource.setValue(navigationData)
    }

    fun isEmitted() = emitted

    /**
     * This is false when nothing has been posted yet, because value is then null, and also after
     * postEmptyNavigation.
     */
    fun isInviteShown() = navigationState.value?.first?.checkListElement == JourneyTaskType.INVITE

    fun postEmptyNavigation() {
        navigationStateSource.setValue(Pair(NavigationState(null), null))
    }

    fun postNonePopUp() {
        popUpSource.setValue(Pair(JourneyTaskType.NA, ""))
    }
}
