/*
 * Response holding a BirthdayList result that can be replaced through setResult, plus the error
 * and status inherited from BaseResponse.
 */
package com.miretra.android.appdata.dto.response;

public final class BirthdayWishResponseModel extends BaseResponse {
    private BirthdayList result;

    public BirthdayWishResponseModel(BirthdayList result) {
        this.result = result;
    }

    public final BirthdayList getResult() {
        return this.result;
    }

    public final void setResult(BirthdayList result) {
        this.result = result;
    }
}
