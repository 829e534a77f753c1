// Stands in for com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory
// (library com.google.firebase:firebase-appcheck-playintegrity, not served on Maven Central): the
// Play Integrity provider factory that the app installs into FirebaseAppCheck.
package com.google.firebase.appcheck.playintegrity;

import com.google.firebase.appcheck.AppCheckProviderFactory;

public class PlayIntegrityAppCheckProviderFactory implements AppCheckProviderFactory {
    private static final PlayIntegrityAppCheckProviderFactory instance = new PlayIntegrityAppCheckProviderFactory();

    public static PlayIntegrityAppCheckProviderFactory getInstance() {
        return instance;
    }
}
