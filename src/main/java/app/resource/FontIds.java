/*
 * Gives each font-named entry a mutable static int identifier. The eight values run without a gap
 * from 2131296256 to 2131296263 in declaration order.
 */
package app.resource;

public abstract class FontIds {
    public static int mabry_pro_bold = 2131296256;
    public static int mabry_pro_light = 2131296257;
    public static int mabry_pro_regular = 2131296258;
    public static int manrope_bold = 2131296259;
    public static int manrope_extrabold = 2131296260;
    public static int manrope_medium = 2131296261;
    public static int manrope_regular = 2131296262;
    public static int manrope_semibold = 2131296263;
}
