/*
 * Describes a timed debug event with a name, properties and view id.
 */
package com.welredor.android.debug;

import java.util.Date;
import java.util.Map;

public interface DebugEvent extends Timed {
    String getName();

    Map<String, Object> getProperties();

    @Override
    Date getTime();

    String getViewId();
}
