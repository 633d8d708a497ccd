/*
 * Opens an HTTP connection and returns a stream over its response body, decompressing it when the
 * server reports gzip encoding. Any 2xx status counts as success. Any other status throws an
 * exception whose message holds the code and the URL. The status and the body stream are read
 * through static helpers on a callback class rather than directly from the connection.
 */
package com.braze.communication;

import app.util.Helpers;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.zip.GZIPInputStream;

public final class a_2 {
    public static final FilterInputStream a(HttpURLConnection urlConnection) throws Exception {
        // Reading the field makes sure class b is initialized first.
        int ignored = b.b;
        urlConnection.connect();
        int responseCode = com.dynatrace.android.callback.a_2.getResponseCode(urlConnection);
        // Integer division keeps only the hundreds digit, so 204 gives 2 and passes, while 301
        // gives 3 and throws.
        if (responseCode / 100 == 2) {
            // A missing Content-Encoding header yields null, which equalsIgnoreCase treats as no
            // match, so the body is read plainly.
            if ("gzip".equalsIgnoreCase(urlConnection.getContentEncoding())) {
                return new GZIPInputStream(com.dynatrace.android.callback.a_2.getInputStream((URLConnection) urlConnection));
            }
            return new BufferedInputStream(com.dynatrace.android.callback.a_2.getInputStream((URLConnection) urlConnection));
        }
        throw new com.braze.exceptions.a_2(Helpers.builderIntStrings(responseCode, "Bad HTTP response code from Braze: [", "] to url: ").append(urlConnection.getURL()).toString());
    }
}
