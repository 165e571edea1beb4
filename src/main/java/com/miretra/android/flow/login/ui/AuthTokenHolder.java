/*
 * Keeps one token in a static field, empty until setToken replaces it.
 */
package com.miretra.android.flow.login.ui;

public final class AuthTokenHolder {
    private static String token = "";

    public static final String getToken() {
        return token;
    }

    public static final void setToken(String str) {
        token = str;
    }
}
