/*
 * Holds the parts of one conversation detail response (detail, past conversations, preview,
 * reviews, a sample and upcoming data) as plain fields. Getters return the stored reference and
 * setters replace it without checks, so each part is null until set.
 */
package com.miretra.android.data.model.conversations;

import com.miretra.android.flow.conversations.model.ConversationSamples;

public final class ConversationDetailResponse {
    private ConversationDetail detail;
    private PastConversations pastConversations;
    private ConversationPreviewModel preview;

    private Reviews reviews;
    /**
     * The sample is typed with ConversationSamples from the conversations flow package, not with a
     * class from this model package.
     */
    private ConversationSamples sample;
    private Upcoming upcoming;

    public final ConversationDetail getDetail() {
        return detail;
    }

    public final PastConversations getPastConversations() {
        return pastConversations;
    }

    public final ConversationPreviewModel getPreview() {
        return preview;
    }

    public final Reviews getReviews() {
        return reviews;
    }

    public final ConversationSamples getSample() {
        return sample;
    }

    public final Upcoming getUpcoming() {
        return upcoming;
    }

    public final void setDetail(ConversationDetail detail) {
        this.detail = detail;
    }

    public final void setPastConversations(PastConversations pastConversations) {
        this.pastConversations = pastConversations;
    }

    public final void setReviews(Reviews reviews) {
        this.reviews = reviews;
    }

    public final void setSample(ConversationSamples sample) {
        this.sample = sample;
    }

    public final void setUpcoming(Upcoming upcoming) {
        this.upcoming = upcoming;
    }
}
