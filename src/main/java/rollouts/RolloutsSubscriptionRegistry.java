/*
 * Contract for registering a rollouts state subscriber under a named event type string.
 */
package rollouts;

import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;

public interface RolloutsSubscriptionRegistry {
  void registerRolloutsStateSubscriber(String eventType, RolloutsStateSubscriber rolloutsStateSubscriber);
}
