// Stands in for com.google.firebase.dynamiclinks.ShortDynamicLink (library
// com.google.firebase:firebase-dynamic-links, see FirebaseDynamicLinks): the link that
// DynamicLink.Builder.buildShortDynamicLink answers.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public interface ShortDynamicLink {
    Uri getShortLink();
}
