package app.url

import java.net.MalformedURLException
import java.net.URI
import java.net.URISyntaxException

@Throws(URISyntaxException::class)
internal fun String.parseUrl(): String {
  // Invalid syntax throws URISyntaxException to the caller; only scheme and host are kept.
  return try {
    val uri = URI(this)
    "${uri.scheme}://${uri.host}"
  } catch (ex: MalformedURLException) {
    ""
  }
}
