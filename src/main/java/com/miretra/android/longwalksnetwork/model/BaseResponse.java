/*
 * Mutable holder for a response's error and status. Both fields start null until a setter assigns
 * them, and they are read only through the final accessors.
 */
package com.miretra.android.longwalksnetwork.model;

import com.miretra.android.appdata.dto.response.ApiStatus;

public class BaseResponse {
   private Error error;
   private ApiStatus status;

   public final Error getError() {
      return error;
   }

   public final ApiStatus getStatus() {
      return status;
   }

   public final void setError(Error error) {
      this.error = error;
   }

   public final void setStatus(ApiStatus status) {
      this.status = status;
   }
}
