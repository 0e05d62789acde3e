/*
 * Holds shared attribute-id tables for compound buttons and checkboxes: thirty-seven public static
 * int values and five int arrays of resource attribute ids. None of the fields is final, so any
 * caller can reassign them at run time. Each array lists its ids in ascending order.
 */
package app.ui;

public final class CompoundButtonAttrs {
    public static int value1 = 3;
public static int value2 = 1;
public static int value3 = 3;
public static int value4 = 5;
public static int value5 = 2;
public static int value6 = 10;
public static int value7 = 1;
public static int value8 = 0;
public static int value9 = 0;
public static int value10 = 3;
public static int value11 = 0;
public static int value12 = 8;
public static int value13 = 8;
public static int value14 = 0;
public static int value15 = 6;
public static int value16 = 2;
public static int value17 = 6;
public static int value18 = 4;
public static int value19 = 4;
public static int value20 = 2;
public static int value21 = 9;
public static int value22 = 5;
public static int value23 = 1;
public static int value24 = 1;
public static int value25 = 3;
public static int value26 = 7;
public static int value27 = 2;
public static int value28 = 1;
public static int value29 = 7;
public static int value30 = 6;
public static int value31 = 9;
public static int value32 = 7;
public static int value33 = 4;
public static int value34 = 0;
public static int value35 = 5;
public static int value36 = 11;
public static int value37 = 4;
/**
 * The first id here also opens buttonCompatAttrIds, so both tables refer to that attribute.
 */
public static int[] compoundButtonAttrIds = new int[]{16843173, 16843551, 16844359, 2130968629, 2130969240};
public static int[] checkboxAttrIds = new int[]{2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123};
public static int[] attrIdsSet2 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969114, 2130969124, 2130969125, 2130969126, 2130969908};
public static int[] attrIdsSet1 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
/**
 * Two-entry table. Its first id repeats the first entry of compoundButtonAttrIds.
 */
public static int[] buttonCompatAttrIds = new int[]{16843173, 16844052};
}
