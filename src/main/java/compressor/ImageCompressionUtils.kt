package compressor

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import java.io.File
import java.io.FileOutputStream

object ImageCompressionUtils {

    /**
     * Decodes the image at the largest power-of-two reduction that still covers width x height.
     */
    fun scale(imageFile: File, width: Int, height: Int): Bitmap {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(imageFile.absolutePath, bounds)
        var sampleSize = 1
        while (bounds.outWidth / (sampleSize * 2) >= width && bounds.outHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2
        }
        val options = BitmapFactory.Options().apply { inSampleSize = sampleSize }
        return BitmapFactory.decodeFile(imageFile.absolutePath, options)
    }

    /** Turns the bitmap upright by the rotation the file's EXIF data records. */
    fun orient(imageFile: File, bitmap: Bitmap): Bitmap {
        val degrees = when (ExifInterface(imageFile.absolutePath)
            .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90f
            ExifInterface.ORIENTATION_ROTATE_180 -> 180f
            ExifInterface.ORIENTATION_ROTATE_270 -> 270f
            else -> return bitmap
        }
        val matrix = Matrix().apply { postRotate(degrees) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * Writes the bitmap over imageFile in the given format; the file's extension follows the
     * format (a PNG written as JPEG becomes name.jpg and the old file is removed).
     */
    fun save(imageFile: File, bitmap: Bitmap, format: Bitmap.CompressFormat, quality: Int): File {
        val extension = if (format == Bitmap.CompressFormat.PNG) "png" else if (format == Bitmap.CompressFormat.JPEG) "jpg" else "webp"
        val result = File(imageFile.parentFile, "${imageFile.nameWithoutExtension}.$extension")
        FileOutputStream(result).use { bitmap.compress(format, quality, it) }
        if (result.absolutePath != imageFile.absolutePath) imageFile.delete()
        return result
    }
}
