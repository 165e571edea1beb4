/*
 * Adds a fixed answer id to the content id, club id and answers inherited from
 * ShareJalnoRaRequest.
 */
package com.miretra.android.flow.clubs.model;

import com.miretra.android.data.model.home.Answers;

public final class UpdateJalnoRaRequest extends ShareJalnoRaRequest {

    private final String answerId;

    public UpdateJalnoRaRequest(String answerId , String contentId, String clubId, Answers answers) {
        super(contentId, clubId, answers);
        // The answer id is final and has no setter, unlike the inherited fields.
        this.answerId = answerId;
    }

    public final String getAnswerId() {
        return answerId;
    }
}
