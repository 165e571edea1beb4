// Replacement for the Firebase Realtime Database SDK. The database is a tree of values kept in memory for this
// process (MemoryTree): writes, push keys, ordered and ranged queries, transactions, and value and child listeners
// that fire on the main thread when a location changes. No server is contacted.
package com.google.firebase.database;

import java.util.Collections;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(DatabaseReference.parse(Collections.emptyList(), path));
    }
}
