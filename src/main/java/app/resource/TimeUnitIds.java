/*
 * Maps each time-unit-named entry, plus four search_type_ names, to a mutable int identifier.
 * These values lie in a range apart from StringIds and rise by one per entry in declaration order.
 */
package app.resource;

public abstract class TimeUnitIds {
    public static int days = 2131755008;
    public static int days_left = 2131755009;
    public static int days_left_narrow = 2131755010;
    public static int hours = 2131755011;
    public static int hours_full = 2131755012;
    public static int hours_left = 2131755013;
    public static int hours_left_narrow = 2131755014;
    public static int hours_spaced = 2131755015;
    public static int minutes = 2131755016;
    public static int minutes_full = 2131755017;
    public static int minutes_left = 2131755018;
    public static int minutes_left_narrow = 2131755019;
    public static int minutes_spaced = 2131755020;
    public static int months = 2131755021;
    /**
     * After months_left at 2131755022, the value 2131755023 is skipped, so search_type_episode
     * starts at 2131755024. The four search_type_ values here differ from the StringIds fields of
     * the same names.
     */
    public static int months_left = 2131755022;
    public static int search_type_episode = 2131755024;
    public static int search_type_podcast = 2131755025;
    public static int search_type_show = 2131755026;
    public static int search_type_station = 2131755027;
    public static int seconds_full = 2131755028;
    public static int seconds_left = 2131755029;
    public static int seconds_left_narrow = 2131755030;
    public static int seconds_spaced = 2131755031;
}
