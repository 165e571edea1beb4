// Replacement for the Firebase Cloud Storage SDK (files on this machine, see FirebaseStorage): upload progress.
package com.google.firebase.storage;

public interface OnProgressListener<ProgressT> {
    void onProgress(ProgressT snapshot);
}
