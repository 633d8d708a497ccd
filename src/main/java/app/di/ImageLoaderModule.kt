/*
 * Builds a Coil ImageLoader whose memory cache is sized as a share of device memory and whose disk
 * cache is kept on storage; each call creates a fresh loader with its own caches.
 */
package app.di

import android.content.Context
import coil3.ImageLoader
import coil3.disk.DiskCache
import coil3.memory.MemoryCache
import okio.Path.Companion.toOkioPath

class ImageLoaderModule {

    fun provideImageLoader(context: Context): ImageLoader {
        return ImageLoader.Builder(context).apply {
            memoryCache { MemoryCache.Builder().apply { maxSizePercent(context) }.build() }
            diskCache {
                DiskCache.Builder().apply {
                    // Kept under filesDir, not cacheDir, so the system does not clear it as
                    // ordinary cache.
                    directory(context.filesDir.resolve("image_cache").toOkioPath())
                }.build()
            }
        }.build()
    }
}
