/*
 * Picks the kind of storage; the serializer variant carries its Serializer.
 */
package app.storage

sealed class StorageType {
    class SerializerType(val serializer: Serializer) : StorageType()
}
