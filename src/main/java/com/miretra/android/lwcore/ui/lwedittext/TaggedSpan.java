/*
 * Holds start and end offsets, the covered text and the FriendInfo it refers to. The offsets can
 * be changed through setters while the text and friend stay fixed.
 */
package com.miretra.android.lwcore.ui.lwedittext;

import app.friends.FriendInfo;

public class TaggedSpan {
    int start;
    int end;
    String text;
    FriendInfo friend;

    public TaggedSpan(int start, int end, String text, FriendInfo friend) {
        this.start = start;
        this.end = end;
        this.text = text;
        this.friend = friend;
    }

    public FriendInfo getFriend() {
        return friend;
    }

    public String getText() {
        return text;
    }

    public int getEnd() {
        return end;
    }

    public int getStart() {
        return start;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public void setStart(int start) {
        this.start = start;
    }
}
