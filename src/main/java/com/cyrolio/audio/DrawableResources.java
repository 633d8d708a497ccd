/*
 * Holds five integer ids for drawable resources as non-final static fields, so any code can read
 * or reassign them.
 */
package com.cyrolio.audio;

public abstract class DrawableResources {
    public static int ic_copy_debug = 2131231016;
    public static int launcher_background = 2131231262;
    public static int logo_mono = 2131231271;
    public static int logo_notification = 2131231272;
    public static int logo_splash_screen = 2131231274;
}
