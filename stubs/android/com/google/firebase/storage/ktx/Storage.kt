// Replacement for the Firebase Cloud Storage SDK (files on this machine, see FirebaseStorage): the Kotlin builder
// of an upload's metadata.
package com.google.firebase.storage.ktx

import com.google.firebase.storage.StorageMetadata

fun storageMetadata(init: StorageMetadata.Builder.() -> Unit): StorageMetadata {
    val builder = StorageMetadata.Builder()
    builder.init()
    return builder.build()
}
