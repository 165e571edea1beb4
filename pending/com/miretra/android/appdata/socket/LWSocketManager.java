package com.miretra.android.appdata.socket;

import android.util.Log;

import com.google.gson.Gson;

import com.miretra.android.appdata.socket.model.BaseSocketModel;

import i.e.b.e_2;
import i.e.c.a;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.json.JSONObject;

public final class LWSocketManager {

  public static final Companion Companion = new Companion(null);

  // Reconnects and logs in again when the server asks for it.
  private static a.a_2 onLoginRequired = args -> {
    LWSocketManager.Companion.getSocket().v();
    Log.i("tag", "group socket login required ");
    LWSocketManager.Companion.emit("login", new BaseSocketModel(null, null, 3, null));
  };

  /**
   * The field is read when connect() registers handlers. Setting it afterwards leaves the already
   * registered handler in place.
   */
  public static final void setOnLoginRequired(a.a_2 listener) {
    onLoginRequired = listener;
  }

  public static final class Companion {
    private Companion() {
    }

    public final void connect() {
      // Already connected: make the same call the connect and disconnect handlers make, so callers
      // get one signal either way.
      if (isSocketConnected()) {
        g.f.a.a.a.a(328, null);
      } else {
        try {
          e_2 socket = getSocket();
          socket.e("connect", args -> {
            Log.i("tag", "LW socket connected");
            g.f.a.a.a.a(328, null);
          });
          socket.e("connect_error", args -> Log.i("tag", "LW socket connection error "));
          socket.e("disconnect", args -> {
            Log.i("tag", "LW socket disconnected ");
            g.f.a.a.a.a(328, null);
          });
          socket.e("login_required", LWSocketManager.onLoginRequired);
          socket.v();
        } catch (Exception e) {
          Log.e("tag", ": ", e);
        }
      }
    }

    /**
     * The payload must serialise to a JSON object. An array, a primitive or null makes JSONObject
     * throw, and the event is dropped with only a log line.
     */
    public final void emit(String event, Object payload) {
      try {
        getSocket().a(event, new JSONObject(new Gson().toJson(payload)));
      } catch (Exception e) {
        Log.e("tag", ": ", e);
      }
    }

    /**
     * This looks up the provider on every call, so a socket replaced through setSocket is used
     * from then on.
     */
    public final e_2 getSocket() {
      return LWSocketProvider.INSTANCE.getSocket();
    }

    public final boolean isSocketConnected() {
      return getSocket().w();
    }

    /**
     * The listener is registered on the socket current at call time. It does not move to a later
     * replacement.
     */
    public final void on(String event, a.a_2 listener) {
      getSocket().e(event, listener);
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
