// Replacement for Firebase Authentication (see FirebaseAuth): the outcome of a sign-in; callers read only whether
// the task succeeded.
package com.google.firebase.auth;

public interface AuthResult {
}
