/*
 * Computes MODULE_ID once, when the class loads, by lowering each code point of a literal by an
 * amount that depends on the seed, the position and the key table.
 */
package com.google.android.gms.dynamite.descriptors.com.google.mlkit.dynamite.barcode;

import app.ui.CodePointIterator;
import app.ui.ShiftSource;
import wz.ScrambleTable;
import wz.CodeUnitTable;

public class ModuleDescriptor {
    public static final String MODULE_ID;
    public static final int MODULE_VERSION = 10000;

    static {
        // Decodes the module id when the class is loaded.
        short seed = (short) (ShiftSource.next() ^ (0x6d627fef ^ 0x929dc8e0));
        int[] codes = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int index = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CodeUnitTable table = CodeUnitTable.forCodePoint(codePoint);
            int value = table.toValue(codePoint);
            short keyPart = ScrambleTable.KEYS[index % ScrambleTable.KEYS.length];
            // (a & b) + (a | b) equals a + b, so offset is seed + index.
            int offset = (seed & index) + (seed | index);
            // Here (a | b) & (~a | ~b) equals a ^ b, so value drops by keyPart ^ (seed + index).
            // For example, keyPart 5, seed 2 and index 1 give a drop of 5 ^ 3 = 6.
            codes[index] = table.fromValue(value - ((keyPart | offset) & (~keyPart | ~offset)));
            // Adds one to index through carry propagation.
            int carry = 1;
            while (carry != 0) {
                int sum = index ^ carry;
                carry = (index & carry) << 1;
                index = sum;
            }
        }
        MODULE_ID = new String(codes, 0, index);
    }
}
