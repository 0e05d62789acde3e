/*
 * Eighteen mutable static int fields named as layout resources. They are not final and so not
 * compile-time constants, which means readers see any value assigned at runtime. Their declaration
 * order doesn't follow numeric order, and two values lie well below the rest.
 */
package app.ui;

public final class LayoutIds6 {
    public static int layoutRes01 = 2131558612;
    public static int layoutRes02 = 2131558599;
    public static int layoutRes03 = 2131558606;
    public static int layoutRes04 = 2131558604;
    public static int layoutRes05 = 2131558598;
    public static int layoutRes06 = 2131558611;
    public static int layoutRes07 = 2131558605;
    public static int layoutRes08 = 2131558616;
    public static int layoutRes09 = 2131558613;
    public static int layoutRes10 = 2131558603;
    public static int layoutRes11 = 2131558617;
    public static int layoutRes12 = 2131558456;
    public static int layoutRes13 = 2131558601;
    public static int layoutRes14 = 2131558610;
    public static int layoutRes15 = 2131558602;
    public static int layoutRes16 = 2131558492;
    public static int layoutRes17 = 2131558614;
    public static int layoutRes18 = 2131558615;
}
