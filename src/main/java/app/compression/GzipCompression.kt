/*
 * Compresses a string into gzip bytes held in memory, encoding its characters as UTF-8 first.
 */
package app.compression

import java.io.BufferedWriter
import java.io.ByteArrayOutputStream
import java.io.OutputStreamWriter
import java.util.zip.GZIPOutputStream

fun String.gzipDeflate(): ByteArray {
    val byteArrayOutputStream = ByteArrayOutputStream()
    val gZipOutputStream = GZIPOutputStream(byteArrayOutputStream)

    BufferedWriter(
        OutputStreamWriter(
            gZipOutputStream,
            Charsets.UTF_8
        ),
        DEFAULT_BUFFER_SIZE
    ).use { it.write(this) }

    // Read only after use has closed the writer chain, so the gzip trailer is written by now.
    return byteArrayOutputStream.toByteArray()
}
