/* Stand-in for Firebase Auth's signed-in user (see FirebaseAuth): the profile read from the ID token. */
package com.google.firebase.auth;

import android.net.Uri;

public class FirebaseUser {
    private final String email;
    private final String displayName;
    private final Uri photoUrl;

    FirebaseUser(String email, String displayName, Uri photoUrl) {
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
    }

    public String getEmail() {
        return email;
    }

    /**
     * This is empty, not null, when the token had no name claim. Firebase gives null for a user
     * with no display name.
     */
    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }
}
