// Stand-in for a class of the Freshchat SDK (not served on Maven Central; see Freshchat.java): only the
// members that the Freshchat pieces in the tree call.
package com.freshchat.consumer.sdk.util;

import android.net.Uri;

public final class UriUtils {
    private UriUtils() {
    }

    public static Uri toUri(String link) {
        return link == null ? null : Uri.parse(link);
    }
}
