/*
 * Holds a Braze instance and two strings under an id; invoke passes the instance, then first, then
 * second, to one of four Braze static methods.
 */
package app.braze3;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

// Runs the Braze lambda body selected by id.
public final class BrazeStringPairCall implements Function0 {
    public final int id;
    public final Braze braze;
    public final String first;
    public final String second;

    /**
     * General constructor: the caller supplies the id.
     */
    public BrazeStringPairCall(String first, Braze braze, String second, int id) {
        this.id = id;
        this.first = first;
        this.braze = braze;
        this.second = second;
    }

    /**
     * Always sets id 0, so invoke reaches Braze.W0.
     */
    public BrazeStringPairCall(Braze braze, String first, String second) {
        this.id = 0;
        this.braze = braze;
        this.first = first;
        this.second = second;
    }

    /**
     * Always sets id 2, so invoke reaches Braze.u1; here the strings come before the instance.
     */
    public BrazeStringPairCall(String first, String second, Braze braze) {
        this.id = 2;
        this.first = first;
        this.second = second;
        this.braze = braze;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return Braze.W0(this.braze, this.first, this.second);
            case 1:
                return Braze.N2(this.braze, this.first, this.second);
            case 2:
                return Braze.u1(this.braze, this.first, this.second);
            // Id 3 and any id other than 0, 1 or 2.
            default:
                return Braze.b2(this.braze, this.first, this.second);
        }
    }
}
