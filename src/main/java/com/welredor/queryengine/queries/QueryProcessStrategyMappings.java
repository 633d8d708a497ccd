/*
 * Builds a lookup table indexed by QueryWorker.QueryProcessStrategy ordinal that gives each
 * strategy a case number from 1 to 4, so a switch can branch on that int instead of on the enum
 * itself.
 */
package com.welredor.queryengine.queries;

public abstract class QueryProcessStrategyMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] r0 = new int[QueryWorker.QueryProcessStrategy.values().length];
        // Each slot is set in its own try: if a constant is absent at runtime, the
        // NoSuchFieldError is swallowed and that slot stays 0, which matches no case.
        try {
            r0[QueryWorker.QueryProcessStrategy.Event.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            r0[QueryWorker.QueryProcessStrategy.Bootstrap.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            r0[QueryWorker.QueryProcessStrategy.UpdateExternalState.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            r0[QueryWorker.QueryProcessStrategy.UpdateEnvironment.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        $EnumSwitchMapping$0 = r0;
    }
}
