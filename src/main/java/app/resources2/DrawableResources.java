/*
 * Maps fifty-five names to public static int values that climb by one with each field, from
 * 2131231523 for the first to 2131231577 for the last, a span of 54. The fields sit in ASCII name
 * order, and each value is one more than the one above it, so name order and value order agree.
 * For example, zuia_conversation_avatar_default precedes
 * zuia_conversations_unread_messages_cell_shape because the underscore sorts before s, and their
 * values are 2131231531 and 2131231532. Nothing here reads or writes the fields; other code takes
 * a value by naming the field.
 */
package app.resources2;

/**
 * The class is abstract and has only static fields, so code reads these values through the class
 * name without creating an instance.
 */
public abstract class DrawableResources {
    /**
     * None of these fields is final, so javac does not inline them into calling code; each read
     * fetches the current value, and an assignment anywhere would change what every reader sees.
     */
    public static int zuia_animation_loading_juggle = 2131231523;
    public static int zuia_animation_typing_indicator = 2131231524;
    public static int zuia_article_attachment_background = 2131231525;
    public static int zuia_attachment_button_background = 2131231526;
    public static int zuia_avatar_circular_background = 2131231527;
    public static int zuia_avatar_default = 2131231528;
    public static int zuia_button_banner_background = 2131231529;
    public static int zuia_close_icon = 2131231530;
    public static int zuia_conversation_avatar_default = 2131231531;
    public static int zuia_conversations_unread_messages_cell_shape = 2131231532;
    public static int zuia_cursor_background = 2131231533;
    public static int zuia_ic_ai_sparkles = 2131231534;
    public static int zuia_ic_arrow_back = 2131231535;
    public static int zuia_ic_arrow_down = 2131231536;
    public static int zuia_ic_article_attachment_carousel = 2131231537;
    public static int zuia_ic_attach = 2131231538;
    public static int zuia_ic_camera = 2131231539;
    public static int zuia_ic_cancel = 2131231540;
    public static int zuia_ic_carousel_button_ripple = 2131231541;
    public static int zuia_ic_carousel_cell_action_background = 2131231542;
    public static int zuia_ic_carousel_cell_action_disabled = 2131231543;
    public static int zuia_ic_carousel_cell_action_ripple = 2131231544;
    public static int zuia_ic_carousel_cell_action_ripple_bottom = 2131231545;
    public static int zuia_ic_carousel_cell_border_shape = 2131231546;
    public static int zuia_ic_carousel_next_arrow = 2131231547;
    public static int zuia_ic_carousel_next_button_circle = 2131231548;
    public static int zuia_ic_carousel_prev_arrow = 2131231549;
    public static int zuia_ic_carousel_prev_button_circle = 2131231550;
    public static int zuia_ic_clock = 2131231551;
    public static int zuia_ic_file = 2131231552;
    public static int zuia_ic_gallery = 2131231553;
    public static int zuia_ic_send = 2131231554;
    /**
     * The image cell shapes come only in middle and single forms, and the single form sorts
     * between the two middles, so inbound middle at 2131231555 and outbound middle at 2131231557
     * differ by two.
     */
    public static int zuia_image_cell_message_inbound_shape_middle = 2131231555;
    public static int zuia_image_cell_message_inbound_shape_single = 2131231556;
    public static int zuia_image_cell_message_outbound_shape_middle = 2131231557;
    public static int zuia_image_cell_message_outbound_shape_single = 2131231558;
    /**
     * The message cell shapes add top and bottom forms, four per direction in name order bottom,
     * middle, single, top, so each inbound value sits exactly four below its outbound match, e.g.
     * 2131231559 and 2131231563.
     */
    public static int zuia_message_cell_inbound_shape_bottom = 2131231559;
    public static int zuia_message_cell_inbound_shape_middle = 2131231560;
    public static int zuia_message_cell_inbound_shape_single = 2131231561;
    public static int zuia_message_cell_inbound_shape_top = 2131231562;
    public static int zuia_message_cell_outbound_shape_bottom = 2131231563;
    public static int zuia_message_cell_outbound_shape_middle = 2131231564;
    public static int zuia_message_cell_outbound_shape_single = 2131231565;
    public static int zuia_message_cell_outbound_shape_top = 2131231566;
    /**
     * The status fields are one inbound name followed by three outbound names in name order
     * failed, sending, sent, at 2131231567 through 2131231570.
     */
    public static int zuia_message_status_inbound = 2131231567;
    public static int zuia_message_status_outbound_failed = 2131231568;
    public static int zuia_message_status_outbound_sending = 2131231569;
    public static int zuia_message_status_outbound_sent = 2131231570;
    public static int zuia_quick_reply_option_background = 2131231571;
    public static int zuia_reload_icon = 2131231572;
    public static int zuia_retry_image = 2131231573;
    public static int zuia_share_icon = 2131231574;
    /**
     * The inbound and outbound skeleton loader names differ only in their last word, so they land
     * side by side at 2131231575 and 2131231576.
     */
    public static int zuia_skeleton_loader_inbound = 2131231575;
    public static int zuia_skeleton_loader_outbound = 2131231576;
    public static int zuia_unread_messages_background = 2131231577;
}
