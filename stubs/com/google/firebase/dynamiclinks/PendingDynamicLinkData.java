package com.google.firebase.dynamiclinks;

import android.net.Uri;

/**
 * Stand-in for Firebase Dynamic Links' PendingDynamicLinkData, which no registry serves: a
 * resolved link. The stand-in FirebaseDynamicLinks never makes one.
 */
public class PendingDynamicLinkData {
    private final Uri link;

    public PendingDynamicLinkData(Uri link) {
        this.link = link;
    }

    public Uri getLink() {
        return link;
    }
}
