/*
 * A fixed lookup table from the attribute ids in AttrIds12 to small integer indices, filled once
 * when the class loads. The ATTR_* constants name the index values a lookup can return. The 59
 * entries use each value from 1 to 55 and from 64 to 67 exactly once, so every stored index leads
 * back to a single id. No entry stores 0, and 56 to 63 are not used.
 */
package app.ui;

import android.util.SparseIntArray;

/**
 * Holds only constants and the static table, so callers read INDEX_MAP directly without creating
 * an instance.
 */
public class AttrIndexMap {
    /**
     * No entry in INDEX_MAP stores 0, yet SparseIntArray.get(key) returns 0 for a key it does not
     * hold, so an unknown id reads the same as ATTR_0 unless get(key, default) is used.
     */
    public static final int ATTR_0 = 0;
    public static final int ATTR_1 = 1;
    public static final int ATTR_10 = 10;
    public static final int ATTR_11 = 11;
    public static final int ATTR_12 = 12;
    public static final int ATTR_13 = 13;
    public static final int ATTR_14 = 14;
    public static final int ATTR_15 = 15;
    public static final int ATTR_16 = 16;
    public static final int ATTR_17 = 17;
    public static final int ATTR_18 = 18;
    public static final int ATTR_19 = 19;
    public static final int ATTR_2 = 2;
    public static final int ATTR_20 = 20;
    public static final int ATTR_21 = 21;
    public static final int ATTR_22 = 22;
    public static final int ATTR_23 = 23;
    public static final int ATTR_24 = 24;
    public static final int ATTR_25 = 25;
    public static final int ATTR_26 = 26;
    public static final int ATTR_27 = 27;
    public static final int ATTR_28 = 28;
    public static final int ATTR_29 = 29;
    public static final int ATTR_3 = 3;
    public static final int ATTR_30 = 30;
    public static final int ATTR_31 = 31;
    public static final int ATTR_32 = 32;
    public static final int ATTR_33 = 33;
    public static final int ATTR_34 = 34;
    public static final int ATTR_35 = 35;
    public static final int ATTR_36 = 36;
    public static final int ATTR_37 = 37;
    public static final int ATTR_38 = 38;
    public static final int ATTR_39 = 39;
    public static final int ATTR_4 = 4;
    public static final int ATTR_40 = 40;
    public static final int ATTR_41 = 41;
    public static final int ATTR_42 = 42;
    public static final int ATTR_43 = 43;
    public static final int ATTR_44 = 44;
    public static final int ATTR_45 = 45;
    public static final int ATTR_46 = 46;
    public static final int ATTR_47 = 47;
    public static final int ATTR_48 = 48;
    public static final int ATTR_49 = 49;
    // Maps attribute ids to the ATTR_* indices above.
    public static final SparseIntArray INDEX_MAP;
    /**
     * The constants are not in numeric order: ATTR_5 through ATTR_9 sit among the higher values,
     * and the value of each constant, not its position, is what matters.
     */
    public static final int ATTR_5 = 5;
    public static final int ATTR_50 = 50;
    public static final int ATTR_51 = 51;
    public static final int ATTR_52 = 52;
    public static final int ATTR_53 = 53;
    public static final int ATTR_54 = 54;
    public static final int ATTR_55 = 55;
    public static final int ATTR_6 = 6;
    /**
     * The indices jump from 55 to 64, and 56 to 63 are never stored; for example ATTR_ID_1 maps to
     * 64 and ATTR_ID_22 maps to 67.
     */
    public static final int ATTR_64 = 64;
    public static final int ATTR_65 = 65;
    public static final int ATTR_66 = 66;
    public static final int ATTR_67 = 67;
    public static final int ATTR_7 = 7;
    public static final int ATTR_8 = 8;
    public static final int ATTR_9 = 9;

    static {
        // Built in the static block, so the table is complete before any code outside the class
        // can read INDEX_MAP.
        SparseIntArray sparseIntArray = new SparseIntArray();
        // The field is assigned before the appends, but no other code can run during class
        // initialization, so no reader sees a half-filled table.
        INDEX_MAP = sparseIntArray;
        // SparseIntArray.append is fast when each key is larger than the last, and falls back to a
        // sorted put otherwise, so the ids need not be in ascending order for lookups to work. If
        // two ATTR_ID constants share a value, the later append replaces the earlier index.
        sparseIntArray.append(AttrIds12.ATTR_ID_1, 64);
        sparseIntArray.append(AttrIds12.ATTR_ID_2, 65);
        sparseIntArray.append(AttrIds12.ATTR_ID_3, 8);
        sparseIntArray.append(AttrIds12.ATTR_ID_4, 9);
        sparseIntArray.append(AttrIds12.ATTR_ID_5, 10);
        sparseIntArray.append(AttrIds12.ATTR_ID_6, 11);
        sparseIntArray.append(AttrIds12.ATTR_ID_7, 12);
        sparseIntArray.append(AttrIds12.ATTR_ID_8, 13);
        sparseIntArray.append(AttrIds12.ATTR_ID_9, 14);
        sparseIntArray.append(AttrIds12.ATTR_ID_10, 15);
        sparseIntArray.append(AttrIds12.ATTR_ID_11, 16);
        sparseIntArray.append(AttrIds12.ATTR_ID_12, 52);
        sparseIntArray.append(AttrIds12.ATTR_ID_13, 53);
        sparseIntArray.append(AttrIds12.ATTR_ID_14, 2);
        sparseIntArray.append(AttrIds12.ATTR_ID_15, 3);
        sparseIntArray.append(AttrIds12.ATTR_ID_16, 4);
        sparseIntArray.append(AttrIds12.ATTR_ID_17, 49);
        sparseIntArray.append(AttrIds12.ATTR_ID_18, 50);
        sparseIntArray.append(AttrIds12.ATTR_ID_19, 5);
        sparseIntArray.append(AttrIds12.ATTR_ID_20, 6);
        sparseIntArray.append(AttrIds12.ATTR_ID_21, 7);
        sparseIntArray.append(AttrIds12.ATTR_ID_22, 67);
        sparseIntArray.append(AttrIds12.ATTR_ID_23, 1);
        sparseIntArray.append(AttrIds12.ATTR_ID_24, 17);
        sparseIntArray.append(AttrIds12.ATTR_ID_25, 18);
        sparseIntArray.append(AttrIds12.ATTR_ID_26, 19);
        sparseIntArray.append(AttrIds12.ATTR_ID_27, 20);
        sparseIntArray.append(AttrIds12.ATTR_ID_28, 21);
        sparseIntArray.append(AttrIds12.ATTR_ID_29, 22);
        sparseIntArray.append(AttrIds12.ATTR_ID_30, 23);
        sparseIntArray.append(AttrIds12.ATTR_ID_31, 24);
        sparseIntArray.append(AttrIds12.ATTR_ID_32, 25);
        sparseIntArray.append(AttrIds12.ATTR_ID_33, 26);
        sparseIntArray.append(AttrIds12.ATTR_ID_34, 55);
        sparseIntArray.append(AttrIds12.ATTR_ID_35, 54);
        sparseIntArray.append(AttrIds12.ATTR_ID_36, 29);
        sparseIntArray.append(AttrIds12.ATTR_ID_37, 30);
        sparseIntArray.append(AttrIds12.ATTR_ID_38, 44);
        sparseIntArray.append(AttrIds12.ATTR_ID_39, 45);
        sparseIntArray.append(AttrIds12.ATTR_ID_40, 46);
        sparseIntArray.append(AttrIds12.ATTR_ID_41, 47);
        sparseIntArray.append(AttrIds12.ATTR_ID_42, 48);
        sparseIntArray.append(AttrIds12.ATTR_ID_43, 27);
        sparseIntArray.append(AttrIds12.ATTR_ID_44, 28);
        sparseIntArray.append(AttrIds12.ATTR_ID_45, 31);
        sparseIntArray.append(AttrIds12.ATTR_ID_46, 32);
        sparseIntArray.append(AttrIds12.ATTR_ID_47, 33);
        sparseIntArray.append(AttrIds12.ATTR_ID_48, 34);
        sparseIntArray.append(AttrIds12.ATTR_ID_49, 35);
        sparseIntArray.append(AttrIds12.ATTR_ID_50, 36);
        sparseIntArray.append(AttrIds12.ATTR_ID_51, 37);
        sparseIntArray.append(AttrIds12.ATTR_ID_52, 38);
        sparseIntArray.append(AttrIds12.ATTR_ID_53, 39);
        sparseIntArray.append(AttrIds12.ATTR_ID_54, 40);
        sparseIntArray.append(AttrIds12.ATTR_ID_55, 41);
        sparseIntArray.append(AttrIds12.ATTR_ID_56, 42);
        sparseIntArray.append(AttrIds12.ATTR_ID_57, 43);
        sparseIntArray.append(AttrIds12.ATTR_ID_58, 51);
        // This last entry stores 66; together with 64, 65 and 67 above it, it completes the upper
        // group of indices.
        sparseIntArray.append(AttrIds12.ATTR_ID_59, 66);
    }
}
