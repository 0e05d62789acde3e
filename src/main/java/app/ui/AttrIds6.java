/*
 * Holds twelve integer attribute identifiers as static fields that are not final, so any code in
 * the program can read them and also reassign them at run time.
 */
package app.ui;

public final class AttrIds6 {
    public static int attrIdA = 2130969117;
    public static int attrIdB = 2130969125;
    public static int attrIdC = 2130969122;
    public static int attrIdD = 2130969116;
    public static int attrIdE = 2130969908;
    public static int attrIdF = 2130969124;
    public static int attrIdG = 2130969121;
    public static int attrIdH = 2130968629;
    public static int attrIdI = 2130969119;
    public static int attrIdJ = 2130969126;
    public static int attrIdK = 2130969120;
    public static int attrIdL = 2130969114;
}
