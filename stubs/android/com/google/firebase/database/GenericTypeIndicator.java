// Replacement for the Firebase Realtime Database SDK (in-memory, see FirebaseDatabase): an anonymous subclass
// carries the generic type that DataSnapshot.getValue converts to.
package com.google.firebase.database;

public abstract class GenericTypeIndicator<T> {
}
