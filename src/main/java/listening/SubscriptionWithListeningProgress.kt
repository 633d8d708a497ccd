/*
 * Groups one subscription entity with the list of listening progress entities belonging to it.
 */
package listening

import com.cyrolio.data.db.entity.ListeningProgressEntity
import com.cyrolio.data.db.entity.SubscriptionEntity

data class SubscriptionWithListeningProgress(
    val subscription: SubscriptionEntity,
    val listeningProgress: List<ListeningProgressEntity>
)
