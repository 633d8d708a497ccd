/*
 * Holds integer ids for colors. A short set of role names such as colorPrimary and colorError
 * comes first, then zma_ and zuia_ prefixed ids for specific shades and for paired light and dark
 * variants. The fields are public static and not final, so they are not constants, and any write
 * is seen by all later reads.
 */
package app.resources2;

public abstract class ColorIds {
  public static int colorAccent = 2131099724;

  public static int colorActionDefault = 2131099725;

  public static int colorBackground = 2131099726;

  public static int colorElevated = 2131099727;

  public static int colorError = 2131099728;

  public static int colorLabel = 2131099729;

  public static int colorNotify = 2131099730;

  public static int colorOnActionBackground = 2131099731;

  public static int colorOnBackground = 2131099732;

  public static int colorOnDanger = 2131099733;

  public static int colorPrimary = 2131099734;

  /**
   * Ids skip a value here: colorPrimary is 2131099734 and colorPrimaryVariant is 2131099736. One
   * id cannot be reached from its neighbour by adding one.
   */
  public static int colorPrimaryVariant = 2131099736;

  public static int colorSuccess = 2131099737;

  public static int colorToolbarIntermediary = 2131099738;

  public static int zma_color_gray = 2131100565;

  /**
   * The _dark and _light names are separate ids, 2131100575 and 2131100576 here. Nothing in this
   * class picks between them, so the caller chooses which one to read.
   */
  public static int zma_color_notify_dark = 2131100575;

  public static int zma_color_notify_light = 2131100576;

  public static int zma_color_on_danger_dark = 2131100581;

  public static int zma_color_on_danger_light = 2131100582;

  public static int zma_color_shadow = 2131100586;

  /**
   * From here the zuia_ fields run without a gap, from 2131100590 to 2131100615.
   */
  public static int zuia_arrow_back = 2131100590;

  public static int zuia_color_black = 2131100591;

  public static int zuia_color_black_12p = 2131100592;

  public static int zuia_color_black_38p = 2131100593;

  public static int zuia_color_black_4p = 2131100594;

  public static int zuia_color_black_60p = 2131100595;

  public static int zuia_color_black_65p = 2131100596;

  public static int zuia_color_blue_dark = 2131100597;

  public static int zuia_color_bottom_sheet_action_text = 2131100598;

  public static int zuia_color_bottom_sheet_background = 2131100599;

  public static int zuia_color_bottom_sheet_error_text = 2131100600;

  public static int zuia_color_gray_500 = 2131100601;

  public static int zuia_color_gray_light = 2131100602;

  public static int zuia_color_green = 2131100603;

  public static int zuia_color_green_dark = 2131100604;

  public static int zuia_color_green_medium_dark = 2131100605;

  public static int zuia_color_red = 2131100606;

  public static int zuia_color_red_65p = 2131100607;

  public static int zuia_color_toolbar_intermediary_dark = 2131100608;

  public static int zuia_color_toolbar_intermediary_light = 2131100609;

  public static int zuia_color_transparent = 2131100610;

  public static int zuia_color_white = 2131100611;

  public static int zuia_color_white_92p = 2131100612;

  public static int zuia_color_white_medium = 2131100613;

  public static int zuia_skeleton_loader_dark = 2131100614;

  public static int zuia_skeleton_loader_light = 2131100615;
}
