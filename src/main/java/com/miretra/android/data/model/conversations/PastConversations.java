/*
 * Holds a title and a total for past conversations; until set, title is null and total is 0.
 */
package com.miretra.android.data.model.conversations;

public final class PastConversations {
    private String title;

    private int total;

    public final String getTitle() {
        return this.title;
    }

    public final int getTotal() {
        return this.total;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setTotal(int total) {
        this.total = total;
    }
}
