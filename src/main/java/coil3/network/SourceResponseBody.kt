/*
 * Wraps an Okio source as a response body that can be copied into any sink or into a file; closing
 * the body closes the source.
 */
package coil3.network

import okio.BufferedSink
import okio.BufferedSource
import okio.FileSystem
import okio.Path
import okio.buffer

/**
 * A [ResponseBody] that reads from a [BufferedSource].
 */
public class SourceResponseBody(
    public val source: BufferedSource,
) : ResponseBody {

    override suspend fun writeTo(sink: BufferedSink) {
        source.readAll(sink)
    }

    override suspend fun writeTo(fileSystem: FileSystem, path: Path) {
        // Passing false lets an existing file at the path be overwritten rather than failing, and
        // use closes the file sink after the copy, even if reading throws.
        fileSystem.sink(path, false).buffer().use(source::readAll)
    }

    override fun close() {
        source.close()
    }

    private inline val comparableFields: Array<*> get() = arrayOf(source)

    override fun equals(other: Any?): Boolean {
        // Two bodies are equal when their sources are equal, which matches hashCode being based on
        // the source alone.
        return (other is SourceResponseBody) && comparableFields.contentEquals(other.comparableFields)
    }

    override fun hashCode(): Int = source.hashCode()

    override fun toString(): String = "SourceResponseBody(source=$source)"
}
