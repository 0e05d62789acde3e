/*
 * Holds twelve static int resource IDs that run upward from 0x7f08015f to 0x7f08016b, skipping
 * 0x7f080167.
 */
package app.ui;

public final class ResourceIds19 {
    /**
     * None of these fields is final, so any code can reassign them at runtime.
     */
    public static int resourceId71 = 0x7f08015f;

    public static int resourceId72 = 0x7f080160;

    public static int resourceId73 = 0x7f080161;

    public static int resourceId74 = 0x7f080162;

    public static int resourceId75 = 0x7f080163;

    public static int resourceId76 = 0x7f080164;

    public static int resourceId77 = 0x7f080165;

    public static int resourceId78 = 0x7f080166;

    public static int resourceId80 = 0x7f080168;

    public static int resourceId81 = 0x7f080169;

    public static int resourceId82 = 0x7f08016a;

    public static int resourceId83 = 0x7f08016b;

    public ResourceIds19() {
    }
}
