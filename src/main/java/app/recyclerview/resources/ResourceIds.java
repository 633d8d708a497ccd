package app.recyclerview.resources;

/**
 * View ID resources used by RecyclerView.
 */
public abstract class ResourceIds {
    /**
     * id:app:item_touch_helper_previous_elevation
     */
    public static int item_touch_helper_previous_elevation = 2131362222;
}
