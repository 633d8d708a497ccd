/*
 * Builds a Storage for a namespace. Basic types get a store tied to the context. Serializer types
 * get a complex store named from the namespace plus an optional instance id, with two directories
 * under the cache dir.
 */
package app.storage

import android.content.Context
import java.io.File
import zendesk.storage.android.internal.BasicStorage
import zendesk.storage.android.internal.ComplexStorage
import zendesk.storage.android.internal.b

object StorageFactory {
    fun create(
        namespace: String,
        context: Context,
        type: StorageType,
        instanceIdentifier: String? = null
    ): Storage = when (type) {
        is BasicStorageType -> BasicStorage(namespace, context)
        is StorageType.SerializerType -> {
            // With namespace "chat" and id "a1", the name is "chat.a1" and the directories are
            // cacheDir/chat and cacheDir/chat.a1. Without an id, both are "chat".
            ComplexStorage(
                "$namespace${instanceIdentifier?.let { ".$it" } ?: ""}",
                getDirectory(namespace, context),
                getDirectory("$namespace${instanceIdentifier?.let { ".$it" } ?: ""}", context),
                type.serializer,
                b(0)
            )
        }
    }

    /**
     * Only builds the File path; nothing is created on disk here.
     */
    internal fun getDirectory(namespace: String, context: Context) = File("${context.cacheDir.path}/$namespace")
}
