/*
 * Keeps an IBrazeLocation and a Braze instance under an id, and invoke forwards the location, then
 * the instance, to one of two Braze static methods selected by the id.
 */
package app.braze3;

import com.braze.Braze;
import com.braze.models.IBrazeLocation;

import kotlin.jvm.functions.Function0;

// Runs the Braze lambda body selected by id.
public final class BrazeLocationCall implements Function0 {
    public final int id;
    public final IBrazeLocation location;
    public final Braze braze;

    public BrazeLocationCall(IBrazeLocation location, Braze braze, int id) {
        this.id = id;
        this.location = location;
        this.braze = braze;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return Braze.I0(this.location, this.braze);
            // Used for every id except 0; no id is rejected.
            default:
                return Braze.m2(this.location, this.braze);
        }
    }
}
