/*
 * Decompresses gzip bytes into UTF-8 text; empty input or any decoding error yields null.
 */
package com.ad.core.utils.common.extension

import androidx.annotation.Keep
import java.util.zip.GZIPInputStream

@Keep
fun ByteArray.unGzip(): String? = if (isNotEmpty()) try {
    GZIPInputStream(inputStream(), size).bufferedReader(Charsets.UTF_8).use { it.readText() }
} catch (ex: Exception) {
    null
} else null
