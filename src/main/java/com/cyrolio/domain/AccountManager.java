package com.cyrolio.domain;

public interface AccountManager {
    Object deleteUserRequest(kt.a_2<? super Result<ft.z_2>> continuation);

    qd.f0_2 getCurrentUser();

    /**
     * Unlike deleteUserRequest, this returns void, so callers get no outcome back.
     */
    void onSignOut();
}
