// Replacement for Firebase Dynamic Links (see FirebaseDynamicLinks): a short link made for a long one.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public class ShortDynamicLink {
    private final Uri shortLink;

    ShortDynamicLink(Uri shortLink) {
        this.shortLink = shortLink;
    }

    public Uri getShortLink() {
        return shortLink;
    }

    /** How long the new path is: SHORT asks for a few characters, as long as it stays unique. */
    public @interface Suffix {
        int SHORT = 2;
    }
}
