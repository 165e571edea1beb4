package imagecompression

import java.io.File

/**
 * One step of an image compression: compress makes a new file from the given one, and
 * isCompressed tells whether the step has done its work.
 */
interface CompressionStep {
    fun compress(imageFile: File): File
    fun isCompressed(imageFile: File): Boolean
}
