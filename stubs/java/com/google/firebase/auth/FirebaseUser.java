// Stands in for com.google.firebase.auth.FirebaseUser (library com.google.firebase:firebase-auth,
// not served on Maven Central). FirebaseAuth here signs no one in, so no instance is ever made.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

public abstract class FirebaseUser {
    public abstract String getUid();

    public abstract Task<GetTokenResult> getIdToken(boolean forceRefresh);
}
