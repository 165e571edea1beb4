/*
 * Generic response wrapper whose result is a ResultGeneral of M read from the JSON key "result".
 * Its status is read from the key "state", not "status". The result is fixed after construction,
 * while the status can be replaced.
 */
package com.miretra.android.appdata.dto.response;

import com.google.gson.annotations.SerializedName;

public class BaseResponseListGeneral<M> {
    @SerializedName("result")
    private final ResultGeneral<M> result;
    @SerializedName("state")
    private ApiStatus status;

    public BaseResponseListGeneral(ResultGeneral<M> result, ApiStatus status) {
        this.result = result;
        this.status = status;
    }

    public final ResultGeneral<M> getResult() {
        return this.result;
    }

    public final ApiStatus getStatus() {
        return this.status;
    }

    public final void setStatus(ApiStatus status) {
        this.status = status;
    }
}
