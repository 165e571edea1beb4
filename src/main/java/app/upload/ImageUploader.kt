package app.upload

import com.google.firebase.database.DatabaseError
import com.miretra.android.data.firebase.FirebaseSources
import com.miretra.android.lwcore.model.TorvoTorModel

/**
 * Uploads a post's image to storage and hands back its download URL; progress is reported in
 * whole percent, and the upload's own progress and failure events carry the post id as tag.
 */
class ImageUploader {

    interface UploadCallback2<T> {
        fun handleProgress(progress: Int)
        fun handleResult(result: T)
    }

    fun uploadImage(postId: String, post: TorvoTorModel?, path: String, callback: UploadCallback2<String>) {
        FirebaseSources().submitPublicSparkImage(postId, post, path, object : FirebaseSources.ResultCallBack<String> {
            override fun handleResult(result: String) = callback.handleResult(result)

            // A failed upload is reported through the tagged failure event.
            override fun handleError(error: DatabaseError) = Unit

            override fun handleProgress(progress: Int) = callback.handleProgress(progress)
        })
    }
}
