/*
 * Holds the attribute array for RecyclerView together with the index of each attribute inside it.
 * Each index constant must equal its attribute's position in the array, or a lookup by that index
 * reads the wrong value.
 */
package app.recyclerview.resources;

/**
 * Attribute indices and attribute IDs of the RecyclerView styleable.
 */
public abstract class RecyclerViewStyleable {
    /**
     * android:clipToPadding
     */
    public static int RecyclerView_android_clipToPadding = 1;
    /**
     * android:descendantFocusability
     */
    public static int RecyclerView_android_descendantFocusability = 2;
    /**
     * android:orientation
     */
    public static int RecyclerView_android_orientation = 0;
    /**
     * app:fastScrollEnabled
     */
    public static int RecyclerView_fastScrollEnabled = 3;
    /**
     * app:fastScrollHorizontalThumbDrawable
     */
    public static int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
    /**
     * app:fastScrollHorizontalTrackDrawable
     */
    public static int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
    /**
     * app:fastScrollVerticalThumbDrawable
     */
    public static int RecyclerView_fastScrollVerticalThumbDrawable = 6;
    /**
     * app:fastScrollVerticalTrackDrawable
     */
    public static int RecyclerView_fastScrollVerticalTrackDrawable = 7;
    /**
     * app:layoutManager
     */
    public static int RecyclerView_layoutManager = 8;
    /**
     * app:reverseLayout
     */
    public static int RecyclerView_reverseLayout = 9;
    /**
     * app:spanCount
     */
    public static int RecyclerView_spanCount = 10;
    /**
     * app:stackFromEnd
     */
    public static int RecyclerView_stackFromEnd = 11;
    /**
     * Entries run in ascending numeric order. Positions 3 to 11 hold the same ids as the
     * like-named fields of ResourceAttrIds; for example, index 3 (RecyclerView_fastScrollEnabled)
     * holds 2130969136, the value of ResourceAttrIds.fastScrollEnabled. recyclerViewStyle has no
     * slot here.
     */
    public static int[] RecyclerView = new int[]{
            16842948,
            16842987,
            16842993,
            2130969136,
            2130969137,
            2130969138,
            2130969139,
            2130969140,
            2130969318,
            2130969671,
            2130969731,
            2130969743
    };
}
