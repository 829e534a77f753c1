// Stands in for com.google.firebase.appcheck.AppCheckProviderFactory (library
// com.google.firebase:firebase-appcheck, not served on Maven Central): what
// FirebaseAppCheck.installAppCheckProviderFactory takes.
package com.google.firebase.appcheck;

public interface AppCheckProviderFactory {
}
