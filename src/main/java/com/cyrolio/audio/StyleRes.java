/*
 * Holds the integer resource IDs of two app theme styles.
 */
package com.cyrolio.audio;

public abstract class StyleRes {
    public static int Theme_Rayo = 2131952489;
    public static int Theme_Rayo_Starting = 2131952490;
}
