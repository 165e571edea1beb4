/*
 * Mutable holder pairing a RelationShipModel.Result.Data with an integer position, on top of the
 * error and status fields inherited from BaseResponse. Both fields can be replaced after
 * construction through their setters.
 */
package com.miretra.android.appdata.dto;

import com.miretra.android.appdata.dto.response.BaseResponse;
import com.miretra.android.appdata.dto.response.RelationShipModel;

public final class RemindFriendCallbackFriendShip extends BaseResponse {
    private RelationShipModel.Result.Data data;
    private int pos;

    public RemindFriendCallbackFriendShip(RelationShipModel.Result.Data data, int pos) {
        this.data = data;
        this.pos = pos;
    }

    public final RelationShipModel.Result.Data getData() {
        return this.data;
    }

    public final int getPos() {
        return this.pos;
    }

    public final void setData(RelationShipModel.Result.Data data) {
        this.data = data;
    }

    public final void setPos(int pos) {
        this.pos = pos;
    }
}
