/*
 * Caches Brand objects in memory, keyed by channel id, with reads and saves serialized through a
 * coroutine mutex.
 */
package zendesk.eltero.android.internal.data

import guide.Brand
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class BrandsInMemoryDataSource {
  private val brandsById: MutableMap<String, Brand> = ConcurrentHashMap()
  private val mutex: Mutex = Mutex()

  fun clear() {
    brandsById.clear()
  }

  suspend fun getBrand(channelId: String): Brand? {
    return mutex.withLock {
      brandsById[channelId]
    }
  }

  /**
   * Saving a brand whose channelId is already stored replaces the stored entry.
   */
  suspend fun saveBrand(brand: Brand) {
    mutex.withLock {
      brandsById[brand.channelId] = brand
    }
  }
}
