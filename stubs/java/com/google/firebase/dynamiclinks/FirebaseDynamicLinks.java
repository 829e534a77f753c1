// Stands in for com.google.firebase.dynamiclinks.FirebaseDynamicLinks (library
// com.google.firebase:firebase-dynamic-links, whose short-link service this host can't reach:
// "DynamicLinks.API is not available on this device"). A link is built from the parameters the
// app sets (DynamicLink.Builder) in the service's long form, <domain prefix>?link=<deep link>&...,
// which the service takes as well as a short one; an incoming link of that form is read back to
// its deep link. Nothing is stored and no service is reached.
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

public class FirebaseDynamicLinks {
    private final FirebaseApp firebaseApp;

    public FirebaseDynamicLinks(FirebaseApp firebaseApp) {
        this.firebaseApp = firebaseApp;
    }

    public static synchronized FirebaseDynamicLinks getInstance() {
        return FirebaseApp.getInstance().get(FirebaseDynamicLinks.class);
    }

    /** A builder for a link to this app (its package is the Android parameters' default). */
    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder(firebaseApp.getApplicationContext().getPackageName());
    }

    /**
     * The dynamic link the app was opened with: the deep link of a link in the long form
     * (its "link" parameter); null data when the intent carries no dynamic link.
     */
    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        String link = data == null || data.isOpaque() ? null : data.getQueryParameter(DynamicLink.Builder.LINK);
        return Tasks.forResult(link == null || link.isEmpty() ? null : new PendingDynamicLinkData(Uri.parse(link)));
    }
}
