/*
 * Each call appends a new ImageCompressor step; omitted arguments default to 612 by 816, JPEG,
 * quality 80.
 */
package imagecompression

import android.graphics.Bitmap

fun ConstraintList.addImageCompression(
    width: Int = 612,
    height: Int = 816,
    format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
    quality: Int = 80
) {
    addConstraint(ImageCompressor(width, height, format, quality))
}
