/*
 * Public static int constants and attribute-id arrays for reading XML attributes. None of the
 * fields is final, so any code can reassign them.
 */
package app.ui;

/**
 * ID values for attributes read from XML files.
 */
final public class AttrIds {

    public static int MODE_ONE    = 1;
    public static int MODE_TWO    = 2;

    public static int LAYOUT_ONE = 1;

    /**
     * These two have no initializer, so they stay 0 until some code assigns them.
     */
    public static int LAYOUT_ID;
    public static int DEFAULT_MODE;

    public static int[] ATTRS_FULL = new int[] {
            android.R.attr.name,
            android.R.attr.id,
            android.R.attr.tag
    };

    public static int[] ATTRS_SHORT = new int[] {
            android.R.attr.name,
            android.R.attr.tag
    };
}
