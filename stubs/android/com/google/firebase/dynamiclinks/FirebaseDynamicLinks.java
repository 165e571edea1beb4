// Replacement for Firebase Dynamic Links. A long link is built on the device from its parameters (the documented
// long-link query: link, apn, ibi, isi, imv, efr, utm_*, st, sd, si); a short link is a new path under the same
// domain, kept with its long link for this process; resolving an incoming link (short or long) gives back the deep
// link it carries, or no data when it carries none (an app-scheme link); a web link that is neither fails, as the
// service fails a link it doesn't know. No server is contacted.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

    /** Short link to long link, for every short link made in this process. */
    final Map<String, Uri> shortLinks = new ConcurrentHashMap<>();

    private FirebaseDynamicLinks() {
    }

    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder(this);
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Uri link) {
        Uri longLink = shortLinks.get(link.toString());
        if (longLink == null) longLink = link;
        String deepLink = longLink.isHierarchical() ? longLink.getQueryParameter("link") : null;
        if (deepLink == null && link.getScheme() != null && link.getScheme().startsWith("http")) {
            return Tasks.forException(new IllegalArgumentException("Not a known dynamic link: " + link));
        }
        return Tasks.forResult(deepLink == null ? null : new PendingDynamicLinkData(Uri.parse(deepLink)));
    }
}
