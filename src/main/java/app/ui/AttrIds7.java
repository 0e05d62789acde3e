/*
 * Holds a table of mutable static int fields used as attribute identifiers. Each field is named by
 * a hex string and holds the decimal form of that same number, so 0x7f010038 is stored as
 * 2130772024.
 */
package app.ui;

/**
 * The fields are not final, so any code can reassign them, and readers get whatever value is
 * current.
 */
public final class AttrIds7 {
    public static int attr_7f010038 = 2130772024;
    public static int attr_7f01002f = 2130772015;
    public static int attr_7f010035 = 2130772021;
    public static int attr_7f01003e = 2130772030;
    public static int attr_7f010033 = 2130772019;
    public static int attr_7f01002e = 2130772014;
    public static int attr_7f010037 = 2130772023;
    public static int attr_7f010034 = 2130772020;
    public static int attr_7f010041 = 2130772033;
    public static int attr_7f01003c = 2130772028;
    public static int attr_7f010039 = 2130772025;
    public static int attr_7f010032 = 2130772018;
    public static int attr_7f01003d = 2130772029;
    /**
     * Most values run from 0x7f01002e to 0x7f010041. This field and the one for 0x7f01001d sit
     * apart from that run.
     */
    public static int attr_7f01001c = 2130771996;
    public static int attr_7f010030 = 2130772016;
    public static int attr_7f010036 = 2130772022;
    public static int attr_7f010031 = 2130772017;
    public static int attr_7f01001d = 2130771997;
    public static int attr_7f010040 = 2130772032;
    public static int attr_7f01003a = 2130772026;
    public static int attr_7f01003f = 2130772031;
    public static int attr_7f01003b = 2130772027;
}
