// Replacement for the Firebase Realtime Database SDK (in-memory, see FirebaseDatabase): a location in the tree
// that can be written.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference extends Query {

    DatabaseReference(List<String> path) {
        super(path, null, false, null, false, null);
    }

    /** A path split on '/', empty parts dropped; the SDK's forbidden characters throw. */
    static List<String> parse(List<String> base, String pathString) {
        List<String> path = new ArrayList<>(base);
        for (String part : pathString.split("/")) {
            if (part.isEmpty()) continue;
            if (part.matches(".*[.#$\\[\\]].*")) {
                throw new IllegalArgumentException("Invalid Firebase Database path: " + pathString
                        + ". Firebase Database paths must not contain '.', '#', '$', '[', or ']'");
            }
            path.add(part);
        }
        return path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(parse(path, pathString));
    }

    /** A child with a new, time-ordered unique name; nothing is written. */
    public DatabaseReference push() {
        List<String> child = new ArrayList<>(path);
        child.add(MemoryTree.INSTANCE.pushKey());
        return new DatabaseReference(child);
    }

    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /** Replaces the value here (null removes it); listeners hear of it before the task completes. */
    public Task<Void> setValue(Object value) {
        MemoryTree.INSTANCE.write(path, ValueMapper.toTree(value));
        return Tasks.forResult(null);
    }

    public void runTransaction(Transaction.Handler handler) {
        Transaction.run(this, handler);
    }

    @Override
    public String toString() {
        return "memory://database/" + String.join("/", path);
    }
}
