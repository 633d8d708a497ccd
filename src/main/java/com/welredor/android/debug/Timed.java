/*
 * Marks anything that reports a Date; DebugEvent and TaggedAlias extend it.
 */
package com.welredor.android.debug;

import java.util.Date;

public interface Timed {
    Date getTime();
}
