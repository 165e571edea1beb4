/*
 * Foreground color span that also holds a FriendInfo, keeping the friend attached to the colored
 * text.
 */
package com.miretra.android.lwcore.ui.lwedittext;

import android.text.style.ForegroundColorSpan;

import app.friends.FriendInfo;

public class FriendColorSpan extends ForegroundColorSpan {

    FriendInfo friend;

    public FriendColorSpan(int color, FriendInfo friend) {
        super(color);
        this.friend = friend;
    }
}
