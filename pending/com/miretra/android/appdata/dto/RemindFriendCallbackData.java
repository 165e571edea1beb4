/*
 * Mutable holder that pairs a RemindFriendList with two integer positions, a parent position and
 * an item position, and inherits the error and status fields of BaseResponse. Each field can be
 * read and replaced after construction.
 */
package com.miretra.android.appdata.dto;

import com.miretra.android.appdata.dto.response.BaseResponse;
import com.miretra.android.remind.RemindFriendList;

public final class RemindFriendCallbackData extends BaseResponse {
    private int itemPos;
    private RemindFriendList list;
    private int parentPos;

    /**
     * The constructor takes the parent position first and the item position second, which differs
     * from the field declaration order.
     */
    public RemindFriendCallbackData(int parentPos, int itemPos, RemindFriendList list) {
        this.parentPos = parentPos;
        this.itemPos = itemPos;
        this.list = list;
    }

    public final int getItemPos() {
        return this.itemPos;
    }

    public final RemindFriendList getList() {
        return this.list;
    }

    public final int getParentPos() {
        return this.parentPos;
    }

    public final void setItemPos(int itemPos) {
        this.itemPos = itemPos;
    }

    public final void setList(RemindFriendList list) {
        this.list = list;
    }

    public final void setParentPos(int parentPos) {
        this.parentPos = parentPos;
    }
}
