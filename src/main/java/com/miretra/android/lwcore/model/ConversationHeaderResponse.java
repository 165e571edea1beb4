/*
 * Holds one HeaderData value and a list of Header entries; both are null until set, and the setter
 * stores the list reference it is given.
 */
package com.miretra.android.lwcore.model;

import java.util.List;

public final class ConversationHeaderResponse {

   private HeaderData data;

   private List<Header> headers;

   public final HeaderData getData() {
      return this.data;
   }

   public final List<Header> getHeaders() {
      return this.headers;
   }

   public final void setData(HeaderData data) {
      this.data = data;
   }

   public final void setHeaders(List<Header> headers) {
      this.headers = headers;
   }
}
