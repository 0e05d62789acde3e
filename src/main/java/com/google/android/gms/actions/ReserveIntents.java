/*
 * Builds the constant ACTION_RESERVE_TAXI_RESERVATION once, when the class loads, by shifting each
 * code point of a literal using a seed and a repeating key table.
 */
package com.google.android.gms.actions;

import app.ui.CodePointIterator;
import wz.ScrambleTable;
import wz.CodeUnitTable;
import wz.PhaseSource;

public class ReserveIntents {
    public static final String ACTION_RESERVE_TAXI_RESERVATION;

    static {
        // Decodes the action name when the class is loaded.
        int mask = ~194686223 & 0x62d15326 | ~1657885478 & 0xb9aad0f;
        int key = ~1766562432 & mask | ~mask & 0x694b9a80;
        int phase = PhaseSource.next();
        // The expression (a | b) & (~a | ~b) equals a ^ b, so seed is the low 16 bits of phase XOR
        // key.
        short seed = (short) ((phase | key) & (~phase | ~key));
        int[] codes = new int[""
                .length()];
        CodePointIterator iterator = new CodePointIterator("");
        int index = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CodeUnitTable table = CodeUnitTable.forCodePoint(codePoint);
            int value = table.toValue(codePoint);
            // Because + binds tighter than ^, this is KEYS[i] ^ (2*seed + i), and the modulo lets
            // the key table repeat.
            int offset = ScrambleTable.KEYS[index % ScrambleTable.KEYS.length] ^ seed + seed + index;
            // (a & b) + (a | b) equals a + b, so offset is added to value.
            codes[index] = table.fromValue((offset & value) + (offset | value));
            // Adds one to index through carry propagation.
            int carry = 1;
            while (carry != 0) {
                int sum = index ^ carry;
                carry = (index & carry) << 1;
                index = sum;
            }
        }
        ACTION_RESERVE_TAXI_RESERVATION = new String(codes, 0, index);
    }
}
