/*
 * Provides the shared default coroutine dispatcher, built once from the SchedulerDefaults pool
 * sizes and keep-alive. Its pool cannot be closed through the public close() and is shut down only
 * via shutdown$kotlinx_coroutines_core.
 */
package app.dispatch;

import app.coroutines.internal.DispatcherLimits;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DefaultDispatcher
    extends CoroutineDispatcherBase {

    public static final DefaultDispatcher INSTANCE = new DefaultDispatcher(
            SchedulerDefaults.CORE_POOL_SIZE,
            SchedulerDefaults.MAX_POOL_SIZE,
            SchedulerDefaults.IDLE_WORKER_KEEP_ALIVE_NS,
            SchedulerDefaults.DEFAULT_SCHEDULER_NAME);

    public DefaultDispatcher(int corePoolSize, int maxPoolSize, long idleWorkerKeepAliveNs, String schedulerName) {
        super(corePoolSize, maxPoolSize, idleWorkerKeepAliveNs, schedulerName);
    }

    @Override
    public final CoroutineDispatcher limitedParallelism(int parallelism, String name) {
        DispatcherLimits.checkParallelism(parallelism);
        // A request at or above the core pool size is already met by this pool, so no limiting
        // view is built; smaller values go to the base class.
        return parallelism >= SchedulerDefaults.CORE_POOL_SIZE
            ? DispatcherLimits.namedOrThis(this, name)
            : super.limitedParallelism(parallelism, name);
    }

    @Override
    public final void close() {
        throw new UnsupportedOperationException(
            "Dispatchers.Default cannot be closed");
    }

    @Override
    public final String toString() {
        return "Dispatchers.Default";
    }

    public final void shutdown$kotlinx_coroutines_core() {
        super.close();
    }
}
