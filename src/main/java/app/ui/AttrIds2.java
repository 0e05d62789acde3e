/*
 * Integer attribute ids kept as public static fields that other code reads and can reassign. Many
 * of these values also appear inside the arrays of StyleableIds; for example, attrId0 and attrId19
 * are the two entries of styleableGroup.
 */
package app.ui;

public final class AttrIds2 {
    /**
     * Fields are not final, so any assignment changes the id seen by every later reader. Names
     * carry no ordering; attrId2 and attrId10 are unrelated to their neighbours' values.
     */
    public static int attrId0 = 2130969239;
    public static int attrId1 = 2130969116;
    public static int attrId10 = 2130969120;
    public static int attrId11 = 2130969312;
    public static int attrId12 = 2130968629;
    public static int attrId13 = 2130969117;
    public static int attrId14 = 2130969125;
    public static int attrId15 = 2130969119;
    public static int attrId16 = 2130968921;
    public static int attrId17 = 2130969908;
    public static int attrId18 = 2130969252;
    public static int attrId19 = 2130969698;
    public static int attrId2 = 2130969124;
    public static int attrId20 = 2130969253;
    public static int attrId3 = 2130969313;
    public static int attrId4 = 2130969121;
    public static int attrId5 = 2130969114;
    public static int attrId6 = 2130969126;
    public static int attrId7 = 2130969122;
    public static int attrId8 = 2130969302;
    public static int attrId9 = 2130969251;
}
