package com.cyrolio.domain;

public interface SignOutCoordinator {
    /**
     * Same signature as SignOutHandler, but a separate type, so implementing one does not satisfy
     * the other.
     */
    Object onSignOutRequested(kt.a_2<? super Result<ft.z_2>> continuation);
}
