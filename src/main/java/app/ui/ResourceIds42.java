/*
 * Holds twenty-four resource identifiers as static ints that other code reads by field name, with
 * every value distinct.
 */
package app.ui;

/**
 * Container for resource identifiers
 */
public final class ResourceIds42 {
    /**
     * These fields are not final, so any code can reassign them at run time. Field order does not
     * follow value order, so don't assume the values are sorted when adding or removing one.
     */
    public static int attrId01 = 0x7f04030e;
    public static int attrId02 = 0x7f040305;
    public static int attrId03 = 0x7f04030b;
    public static int attrId04 = 0x7f040314;
    public static int attrId05 = 0x7f040309;
    public static int attrId06 = 0x7f040304;
    public static int attrId07 = 0x7f04030d;
    public static int attrId08 = 0x7f040318;
    public static int attrId09 = 0x7f04030a;
    public static int attrId10 = 0x7f040317;
    public static int attrId11 = 0x7f040312;
    public static int attrId12 = 0x7f04030f;
    public static int attrId13 = 0x7f040308;
    public static int attrId14 = 0x7f040313;
    public static int attrId15 = 0x7f040302;
    public static int attrId16 = 0x7f040306;
    public static int attrId17 = 0x7f04030c;
    public static int attrId18 = 0x7f040307;
    public static int attrId19 = 0x7f040303;
    public static int attrId20 = 0x7f040316;
    public static int attrId21 = 0x7f040319;
    public static int attrId22 = 0x7f040310;
    public static int attrId23 = 0x7f040315;
    public static int attrId24 = 0x7f040311;
}
