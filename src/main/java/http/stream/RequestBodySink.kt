/*
 * Passes request body bytes straight to the stream's sink under one shared forwarding timeout;
 * closing detaches that timeout from the stream and sets the stream's state to 3.
 */
package http.stream

import iw.ForwardingTimeout
import iw.Sink
import iw.Timeout
import java.io.IOException
import tv.c_2

/** An HTTP request body. */
class RequestBodySink(
  val stream: Http1Stream,
) : Sink {
  var closed = false
  val timeout = ForwardingTimeout(stream.sink.timeout())

  override fun timeout(): Timeout {
    return timeout
  }

  @Throws(IOException::class)
  override fun write(
    source: iw.Buffer,
    byteCount: Long
  ) {
    check(!closed) { "closed" }
    c_2.checkOffsetAndCount(source.size, 0L, byteCount)
    stream.sink.write(source, byteCount)
  }

  @Throws(IOException::class)
  override fun flush() {
    if (closed) return
    stream.sink.flush()
  }

  @Throws(IOException::class)
  override fun close() {
    if (closed) return
    // Set first, so repeat closes return at once and later writes fail.
    closed = true
    stream.detachTimeout(timeout)
    stream.state = 3
  }
}
