/*
 * Base IOException for file operations; its message comes from formatMessage.
 */
package fileutil

import java.io.File
import java.io.IOException

open class BaseFileException(
    private val sourceFile: File,
    private val targetFile: File?,
    private val detail: String?
) : IOException(
    formatMessage(sourceFile, targetFile, detail)
)
