/*
 * Builds a camera-capture Intent that saves the photo into a new JPEG file in the app's external
 * Pictures folder, and keeps that file's absolute path in a shared companion field for the caller
 * to read once the camera returns. createCameraIntent calls createImageFile, which makes the file
 * and records filePath, then shares the file as a content URI through FileProvider under the
 * application id authority. filePath is set as soon as the file exists, before the URI lookup, so
 * it changes even if that lookup then fails. Each new intent replaces the path kept from the
 * previous one.
 */
package app.image

import android.content.Context
import android.content.Intent
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import androidx.core.content.FileProvider
import app.init.AppConfig
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CameraCapture {

    companion object {
        /**
         * Shared by every caller and instance; stays null until createImageFile first succeeds.
         */
        private var filePath : String? = null

        fun getFilePath(): String? {
            return filePath
        }

        private val TAG = CameraCapture::class.java.simpleName

        @Throws(IOException::class)
        fun createImageFile(context : Context): File {
            // Create an image file name
            val timeStamp: String =
                SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(Date())
            val fileName: String = "miretra$timeStamp"
            val storageDir: File? = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            // createTempFile puts random digits between the prefix and ".jpg", so two calls in the
            // same second still get different files; a null storageDir makes it use the JVM temp
            // folder.
            return File.createTempFile(fileName, ".jpg", storageDir).apply {
                filePath = absolutePath
            }
        }

        fun createCameraIntent(context: Context): Intent {
            return Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                // A failure in file creation or the URI lookup is logged, and the intent is still
                // returned, but with only the finish-on-completion extra and no output URI.
                try {
                    // Set up the Intent for capturing a photo
                    putExtra(MediaStore.EXTRA_FINISH_ON_COMPLETION, true)
                    // Continue only if the File was successfully created
                    createImageFile(context).also {
                        putExtra(MediaStore.EXTRA_OUTPUT,
                            FileProvider.getUriForFile(
                                context,
                                "${AppConfig.mApplicationId}.fileprovider",
                                it
                            )
                        )
                    }
                } catch (ex: Exception) {
                    // Error occurred while creating the File
                    Log.e(TAG, "launchCamera: ", ex)
                }
            }
        }
    }
}
