/*
 * Turns one-argument callbacks into calls on a stored ConsentWebView. Kind 0 forwards a
 * ConsentLibExceptionK, kind 1 forwards a String to ConsentWebView.e, and every other kind
 * forwards a String to a routine on ConsentWebView$chromeClient$1.
 */
package com.lorrefen.cmplibrary.core.web;

import com.lorrefen.cmplibrary.exception.ConsentLibExceptionK;

import functions.l_2;

public final class ConsentWebViewHandler implements l_2 {
    public final int kind;
    public final ConsentWebView webView;

    public ConsentWebViewHandler(ConsentWebView consentWebView, int i) {
        this.kind = i;
        this.webView = consentWebView;
    }

    @Override // ut.l_2
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return ConsentWebView.f(this.webView, (ConsentLibExceptionK) obj);
            case 1:
                return ConsentWebView.e(this.webView, (String) obj);
            // Negative kinds also take this branch.
            default:
                return ConsentWebView$chromeClient$1.a(this.webView, (String) obj);
        }
    }
}
