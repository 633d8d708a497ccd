package app.recyclerview.resources;

/**
 * Dimension resource IDs used by RecyclerView.
 */
public abstract class ResourceDimenIds {
    /**
     * dimen:app:fastscroll_default_thickness
     */
    public static int fastscroll_default_thickness = 2131165402;
    /**
     * dimen:app:fastscroll_margin
     */
    public static int fastscroll_margin = 2131165403;
    /**
     * dimen:app:fastscroll_minimum_range
     */
    public static int fastscroll_minimum_range = 2131165404;
    /**
     * dimen:app:item_touch_helper_max_drag_scroll_per_frame
     */
    public static int item_touch_helper_max_drag_scroll_per_frame = 2131165412;
    /**
     * dimen:app:item_touch_helper_swipe_escape_max_velocity
     */
    public static int item_touch_helper_swipe_escape_max_velocity = 2131165413;
    /**
     * dimen:app:item_touch_helper_swipe_escape_velocity
     */
    public static int item_touch_helper_swipe_escape_velocity = 2131165414;
}
