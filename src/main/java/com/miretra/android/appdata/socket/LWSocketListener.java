package com.miretra.android.appdata.socket;

/**
 * Declares callbacks for the socket becoming connected and becoming disconnected.
 */
public interface LWSocketListener {

  void onLWSocketConnected();

  void onLWSocketDisconnected();
}
