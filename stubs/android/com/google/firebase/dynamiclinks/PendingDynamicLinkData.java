// Replacement for Firebase Dynamic Links (see FirebaseDynamicLinks): what an incoming link resolved to.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public class PendingDynamicLinkData {
    private final Uri link;

    PendingDynamicLinkData(Uri link) {
        this.link = link;
    }

    /** The deep link the dynamic link was made for. */
    public Uri getLink() {
        return link;
    }
}
