package app.chat3

import android.util.Log
import app.dispatch.EventMessage
import com.cometchat.pro.core.CometChat
import com.cometchat.pro.exceptions.CometChatException
import org.greenrobot.eventbus.EventBus

/**
 * The CometChat socket, connected by hand since init turns automatic connection off. A connection
 * is announced as a sticky EventMessage with code 4001, a lost one with 4002.
 */
object ChatSocketConnection {

    private const val TAG = "ChatSocketConnection"
    private var connected = false

    fun isConnected(): Boolean = connected

    fun connect() {
        CometChat.connect(object : CometChat.CallbackListener<String>() {
            override fun onSuccess(result: String) {
                connected = true
                EventBus.getDefault().postSticky(EventMessage(null, 4001))
            }

            override fun onError(e: CometChatException) {
                Log.e(TAG, "comet chat socket connection failed: ${e.message}")
                // Only a lost connection posts 4002: DmFlowStartActivity reconnects on it, and a
                // connect that keeps failing would loop.
                if (connected) {
                    connected = false
                    EventBus.getDefault().postSticky(EventMessage(null, 4002))
                }
            }
        })
    }
}
