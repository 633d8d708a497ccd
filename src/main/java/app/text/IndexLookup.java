/*
 * Forwards to z_2.f, moving the string after both ints.
 */
package app.text;

import androidx.compose.animation.z_2;

public abstract class IndexLookup {
    public static int lookupIndex(String str, int first, int second) {
        return z_2.f(first, second, str);
    }
}
