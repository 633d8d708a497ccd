/*
 * Implements both the debug listener and the action provider while doing nothing. Every callback
 * ignores its arguments and continuation and returns z_2.INSTANCE straight away. The action flow
 * is a shared object taken from the flow library rather than one built here. It can stand in
 * wherever debug output is not wanted.
 */
package com.welredor.android.debug;

import ft.z_2;

import java.util.Date;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

public final class NoOpDebugListener implements DebugEventListener, DebugActionsProvider {
    public NoOpDebugListener() {
    }

    @Override
    public final Flow getDebugActions() {
        return kotlinx.coroutines.flow.i_2.a;
    }

    @Override
    public final Object onAdRequestTargeted(String str, List<String> list, kt.a_2<? super z_2> continuation) {
        return z_2.INSTANCE;
    }

    @Override
    public final Object onCohortsUpdated(List<String> list, kt.a_2<? super z_2> continuation) {
        return z_2.INSTANCE;
    }

    @Override
    public final Object onEventsPublished(List<EventPublished> list, kt.a_2<? super z_2> continuation) {
        return z_2.INSTANCE;
    }

    @Override
    public final Object onEventsTracked(List<EventTracked> list, kt.a_2<? super z_2> continuation) {
        return z_2.INSTANCE;
    }

    @Override
    public final Object onIdentification(String str, String str2, Integer num, Date date, Identification.InsertionResult insertionResult, kt.a_2<? super z_2> continuation) {
        return z_2.INSTANCE;
    }

    @Override
    public final Object onIdentityPublished(String str, String str2, Integer num, StatusProvider statusProvider, kt.a_2<? super z_2> continuation) {
        return z_2.INSTANCE;
    }

    /**
     * Ignores its int argument and builds the same stateless object as the no-argument
     * constructor.
     */
    public NoOpDebugListener(int i) {
    }
}
