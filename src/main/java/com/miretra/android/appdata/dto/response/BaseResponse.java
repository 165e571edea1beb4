/*
 * Mutable base class carrying an Error and an ApiStatus, both null until set or filled in.
 * Response and callback classes extend it to share these two fields.
 */
package com.miretra.android.appdata.dto.response;

public class BaseResponse {
    private Error error;
    private ApiStatus status;

    public final Error getError() {
        return this.error;
    }

    public final ApiStatus getStatus() {
        return this.status;
    }

    public final void setError(Error error) {
        this.error = error;
    }

    public final void setStatus(ApiStatus status) {
        this.status = status;
    }
}
