/*
 * Generic mutable response wrapper with an Error, a result of type T and an ApiStatus. No
 * constructor sets these fields, so all three start null, and each has a setter.
 */
package com.miretra.android.appdata.dto.response;

public class BaseResponseNew<T> {
    private Error error;
    private T result;
    private ApiStatus status;

    public final Error getError() {
        return this.error;
    }

    public final T getResult() {
        return this.result;
    }

    public final ApiStatus getStatus() {
        return this.status;
    }

    public final void setError(Error error) {
        this.error = error;
    }

    public final void setResult(T result) {
        this.result = result;
    }

    public final void setStatus(ApiStatus status) {
        this.status = status;
    }
}
