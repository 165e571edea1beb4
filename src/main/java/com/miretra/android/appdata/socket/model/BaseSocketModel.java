/*
 * Base socket payload that carries a user id and an SSO token, both fixed at construction. The
 * no-arg constructor fills them from the app's current user id and the saved token.
 */
package com.miretra.android.appdata.socket.model;

import com.miretra.android.data.configs.AppPrefs;
import app.binding.AppUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class BaseSocketModel {

    private final String userId;
    private final String SSO_TOKEN;

    public BaseSocketModel(String userId, String SSO_TOKEN) {
        this.userId = userId;
        this.SSO_TOKEN = SSO_TOKEN;

    }

    // Each set bit of the mask replaces the matching argument with its default value
    public BaseSocketModel(String userId, String ssoToken, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: the no-arg constructor passes mask 3 (bits 1 and 2). Both arguments are then
        // replaced, the user id coming from AppUtils and the token from the "TOKEN" preference,
        // which defaults to "".
        this((defaultsMask & 1) != 0 ? AppUtils.Companion.getUserId() : userId, (defaultsMask & 2) != 0 ? AppPrefs.INSTANCE.getString("TOKEN", "") : ssoToken);
    }

    public BaseSocketModel() {
        this(null, null, 3, null);
    }


    public final String getSSO_TOKEN() {
        return SSO_TOKEN;
    }

    public final String getUserId() {
        return userId;
    }
}
