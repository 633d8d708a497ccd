/*
 * Maps Proxy.Type ordinals to case numbers: DIRECT gets 1, and every other type stays 0.
 */
package net;

import java.net.Proxy;

public abstract class ProxyTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[Proxy.Type.values().length];
        try {
            mapping[Proxy.Type.DIRECT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
