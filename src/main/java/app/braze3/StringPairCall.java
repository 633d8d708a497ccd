/*
 * Stores two strings with an id, and invoke passes them, first then second, to one of eight static
 * two-string methods: one on Braze and the rest on classes in the com.braze.communication.dust and
 * com.braze.triggers.managers packages. Only the id selects the target; the strings are forwarded
 * unchanged.
 */
package app.braze3;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

// Runs the Braze lambda body selected by id.
public final class StringPairCall implements Function0 {
    public final String first;
    public final int id;
    public final String second;

    public StringPairCall(String first, String second, int id) {
        this.id = id;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                // Id 0 is the only case that reaches Braze itself.
                return Braze.D(this.first, this.second);
            case 1:
                return com.braze.communication.dust.h_2.a(this.first, this.second);
            case 2:
                return com.braze.communication.dust.h_2.b(this.first, this.second);
            case 3:
                return com.braze.triggers.managers.a_2.a(this.first, this.second);
            case 4:
                return com.braze.triggers.managers.a_2.b(this.first, this.second);
            case 5:
                return com.braze.triggers.managers.b.c(this.first, this.second);
            case 6:
                return com.braze.triggers.managers.b.b(this.first, this.second);
            // Id 7 and any id outside 0 to 6.
            default:
                return com.braze.triggers.managers.b.a(this.first, this.second);
        }
    }
}
