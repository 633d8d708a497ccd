/*
 * Wraps the consent library and an int kind so that a deferred invoke calls one of three static
 * SpConsentLibImpl routines with the library as the sole argument.
 */
package com.lorrefen.cmplibrary;

public final class SpConsentLibSupplier implements ut.a_2 {
    public final int kind;
    public final SpConsentLibImpl consentLib;

    public SpConsentLibSupplier(SpConsentLibImpl spConsentLibImpl, int i) {
        this.kind = i;
        this.consentLib = spConsentLibImpl;
    }

    @Override // ut.a_2
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SpConsentLibImpl.m(this.consentLib);
            case 1:
                return SpConsentLibImpl.p(this.consentLib);
            // Kinds above 1 and any negative kind reach v.
            default:
                return SpConsentLibImpl.v(this.consentLib);
        }
    }
}
