/*
 * Pairs header data with the list of Header entries. Both fields start null until set, so readers
 * must handle null.
 */
package com.miretra.android.flow.conversations.model;

import java.util.List;

public final class ConversationHeaderResponse {
   private HeaderData data;
   private List<Header> headers;

    public final HeaderData getData() {
        return data;
    }

    public final List<Header> getHeaders() {
        return headers;
    }

    public final void setData(HeaderData data) {
        this.data = data;
    }

    public final void setHeaders(List<Header> headers) {
        this.headers = headers;
    }
}
