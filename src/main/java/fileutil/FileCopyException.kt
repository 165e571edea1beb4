/*
 * Copy failure; the target and detail must be passed, even as null.
 */
package fileutil

import java.io.File

class FileCopyException(
    sourceFile: File, targetFile: File?, detail: String?
) : BaseFileException(sourceFile, targetFile, detail)
