/*
 * A QueryContext with no content: both property lookups and the session and view ids give null,
 * the name is an empty string and the time is zero, so callers must handle nulls.
 */
package com.welredor.queryengine.queries;

import java.util.List;

import context.QueryContext;

public final class EmptyQueryContext implements QueryContext {
    @Override
    public final Object getProperty(List<String> list) {
        return null;
    }

    @Override
    public final Object getProperty_(List<String> list) {
        return null;
    }

    @Override
    public final String getName() {
        return "";
    }

    @Override
    public final String getSessionId() {
        return null;
    }

    @Override
    public final long getTime() {
        return 0L;
    }

    @Override
    public final String getViewId() {
        return null;
    }
}
