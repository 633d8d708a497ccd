/*
 * Map whose change operations return an ImmutableMapMutators. put and remove override Map's
 * methods with this narrower return type, so they yield the resulting map rather than a previous
 * value.
 */
package app.immutable;

import java.util.Map;

public interface ImmutableMapMutators extends ImmutableMap2 {
    ImmutableMapBuilder builder();
    ImmutableMapMutators clearEntries();
    @Override
    ImmutableSet2 getEntries();
    @Override
    ImmutableSet2 getKeys();
    @Override
    ImmutableCollection getValues();
    ImmutableMapMutators put(Object obj, Object obj2);
    ImmutableMapMutators putAllEntries(Map<Object, Object> map);
    ImmutableMapMutators remove(Object obj);
    ImmutableMapMutators removeEntry(Object obj, Object obj2);
}
