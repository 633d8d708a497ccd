/*
 * Base for bitmap transformations identified by cacheKey. The final equals, hashCode and toString
 * all derive from it, so instances with equal keys are equal.
 */
package image.transform

import android.graphics.Bitmap
import coil3.size.Size

internal abstract class Transformation {
    abstract val cacheKey: String

    abstract suspend fun transform(input: Bitmap, size: Size): Bitmap

    final override fun equals(other: Any?): Boolean {
        return this === other || (other is Transformation && cacheKey == other.cacheKey)
    }

    final override fun hashCode() = cacheKey.hashCode()

    final override fun toString(): String {
        return "Transformation(cacheKey=$cacheKey)"
    }
}
