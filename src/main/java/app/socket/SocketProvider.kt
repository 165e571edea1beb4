/*
 * Builds the single socket.io Socket shared through SocketProvider.socket, for the default
 * namespace. It runs on an OkHttp client with two-minute timeouts and an in-memory cookie store
 * that accepts every cookie.
 */
package app.socket

import java.net.CookieManager
import java.net.CookiePolicy
import java.net.URI
import java.net.URISyntaxException
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import io.socket.client.IO
import io.socket.client.Manager
import io.socket.client.Socket
import okhttp3.JavaNetCookieJar

object SocketProvider {


    val socket: Socket = try {
        val cookieManager = CookieManager()
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL)
        val oKHttpClient = OkHttpClient()
            .newBuilder()
            .connectTimeout(2, TimeUnit.MINUTES)
            .writeTimeout(2, TimeUnit.MINUTES)
            .readTimeout(2, TimeUnit.MINUTES)
            .cookieJar(JavaNetCookieJar(cookieManager))
            .build()
        // Both defaults are set before the Manager below is created, so its connections use this
        // client and its cookies.
        IO.setDefaultOkHttpWebSocketFactory(oKHttpClient)
        IO.setDefaultOkHttpCallFactory(oKHttpClient)
        // The system property "miretra.socket.url" points the socket at another server.
        Manager(
            URI(System.getProperty("miretra.socket.url", "https://sockets.acme.example"))
        )
            .socket(
                "/",
                IO.Options()
            )
    } catch (e: URISyntaxException) {
        // A malformed URL makes the object's initialisation fail, so the first access to socket
        // throws instead of returning.
        throw RuntimeException(e)
    }

}
