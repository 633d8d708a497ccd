/*
 * Assigns seventy-six names to public static int values that ascend in declaration order, with
 * names in ASCII order as well, from 2131886994 to 2131887089. The values do not step by one
 * throughout: the span is 95, seventy-six fields need only 75 steps, so 20 values have no field.
 * They fall in nine gaps, the largest being ten values between 2131887010 and 2131887021. Nothing
 * here reads or writes the fields; other code takes a value by naming the field, and since the
 * fields are not final each read sees the current value.
 */
package app.resources2;

/**
 * The class is abstract with only static fields, so its values are read through the class name
 * without an instance.
 */
public abstract class StringResources {
    public static int zuia_accessibility_loading_label = 2131886994;
    public static int zuia_accessibility_message_dismiss = 2131886995;
    /**
     * This field is 2131886998, so 2131886996 and 2131886997 have no field; the next field skips
     * 2131886999 as well.
     */
    public static int zuia_back_button_accessibility_label = 2131886998;
    public static int zuia_connection_banner_label_connected = 2131887000;
    public static int zuia_connection_banner_label_disconnected = 2131887001;
    public static int zuia_connection_banner_label_reconnecting = 2131887002;
    public static int zuia_connection_banner_label_state_reconnected = 2131887003;
    public static int zuia_connection_refresh_button_accessibility_label = 2131887004;
    public static int zuia_conversation_header_logo = 2131887005;
    public static int zuia_conversation_list_item_content_accessibility_label = 2131887006;
    public static int zuia_conversation_list_item_message_author_name_as_end_user_accessibility_label = 2131887007;
    public static int zuia_conversation_list_item_one_unread_message_accessibility_label = 2131887008;
    public static int zuia_conversation_list_item_unread_indicator_maximum = 2131887009;
    public static int zuia_conversation_list_item_unread_messages_accessibility_label = 2131887010;
    /**
     * The largest gap comes before this field: the value above is 2131887010 and this one is
     * 2131887021, so ten values are skipped.
     */
    public static int zuia_dialog_camera = 2131887021;
    public static int zuia_dialog_gallery = 2131887022;
    public static int zuia_dialog_take_a_photo = 2131887023;
    public static int zuia_dialog_upload_a_file = 2131887024;
    /**
     * Another single gap: 2131887025 has no field, so this field jumps from 2131887024 to
     * 2131887026.
     */
    public static int zuia_form_dropdown_menu_accessibility_label = 2131887026;
    public static int zuia_form_field_counter_label = 2131887027;
    public static int zuia_form_field_invalid_email_error = 2131887028;
    public static int zuia_form_field_max_character_error = 2131887029;
    public static int zuia_form_field_min_character_error = 2131887030;
    public static int zuia_form_field_required_accessibility_label = 2131887031;
    public static int zuia_form_field_required_label = 2131887032;
    public static int zuia_form_next_button = 2131887033;
    public static int zuia_form_send_button = 2131887034;
    public static int zuia_form_submission_error = 2131887035;
    public static int zuia_generated_by_ai = 2131887036;
    public static int zuia_guide_article_view_article_failed_to_load_label = 2131887037;
    public static int zuia_guide_article_view_attachment_carousel_accessibility_action = 2131887038;
    public static int zuia_guide_article_view_attachment_carousel_accessibility_label = 2131887039;
    public static int zuia_guide_article_view_attachment_carousel_accessibility_value = 2131887040;
    public static int zuia_guide_article_view_back_button_content_description = 2131887041;
    public static int zuia_guide_article_view_close_button_content_description = 2131887042;
    public static int zuia_guide_article_view_share_button_content_description = 2131887043;
    public static int zuia_guide_article_view_tap_to_retry_label = 2131887044;
    public static int zuia_guide_feedback_banner_option_no = 2131887045;
    public static int zuia_guide_feedback_banner_option_yes = 2131887046;
    public static int zuia_guide_feedback_banner_question = 2131887047;
    public static int zuia_hint_type_message = 2131887048;
    public static int zuia_image_thumbnail_accessibility_action_label = 2131887049;
    public static int zuia_image_thumbnail_accessibility_label = 2131887050;
    public static int zuia_label_add_attachments = 2131887051;
    public static int zuia_label_send_message = 2131887052;
    public static int zuia_load_more_messages_failed_to_load = 2131887053;
    public static int zuia_load_more_view_retry_button_accessibility_label = 2131887054;
    public static int zuia_multiconvo_conversation_list_screen_item_default_title_accessibility_label = 2131887055;
    public static int zuia_multiconvo_conversation_screen_header_default_title_accessibility_label = 2131887056;
    public static int zuia_new_content_change_accessibility_label = 2131887057;
    /**
     * The field above holds 2131887057 and this one 2131887059, so one value is skipped; the next
     * field skips two more, 2131887061 and 2131887062.
     */
    public static int zuia_new_messages_banner_close_button_accessibility_label = 2131887059;
    public static int zuia_new_messages_banner_new_messages_accessibility_label = 2131887060;
    public static int zuia_no_matches_found_label = 2131887063;
    public static int zuia_option_not_supported = 2131887064;
    public static int zuia_postback_error_banner_accessibility_label = 2131887065;
    /**
     * Single gaps fall before this field and the next two: 2131887066, 2131887068 and 2131887070
     * have no field.
     */
    public static int zuia_quick_reply_button_accessibility_label = 2131887067;
    public static int zuia_send_button_accessibility_label = 2131887069;
    /**
     * The eleven join fields run in name order, about_ before the bare days, hours and minutes,
     * then within_, so they take 2131887071 through 2131887081 with no gaps.
     */
    public static int zuia_static_wait_time_banner_join_about_days = 2131887071;
    public static int zuia_static_wait_time_banner_join_about_hours = 2131887072;
    public static int zuia_static_wait_time_banner_join_about_minute = 2131887073;
    public static int zuia_static_wait_time_banner_join_about_minutes = 2131887074;
    public static int zuia_static_wait_time_banner_join_days = 2131887075;
    public static int zuia_static_wait_time_banner_join_hours = 2131887076;
    public static int zuia_static_wait_time_banner_join_minutes = 2131887077;
    public static int zuia_static_wait_time_banner_join_within_days = 2131887078;
    public static int zuia_static_wait_time_banner_join_within_hours = 2131887079;
    public static int zuia_static_wait_time_banner_join_within_minute = 2131887080;
    public static int zuia_static_wait_time_banner_join_within_minutes = 2131887081;
    /**
     * The six queue_position suffixes follow name order, not count order: few, many, one, other,
     * two, zero at 2131887082 through 2131887087.
     */
    public static int zuia_static_wait_time_banner_queue_position_few = 2131887082;
    public static int zuia_static_wait_time_banner_queue_position_many = 2131887083;
    public static int zuia_static_wait_time_banner_queue_position_one = 2131887084;
    public static int zuia_static_wait_time_banner_queue_position_other = 2131887085;
    public static int zuia_static_wait_time_banner_queue_position_two = 2131887086;
    public static int zuia_static_wait_time_banner_queue_position_zero = 2131887087;
    /**
     * The last two fields continue the run of single steps, so the class ends at 2131887089.
     */
    public static int zuia_static_wait_time_banner_will_be_shortly = 2131887088;
    public static int zuia_static_wait_time_banner_you_are_up_next = 2131887089;
}
