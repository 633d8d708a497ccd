/*
 * Resolves a component of a given type from a holder, unwrapping generated holders recursively
 * until it reaches one that is itself the component.
 */
package app.component;

import app.component.holder.ComponentHolder;
import app.component.holder.GeneratedComponentHolder;

public abstract class ComponentResolver {

    public static <T> T get(
            final Object holder,
            final Class<T> type) {

        // Checked first, so an object implementing both interfaces is cast directly; a holder of
        // the wrong type fails with ClassCastException.
        if (holder instanceof ComponentHolder) {
            return type.cast(holder);
        } else if (holder instanceof GeneratedComponentHolder) {
            Object component =
                    ((GeneratedComponentHolder) holder).generatedComponent();
            return get(component, type);
        }

        throw new IllegalStateException(
                "Given component holder " + holder.getClass() +
                        " does not implement " + ComponentHolder.class +
                        " or " + GeneratedComponentHolder.class);
    }
}
