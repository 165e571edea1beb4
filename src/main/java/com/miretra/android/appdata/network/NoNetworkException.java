/*
 * An IOException that keeps its message only in msg rather than in the superclass, so getMessage
 * returns null and callers should use getMsg.
 */
package com.miretra.android.appdata.network;

import java.io.IOException;

public final class NoNetworkException extends IOException {

  private final String msg;

  public NoNetworkException(String message) {
    this.msg = message;
  }

  public final String getMsg() {
    return this.msg;
  }
}
