// Replacement for the Firebase Cloud Storage SDK. Objects are files on this machine, under the default
// FirebaseApp's files dir (firebase-storage/<bucket>/<path>); a download URL is the file's file:// URI, which the
// app's image loading reads back. No server is contacted.
package com.google.firebase.storage;

import android.content.Context;

import com.google.firebase.FirebaseApp;

import java.io.File;

public class FirebaseStorage {
    private static final String DEFAULT_BUCKET = "default";

    private final String bucket;

    private FirebaseStorage(String bucket) {
        this.bucket = bucket;
    }

    public static FirebaseStorage getInstance() {
        return new FirebaseStorage(DEFAULT_BUCKET);
    }

    /** A bucket named by its gs:// URL, e.g. "gs://name". */
    public static FirebaseStorage getInstance(String url) {
        return new FirebaseStorage(url.replaceFirst("^gs://", "").replace("/", ""));
    }

    public StorageReference getReference(String location) {
        return new StorageReference(this, StorageReference.normalize(location));
    }

    Context context() {
        return FirebaseApp.getInstance().getApplicationContext();
    }

    File file(String path) {
        return new File(new File(new File(context().getFilesDir(), "firebase-storage"), bucket), path);
    }
}
