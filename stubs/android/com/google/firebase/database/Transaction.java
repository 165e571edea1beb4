// Replacement for the Firebase Realtime Database SDK (in-memory, see FirebaseDatabase): a transaction runs its
// handler once on the current value, which in this process is always the latest, and writes the result.
package com.google.firebase.database;

import android.os.Looper;

import java.util.List;
import java.util.TreeMap;

/**
 * doTransaction runs on the caller's thread while the tree's lock is held, and only onComplete is
 * posted to the main thread; the SDK calls doTransaction on a separate thread.
 */
public class Transaction {

    public interface Handler {
        Result doTransaction(MutableData currentData);

        void onComplete(DatabaseError error, boolean committed, DataSnapshot currentData);
    }

    public static class Result {
        private final boolean success;
        private final Object tree;

        private Result(boolean success, Object tree) {
            this.success = success;
            this.tree = tree;
        }
    }

    public static Result success(MutableData resultData) {
        return new Result(true, resultData.tree());
    }

    static void run(DatabaseReference ref, Handler handler) {
        DatabaseError error = null;
        boolean committed = false;
        Object result;
        synchronized (MemoryTree.INSTANCE) {
            List<String> path = ref.path;
            result = MemoryTree.INSTANCE.read(path);
            TreeMap<String, Object> holder = new TreeMap<>(MemoryTree.KEY_ORDER);
            if (result != null) holder.put(MutableData.ROOT, result);
            try {
                Result outcome = handler.doTransaction(new MutableData(holder, null));
                if (outcome.success) {
                    result = outcome.tree;
                    MemoryTree.INSTANCE.write(path, result);
                    committed = true;
                }
            } catch (RuntimeException e) {
                error = DatabaseError.fromException(e);
            }
        }
        DatabaseError failure = error;
        boolean done = committed;
        DataSnapshot snapshot = failure == null ? new DataSnapshot(ref, result) : null;
        new android.os.Handler(Looper.getMainLooper()).post(() -> handler.onComplete(failure, done, snapshot));
    }
}
