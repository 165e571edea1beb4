/*
 * A compression step: the file goes through ImageCompressionUtils.scale, that result through
 * orient, then save writes it with the set format and quality.
 */
package imagecompression

import android.graphics.Bitmap
import compressor.ImageCompressionUtils
import java.io.File

class ImageCompressor(
    private val width: Int,
    private val height: Int,
    private val format: Bitmap.CompressFormat,
    private val quality: Int
) : CompressionStep {

    private var compressed: Boolean = false

    override fun compress(imageFile: File): File {
        val file = ImageCompressionUtils.save(
            imageFile,
            ImageCompressionUtils.orient(imageFile, ImageCompressionUtils.scale(imageFile, width, height)),
            format,
            quality
        )

        // Set only after save returns, so an exception leaves it false.
        compressed = true

        return file
    }

    /**
     * Ignores imageFile and reports whether compress has finished on this instance.
     */
    override fun isCompressed(imageFile: File): Boolean {
        return compressed
    }

}
