/*
 * An IOException whose message lives only in msg, so getMessage returns null and callers must read
 * getMsg.
 */
package com.miretra.android.appdata.network;

import java.io.IOException;

public final class EmptyAuthToken extends IOException {

  private final String msg;

  public EmptyAuthToken(String message) {
    this.msg = message;
  }

  public final String getMsg() {
    return this.msg;
  }
}
