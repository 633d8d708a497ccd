/*
 * One shared ErrorRecorderResult instance with no state or behaviour of its own.
 */
package com.welredor.android.internal.errorreporting;

public final class DisabledErrorReporter extends ErrorRecorderResult {
    public static final int $stable = 0;
    public static final DisabledErrorReporter INSTANCE = new DisabledErrorReporter();
}
