/*
 * Read-only holder for a friend's-birthday card, with a CTA, message, phone and title. It has no
 * setters or constructor arguments, so it only exposes values already in its fields, and any field
 * never written reads as null.
 */
package com.miretra.android.data.model.cards;

import com.miretra.android.appdata.dto.response.Cta;

public final class FriendsBirthdayModel {

    private Cta cta;

    private String message;

    private String phone;

    private String title;


    public final Cta getCta() {
        return this.cta;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final String getTitle() {
        return this.title;
    }
}
