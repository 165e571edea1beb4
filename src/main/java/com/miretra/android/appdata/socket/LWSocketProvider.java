/*
 * Builds one process-wide socket when the class loads. An OkHttp client with two-minute timeouts
 * and a cookie jar that accepts all cookies becomes the socket library's default transport. A
 * Manager for the configured URI then opens a socket on the root namespace. getSocket returns this
 * socket, and setSocket replaces it for every caller.
 */
package com.miretra.android.appdata.socket;

import io.socket.client.IO;
import io.socket.client.Manager;
import io.socket.client.Socket;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.JavaNetCookieJar;

public final class LWSocketProvider {

  public static final LWSocketProvider INSTANCE = new LWSocketProvider();

  private static Socket socket;

  static {
    try {
      CookieManager cookieManager = new CookieManager();
      cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
      OkHttpClient client = new OkHttpClient().newBuilder()
          .connectTimeout(2, TimeUnit.MINUTES)
          .writeTimeout(2, TimeUnit.MINUTES)
          .readTimeout(2, TimeUnit.MINUTES)
          .cookieJar(new JavaNetCookieJar(cookieManager))
          .build();
      // Hand the cookie-keeping OkHttp client to the socket library.
      IO.setDefaultOkHttpWebSocketFactory(client);
      IO.setDefaultOkHttpCallFactory(client);
      // The system property "miretra.lwsocket.url" points the socket at another server.
      Socket managerSocket = new Manager(new URI(System.getProperty("miretra.lwsocket.url", "https://sockets.service.example"))).socket("/", new IO.Options());
      socket = managerSocket;
    } catch (URISyntaxException e) {
      // A malformed URI becomes a RuntimeException during class initialisation, so the first
      // access to this class fails.
      throw new RuntimeException(e);
    }
  }

  private LWSocketProvider() {
  }

  public final Socket getSocket() {
    return socket;
  }

  public final void setSocket(Socket socket) {
    LWSocketProvider.socket = socket;
  }
}
