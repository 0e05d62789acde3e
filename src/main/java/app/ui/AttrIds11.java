/*
 * Holds twelve public static int fields, each set to a fixed integer constant. They are not final,
 * so any code in the app can read or reassign them at runtime.
 */
package app.ui;

public final class AttrIds11 {

    public static int attrId01 = 2130969117;

    public static int attrId02 = 2130969125;

    public static int attrId03 = 2130969122;

    public static int attrId04 = 2130969116;

    public static int attrId05 = 2130969908;

    public static int attrId06 = 2130969124;

    public static int attrId07 = 2130969121;

    public static int attrId08 = 2130968629;

    public static int attrId09 = 2130969119;

    public static int attrId10 = 2130969126;

    public static int attrId11 = 2130969120;

    public static int attrId12 = 2130969114;

}
