/*
 * Twelve public static int fields holding resource ids. They are not final, so they are read at
 * run time rather than inlined as constants, and any code can reassign them.
 */
package app.ui;

public final class IconResIds {
    public static int ICON_ID_1 = 2131231071;
    public static int ICON_ID_2 = 2131231072;
    public static int ICON_ID_3 = 2131231073;
    public static int ICON_ID_4 = 2131231074;
    public static int ICON_ID_5 = 2131231075;
    public static int ICON_ID_6 = 2131231076;
    public static int ICON_ID_7 = 2131231077;
    public static int ICON_ID_8 = 2131231078;
    /**
     * The values are not all consecutive: one id is skipped between ICON_ID_8 and ICON_ID_9.
     */
    public static int ICON_ID_9 = 2131231080;
    public static int ICON_ID_10 = 2131231081;
    public static int ICON_ID_11 = 2131231082;
    public static int ICON_ID_12 = 2131231083;
}
