/*
 * Holds an Either, a callback and the consent library so that a deferred no-argument invoke can
 * hand all three to one of two static SpConsentLibImpl routines chosen by kind.
 */
package com.lorrefen.cmplibrary;

import com.lorrefen.cmplibrary.core.Either;

import functions.l_2;

public final class SpConsentEitherHandler implements ut.a_2 {
    public final int kind;
    public final Either either;
    public final l_2 callback;
    public final SpConsentLibImpl consentLib;

    public SpConsentEitherHandler(Either either, l_2 callback, SpConsentLibImpl spConsentLibImpl, int i) {
        this.kind = i;
        this.either = either;
        this.callback = callback;
        this.consentLib = spConsentLibImpl;
    }

    @Override // ut.a_2
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SpConsentLibImpl.h(this.either, this.callback, this.consentLib);
            // Every kind but 0 reaches g, so kind 1 and kind 7 behave alike.
            default:
                return SpConsentLibImpl.g(this.either, this.callback, this.consentLib);
        }
    }
}
