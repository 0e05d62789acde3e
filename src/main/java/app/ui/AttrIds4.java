/*
 * Holds 24 public static int resource IDs. Every value shares the high part 0x7f01, and the low
 * bytes cover 0x00 to 0x17, each used once but not in field order.
 */
package app.ui;

/**
 * Application resource IDs.
 */

public final class AttrIds4 {

    // Resource IDs
    public static int attr01 = 0x7f01000c;
    /**
     * None of these fields is final, so any code can reassign them, and readers get whatever value
     * was stored last.
     */
    public static int attr02 = 0x7f010003;
    public static int attr03 = 0x7f010009;
    public static int attr04 = 0x7f010012;
    public static int attr05 = 0x7f010007;
    public static int attr06 = 0x7f010002;
    public static int attr07 = 0x7f01000b;
    public static int attr08 = 0x7f010016;
    public static int attr09 = 0x7f010008;
    public static int attr10 = 0x7f010015;
    public static int attr11 = 0x7f010010;
    public static int attr12 = 0x7f01000d;
    public static int attr13 = 0x7f010006;
    public static int attr14 = 0x7f010011;
    public static int attr15 = 0x7f010000;
    public static int attr16 = 0x7f010004;
    public static int attr17 = 0x7f01000a;
    public static int attr18 = 0x7f010005;
    public static int attr19 = 0x7f010001;
    public static int attr20 = 0x7f010014;
    public static int attr21 = 0x7f010017;
    public static int attr22 = 0x7f01000e;
    public static int attr23 = 0x7f010013;
    public static int attr24 = 0x7f01000f;
}
