package app.image

import android.content.Context
import android.net.Uri
import java.io.File

object FileUtils {

    /**
     * Copies what the Uri points at (a picked content Uri or a file Uri) into a new file in the
     * cache folder, keeping its name, and returns that file. A null Uri throws.
     */
    fun from(context: Context, uri: Uri?): File {
        val source = requireNotNull(uri) { "no image uri" }
        val name = source.lastPathSegment?.substringAfterLast('/')?.takeIf { it.isNotBlank() } ?: "image"
        val file = File.createTempFile(name.substringBeforeLast('.').padEnd(3, '_'), "." + name.substringAfterLast('.', "jpg"), context.cacheDir)
        context.contentResolver.openInputStream(source).use { input ->
            file.outputStream().use { output -> requireNotNull(input) { "cannot read $source" }.copyTo(output) }
        }
        return file
    }
}
