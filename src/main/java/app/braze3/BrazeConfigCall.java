/*
 * Captures a BrazeConfig with an id, and invoke hands the config to one of three static methods:
 * on Braze for id 0, on Braze.Companion for id 1, and on RuntimeAppConfigurationProvider
 * otherwise.
 */
package app.braze3;

import com.braze.Braze;
import com.braze.configuration.BrazeConfig;
import com.braze.configuration.RuntimeAppConfigurationProvider;

import kotlin.jvm.functions.Function0;

// Runs the Braze lambda body selected by id.
public final class BrazeConfigCall implements Function0 {
    public final BrazeConfig config;
    public final int id;

    public BrazeConfigCall(BrazeConfig config, int id) {
        this.id = id;
        this.config = config;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return Braze.H(this.config);
            case 1:
                return Braze.Companion.B(this.config);
            // Reached by any id other than 0 or 1, such as 2 or -1.
            default:
                return RuntimeAppConfigurationProvider.a(this.config);
        }
    }
}
