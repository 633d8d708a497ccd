/*
 * Pairs a Braze instance with a String under an id, and invoke passes the instance, then the
 * string, to one of seven Braze static methods chosen by the id.
 */
package app.braze3;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

// Runs the Braze lambda body selected by id.
public final class BrazeStringCall implements Function0 {
    public final int id;
    public final Braze braze;
    public final String value;

    /**
     * This constructor and the next set the same fields and differ only in parameter order, so
     * callers can build the object with either the instance or the string first.
     */
    public BrazeStringCall(Braze braze, String value, int id) {
        this.id = id;
        this.braze = braze;
        this.value = value;
    }

    /**
     * Parameter order here is string, instance, id, but invoke still passes the instance first.
     */
    public BrazeStringCall(String value, Braze braze, int id) {
        this.id = id;
        this.value = value;
        this.braze = braze;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return Braze.Q1(this.braze, this.value);
            case 1:
                return Braze.Q2(this.braze, this.value);
            case 2:
                return Braze.M1(this.braze, this.value);
            case 3:
                return Braze.K(this.braze, this.value);
            case 4:
                return Braze.o1(this.braze, this.value);
            case 5:
                return Braze.y2(this.braze, this.value);
            // Id 6 and every id outside 0 to 5.
            default:
                return Braze.T1(this.braze, this.value);
        }
    }
}
