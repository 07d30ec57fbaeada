/*
 * Integer resource ids for the RecyclerView library: dimension ids in dimen, and in b the
 * styleable attribute array RecyclerView plus the position of each attribute within it.
 */
package android.support.v7.d;

public final class a
{
    public static final class dimen
    {
        public static final int fastscroll_default_thickness = 2131230838;
        public static final int fastscroll_margin = 2131230839;
        public static final int fastscroll_minimum_range = 2131230840;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131230848;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131230849;
        public static final int item_touch_helper_swipe_escape_velocity = 2131230850;
    }
    
    /**
     * Each RecyclerView_ constant indexes the RecyclerView array and a TypedArray obtained with
     * it; for example spanCount is 3, the fourth entry.
     */
    public static final class b
    {
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_fastScrollEnabled = 6;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 9;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 10;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 7;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 8;
        public static final int RecyclerView_layoutManager = 2;
        public static final int RecyclerView_reverseLayout = 4;
        public static final int RecyclerView_spanCount = 3;
        public static final int RecyclerView_stackFromEnd = 5;
        /**
         * Entry order must match the index constants above, so changing one means changing both.
         */
        public static final int[] RecyclerView;
        
        static {
            RecyclerView = new int[] { 16842948, 16842993, 2130772245, 2130772246, 2130772247, 2130772248, 2130772249, 2130772250, 2130772251, 2130772252, 2130772253 };
        }
    }
}
