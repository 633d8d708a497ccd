/*
 * Each call builds and returns a dependency from the same Context, chosen by the index given at
 * construction. Indices 0 to 6 each pick their own builder, and any other index yields a
 * preferences DataStore file.
 */
package com.lorrefen.cmplibrary.core.web

import android.content.Context
import androidx.datastore.preferences.preferencesDataStoreFile
import coil3.disk.DiskCache
import coil3.disk.directory
import com.braze.managers.u_2
import com.lorrefen.cmplibrary.util.SpUtils

// Creates one of several context-bound dependencies, chosen by index.
class DependencyProvider(private val context: Context, private val index: Int) : () -> Any? {
    /**
     * Nothing is cached here, so every invoke runs the chosen branch again.
     */
    override fun invoke(): Any? = when (index) {
        0 -> ConsentWebView.createFromContext(context)
        1 -> SpUtils.buildFromContext(context)
        2 -> SpUtils.createFromContext(context)
        3 -> SpUtils.loadFromContext(context)
        4 -> u_2.a(context)
        5 -> {
            val builder = q7.c_2()
            builder.maxSizePercent(context, 0.25)
            builder.build()
        }
        6 -> {
            val builder = DiskCache.Builder()
            builder.directory(context.cacheDir.resolve("images"))
            // Caps the image disk cache at 2% of the free space on the volume that holds the cache
            // directory.
            builder.maxSizePercent(0.02)
            builder.build()
        }
        else -> context.preferencesDataStoreFile("storage_file_name")
    }
}
