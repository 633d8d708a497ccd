package http.stream

import java.net.ProtocolException
import java.util.concurrent.TimeUnit
import tv.c_2

/**
 * An HTTP entity body with a fixed length specified in advance. This is backed by the connection itself and
 * one must exhaust this stream before reusing the connection.
 */
internal class FixedLengthSource(
  private val stream: Http1Stream,
  private var bytesRemaining: Long
) : AbstractSource(stream) {
  /**
   * A zero-length body has nothing to read, so input ends here, before any read.
   */
  init {
    if (bytesRemaining == 0L) {
      endOfInput()
    }
  }

  override fun close() {
    if (closed) return

    // Leftover body bytes would be read as the start of the next response, so a body that is not
    // drained here stops new exchanges on the connection.
    if (bytesRemaining != 0L &&
      !c_2.discard(this, 100, TimeUnit.MILLISECONDS)
    ) {
      stream.connection.noNewExchanges() // Unread bytes remain on the stream.
      endOfInput()
    }

    closed = true
  }

  override fun read(
    sink: iw.Buffer,
    byteCount: Long
  ): Long {
    require(byteCount >= 0) { "byteCount < 0: $byteCount" }
    check(!closed) { "closed" }
    if (bytesRemaining == 0L) return -1

    // Capping the read keeps it from taking bytes past this body: with 10 remaining and 8192
    // requested, at most 10 are read.
    val read = super.read(sink, minOf(bytesRemaining, byteCount))
    if (read == -1L) {
      stream.connection.noNewExchanges() // The server didn't supply the promised content length.
      val e = ProtocolException("unexpected end of stream")
      endOfInput()
      throw e
    }

    bytesRemaining -= read
    if (bytesRemaining == 0L) {
      endOfInput()
    }
    return read
  }
}
