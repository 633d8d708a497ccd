/*
 * State that can report whether it is empty and can return a cleaned CleanableState.
 */
package com.welredor.queryengine.state;

public interface CleanableState {
    CleanableState clean();

    boolean isEmpty();
}
