/*
 * Stores the consent library and a CustomConsentClient. On a one-argument invoke it casts the
 * argument to SPConsents and passes the library, the client and the consents to one of two static
 * SpConsentLibImpl routines chosen by kind.
 */
package com.lorrefen.cmplibrary;

import com.lorrefen.cmplibrary.consent.CustomConsentClient;
import com.lorrefen.cmplibrary.model.exposed.SPConsents;

import functions.l_2;

public final class SpConsentResultHandler implements l_2 {
    public final int kind;
    public final SpConsentLibImpl consentLib;
    public final CustomConsentClient consentClient;

    public SpConsentResultHandler(SpConsentLibImpl spConsentLibImpl, CustomConsentClient customConsentClient, int i) {
        this.kind = i;
        this.consentLib = spConsentLibImpl;
        this.consentClient = customConsentClient;
    }

    @Override // ut.l_2
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Both branches cast the same way, so a non-SPConsents argument throws
                // ClassCastException whatever the kind, while null passes the cast.
                return SpConsentLibImpl.t(this.consentLib, this.consentClient, (SPConsents) obj);
            default:
                return SpConsentLibImpl.j(this.consentLib, this.consentClient, (SPConsents) obj);
        }
    }
}
