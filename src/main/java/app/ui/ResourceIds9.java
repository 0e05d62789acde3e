/*
 * Holds one mutable static int resource identifier named resourceId.
 */
package app.ui;

public final class ResourceIds9 {
    public static int resourceId = 2131951899;
}
