/*
 * Holds integer resource identifiers as static fields. Each field's name spells its value in
 * hexadecimal; for example 2130969126 is 0x7F040226, whose 0x7F prefix is the id Android gives an
 * application's own package resources.
 */
package app.ui;

public final class ResourceIds2 {
    /**
     * The fields are not final, so any code can reassign them at run time.
     */
    public static int RES_7F040226 = 2130969126;
    public static int RES_7F04021D = 2130969117;
    public static int RES_7F040223 = 2130969123;
    public static int RES_7F040221 = 2130969121;
    public static int RES_7F04021C = 2130969116;
    public static int RES_7F040225 = 2130969125;
    public static int RES_7F040222 = 2130969122;
    public static int RES_7F040422 = 2130969634;
    public static int RES_7F040298 = 2130969240;
    public static int RES_7F040220 = 2130969120;
    public static int RES_7F040534 = 2130969908;
    public static int RES_7F040035 = 2130968629;
    public static int RES_7F04021E = 2130969118;
    public static int RES_7F040224 = 2130969124;
    public static int RES_7F04021F = 2130969119;
    public static int RES_7F04021A = 2130969114;
    public static int RES_7F04039F = 2130969503;
    public static int RES_7F0403EC = 2130969580;
}
