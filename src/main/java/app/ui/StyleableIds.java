/*
 * Groups attribute ids into int arrays and keeps numbered positions into them as separate int
 * fields. Most array values repeat fields of AttrIds2, so the two classes must change together.
 * All fields are mutable statics shared by every reader.
 */
package app.ui;

public final class StyleableIds {
    /**
     * Except for the first entry, these values are attrId9, attrId18, attrId20, attrId8, attrId11
     * and attrId3 from AttrIds2, in that order.
     */
    public static int[] styleableArray1 = new int[] {
        16842931,
        2130969251,
        2130969252,
        2130969253,
        2130969302,
        2130969312,
        2130969313};
    /**
     * Six of the eight values match AttrIds2 fields, starting with attrId1 and attrId13; the third
     * and last values have no field there.
     */
    public static int[] styleableArray2 = new int[] {
        2130969116,
        2130969117,
        2130969118,
        2130969119,
        2130969120,
        2130969121,
        2130969122,
        2130969123};
    /**
     * Both arrays are empty, so reading any position from them throws
     * ArrayIndexOutOfBoundsException.
     */
    public static int[] styleableArray3 = new int[] {};
    public static int[] styleableArray4 = new int[] {};
    public static int[] styleableArray5 = new int[] {16843173, 16844052};
    /**
     * Contains attrId12 at position 3; the other values have no counterpart in AttrIds2.
     */
    public static int[] styleableFrame = new int[] {16843173, 16843551, 16844359, 2130968629, 2130969240};
    public static int[] styleableGroup = new int[] {2130969239, 2130969698};
    /**
     * Index values run from 0 to 11 and repeat freely. An index is valid only for an array longer
     * than it; for example, 7 fits styleableArray2 with eight entries but not styleableArray1 with
     * seven.
     */
    public static int styleableIndex1 = 3;
    public static int styleableIndex10 = 7;
    public static int styleableIndex11 = 1;
    public static int styleableIndex12 = 9;
    public static int styleableIndex13 = 8;
    public static int styleableIndex14 = 2;
    public static int styleableIndex15 = 9;
    public static int styleableIndex16 = 6;
    public static int styleableIndex17 = 6;
    public static int styleableIndex18 = 0;
    public static int styleableIndex19 = 7;
    public static int styleableIndex2 = 1;
    public static int styleableIndex20 = 5;
    public static int styleableIndex21 = 2;
    public static int styleableIndex22 = 4;
    public static int styleableIndex23 = 3;
    public static int styleableIndex24 = 3;
    public static int styleableIndex25 = 1;
    public static int styleableIndex26 = 6;
    public static int styleableIndex27 = 4;
    public static int styleableIndex28 = 1;
    public static int styleableIndex29 = 1;
    public static int styleableIndex3 = 0;
    public static int styleableIndex30 = 2;
    public static int styleableIndex31 = 5;
    public static int styleableIndex32 = 1;
    public static int styleableIndex33 = 1;
    public static int styleableIndex34 = 0;
    public static int styleableIndex35 = 0;
    public static int styleableIndex36 = 5;
    public static int styleableIndex37 = 0;
    public static int styleableIndex38 = 4;
    public static int styleableIndex39 = 6;
    public static int styleableIndex4 = 10;
    public static int styleableIndex40 = 5;
    public static int styleableIndex41 = 3;
    public static int styleableIndex42 = 8;
    public static int styleableIndex43 = 0;
    public static int styleableIndex44 = 4;
    public static int styleableIndex45 = 7;
    public static int styleableIndex46 = 3;
    public static int styleableIndex5 = 11;
    public static int styleableIndex6 = 0;
    public static int styleableIndex7 = 2;
    public static int styleableIndex8 = 4;
    public static int styleableIndex9 = 2;
}
