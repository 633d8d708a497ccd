/*
 * Presents an IO dispatcher that owns no threads: every dispatched block is handed to the
 * DefaultDispatcher scheduler with its second flag set, and yields differ only by the third flag.
 */
package app.dispatch;

import app.coroutines.internal.DispatcherLimits;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;

public final class IoDispatcher 
    extends CoroutineDispatcher {
    public static final IoDispatcher INSTANCE = new IoDispatcher();

    @Override
    public final void dispatch(
        CoroutineContext context, 
        Runnable block) {
        // The context argument is not used.
        DefaultDispatcher.INSTANCE.dispatchWithContext$kotlinx_coroutines_core(block, true, false);
    }

    @Override
    public final void dispatchYield(
        CoroutineContext context, 
        Runnable block) {
        DefaultDispatcher.INSTANCE.dispatchWithContext$kotlinx_coroutines_core(block, true, true);
    }

    @Override
    public final CoroutineDispatcher limitedParallelism(int parallelism, String name) {
        DispatcherLimits.checkParallelism(parallelism);
        // The threshold here is MAX_POOL_SIZE, while DefaultDispatcher uses the core size.
        return parallelism >= SchedulerDefaults.MAX_POOL_SIZE 
            ? DispatcherLimits.namedOrThis(this, name)
            : super.limitedParallelism(parallelism, name);
    }

    @Override
    public final String toString() {
        return "Dispatchers.IO";
    }

}
