package app.storage

import kotlin.reflect.KProperty

/**
 * Delegates a property's reads and writes to one key of a Storage, typed by clazz; writing null
 * passes null to storage.
 */
class StorageProperty<T : Any>(
    private val storage: Storage,
    private val key: String,
    private val clazz: Class<T>
) {

    operator fun getValue(thisRef: Any, property: KProperty<*>): T? {
        return storage.get(key, clazz)
    }

    operator fun setValue(thisRef: Any, property: KProperty<*>, value: T?) {
        storage.set(key, value, clazz)
    }

}
