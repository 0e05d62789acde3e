/*
 * Holds fourteen public static int values under indexed names; none is final, so any code in the
 * program can reassign them, and later reads see the new value.
 */
package app.ui;

public final class AttrIds5 {
    public static int attr0 = 2130969126;
    public static int attr1 = 2130969114;
    public static int attr2 = 2130969122;
    public static int attr3 = 2130969120;
    public static int attr4 = 2130969013;
    public static int attr5 = 2130969125;
    public static int attr6 = 2130969121;
    public static int attr7 = 2130969908;
    public static int attr8 = 2130969119;
    public static int attr9 = 2130968629;
    public static int attr10 = 2130969116;
    public static int attr11 = 2130969124;
    public static int attr12 = 2130969117;
    public static int attr13 = 2130969002;
}
