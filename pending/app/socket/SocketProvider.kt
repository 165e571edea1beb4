package app.socket

import java.net.CookieManager
import java.net.CookiePolicy
import java.net.URI
import java.net.URISyntaxException
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.internal.JavaNetCookieJar
import socketclient.SocketClient
import socketclient.SocketClientConfig
import socketclient.SocketIoManager

object SocketProvider {


    /**
     * Built once on first access. A malformed URI fails initialisation with a RuntimeException.
     */
    val socket: SocketClient = try {
        val cookieManager = CookieManager()
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL)
        // Two-minute connect, write and read timeouts. Cookies from any host are accepted and kept
        // in memory.
        val oKHttpClient = OkHttpClient()
            .newBuilder()
            .connectTimeout(2, TimeUnit.MINUTES)
            .writeTimeout(2, TimeUnit.MINUTES)
            .readTimeout(2, TimeUnit.MINUTES)
            .cookieJar(JavaNetCookieJar(cookieManager))
            .build()
        // The shared client must be the default before SocketIoManager is created so the socket
        // uses it for both kinds of request.
        SocketClientConfig.setDefaultWebSocketClient(oKHttpClient)
        SocketClientConfig.setDefaultCallClient(oKHttpClient)
        SocketIoManager(
            URI("https://sockets.acme.example")
        )
            .socket(
                "/",
                SocketClientConfig.SocketOptions()
            )
    } catch (e: URISyntaxException) {
        throw RuntimeException(e)
    }

}
