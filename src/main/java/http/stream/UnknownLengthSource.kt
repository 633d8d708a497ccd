package http.stream

/**
 * An HTTP message body terminated by the end of the underlying stream, and backed by the connection itself.
 */
internal class UnknownLengthSource(
  stream: Http1Stream
) : AbstractSource(stream) {
  private var finished = false

  override fun close() {
    if (closed) return

    // Closing before the stream ends still ends input, since nothing marks the end of this body.
    if (!finished) {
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
    if (finished) return -1

    val read = super.read(sink, byteCount)
    if (read == -1L) {
      // Once set, later reads return -1 without touching the stream.
      finished = true
      endOfInput()
      return -1
    }
    return read
  }
}
