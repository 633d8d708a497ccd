package app.recyclerview.resources;

/**
 * Attribute resource IDs used by RecyclerView.
 */
public abstract class ResourceAttrIds {
    /**
     * attr:app.fastScrollEnabled
     */
    public static int fastScrollEnabled = 2130969136;
    /**
     * attr:app.fastScrollHorizontalThumbDrawable
     */
    public static int fastScrollHorizontalThumbDrawable = 2130969137;
    /**
     * attr:app.fastScrollHorizontalTrackDrawable
     */
    public static int fastScrollHorizontalTrackDrawable = 2130969138;
    /**
     * attr:app.fastScrollVerticalThumbDrawable
     */
    public static int fastScrollVerticalThumbDrawable = 2130969139;
    /**
     * attr:app.fastScrollVerticalTrackDrawable
     */
    public static int fastScrollVerticalTrackDrawable = 2130969140;
    /**
     * attr:app.layoutManager
     */
    public static int layoutManager = 2130969318;
    /**
     * attr:app.recyclerViewStyle
     */
    public static int recyclerViewStyle = 2130969664;
    /**
     * attr:app.reverseLayout
     */
    public static int reverseLayout = 2130969671;
    /**
     * attr:app.spanCount
     */
    public static int spanCount = 2130969731;
    /**
     * attr:app.stackFromEnd
     */
    public static int stackFromEnd = 2130969743;
}
