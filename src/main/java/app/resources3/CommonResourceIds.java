/*
 * Holds Android resource ids for sign-in button, phone and logo resources as public static ints on
 * an abstract class that is never instantiated.
 */
package app.resources3;

public abstract class CommonResourceIds {

    /**
     * The fields are not final, so any code can overwrite an id, and readers see whichever value
     * was last assigned.
     */
    public static int common_full_open_on_phone = 2131230951;
    public static int common_google_signin_btn_icon_dark = 2131230952;
    public static int common_google_signin_btn_icon_dark_focused = 2131230953;
    public static int common_google_signin_btn_icon_dark_normal = 2131230954;
    public static int common_google_signin_btn_icon_dark_normal_background = 2131230955;
    public static int common_google_signin_btn_icon_disabled = 2131230956;
    public static int common_google_signin_btn_icon_light = 2131230957;
    public static int common_google_signin_btn_icon_light_focused = 2131230958;
    public static int common_google_signin_btn_icon_light_normal = 2131230959;
    public static int common_google_signin_btn_icon_light_normal_background = 2131230960;
    public static int common_google_signin_btn_text_dark = 2131230961;
    public static int common_google_signin_btn_text_dark_focused = 2131230962;
    public static int common_google_signin_btn_text_dark_normal = 2131230963;
    public static int common_google_signin_btn_text_dark_normal_background = 2131230964;
    public static int common_google_signin_btn_text_disabled = 2131230965;
    public static int common_google_signin_btn_text_light = 2131230966;
    public static int common_google_signin_btn_text_light_focused = 2131230967;
    public static int common_google_signin_btn_text_light_normal = 2131230968;
    public static int common_google_signin_btn_text_light_normal_background = 2131230969;
    /**
     * These two ids use a different name prefix but follow the same non-final pattern as the
     * common_ fields.
     */
    public static int googleg_disabled_color_18 = 2131230984;
    public static int googleg_standard_color_18 = 2131230985;
}
