// Replacement for the Firebase Realtime Database SDK (in-memory, see FirebaseDatabase): value listener.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
