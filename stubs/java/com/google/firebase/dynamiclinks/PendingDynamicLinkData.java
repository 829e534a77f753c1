// Stands in for com.google.firebase.dynamiclinks.PendingDynamicLinkData (library
// com.google.firebase:firebase-dynamic-links, see FirebaseDynamicLinks): the deep link of the
// dynamic link that the app was opened with.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public class PendingDynamicLinkData {
    private final Uri link;

    PendingDynamicLinkData(Uri link) {
        this.link = link;
    }

    public Uri getLink() {
        return link;
    }
}
