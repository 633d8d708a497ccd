/*
 * Converts HostApp values to and from JSON strings. It uses one HostAppJsonAdapter, created once
 * from a default Moshi instance.
 */
package app.hostapp

import com.welredor.android.internal.errorreporting.db.model.HostApp
import com.welredor.android.internal.errorreporting.db.model.HostAppJsonAdapter
import com.squareup.moshi.Moshi
import java.io.IOException

object HostAppConverter {
  private val hostAppAdapter = HostAppJsonAdapter(Moshi.Builder().build())

  fun fromHostApp(hostApp: HostApp): String {
    return hostAppAdapter.toJson(hostApp)
  }

  /**
   * Malformed JSON throws IOException. A JSON null literal yields null instead of a HostApp.
   */
  @Throws(IOException::class)
  fun toHostApp(hostApp: String): HostApp? {
    return hostAppAdapter.fromJson(hostApp)
  }
}
