/*
 * Describes a timed alias entry carrying a tag and a nullable Integer priority.
 */
package com.welredor.android.debug;

import java.util.Date;

public interface TaggedAlias extends Timed {
    String getAlias();

    Integer getPriority();

    String getTag();

    @Override
    Date getTime();
}
