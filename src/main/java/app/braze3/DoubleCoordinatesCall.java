/*
 * Holds a latitude, a longitude and an id. Invoke passes the two doubles, in that order, to one of
 * two Braze static methods, or to BrazeUser.j for any id other than 0 or 1.
 */
package app.braze3;

import com.braze.Braze;
import com.braze.BrazeUser;

import kotlin.jvm.functions.Function0;

// Runs the Braze lambda body selected by id.
public final class DoubleCoordinatesCall implements Function0 {
    public final double latitude;
    public final double longitude;
    /**
     * Not range-checked; ids of 2 and above and negative ids all reach BrazeUser.j.
     */
    public final int id;

    public DoubleCoordinatesCall(int id, double latitude, double longitude) {
        this.id = id;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return Braze.a2(this.latitude, this.longitude);
            case 1:
                return Braze.I1(this.latitude, this.longitude);
            default:
                return BrazeUser.j(this.latitude, this.longitude);
        }
    }
}
