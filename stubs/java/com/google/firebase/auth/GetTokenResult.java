// Stands in for com.google.firebase.auth.GetTokenResult (library com.google.firebase:firebase-auth,
// not served on Maven Central): a signed-in user's ID token.
package com.google.firebase.auth;

public class GetTokenResult {
    private final String token;

    public GetTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
