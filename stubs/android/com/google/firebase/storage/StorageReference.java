// Replacement for the Firebase Cloud Storage SDK (files on this machine, see FirebaseStorage): a path in a bucket.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;

public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    static String normalize(String path) {
        return path.replaceAll("/+", "/").replaceAll("^/|/$", "");
    }

    public StorageReference child(String pathString) {
        return new StorageReference(storage, normalize(path + "/" + pathString));
    }

    /**
     * The bytes are written on the calling thread before this returns, unlike the SDK's background
     * upload.
     */
    public UploadTask putBytes(byte[] bytes) {
        return new UploadTask(storage.file(path), () -> new ByteArrayInputStream(bytes));
    }

    public UploadTask putFile(Uri uri) {
        return new UploadTask(storage.file(path), () -> storage.context().getContentResolver().openInputStream(uri));
    }

    /** The metadata's content type is not kept: a file here is served by its bytes alone. */
    public UploadTask putFile(Uri uri, StorageMetadata metadata) {
        return putFile(uri);
    }

    public Task<Uri> getDownloadUrl() {
        File file = storage.file(path);
        // Fails with IllegalStateException, where the SDK fails with a StorageException for a
        // missing object.
        if (!file.isFile()) return Tasks.forException(new IllegalStateException("Object does not exist at location: " + path));
        return Tasks.forResult(Uri.fromFile(file));
    }

    public Task<Void> delete() {
        File file = storage.file(path);
        if (!file.isFile()) return Tasks.forException(new IllegalStateException("Object does not exist at location: " + path));
        if (!file.delete()) return Tasks.forException(new IllegalStateException("Could not delete " + path));
        return Tasks.forResult(null);
    }

    interface Source {
        InputStream open() throws Exception;
    }
}
