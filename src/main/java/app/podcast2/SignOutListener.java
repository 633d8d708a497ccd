package app.podcast2;

import ft.z_2;

public interface SignOutListener {
    /**
     * Completes through the continuation, with no Result wrapper.
     */
    Object onSignedOut(kt.a_2<? super z_2> continuation);
}
