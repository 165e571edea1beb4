/*
 * A process-wide store of captured calls, keyed by id in insertion order, that publishes a
 * newest-first snapshot through LiveData after each change.
 */
package network.inspector

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap

/**
* Holds the captured API calls and publishes them, newest first.
*/
object ApiCallRegistry {
    private val callsLiveData = MutableLiveData<List<ApiCall>>()
    private val apiCalls: MutableMap<String, ApiCall>
    
    init {
        apiCalls = Collections.synchronizedMap(LinkedHashMap())
    }

    val calls: LiveData<List<ApiCall>>
        get() = callsLiveData

    fun clear() {
        synchronized(apiCalls) {
            apiCalls.clear()
            publish(apiCalls)
        }
    }

    fun getCall(id: String): ApiCall? {
        synchronized(apiCalls) {
            return apiCalls[id]
        }
    }

    /**
     * Copies the values into a fresh list and reverses insertion order so the newest call comes
     * first; postValue lets this run off the main thread.
     */
    private fun publish(map: MutableMap<String, ApiCall>) {
        val values: MutableList<ApiCall> = ArrayList()
        values.addAll(map.values)
        values.reverse()

        callsLiveData.postValue(values)
    }
}
