/*
 * Single-method callback interface that passes one int count to implementers.
 */
package com.miretra.android.interfaces;

public interface CommentFetchedCallback {
    void onCommentFetched(int count);
}
