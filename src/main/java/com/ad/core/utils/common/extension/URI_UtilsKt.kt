/*
 * Adds to and reads URL query strings. The Uri helpers fall back to the receiver on empty or bad
 * input, appendQueryParams to the unchanged text, and the URI readers return parameters as a map
 * or an ordered list of pairs.
 */
package com.ad.core.utils.common.extension

import android.net.Uri
import androidx.annotation.Keep
import java.net.URI
import java.net.URL

@Keep
fun Uri.addUriParameter(key: String, newValue: String): Uri  {
    if(key.isEmpty() || newValue.isEmpty()) return this
    val params = this.queryParameterNames
    // Re-appends each name in order, swapping in newValue for key; a repeated name keeps only its
    // first value. "?a=1&b=2" with b=9 becomes "?a=1&b=9".
    val newUri = this.buildUpon().clearQuery()
    var uriContainsKey=false
    params.forEach {
        newUri.appendQueryParameter(it, if(it==key) newValue else this.getQueryParameter(it))
        if(it==key) uriContainsKey=true
    }
    if(!uriContainsKey) newUri.appendQueryParameter(key, newValue)
    return newUri.build()
}

@Keep
fun appendQueryParams(urlString: String, queryParams: String): String {
    var result = urlString
    var prefix = "?"
    if (urlString.isNotEmpty() && queryParams.isNotEmpty()) try {
        val urlObj = URL(urlString)
        val query = urlObj.query
        if (query != null && query.isNotEmpty()) {//there is a previous query params set
            prefix = if (urlString.substring(urlString.count() - 1).equals("&", true)) ""
            else "&"/* set & only if last char is no ampersand */
        } else if (urlString.substring(urlString.count() - 1).equals("?", true)) prefix =
            ""/* if there is a ? could be hanging there without any params */
        result += prefix + queryParams
    } catch (e: Exception) {
    }
    return result
}

@Keep
fun Uri.appendString(customString: String): Uri {
    if(customString.isEmpty()) return this
    return try {  Uri.parse("$this$customString") } catch (ex: Exception) { this }
}

@Keep
fun URI.extractQueryParams(): Map<String, String> {
    val queryParams = mutableMapOf<String, String>()

    val query = this.query ?: return queryParams

    val pairs = query.split("&").map { it.trim() }

    for (pair in pairs) {
        val split = pair.split("=").map { it.trim() }
        // Pairs without exactly one = are skipped, and a repeated name keeps its last value.
        if (split.size == 2) {
            queryParams[split[0]] = split[1]
        }
    }

    return queryParams
}

@Keep
fun URI.getListOfQueryParams(): List<Pair<String, String>> {
    val queryParams = mutableListOf<Pair<String, String>>()

    val query = this.query ?: return queryParams

    // Keeps order and duplicates; trailing empty segments are dropped and a missing value becomes
    // "".
    val pairs = query.split("&")
        .dropLastWhile { it.isEmpty() }
        .map { it.split("=") }


    return pairs.map { Pair(it.getOrEmpty(0), it.getOrEmpty(1)) }

}

@Keep
fun List<String>.getOrEmpty(index: Int): String {
    return if(index < 0 || index > this.lastIndex) "" else this[index]
}
