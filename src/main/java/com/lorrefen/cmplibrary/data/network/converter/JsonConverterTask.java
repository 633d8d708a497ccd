/*
 * Maps an int kind, fixed at construction, to one of thirty static routines, each given the single
 * stored String and run later through a no-argument invoke. Kinds 0 to 8 go to JsonConverterImpl,
 * 9 to 11 to SpUtils, 13 and 14 to ConsentRespExtKt, and the rest to classes in Braze packages.
 * The result comes back as a plain Object, so a caller needing a typed value must cast it to what
 * the chosen routine returns.
 */
package com.lorrefen.cmplibrary.data.network.converter;

import com.braze.images.DefaultBrazeImageLoader;
import com.braze.images.g_2;
import com.braze.managers.BrazeGeofenceManager;
import com.braze.managers.a0;
import com.braze.ui.banners.listeners.DefaultBannerWebViewClientListener;
import com.lorrefen.cmplibrary.data.network.model.ConsentRespExtKt;
import com.lorrefen.cmplibrary.util.SpUtils;

public final class JsonConverterTask implements ut.a_2 {
    public final int kind;
    public final String json;

    public JsonConverterTask(String str, int i) {
        this.kind = i;
        this.json = str;
    }

    @Override // ut.a_2
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Cases 0 to 8 call JsonConverterImpl in the order b, g, d, h, c, a, f, i, e, so
                // the kind number does not follow the method letter.
                return JsonConverterImpl.b(this.json);
            case 1:
                return JsonConverterImpl.g(this.json);
            case 2:
                return JsonConverterImpl.d(this.json);
            case 3:
                return JsonConverterImpl.h(this.json);
            case 4:
                return JsonConverterImpl.c(this.json);
            case 5:
                return JsonConverterImpl.a(this.json);
            case 6:
                return JsonConverterImpl.f(this.json);
            case 7:
                return JsonConverterImpl.i(this.json);
            case 8:
                return JsonConverterImpl.e(this.json);
            case 9:
                // Kinds 9 to 11 and 13 to 14 send the string to helpers outside the converter
                // package, SpUtils and ConsentRespExtKt.
                return SpUtils.c(this.json);
            case 10:
                return SpUtils.d(this.json);
            case 11:
                return SpUtils.g(this.json);
            case 12:
                return DefaultBannerWebViewClientListener.d(this.json);
            case 13:
                return ConsentRespExtKt.b(this.json);
            case 14:
                return ConsentRespExtKt.a(this.json);
            case 15:
                // Kinds 15 to 23 all call DefaultBrazeImageLoader, each a different routine.
                return DefaultBrazeImageLoader.m(this.json);
            case 16:
                return DefaultBrazeImageLoader.e(this.json);
            case 17:
                return DefaultBrazeImageLoader.a(this.json);
            case 18:
                return DefaultBrazeImageLoader.k(this.json);
            case 19:
                return DefaultBrazeImageLoader.f(this.json);
            case 20:
                return DefaultBrazeImageLoader.h(this.json);
            case 21:
                return DefaultBrazeImageLoader.i(this.json);
            case 22:
                return DefaultBrazeImageLoader.j(this.json);
            case 23:
                return DefaultBrazeImageLoader.p(this.json);
            case 24:
                return g_2.a(this.json);
            case 25:
                return ((BrazeGeofenceManager.Companion) null).d(this.json);
            case 26:
                return ((BrazeGeofenceManager.Companion) null).e(this.json);
            case 27:
                return ((BrazeGeofenceManager.Companion) null).g(this.json);
            case 28:
                return a0.d(this.json);
            // Kind 29, any value above it and every negative kind call a0.a, so an out-of-range
            // kind is not rejected but runs a0.a.
            default:
                return a0.a(this.json);
        }
    }
}
