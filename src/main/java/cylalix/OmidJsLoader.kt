/*
 * Reads the raw resource R.raw.cylalix_v1 into a UTF-8 string, using a buffer sized by available()
 * and filled by a single read. Any exception is logged and turned into an empty string instead of
 * being thrown.
 */
package cylalix

import android.content.Context
import logging.Logger3
import omsdkplugin.R
import java.nio.charset.Charset

class OmidJsLoader(private val context: Context) {

    fun getOmidJs(): String {

        return try {
            context.resources.openRawResource(R.raw.cylalix_v1).use {
                val count: Int = it.available()
                val buffer = ByteArray(count)

                val size = it.read(buffer)
                String(buffer, 0, size, Charset.forName("UTF-8"))
            }
        } catch (e: Exception) {
            Logger3.e("OmidJSLoader", e.toString())
            ""
        }
    }
}
