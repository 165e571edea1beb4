package compressor

import android.content.Context
import java.io.File

object ImageFileUtils {

    /**
     * Copies the image into the app's cache ("compressor" folder) under its own name, so the
     * compression never writes over the picked file.
     */
    fun defaultCacheFile(context: Context, imageFile: File): File {
        val folder = File(context.cacheDir, "compressor").apply { mkdirs() }
        return imageFile.copyTo(File(folder, imageFile.name), overwrite = true)
    }
}
