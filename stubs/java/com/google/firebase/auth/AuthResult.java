// Stands in for com.google.firebase.auth.AuthResult (library com.google.firebase:firebase-auth, not
// served on Maven Central): the result of a sign-in.
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
