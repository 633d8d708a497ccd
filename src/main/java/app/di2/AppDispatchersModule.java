/*
 * Builds a CoroutineDispatchers from the kotlinx IO, Default and Main dispatchers, passed in that
 * order.
 */
package app.di2;

import com.cyrolio.domain.CoroutineDispatchers;

import kotlinx.coroutines.Dispatchers;

public final class AppDispatchersModule {
    public AppDispatchersModule() {
    }

    public final CoroutineDispatchers provideAppDispatchers() {
        return new CoroutineDispatchers(Dispatchers.getIO(), Dispatchers.getDefault(), Dispatchers.getMain());
    }

    /**
     * The int parameter is ignored; this constructor does the same as the no-argument one.
     */
    public AppDispatchersModule(int marker) {
    }
}
