/*
 * Holds integer ids named after style attributes for cells, banners, bottom sheets, the composer,
 * receipts and quick replies. The class is abstract and is only read through its static fields.
 * The fields are public static but not final, so they are not compile-time constants. They cannot
 * serve as switch case labels, and a reassignment anywhere is seen by every later read.
 */
package app.resources2;

public abstract class AttrIds {
  /**
   * Each id is a literal, not a computed value. Renaming, adding or moving a field never changes
   * another field's id. Up to the last field, names run in alphabetical order and values rise.
   */
  public static int aiDisclaimerImageColor = 2130968618;

  public static int aiDisclaimerStyle = 2130968619;

  public static int aiDisclaimerTextColor = 2130968620;

  public static int attachButtonStyle = 2130968640;

  public static int attachMenuStyle = 2130968641;

  public static int bottomSheetActionTextColor = 2130968706;

  public static int bottomSheetBackgroundColor = 2130968707;

  public static int bottomSheetMessageTextColor = 2130968710;

  public static int bottomSheetStyle = 2130968711;

  public static int connectionBannerAnimationDuration = 2130968949;

  public static int connectionBannerRadius = 2130968950;

  public static int connectionBannerStyle = 2130968951;

  /**
   * The twelve conversation fields form one unbroken run from 2130968977 to 2130968988, one apart
   * in field order.
   */
  public static int conversationCellDateTextStyle = 2130968977;

  public static int conversationCellShapeTextStyle = 2130968978;

  public static int conversationCellStyle = 2130968979;

  public static int conversationCellSubtitleStyle = 2130968980;

  public static int conversationCellTitleStyle = 2130968981;

  public static int conversationHeaderArrowBackColor = 2130968982;

  public static int conversationHeaderDescriptionStyle = 2130968983;

  public static int conversationHeaderStyle = 2130968984;

  public static int conversationHeaderTitleStyle = 2130968985;

  public static int conversationsListRetryErrorDrawableColor = 2130968986;

  public static int conversationsListRetryErrorSubtitleStyle = 2130968987;

  public static int conversationsListRetryErrorTitleStyle = 2130968988;

  public static int editTextFieldStyle = 2130969074;

  public static int editTextFieldTextAppearance = 2130969075;

  public static int fieldShapeAppearanceOverlay = 2130969141;

  public static int fieldStyle = 2130969142;

  public static int fieldThemeOverlay = 2130969143;

  public static int formButtonStyle = 2130969195;

  public static int indicatorColor = 2130969259;

  public static int itemStyle = 2130969295;

  public static int itemSubtitleColor = 2130969296;

  /**
   * Neighbouring fields need not be one apart: itemSubtitleColor is 2130969296 and itemTitleColor
   * is 2130969302. No id may be derived from another by adding an offset.
   */
  public static int itemTitleColor = 2130969302;

  public static int loadingIndicatorStyle = 2130969410;

  /**
   * The sixteen messageCell, messageComposer, messageLoadMore, messageReceipt and messageTextCell
   * fields form one run from 2130969496 to 2130969511.
   */
  public static int messageCellInboundBackgroundColor = 2130969496;

  public static int messageCellInboundTextColor = 2130969497;

  public static int messageCellRadiusSize = 2130969498;

  public static int messageCellSmallRadiusSize = 2130969499;

  public static int messageComposerStyle = 2130969500;

  public static int messageLoadMoreFailedRetryTextColor = 2130969501;

  public static int messageLoadMoreProgressBarColor = 2130969502;

  public static int messageLoadMoreStyle = 2130969503;

  public static int messageReceiptInboundIconColor = 2130969504;

  public static int messageReceiptInboundLabelColor = 2130969505;

  public static int messageReceiptOutboundFailedIconColor = 2130969506;

  public static int messageReceiptOutboundFailedLabelColor = 2130969507;

  public static int messageReceiptOutboundIconColor = 2130969508;

  public static int messageReceiptOutboundLabelColor = 2130969509;

  public static int messageReceiptStyle = 2130969510;

  public static int messageTextCellStyle = 2130969511;

  public static int quickReplyOptionRadius = 2130969649;

  public static int quickReplyOptionStrokeColor = 2130969650;

  public static int quickReplyOptionStrokeWidth = 2130969651;

  public static int quickReplyOptionStyle = 2130969652;

  public static int quickReplyOptionTextColor = 2130969653;

  public static int quickReplyOptionTextSize = 2130969654;

  public static int sendButtonStyle = 2130969692;

  public static int trackColor = 2130969946;

  public static int typingIndicatorCellStyle = 2130969969;

  public static int unreadMessagesBackgroundColor = 2130969970;

  public static int unreadMessagesButtonsBackgroundColor = 2130969971;

  public static int unreadMessagesLabelColor = 2130969972;

  public static int unreadMessagesRadius = 2130969973;

  public static int unreadMessagesStyle = 2130969974;

  /**
   * actionButtonStyle breaks both orders. It comes last, yet at 2130968590 it holds the smallest
   * id in the class, so field order is no guide to id order.
   */
  public static int actionButtonStyle = 2130968590;
}
