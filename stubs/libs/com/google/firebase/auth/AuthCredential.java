/* Stand-in for Firebase Auth's credential (see FirebaseAuth): holds the Google ID token. */
package com.google.firebase.auth;

public class AuthCredential {
    final String idToken;

    AuthCredential(String idToken) {
        this.idToken = idToken;
    }
}
