/*
 * Static entry point for the shared socket held by LWSocketProvider. connect wires handlers once
 * per socket instance and opens the connection. emit serialises any object through Gson before
 * sending, and on adds further listeners. Every connection change, and a connect call on an
 * already connected socket, posts sticky event 328 on EventBus. Errors are logged and swallowed.
 */
package com.miretra.android.appdata.socket;

import android.util.Log;

import com.google.gson.Gson;

import com.miretra.android.appdata.socket.model.BaseSocketModel;

import app.dispatch.EventBus;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.json.JSONObject;

public final class LWSocketManager {

  public static final Companion Companion = new Companion(null);

  // Reconnects and logs in again when the server asks for it.
  private static Emitter.Listener onLoginRequired = args -> {
    LWSocketManager.Companion.getSocket().connect();
    Log.i("tag", "group socket login required ");
    LWSocketManager.Companion.emit("login", new BaseSocketModel(null, null, 3, null));
  };

  public static final void setOnLoginRequired(Emitter.Listener listener) {
    onLoginRequired = listener;
  }

  public static final class Companion {
    private Socket handlersSocket;

    private Companion() {
    }

    public final void connect() {
      if (isSocketConnected()) {
        EventBus.INSTANCE.postSticky(328, null);
      } else {
        try {
          Socket socket = getSocket();
          // Checking against the socket that last received handlers stops repeated connect calls
          // from stacking duplicate listeners. A replaced provider socket gets its own set.
          if (socket != handlersSocket) {
            socket.on("connect", args -> {
              Log.i("tag", "LW socket connected");
              EventBus.INSTANCE.postSticky(328, null);
            });
            socket.on("connect_error", args -> Log.i("tag", "LW socket connection error "));
            socket.on("disconnect", args -> {
              Log.i("tag", "LW socket disconnected ");
              EventBus.INSTANCE.postSticky(328, null);
            });
            // The listener is read at this point, so setOnLoginRequired only affects sockets wired
            // after it is called.
            socket.on("login_required", LWSocketManager.onLoginRequired);
            handlersSocket = socket;
          }
          socket.connect();
        } catch (Exception e) {
          Log.e("tag", ": ", e);
        }
      }
    }

    public final void emit(String event, Object payload) {
      try {
        // The Gson string is parsed into a JSONObject. A payload that serialises to a non-object,
        // such as an array, makes JSONObject throw, and the catch only logs it.
        getSocket().emit(event, new JSONObject(new Gson().toJson(payload)));
      } catch (Exception e) {
        Log.e("tag", ": ", e);
      }
    }

    public final Socket getSocket() {
      return LWSocketProvider.INSTANCE.getSocket();
    }

    public final boolean isSocketConnected() {
      return getSocket().connected();
    }

    public final void on(String event, Emitter.Listener listener) {
      getSocket().on(event, listener);
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
