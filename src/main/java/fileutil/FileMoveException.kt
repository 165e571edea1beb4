/*
 * Move failure; the target and detail default to null, so the message can be just the source path.
 */
package fileutil

import java.io.File

class FileMoveException(
    sourceFile: File, targetFile: File? = null, detail: String? = null
) : BaseFileException(sourceFile, targetFile, detail)
