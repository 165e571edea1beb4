/*
 * Generic form of the response holder that adds a result of type T beside error and status. All
 * three fields start null until a setter assigns them, and every accessor is final.
 */
package com.miretra.android.longwalksnetwork.model;

import com.miretra.android.appdata.dto.response.ApiStatus;

public class BaseResponseNew<T> {
   private Error error;
   private T result;
   private ApiStatus status;

   public final Error getError() {
      return error;
   }

   public final T getResult() {
      return result;
   }

   public final ApiStatus getStatus() {
      return status;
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
