/*
 * String constants for contact kinds (local, friend, suggested friend, undefined and others), the
 * add and delete actions, and a custom group marker, with no behaviour.
 */
package com.miretra.android.appdata.dto.response;

public final class ContactModelKt {
    public static final String TYPE_LOCAL = "local";
    public static final String TYPE_FRIEND = "friend";
    public static final String TYPE_MIRETRA = "miretra";
    public static final String TYPE_SUGGESTED_FRIEND = "suggested_friend";
    public static final String TYPE_UNDEFINED = "undefined";
    public static final String ACTION_DELETE = "delete";
    public static final String ACTION_ADD = "add";
    public static final String TYPE_CUSTOM_GROUP = "typeCustomGroup";
}
