/*
 * Resolves resource ids through the Android context: a drawable becomes an android.resource URI
 * string naming the package and the resource entry name.
 */
package com.cyrolio.audio.auto

import android.content.ContentResolver
import android.content.Context

class ContextResourceProvider(
    private val context: Context,
) : ResourcesProvider {
    override fun getDrawablePath(resourceId: Int): String =
        "${ContentResolver.SCHEME_ANDROID_RESOURCE}://" +
            "${context.packageName}/drawable/${context.resources.getResourceEntryName(resourceId)}"

    override fun getString(resourceId: Int): String = context.getString(resourceId)
}
