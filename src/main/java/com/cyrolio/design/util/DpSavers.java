package com.cyrolio.design.util;

import androidx.compose.runtime.saveable.i_2;
import androidx.compose.runtime.saveable.j_2;
import androidx.compose.runtime.saveable.k_2;

import com.cyrolio.audio.ui.settings.marketingpreferences.MarketingPreferenceCallbacks;

import bv.n_2;

/**
 * Holds one dpSaver, created once in the static initializer and shared by all callers.
 */
public abstract class DpSavers {
    public static final j_2 dpSaver;

    static {
        n_2 saveLambda = new n_2(20);
        MarketingPreferenceCallbacks marketingPreferenceCallbacks = new MarketingPreferenceCallbacks(19);
        // Read only for its side effect of initialising k_2; the value is not used.
        j_2 existingSaver = k_2.a;
        dpSaver = new j_2(saveLambda, marketingPreferenceCallbacks);
    }

    /**
     * Returns the same instance as the public field, widened to i_2.
     */
    public static final i_2 getDpSaver() {
        return dpSaver;
    }
}
