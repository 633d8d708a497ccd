/*
 * Declares a single source of debug actions, exposed as a flow.
 */
package com.welredor.android.debug;

import kotlinx.coroutines.flow.Flow;

public interface DebugActionsProvider {
    Flow getDebugActions();
}
