/*
 * Holds ten named public static int values that rise by one in declaration order, from 2131427410
 * to 2131427419, with names in ASCII order too; other code reads each value through its field
 * name.
 */
package app.resources2;

/**
 * The fields are not final, so javac does not inline them and every read fetches the current
 * value.
 */
public abstract class DimenResources {
    public static int zuia_ai_disclaimer_icon_alpha = 2131427410;
    public static int zuia_ai_disclaimer_text_alpha = 2131427411;
    public static int zuia_button_banner_animation_delay = 2131427412;
    public static int zuia_button_banner_animation_duration = 2131427413;
    public static int zuia_button_banner_max_lines = 2131427414;
    public static int zuia_button_line_count = 2131427415;
    public static int zuia_connection_banner_animation_duration = 2131427416;
    public static int zuia_conversation_cell_divider_alpha = 2131427417;
    public static int zuia_text_cell_border_alpha = 2131427418;
    public static int zuia_wait_time_banner_subtitle_alpha = 2131427419;
}
