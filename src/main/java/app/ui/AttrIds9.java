/*
 * Holds public, non-final static int values and int arrays in one holder class. The scalar values
 * range from 0 to 11, and every array lists its values in ascending order. Nothing in the class
 * computes or checks these values.
 */
package app.ui;

public final class AttrIds9 {
    public static int attrId01 = 3;
    public static int attrId02 = 1;
    /**
     * Fields without an initializer, such as this one, hold Java's default value of 0.
     */
    public static int attrId03;
    public static int attrId04;
    public static int attrId05;
    public static int attrId06 = 2;
    public static int attrId07 = 4;
    public static int attrId08 = 2;
    public static int attrId09 = 8;
    public static int attrId10 = 1;
    public static int attrId11;
    public static int attrId12 = 11;
    public static int attrId13 = 2;
    public static int attrId14;
    public static int attrId15 = 7;
    public static int attrId16 = 7;
    public static int attrId17 = 9;
    public static int attrId18 = 5;
    public static int attrId19 = 2;
    public static int attrId20 = 5;
    public static int attrId21 = 4;
    public static int attrId22 = 3;
    public static int attrId23 = 1;
    public static int attrId24 = 7;
    public static int attrId25 = 4;
    public static int attrId26 = 1;
    public static int attrId27 = 1;
    public static int attrId28 = 2;
    public static int attrId29 = 6;
    public static int attrId30 = 1;
    public static int attrId31 = 1;
    public static int attrId32;
    public static int attrId33 = 6;
    public static int attrId34 = 5;
    public static int attrId35 = 8;
    public static int attrId36 = 6;
    public static int attrId37 = 3;
    public static int attrId38 = 10;
    public static int attrId39;
    public static int attrId40 = 4;
    public static int attrId41 = 9;
    public static int attrId42 = 3;
    /**
     * Each array field holds a reference to one shared array, so a change to an element is seen by
     * every piece of code that reads the field.
     */
    public static int[] attrIdList01 = { 2130969580, 2130969634 };
    public static int[] attrIdList02 = { 16843173, 16843551, 16844359, 2130968629, 2130969240 };
    public static int[] attrIdList03 = { 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123 };
    public static int[] attrIdList04 = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969114, 2130969124, 2130969125, 2130969126, 2130969908 };
    /**
     * 2130969122 and 2130969123 also appear in attrIdList03, and 2130969125 appears in
     * attrIdList04.
     */
    public static int[] attrIdList05 = { 2130969122, 2130969123, 2130969125 };
    public static int[] attrIdList06 = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
    /**
     * Its first value, 16843173, is also the first entry of attrIdList02.
     */
    public static int[] attrIdList07 = { 16843173, 16844052 };
}
