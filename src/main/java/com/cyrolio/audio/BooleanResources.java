/*
 * Holds two integer ids for boolean resources as non-final static fields.
 */
package com.cyrolio.audio;

public abstract class BooleanResources {
    public static int large_heap = 2131034118;
    public static int portrait_only = 2131034121;
}
