/*
 * Pairs a friend suggestion result with the BaseResponse base type; the constructor and the setter
 * both store the given reference as is, so result can be null.
 */
package com.miretra.android.data.model.home;

import com.miretra.android.longwalksnetwork.model.BaseResponse;

public final class FriendSuggestionModel extends BaseResponse {

    private FriendSuggestionResult result;

    public final FriendSuggestionResult getResult() {
        return this.result;
    }

    public final void setResult(FriendSuggestionResult friendSuggestionResult) {
        this.result = friendSuggestionResult;
    }

    public FriendSuggestionModel(FriendSuggestionResult friendSuggestionResult) {
        this.result = friendSuggestionResult;
    }
}
