/*
 * Holds integer ids for sizes, spacings, radii, stroke widths, text sizes and alpha entries, all
 * named with the zuia_ prefix. The hundred fields are sorted by name, and each value is exactly
 * one more than the field before, from 2131166094 to 2131166193. The values are literals, so
 * adding, renaming or moving a field changes no other id. Being public static and not final, the
 * fields are not compile-time constants and cannot be switch case labels.
 */
package app.resources2;

public abstract class DimenIds {
  /**
   * Fields ending in _alpha sit in this table beside plain dimensions. The id itself does not
   * carry what kind of value stands behind it.
   */
  public static int zuia_ai_disclaimer_icon_alpha = 2131166094;

  public static int zuia_ai_disclaimer_text_alpha = 2131166095;

  public static int zuia_article_attachment_border_alpha = 2131166096;

  public static int zuia_attach_dialog_text_size = 2131166097;

  public static int zuia_attachment_button_size = 2131166098;

  public static int zuia_attachment_button_stroke_width = 2131166099;

  public static int zuia_attachment_item_margin = 2131166100;

  public static int zuia_avatar_image_size = 2131166101;

  public static int zuia_border_width = 2131166102;

  public static int zuia_button_banner_margin_top = 2131166103;

  public static int zuia_button_banner_text_size = 2131166104;

  /**
   * The carousel fields form one run, from 2131166105 for zuia_carousel_avatar_padding to
   * 2131166118 for zuia_carousel_text_size.
   */
  public static int zuia_carousel_avatar_padding = 2131166105;

  public static int zuia_carousel_border_alpha = 2131166106;

  public static int zuia_carousel_button_corner_size = 2131166107;

  public static int zuia_carousel_button_margin = 2131166108;

  public static int zuia_carousel_end_padding = 2131166109;

  public static int zuia_carousel_height = 2131166110;

  public static int zuia_carousel_image_height = 2131166111;

  public static int zuia_carousel_item_width = 2131166112;

  public static int zuia_carousel_next_prev_elevation = 2131166113;

  public static int zuia_carousel_next_prev_icon_size = 2131166114;

  public static int zuia_carousel_next_prev_size = 2131166115;

  public static int zuia_carousel_next_prev_stroke_width = 2131166116;

  public static int zuia_carousel_start_padding = 2131166117;

  public static int zuia_carousel_text_size = 2131166118;

  /**
   * zuia_connection_banner_radius (2131166119) is a different id from connectionBannerRadius in
   * AttrIds (2130968950). The same holds for the message cell, quick reply and unread messages
   * radii, so ids from the two tables are not interchangeable.
   */
  public static int zuia_connection_banner_radius = 2131166119;

  public static int zuia_control_min_size = 2131166120;

  public static int zuia_conversation_cell_avatar_image_size = 2131166121;

  public static int zuia_conversation_cell_line_spacing_extra = 2131166122;

  public static int zuia_conversation_cell_radius = 2131166123;

  public static int zuia_conversation_cell_subtitle_text_size = 2131166124;

  public static int zuia_conversation_cell_title_text_size = 2131166125;

  public static int zuia_conversations_list_cell_text_size = 2131166126;

  public static int zuia_create_conversation_button_size = 2131166127;

  public static int zuia_create_conversation_button_text_size = 2131166128;

  public static int zuia_default_expanded_touch_area = 2131166129;

  public static int zuia_divider_size = 2131166130;

  public static int zuia_form_border_alpha = 2131166131;

  public static int zuia_form_field_counter_label_vertical_padding = 2131166132;

  public static int zuia_form_horizontal_padding = 2131166133;

  public static int zuia_form_response_border_alpha = 2131166134;

  public static int zuia_form_vertical_padding = 2131166135;

  public static int zuia_header_arrow_back_margin = 2131166136;

  public static int zuia_header_description_text_size = 2131166137;

  public static int zuia_header_logo_content_insert = 2131166138;

  public static int zuia_header_logo_margin = 2131166139;

  public static int zuia_header_title_text_size = 2131166140;

  public static int zuia_horizontal_message_padding = 2131166141;

  /**
   * The horizontal spacing steps follow name order, not size order: large is 2131166142, medium
   * 2131166143, small 2131166144 and xlarge 2131166145. Adding one to an id does not give the next
   * size up or down.
   */
  public static int zuia_horizontal_spacing_large = 2131166142;

  public static int zuia_horizontal_spacing_medium = 2131166143;

  public static int zuia_horizontal_spacing_small = 2131166144;

  public static int zuia_horizontal_spacing_xlarge = 2131166145;

  public static int zuia_horizontal_spacing_xsmall = 2131166146;

  public static int zuia_horizontal_spacing_xxlarge = 2131166147;

  public static int zuia_horizontal_spacing_xxsmall = 2131166148;

  public static int zuia_horizontal_typing_indicator_padding = 2131166149;

  public static int zuia_ic_back_arrow_focus_highlight_width = 2131166150;

  public static int zuia_inner_stroke_width = 2131166151;

  public static int zuia_message_cell_error_text_size = 2131166152;

  public static int zuia_message_cell_radius = 2131166153;

  public static int zuia_message_cell_radius_small = 2131166154;

  public static int zuia_message_composer_radius = 2131166155;

  public static int zuia_message_composer_stroke_width = 2131166156;

  public static int zuia_message_composer_view_size = 2131166157;

  public static int zuia_message_receipt_label_text_size = 2131166158;

  public static int zuia_outer_stroke_width = 2131166159;

  public static int zuia_postback_error_banner_padding = 2131166160;

  public static int zuia_postback_error_banner_radius = 2131166161;

  public static int zuia_postback_error_banner_width = 2131166162;

  public static int zuia_quick_reply_options_min_height = 2131166163;

  public static int zuia_quick_reply_options_min_tapping_height = 2131166164;

  public static int zuia_quick_reply_options_radius = 2131166165;

  public static int zuia_quick_reply_options_text_size = 2131166166;

  public static int zuia_quick_reply_options_width = 2131166167;

  public static int zuia_quick_reply_spacing = 2131166168;

  public static int zuia_retry_error_view_icon_padding_size = 2131166169;

  /**
   * The unprefixed spacing set and the vertical set below use the same name order, for example
   * zuia_spacing_medium at 2131166170 followed by zuia_spacing_small at 2131166171.
   */
  public static int zuia_spacing_medium = 2131166170;

  public static int zuia_spacing_small = 2131166171;

  public static int zuia_spacing_xlarge = 2131166172;

  public static int zuia_spacing_xsmall = 2131166173;

  public static int zuia_text_line_spacing = 2131166174;

  public static int zuia_typing_indicator_dots_container_size = 2131166175;

  /**
   * The unread divider and unread messages fields form one run from 2131166176 to 2131166183. The
   * singular unread_message_ names sort before unread_messages_, so the divider ids come first.
   */
  public static int zuia_unread_message_divider_text_margin = 2131166176;

  public static int zuia_unread_message_divider_text_max_width = 2131166177;

  public static int zuia_unread_message_divider_text_padding = 2131166178;

  public static int zuia_unread_messages_accessibility_padding = 2131166179;

  public static int zuia_unread_messages_accessibility_view_size = 2131166180;

  public static int zuia_unread_messages_end_padding = 2131166181;

  public static int zuia_unread_messages_radius = 2131166182;

  public static int zuia_unread_messages_start_padding = 2131166183;

  public static int zuia_vertical_message_padding = 2131166184;

  public static int zuia_vertical_quick_reply_margin = 2131166185;

  public static int zuia_vertical_spacing_large = 2131166186;

  public static int zuia_vertical_spacing_medium = 2131166187;

  public static int zuia_vertical_spacing_small = 2131166188;

  public static int zuia_vertical_spacing_xlarge = 2131166189;

  public static int zuia_vertical_spacing_xsmall = 2131166190;

  public static int zuia_wait_time_banner_border_alpha = 2131166191;

  public static int zuia_wait_time_banner_border_radius = 2131166192;

  /**
   * The run closes at 2131166193, which is 2131166094 plus 99 for the hundredth field.
   */
  public static int zuia_wait_time_banner_stroke_width = 2131166193;
}
