/*
 * Stand-in for Firebase Auth (Google's sign-in service, which can't be had here). It signs in a
 * Google ID token by reading the user's email, name and picture from the token's claims; the
 * signature is not checked. A malformed token fails the task.
 */
package com.google.firebase.auth;

import android.net.Uri;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }

    /**
     * The task holds the user itself, where Firebase's task holds an AuthResult.
     */
    public Task<FirebaseUser> signInWithCredential(AuthCredential credential) {
        try {
            // A token with no second part throws here and ends as a failed task, as any unreadable
            // or email-less claim set does.
            String[] parts = credential.idToken.split("\\.");
            JSONObject claims = new JSONObject(new String(Base64.decode(parts[1],
                    Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP), StandardCharsets.UTF_8));
            String picture = claims.optString("picture", null);
            currentUser = new FirebaseUser(claims.getString("email"), claims.optString("name", ""),
                    picture == null ? null : Uri.parse(picture));
            return Tasks.forResult(currentUser);
        } catch (Exception e) {
            return Tasks.forException(new IllegalArgumentException("malformed Google ID token", e));
        }
    }
}
