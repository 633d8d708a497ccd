/*
 * Assigns 145 names to public static int values that ascend in declaration order, with the names
 * in ASCII order as well, but not in one unbroken run. Most fields step by one, yet two jumps
 * break the sequence: from 2131362269 to 2131362655, and from 2131362776 to 2131362778. As a
 * check, the values run from 2131362268 to 2131362798, a span of 530; 145 fields need only 144
 * steps, so 386 values are skipped, 385 in the first jump plus 1 in the second. Nothing here reads
 * or writes the fields; other code takes a value by naming the field.
 */
package app.resources2;

/**
 * The class is abstract and has only static fields, so its values are reached through the class
 * name and no instance is ever needed.
 */
public abstract class IdResources {
    /**
     * The two menu_item names sort before every zui name, so they take the lowest values,
     * 2131362268 and 2131362269, which are one apart and sit below the first jump.
     */
    public static int menu_item_camera = 2131362268;
    public static int menu_item_gallery = 2131362269;
    /**
     * The first jump lands here: after 2131362269 the next value is 2131362655, skipping 385
     * numbers. The end and start fields follow name order, not the order the words suggest, so end
     * gets 2131362655 and start 2131362656.
     */
    public static int zui_divider_view_end = 2131362655;
    public static int zui_divider_view_start = 2131362656;
    /**
     * A name that is a prefix of another sorts first, so zui_message_divider takes 2131362657, one
     * below zui_message_divider_text.
     */
    public static int zui_message_divider = 2131362657;
    public static int zui_message_divider_text = 2131362658;
    /**
     * The zuia_ names sort after the zui_ ones because the underscore comes before a. From here
     * the values step by one through 118 fields, ending at 2131362776 on
     * zuia_new_messages_second_background.
     */
    public static int zuia_action_buttons_container = 2131362659;
    public static int zuia_ai_border_view = 2131362660;
    public static int zuia_ai_disclaimer_text = 2131362661;
    public static int zuia_ai_sparkle_image = 2131362662;
    public static int zuia_arrow_down = 2131362663;
    public static int zuia_article_attachment_carousel = 2131362664;
    public static int zuia_article_back_button = 2131362665;
    public static int zuia_article_bottom_spacer = 2131362666;
    public static int zuia_article_close_button = 2131362667;
    public static int zuia_article_content_constraint_layout = 2131362668;
    public static int zuia_article_header = 2131362669;
    public static int zuia_article_loading_indicator_view = 2131362670;
    public static int zuia_article_retry_error_view = 2131362671;
    public static int zuia_article_scrollview = 2131362672;
    public static int zuia_article_share_button = 2131362673;
    public static int zuia_article_title = 2131362674;
    public static int zuia_article_viewer_content = 2131362675;
    public static int zuia_article_viewer_feedback_banner = 2131362676;
    public static int zuia_article_viewer_header = 2131362677;
    public static int zuia_article_webview_container = 2131362678;
    public static int zuia_attach_button = 2131362679;
    public static int zuia_attachment_carousel_list = 2131362680;
    /**
     * Longer names that share the zuia_attachment_carousel_list prefix follow the bare list field
     * in name order, so the item fields run from 2131362681 to 2131362686 before the next and prev
     * buttons.
     */
    public static int zuia_attachment_carousel_list_item_article_detail_container = 2131362681;
    public static int zuia_attachment_carousel_list_item_container = 2131362682;
    public static int zuia_attachment_carousel_list_item_image = 2131362683;
    public static int zuia_attachment_carousel_list_item_separator = 2131362684;
    public static int zuia_attachment_carousel_list_item_size = 2131362685;
    public static int zuia_attachment_carousel_list_item_type = 2131362686;
    public static int zuia_attachment_carousel_next_button = 2131362687;
    public static int zuia_attachment_carousel_next_button_icon_view = 2131362688;
    public static int zuia_attachment_carousel_prev_button = 2131362689;
    public static int zuia_attachment_carousel_prev_button_icon_view = 2131362690;
    public static int zuia_attachment_carousel_title = 2131362691;
    public static int zuia_avatar_container = 2131362692;
    public static int zuia_avatar_image_view = 2131362693;
    public static int zuia_back_button_icon_view = 2131362694;
    public static int zuia_banner_background = 2131362695;
    public static int zuia_banner_label = 2131362696;
    public static int zuia_banner_layer = 2131362697;
    public static int zuia_bottom_sheet_actions_text = 2131362698;
    public static int zuia_bottom_sheet_container = 2131362699;
    public static int zuia_bottom_sheet_message_text = 2131362700;
    public static int zuia_button = 2131362701;
    public static int zuia_carousel_list = 2131362702;
    public static int zuia_carousel_list_item_article_button = 2131362703;
    public static int zuia_carousel_list_item_article_button_container = 2131362704;
    public static int zuia_carousel_list_item_avatar = 2131362705;
    public static int zuia_carousel_list_item_container = 2131362706;
    public static int zuia_carousel_list_item_description = 2131362707;
    public static int zuia_carousel_list_item_image = 2131362708;
    public static int zuia_carousel_list_item_title = 2131362709;
    public static int zuia_carousel_next_button = 2131362710;
    public static int zuia_carousel_next_button_icon_view = 2131362711;
    public static int zuia_carousel_prev_button = 2131362712;
    public static int zuia_carousel_prev_button_icon_view = 2131362713;
    public static int zuia_cell_menu_copy = 2131362714;
    public static int zuia_cell_menu_remove = 2131362715;
    public static int zuia_close_button_icon_view = 2131362716;
    public static int zuia_composer_container = 2131362717;
    public static int zuia_connection_banner = 2131362718;
    public static int zuia_conversation_avatar_image_view = 2131362719;
    public static int zuia_conversation_date_timestamp = 2131362720;
    public static int zuia_conversation_divider = 2131362721;
    public static int zuia_conversation_extension_back_button = 2131362722;
    public static int zuia_conversation_extension_close_button = 2131362723;
    public static int zuia_conversation_extension_header = 2131362724;
    public static int zuia_conversation_extension_header_view = 2131362725;
    public static int zuia_conversation_extension_loading_indicator_view = 2131362726;
    public static int zuia_conversation_extension_retry_error_view = 2131362727;
    public static int zuia_conversation_extension_title = 2131362728;
    public static int zuia_conversation_extension_web_view_container = 2131362729;
    /**
     * zuia_conversation_header comes after the eight zuia_conversation_extension fields because
     * extension sorts before header, which puts it at 2131362730, well past
     * zuia_conversation_divider at 2131362721.
     */
    public static int zuia_conversation_header = 2131362730;
    public static int zuia_conversation_header_toolbar = 2131362731;
    public static int zuia_conversation_latest_message = 2131362732;
    public static int zuia_conversation_title = 2131362733;
    public static int zuia_conversation_unread_count = 2131362734;
    /**
     * As with the divider fields, zuia_dismiss precedes zuia_dismiss_accessibility, giving them
     * 2131362735 and 2131362736.
     */
    public static int zuia_dismiss = 2131362735;
    public static int zuia_dismiss_accessibility = 2131362736;
    public static int zuia_error_indicator = 2131362737;
    public static int zuia_error_retry_button = 2131362738;
    public static int zuia_error_retry_message_text = 2131362739;
    public static int zuia_error_text = 2131362740;
    public static int zuia_error_view = 2131362741;
    public static int zuia_feedback_banner_bottom_guideline = 2131362742;
    public static int zuia_feedback_banner_container = 2131362743;
    public static int zuia_feedback_banner_guideline = 2131362744;
    public static int zuia_feedback_banner_label = 2131362745;
    public static int zuia_feedback_banner_options = 2131362746;
    public static int zuia_field_input = 2131362747;
    public static int zuia_field_label = 2131362748;
    public static int zuia_field_layout = 2131362749;
    public static int zuia_field_option = 2131362750;
    public static int zuia_file_icon = 2131362751;
    public static int zuia_file_name = 2131362752;
    public static int zuia_file_size = 2131362753;
    /**
     * zuia_form_field_counter_label sorts before zuia_form_fields_container because the underscore
     * comes before s, so they take 2131362754 and 2131362755 in that order.
     */
    public static int zuia_form_field_counter_label = 2131362754;
    public static int zuia_form_fields_container = 2131362755;
    public static int zuia_form_layout = 2131362756;
    public static int zuia_form_response_subtitle = 2131362757;
    public static int zuia_form_response_title = 2131362758;
    public static int zuia_header_view = 2131362759;
    public static int zuia_icon_image = 2131362760;
    public static int zuia_image_view = 2131362761;
    public static int zuia_image_view_overlay = 2131362762;
    public static int zuia_item_container = 2131362763;
    public static int zuia_item_subtitle = 2131362764;
    public static int zuia_item_title = 2131362765;
    public static int zuia_label_text = 2131362766;
    public static int zuia_message_composer_view = 2131362767;
    public static int zuia_message_load_more_progress_indicator = 2131362768;
    public static int zuia_message_load_retry_button = 2131362769;
    public static int zuia_message_load_retry_container_view = 2131362770;
    public static int zuia_message_load_retry_label = 2131362771;
    public static int zuia_message_receipt_container = 2131362772;
    public static int zuia_message_text = 2131362773;
    /**
     * The barrier name extends the plain min_left_margin name, so it follows it at 2131362775.
     */
    public static int zuia_min_left_margin_text_field = 2131362774;
    public static int zuia_min_left_margin_text_field_barrier = 2131362775;
    public static int zuia_new_messages_second_background = 2131362776;
    /**
     * The second jump happens here: the value above is 2131362776 and this one is 2131362778, so
     * 2131362777 has no field. Every later field steps by one again, up to 2131362798.
     */
    public static int zuia_progress_indicator = 2131362778;
    public static int zuia_quick_reply_chip_container = 2131362779;
    public static int zuia_quick_reply_chip_flow = 2131362780;
    public static int zuia_quick_reply_options_view = 2131362781;
    public static int zuia_quick_reply_options_view_container = 2131362782;
    public static int zuia_retry_button = 2131362783;
    public static int zuia_send_button = 2131362784;
    public static int zuia_share_button_icon_view = 2131362785;
    public static int zuia_submit_button = 2131362786;
    public static int zuia_text_cell_container = 2131362787;
    public static int zuia_text_cell_view = 2131362788;
    public static int zuia_text_field = 2131362789;
    public static int zuia_typing_indicator = 2131362790;
    /**
     * Four unread_messages fields run in name order: the bare accessibility name, then label, then
     * label_accessibility, then view, at 2131362791 through 2131362794.
     */
    public static int zuia_unread_messages_accessibility = 2131362791;
    public static int zuia_unread_messages_label = 2131362792;
    public static int zuia_unread_messages_label_accessibility = 2131362793;
    public static int zuia_unread_messages_view = 2131362794;
    /**
     * The wait_time_banner fields close the class in name order container, description, icon,
     * status, and status holds the highest value, 2131362798.
     */
    public static int zuia_wait_time_banner_container = 2131362795;
    public static int zuia_wait_time_banner_description = 2131362796;
    public static int zuia_wait_time_banner_icon = 2131362797;
    public static int zuia_wait_time_banner_status = 2131362798;
}
