// Stands in for com.google.firebase.appcheck.FirebaseAppCheck (library
// com.google.firebase:firebase-appcheck, not served on Maven Central). It keeps the provider
// factory that the app installs; there is no App Check server here, so no token is ever asked for.
package com.google.firebase.appcheck;

import com.google.firebase.FirebaseApp;

public class FirebaseAppCheck {
    private final FirebaseApp firebaseApp;
    private AppCheckProviderFactory appCheckProviderFactory;

    FirebaseAppCheck(FirebaseApp firebaseApp) {
        this.firebaseApp = firebaseApp;
    }

    public static FirebaseAppCheck getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    public static FirebaseAppCheck getInstance(FirebaseApp firebaseApp) {
        return firebaseApp.get(FirebaseAppCheck.class);
    }

    public void installAppCheckProviderFactory(AppCheckProviderFactory factory) {
        this.appCheckProviderFactory = factory;
    }

}
