/*
 * Helpers for sharing and saving content: clipboard copy, location text formatting, writing
 * bitmaps to app storage or the gallery, rendering an ImageView into a bitmap, and launching share
 * choosers. A typical flow is captureView to get a bitmap, saveQrCode to store it and obtain a
 * Uri, then shareImage to hand that Uri to another app. All members sit in the companion object
 * and keep no state between calls.
 */
package app.common

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.FileProvider
import com.miretra.android.lwcommonui.model.UserLocationModel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

class ShareUtils {

    companion object{
        fun copyToClipboard(context: Context?, text: String) {
            val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            val clip = ClipData.newPlainText("label", text)
            // The non-null assertion throws NullPointerException if context is null or the
            // clipboard service is missing.
            clipboard!!.setPrimaryClip(clip)
            Toast.makeText(context, "Link copied to clipboard", Toast.LENGTH_SHORT).show()
        }

        @JvmStatic
        fun formatLocation(userLocationModel: UserLocationModel): String {
            // The state appears only for US locations with a non-blank state, e.g. city "Austin",
            // state "TX", country "US" gives "Austin, TX, US"; any other case gives "city,
            // country".
            return if (userLocationModel.countryShortName == "US" && !userLocationModel.stateName.isNullOrBlank()) {
                "${userLocationModel.cityName}, ${userLocationModel.stateName}, ${userLocationModel.countryShortName}"
            } else {
                "${userLocationModel.cityName}, ${userLocationModel.countryShortName}"
            }
        }

        fun saveQrCode (context: Context, bmp: Bitmap, isForDeepLink: Boolean): Uri? {
            try {
                // Deep-link images go to internal files storage, others to the app's external
                // Pictures folder; the current millisecond timestamp keeps each file name
                // distinct.
                val imagesFolder = File(if(isForDeepLink) context.filesDir else context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), if(isForDeepLink) "acmeapp_qr_code_${System.currentTimeMillis()}.png" else "acmeapp_qr_code${System.currentTimeMillis()}.png")
                val out = FileOutputStream(imagesFolder)
                // The quality argument is ignored by Android for PNG, which is lossless.
                bmp.compress(Bitmap.CompressFormat.PNG, 90, out)
                out.close()
                // Deep-link files get a plain file Uri, while others get a FileProvider Uri whose
                // authority is the package name plus ".fileprovider", which must match the
                // manifest provider.
                val contentUri = if (isForDeepLink) Uri.fromFile(imagesFolder) else FileProvider.getUriForFile(context, context.packageName + ".fileprovider", imagesFolder)
                return contentUri
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return null
        }

        @Throws(IOException::class)
        fun saveBitmapToGallery(bitmap: Bitmap, name: String, mContext: Context): Boolean {
            var fos: OutputStream?
            val companion = "acmeapp"
            // From Android Q the image is inserted through MediaStore under DCIM/acmeapp; older
            // versions write directly into the public DCIM/acmeapp directory.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val resolver = mContext.contentResolver
                val contentValues = ContentValues()
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, name)
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                contentValues.put(
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    Environment.DIRECTORY_DCIM + File.separator + companion
                )
                // If MediaStore refuses the insert, the function returns false without writing
                // anything.
                val imageUri =
                    resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues) ?: return false
                fos = resolver.openOutputStream(imageUri)
            } else {
                val imagesDir = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DCIM
                ).toString() + File.separator + companion
                val file = File(imagesDir)
                // mkdir creates only the last folder, which works here because DCIM itself
                // normally exists.
                if (!file.exists()) {
                    file.mkdir()
                }
                val image = File(imagesDir, "$name.png")
                fos = FileOutputStream(image)
            }
            // The result reflects only whether compression succeeded; flush and close run
            // afterwards.
            val result = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos?.flush()
            fos?.close()
            return result
        }

        /**
         * w and h must both be positive or createBitmap throws; the view draws at its own size,
         * and any area it leaves is white.
         */
        fun captureView(view: ImageView, w: Int, h: Int): Bitmap {
            val originalBitmap =
                Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            val resizedCanvas = Canvas(originalBitmap)
            resizedCanvas.drawColor(Color.WHITE)
            view.draw(resizedCanvas)
            return originalBitmap
        }

        fun shareText(activity: Activity, msg: String) {
            try {
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                // Only sendIntent is passed to the chooser; any failure is logged and not shown to
                // the user.
                val sendIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT,msg)
                }
                activity.startActivity(Intent.createChooser(sendIntent, "Select app to share"))
            } catch (e: Exception) {
                Log.v("VM", "Exception while sending image on + " + e.message)
            }
        }

        fun shareImage(activity: Context, screenshotUri: Uri, subject: String) {
            try {
                val share = Intent(Intent.ACTION_SEND)
                // The MIME type is fixed as image/jpg whatever the file's real format, and the
                // subject travels as EXTRA_TEXT next to the stream Uri.
                share.type = "image/jpg"
                share.putExtra(Intent.EXTRA_TEXT, subject)
                share.putExtra(Intent.EXTRA_STREAM, screenshotUri)
                activity.startActivity(Intent.createChooser(share, "Select app to share"))
            } catch (e: Exception) {
                Log.v("VM", "Exception while sending image on + " + e.message)
            }
        }


    }
}
