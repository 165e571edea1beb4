// Replacement for Firebase Authentication. signInWithCustomToken accepts the custom token the app's backend issues
// (a JWT whose payload names the user in "uid" and may carry "exp" in seconds) and makes that user the signed-in
// one of this process; signOut forgets it. The token's signature is not checked: no Google server is contacted.
package com.google.firebase.auth;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    /** The signed-in user's id, null when signed out. */
    private volatile String uid;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public Task<AuthResult> signInWithCustomToken(String token) {
        try {
            String[] parts = token.split("\\.");
            if (parts.length != 3) throw new IllegalArgumentException("The custom token format is incorrect.");
            JSONObject claims = new JSONObject(new String(Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP), "UTF-8"));
            String user = claims.optString("uid");
            if (user.isEmpty()) throw new IllegalArgumentException("The custom token has no uid.");
            if (claims.has("exp") && claims.getLong("exp") * 1000 < System.currentTimeMillis()) {
                throw new IllegalArgumentException("The custom token has expired.");
            }
            uid = user;
            return Tasks.forResult(new AuthResult() {
            });
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    public void signOut() {
        uid = null;
    }
}
