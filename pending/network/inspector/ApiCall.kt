/*
 * A list item describing one captured API call: its request, the response or exception and
 * metadata, all readable anywhere but assignable only inside the class.
 */
package network.inspector

import com.ralvovio.plugins.network.internal.interceptor.logic.ExceptionData
import list.adapter.ListItem

class ApiCall : ListItem() {
    var requestId: String? = null
    private set

    var request: Request? = null
    private set

    var response: Response? = null
    private set

    var exceptionData: ExceptionData? = null
    private set

    var metadata: RequestMetadata? = null
    private set

    val curl: String
        get() = request!!.toCurl()

    /**
     * Prefers the exception's time over the response's, and is null when neither is present.
     */
    fun getTimestamp(): Long? {
        return exceptionData?.timeStamp ?: response?.timestamp
    }

    override fun isEqual(other: Any): Boolean {
        if (other is ApiCall) {
            return requestId == other.requestId && response == other.response && exceptionData == other.exceptionData
        }
        return false
    }
}
