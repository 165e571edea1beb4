/*
 * Groups a content id, a club id and an Answers object into one mutable request value. The
 * constructor stores its arguments as given, including null. UpdateJalnoRaRequest extends it with
 * an answer id.
 */
package com.miretra.android.flow.clubs.model;

import com.miretra.android.data.model.home.Answers;

public class ShareJalnoRaRequest {

    private String contentId;

    private String clubId;

    private Answers answers;

    /**
     * Argument order is content id, then club id, then answers, matching the subclass's super
     * call.
     */
    public ShareJalnoRaRequest(String contentId  , String clubId , Answers answers){
        this.contentId = contentId;
        this.clubId  = clubId;
        this.answers = answers;
    }

    public final Answers getAnswers() {
        return answers;
    }

    public final String getClubId() {
        return clubId;
    }

    public final String getContentId() {
        return contentId;
    }

    public final void setAnswers(Answers answers) {
        this.answers = answers;
    }

    public final void setClubId(String clubId) {
        this.clubId = clubId;
    }

    public final void setContentId(String contentId) {
        this.contentId = contentId;
    }
}
