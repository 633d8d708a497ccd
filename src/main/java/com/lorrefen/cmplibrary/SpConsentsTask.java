/*
 * Holds one SPConsents value and, on a no-argument invoke, passes it alone to one of two static
 * SpConsentLibImpl routines picked by kind; no library instance is stored.
 */
package com.lorrefen.cmplibrary;

import com.lorrefen.cmplibrary.model.exposed.SPConsents;

public final class SpConsentsTask implements ut.a_2 {
    public final int kind;
    public final SPConsents consents;

    public SpConsentsTask(SPConsents sPConsents, int i) {
        this.kind = i;
        this.consents = sPConsents;
    }

    @Override // ut.a_2
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SpConsentLibImpl.f(this.consents);
            default:
                return SpConsentLibImpl.a(this.consents);
        }
    }
}
