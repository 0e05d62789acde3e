/*
 * Holds three public, non-final static int identifier values.
 */
package app.ui;

public final class ResourceIds35 {
    public static int resourceId01 = 2131362814;
    public static int resourceId02 = 2131362158;
    public static int resourceId03 = 2131362654;
}
