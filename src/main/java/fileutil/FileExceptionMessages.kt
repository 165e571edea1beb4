/*
 * Builds text such as "a.txt -> b.txt: disk full", leaving out the arrow part or the detail part
 * when that argument is null.
 */
package fileutil

import java.io.File

internal fun formatMessage(sourceFile: File, targetFile: File?, detail: String?): String {
    val sb = StringBuilder(sourceFile.toString())
    if (targetFile != null) {
        sb.append(" -> $targetFile")
    }
    if (detail != null) {
        sb.append(": $detail")
    }
    return sb.toString()
}
