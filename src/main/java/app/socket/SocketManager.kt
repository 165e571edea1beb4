/*
 * Keeps one socket.io connection to the server from SocketProvider and logs its connection and
 * login events. SocketConnection.connect attaches the listeners and opens the socket; if the
 * socket is already connected, it only posts event 328, the same event the connect and disconnect
 * handlers post. When the server sends login_required, the listener reconnects and emits login
 * with an empty BaseSocketModel. The emit method turns any payload into JSON through Gson before
 * sending it.
 */
package app.socket

import android.util.Log
import app.dispatch.EventBus
import com.google.gson.Gson
import com.miretra.android.longwalksnetwork.model.BaseSocketModel
import org.json.JSONObject
import io.socket.client.Socket
import io.socket.emitter.Emitter

object SocketManager {
    val TAG: String = SocketManager::class.java.simpleName

    val loginRequiredListener =
        Emitter.Listener { os ->

            SocketConnection.socket.connect()
            Log.i(TAG, "group socket login required ")
            // The payload goes through emit, so a serialisation failure is logged rather than
            // thrown.
            SocketConnection.emit("login", BaseSocketModel())
        }

    val loginSuccessListener =
        Emitter.Listener {
            Log.i(TAG, "socket login Successfully ")
        }

    object SocketConnection {
        private val connectListener = Emitter.Listener {
            handleConnected(it)
        }
        private val connectErrorListener = Emitter.Listener {
            handleConnectError(it)
        }
        private val disconnectListener = Emitter.Listener {
            handleDisconnected(it)
        }

        fun connect() {
            if (isConnected()) {
                EventBus.postSticky(328, null)
            } else {
                try {
                    // Each listener is removed before it is added again, so repeated calls leave
                    // one copy of each instead of stacking duplicates.
                    closeSocket()
                    socket.off("connect", connectListener)
                    socket.off("connect_error", connectErrorListener)
                    socket.off("disconnect", disconnectListener)
                    socket.off("login_required", loginRequiredListener)
                    socket.off("login_successful", loginSuccessListener)
                    socket.on("connect", connectListener)
                    socket.on("connect_error", connectErrorListener)
                    socket.on("disconnect", disconnectListener)
                    socket.on("login_required", loginRequiredListener)
                    socket.on("login_successful", loginSuccessListener)
                    socket.connect()
                } catch (e: Exception) {
                    Log.e(TAG, ": ", e)
                }
            }
        }

        fun emit(event: String, o: Any?) {
            try {
                socket.emit(
                    event,
                    JSONObject(Gson().toJson(o))
                )
            } catch (e: Exception) {
                Log.e(TAG, ": ", e)
            }
        }


        private fun handleConnected(`object`: Array<Any>?) {
            Log.i(TAG, "Acme socket connected")
            EventBus.postSticky(328, null)
        }

        private fun handleDisconnected(`object`: Array<Any>?) {
            Log.i(TAG, "Acme socket disconnected ")
            EventBus.postSticky(
                328, null
            )
        }

        private fun handleConnectError(`object`: Array<Any>?) {
            Log.i(TAG, "Acme socket connection error ")
        }

        /**
         * Removes every listener registered for the event, including the ones attached by connect.
         */
        fun off(event: String) {
            socket.off(event)
        }

        fun on(event: String, listener: Emitter.Listener?) {
            socket.on(event, listener)
        }

        private fun isConnected(): Boolean {
            return socket.connected()
        }

        fun closeSocket() {
            socket.close()
        }

        val socket: Socket
            get() = SocketProvider.socket
    }
}
