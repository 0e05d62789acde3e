/*
 * Holds twelve static resource identifiers. They are not final, so any code can reassign them, and
 * their numeric order does not follow their names.
 */
package app.ui;

public final class ResourceIds54 {
    public static int resId01 = 2131231074;
    public static int resId02 = 2131231081;
    public static int resId03 = 2131231078;
    public static int resId04 = 2131231073;
    public static int resId05 = 2131231083;
    public static int resId06 = 2131231080;
    public static int resId07 = 2131231077;
    public static int resId08 = 2131231071;
    public static int resId09 = 2131231075;
    public static int resId10 = 2131231082;
    public static int resId11 = 2131231076;
    public static int resId12 = 2131231072;
}
