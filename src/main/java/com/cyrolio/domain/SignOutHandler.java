package com.cyrolio.domain;

/**
 * Return type is Object. The outcome's type appears only in the last parameter's generic bound.
 */
public interface SignOutHandler {
    Object onSignOutRequested(kt.a_2<? super Result<ft.z_2>> continuation);
}
