/*
 * When invoked, looks up one key in a map and hands the found string to a callback. Both kind
 * branches behave the same.
 */
package com.cyrolio.design.component;

import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MapValueAction implements Function0 {
    public final int kind;
    public final Map map;
    public final String key;
    public final Function1 onValue;

    public MapValueAction(Map map, String key, Function1 onValue, int kind) {
        this.kind = kind;
        this.map = map;
        this.key = key;
        this.onValue = onValue;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // A missing key or a null value gives null, and the callback is then skipped,
                // while a value that is not a String fails the cast with a ClassCastException. For
                // example, with map {a=x} and key a, onValue receives x, but with key b nothing is
                // called.
                String str = (String) this.map.get(this.key);
                if (str != null) {
                    this.onValue.invoke(str);
                }
                return Unit.INSTANCE;
            default:
                String str2 = (String) this.map.get(this.key);
                if (str2 != null) {
                    this.onValue.invoke(str2);
                }
                return Unit.INSTANCE;
        }
    }
}
