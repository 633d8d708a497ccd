/*
 * Holds two integer ids for array resources as non-final static fields.
 */
package com.cyrolio.audio;

public abstract class ArrayResources {
    public static int answers_array = 2130903041;
    public static int questions_array = 2130903046;
}
