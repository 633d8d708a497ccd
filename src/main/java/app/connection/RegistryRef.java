/*
 * Back-reference to one PendingResultRegistry, handed to each result that
 * ApiCallDispatcher.dispatch registers.
 */
package app.connection;

public final class RegistryRef {
    public final PendingResultRegistry registry;

    public RegistryRef(PendingResultRegistry pendingResultRegistry) {
        this.registry = pendingResultRegistry;
    }
}
