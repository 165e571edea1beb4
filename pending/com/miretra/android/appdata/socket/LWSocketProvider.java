package com.miretra.android.appdata.socket;

import i.e.b.b;
import i.e.b.c;
import i.e.b.e_2;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.internal.JavaNetCookieJar;

public final class LWSocketProvider {

  public static final LWSocketProvider INSTANCE = new LWSocketProvider();

  private static e_2 socket;

  static {
    // Runs once, on first use of the class.
    try {
      CookieManager cookieManager = new CookieManager();
      // ACCEPT_ALL keeps every cookie the server sets and sends them back on later requests.
      cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
      OkHttpClient client = new OkHttpClient().newBuilder()
          .connectTimeout(2, TimeUnit.MINUTES)
          .writeTimeout(2, TimeUnit.MINUTES)
          .readTimeout(2, TimeUnit.MINUTES)
          .cookieJar(new JavaNetCookieJar(cookieManager))
          .build();
      // Hand the cookie-keeping OkHttp client to the socket library.
      b.a(client);
      b.b(client);
      e_2 managerSocket = new c(new URI("https://sockets.service.example")).j0("/", new b.a());
      socket = managerSocket;
    } catch (URISyntaxException e) {
      // A bad URI makes class initialisation fail. Every later use of this class then fails too.
      throw new RuntimeException(e);
    }
  }

  private LWSocketProvider() {
  }

  public final e_2 getSocket() {
    return socket;
  }

  /**
   * Handlers registered on the old socket remain attached to it.
   */
  public final void setSocket(e_2 socket) {
    LWSocketProvider.socket = socket;
  }
}
