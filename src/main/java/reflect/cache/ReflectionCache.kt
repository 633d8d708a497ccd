/*
 * Exposes one shared ConcurrentHashMap: initial capacity 16, load factor 0.75, concurrency level
 * 2.
 */
package reflect.cache

import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.v_2

internal object ReflectionCache : v_2() {
  @JvmField
  val cache = ConcurrentHashMap<Any, Any>(16, 0.75f, 2)
}
