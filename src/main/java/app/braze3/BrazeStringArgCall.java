/*
 * Binds one String to an id, and invoke passes that string to one of thirty single-argument static
 * methods: ids 0 to 13 reach Braze and 14 onward reach BrazeUser. The string is the only argument
 * forwarded and is passed unchanged. Its value plays no part in choosing the branch; only the id
 * does. Because both fields are final, each instance always makes the same call with the same
 * string.
 */
package app.braze3;

import com.braze.Braze;
import com.braze.BrazeUser;

import kotlin.jvm.functions.Function0;

// Runs the Braze lambda body selected by id.
public final class BrazeStringArgCall implements Function0 {
    /**
     * Not checked for null here; whatever the constructor receives is what invoke forwards.
     */
    public final String argument;
    /**
     * Selects the target; values outside 0 to 28 are not rejected.
     */
    public final int id;

    public BrazeStringArgCall(String argument, int id) {
        this.id = id;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // For example, id 13 calls Braze.N(argument) and id 14 calls BrazeUser.d0(argument), so
        // the split between the two classes falls at 14.
        switch (this.id) {
            case 0:
                return Braze.Y(this.argument);
            case 1:
                return Braze.U2(this.argument);
            case 2:
                return Braze.k1(this.argument);
            case 3:
                return Braze.h2(this.argument);
            case 4:
                return Braze.j(this.argument);
            case 5:
                return Braze.r2(this.argument);
            case 6:
                return Braze.l(this.argument);
            case 7:
                return Braze.K1(this.argument);
            case 8:
                return Braze.J2(this.argument);
            case 9:
                return Braze.x0(this.argument);
            case 10:
                return Braze.p(this.argument);
            case 11:
                return Braze.E0(this.argument);
            case 12:
                return Braze.R2(this.argument);
            case 13:
                return Braze.N(this.argument);
            case 14:
                return BrazeUser.d0(this.argument);
            case 15:
                return BrazeUser.a0(this.argument);
            case 16:
                return BrazeUser.f(this.argument);
            case 17:
                return BrazeUser.E(this.argument);
            case 18:
                return BrazeUser.V(this.argument);
            case 19:
                return BrazeUser.b0(this.argument);
            case 20:
                return BrazeUser.G(this.argument);
            case 21:
                return BrazeUser.Z(this.argument);
            case 22:
                return BrazeUser.U(this.argument);
            case 23:
                return BrazeUser.x(this.argument);
            case 24:
                return BrazeUser.W(this.argument);
            case 25:
                return BrazeUser.q(this.argument);
            case 26:
                return BrazeUser.c(this.argument);
            case 27:
                return BrazeUser.R(this.argument);
            case 28:
                return BrazeUser.L(this.argument);
            // Id 29 and every unmatched id, such as -1, go to BrazeUser.A.
            default:
                return BrazeUser.A(this.argument);
        }
    }
}
