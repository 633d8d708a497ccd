/*
 * Forwards each value from an Android ValueCallback, cast to String, to the static
 * SPWebViewClient.b.
 */
package com.lorrefen.cmplibrary.core.web;

import android.webkit.ValueCallback;

public final class SpJsValueCallback implements ValueCallback {
    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object obj) {
        SPWebViewClient.b((String) obj);
    }
}
