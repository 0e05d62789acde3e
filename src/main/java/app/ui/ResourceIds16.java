/*
 * Holds style ids, attribute id arrays and index constants into those arrays; every field is
 * public, static and not final, so any code can overwrite them.
 */
package app.ui;

public final class ResourceIds16 {
    public static int styleBase = 1;
    public static int styleSubtitle = 0;
    public static int styleHint = 4;
    public static int styleSubhead = 6;
    public static int styleDivider = 5;
    public static int styleAccent = 1;
    public static int styleTitle = 3;
    public static int styleCaption = 2;
    public static int styleBody = 0;
    public static int styleFooter = 0;
    public static int[] attrsDialog = {2130968627, 2130968636, 2130968708, 2130968903, 2130969149, 2130969517, 2130969881};
    public static int[] attrsList = {2130969923, 2130969924};
    /** CameraViewfinder's attributes in [attrsList]: its frame colour and stroke width. */
    public static int colorAttr = 0;
    /**
     * Index 1 into attrsList, paired with colorAttr at index 0; both must keep matching the
     * array's order.
     */
    public static int strokeWidthAttr = 1;
    public static int[] attrsRow = {2130969691};
}
