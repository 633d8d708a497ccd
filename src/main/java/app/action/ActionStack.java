/*
 * Keeps a stack of actions for each thread in a thread-local Vector, with the newest action at the
 * end. getCurrentAction calls purgeFinished first, so finished entries are removed before it reads
 * the last element. closeAll leaves each unfinished action, working from a copy of the stack.
 * purgeFinished and closeAll are synchronized on the class.
 */
package app.action;

import java.util.Collection;
import java.util.NoSuchElementException;
import java.util.Vector;

import logging.DebugLogger;

import util.InitialValueThreadLocal;

public final class ActionStack {
    public static final InitialValueThreadLocal actions;

    static {
        String charSetName = GlobalConfig.CHAR_SET_NAME;
        actions = new InitialValueThreadLocal(7);
    }

    /** Removes finished actions from the current thread's action stack. */
    public static final synchronized void purgeFinished() {
        Vector vector = new Vector((Collection) actions.get());
        for (int i = 0; i < vector.size(); i++) {
            ActionBase actionBase;
            try {
                actionBase = (Action) ((Vector) actions.get()).get(i);
            } catch (ArrayIndexOutOfBoundsException unused) {
                // An index past the end of the live stack ends the scan.
                break;
            }
            if (actionBase != null && actionBase.finished) {
                ((Vector) actions.get()).remove(actionBase);
                // Stepping back after a removal makes the loop check the element that shifted into
                // slot i next.
                i--;
            }
        }
        vector.clear();
    }

    /** Leaves every action of the current thread that is not finished yet. */
    public static final synchronized void closeAll() {
        try {
            Vector vector;
            synchronized (actions) {
                // The loop reads a copy, so removals from the live stack while actions are being
                // left do not shift its indices.
                vector = new Vector((Collection) actions.get());
            }
            for (int i = 0; i < vector.size(); i++) {
                Action action = (Action) vector.get(i);
                if (action != null && !action.finished) {
                    action.leaveAction();
                }
            }
        } catch (Exception e) {
            // Any failure while leaving actions is swallowed and is reported only when debugging
            // is on.
            if (GlobalConfig.DEBUG) {
                DebugLogger.report();
            }
        }
    }

    public static final Action getCurrentAction() {
        purgeFinished();
        try {
            return (Action) ((Vector) actions.get()).lastElement();
        } catch (NoSuchElementException unused) {
            return null;
        }
    }
}
