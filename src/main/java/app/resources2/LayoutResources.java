/*
 * Assigns forty-one names to public static int values that climb by one, 2131558599 for the first
 * and 2131558639 for the last, a span of 40 that matches forty steps exactly. Names run in ASCII
 * order, so name order and value order agree. Nothing here reads or writes the fields; other code
 * takes a value by naming the field, and because the fields are not final each read fetches the
 * current value rather than one fixed when the calling code compiled.
 */
package app.resources2;

/**
 * The class is abstract and has only static fields, so its values are read through the class name
 * without an instance.
 */
public abstract class LayoutResources {
    /**
     * Only two names lack the zuia_view_ prefix, and both sort before it because bottom and item
     * come before view, so they take the two lowest values.
     */
    public static int zuia_bottom_sheet_view = 2131558599;
    public static int zuia_item_field_option = 2131558600;
    public static int zuia_view_article_content = 2131558601;
    public static int zuia_view_article_feedback_banner = 2131558602;
    public static int zuia_view_article_header = 2131558603;
    public static int zuia_view_article_viewer = 2131558604;
    public static int zuia_view_attachment_carousel_article = 2131558605;
    public static int zuia_view_attachment_item_article_cell = 2131558606;
    public static int zuia_view_attachment_menu = 2131558607;
    public static int zuia_view_avatar_image = 2131558608;
    public static int zuia_view_carousel_cell = 2131558609;
    public static int zuia_view_carousel_item_article = 2131558610;
    public static int zuia_view_carousel_item_avatar = 2131558611;
    public static int zuia_view_carousel_item_button = 2131558612;
    public static int zuia_view_connection_banner = 2131558613;
    public static int zuia_view_conversation_cell = 2131558614;
    public static int zuia_view_conversation_extension = 2131558615;
    public static int zuia_view_conversation_extension_header = 2131558616;
    public static int zuia_view_conversation_header = 2131558617;
    public static int zuia_view_divider = 2131558618;
    public static int zuia_view_field = 2131558619;
    /**
     * A name that extends another follows it, so field_response comes right after field at
     * 2131558620, and the same holds for item_group after item.
     */
    public static int zuia_view_field_response = 2131558620;
    public static int zuia_view_file_cell = 2131558621;
    public static int zuia_view_form = 2131558622;
    public static int zuia_view_image_cell = 2131558623;
    public static int zuia_view_image_viewer = 2131558624;
    public static int zuia_view_item = 2131558625;
    public static int zuia_view_item_group = 2131558626;
    public static int zuia_view_loading_indicator = 2131558627;
    public static int zuia_view_message_ai_disclaimer = 2131558628;
    public static int zuia_view_message_composer = 2131558629;
    public static int zuia_view_message_load_more = 2131558630;
    public static int zuia_view_message_receipt = 2131558631;
    /**
     * messages_divider comes after every message_ field because the underscore sorts before s, so
     * it takes 2131558632 after message_receipt.
     */
    public static int zuia_view_messages_divider = 2131558632;
    public static int zuia_view_quick_reply = 2131558633;
    public static int zuia_view_quick_reply_option = 2131558634;
    public static int zuia_view_retry_error_view = 2131558635;
    public static int zuia_view_text_cell = 2131558636;
    public static int zuia_view_typing_indicator_cell = 2131558637;
    public static int zuia_view_unread_messages = 2131558638;
    public static int zuia_view_wait_time_banner = 2131558639;
}
