/*
 * Copies the stream into out through one reusable buffer until read returns a negative value. It
 * returns the total bytes written and closes neither stream.
 */
package fileutil

import java.io.InputStream
import java.io.OutputStream

fun InputStream.copyStream(out: OutputStream, bufferSize: Int): Long {
    val buffer = ByteArray(bufferSize)
    var bytesRead = read(buffer)
    var transferredTotal = 0L
    while (bytesRead >= 0) {
        out.write(buffer, 0, bytesRead)
        transferredTotal += bytesRead
        bytesRead = read(buffer)
    }
    return transferredTotal
}
