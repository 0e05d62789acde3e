/*
 * Fills two string constants in a static initializer, rebuilding each from a source string one
 * code point at a time through a CharDecoder. EXTRA_QUERY is built first, then ACTION_SEARCH. Each
 * build has its own keys, made by XORing fixed constants with values from SeedGenerator2 or
 * RandomSource2, and each mixes them with the StringCrypt.keys table.
 */
package com.google.android.gms.actions;

import app.ui.StringCrypt;
import app.ui.SeedGenerator2;
import app.ui.CharDecoder;
import app.ui.RandomSource2;
import app.ui.StringCursor;

public class SearchIntents {
    public static final String ACTION_SEARCH;
    public static final String EXTRA_QUERY;

    // Both constants are decoded at class load time.
    static {
        int _decode_key1 = ((0x7abe5ab4 | 0x1c19a5db) & (~0x7abe5ab4 | ~0x1c19a5db)) ^ 0x66a7f369;
        int _decode_key2 = SeedGenerator2.next();
        // (~k1 & k2) | (~k2 & k1) is k1 XOR k2, and the cast to short keeps only its low 16 bits.
        short _decode_a1 = (short) ((~_decode_key1 & _decode_key2) | (~_decode_key2 & _decode_key1));
        int[] _codes = new int["".length()];
        StringCursor _cursor = new StringCursor("");
        int _index1 = 0;
        while (_cursor.hasNext()) {
            int _cp = _cursor.nextCodePoint();
            CharDecoder _decoder = CharDecoder.forCodePoint(_cp);
            int _len = _decoder.unitCount(_cp);
            // The key table is reused in a cycle, so position i takes keys[i % keys.length].
            short _key = StringCrypt.keys[_index1
                    % StringCrypt.keys.length];
            // (a & a) + (a | a) equals a + a, so this is twice _decode_a1. Adding the index gives
            // the mask for this position.
            int _xor1 = (_decode_a1 & _decode_a1) + (_decode_a1 | _decode_a1);
            int _xor2 = _index1 + _xor1;
            int _tmp1 = (~_xor2 & _key) | (~_key & _xor2);
            // _tmp1 is the table key XOR the mask. Since (t & len) + (t | len) equals t + len, the
            // decoder receives that XOR plus the code point's unit count.
            _codes[_index1] = _decoder.toChar((_tmp1 & _len) + (_tmp1 | _len));
            int _forXor = _index1;
            int _forAnd = 1;
            // This carry loop repeats an XOR and a shifted AND until no carry is left, which
            // leaves _index1 + 1.
            while (_forAnd != 0) {
                int _forXorTmp = _forXor ^ _forAnd;
                _forAnd = (_forXor & _forAnd) << 1;
                _forXor = _forXorTmp;
            }
            _index1 = _forXor;
        }
        // _index1 goes up by one per code point, so it stays within the array, which is sized by
        // the char count. new String(int[], offset, count) reads the entries as code points.
        EXTRA_QUERY = new String(_codes, 0, _index1);
        int _decode_key3 = RandomSource2.next();
        int _decode_key4 = 0x5d872d92 ^ 0xff2d12b7;
        // (a | b) & (~a | ~b) is a XOR b.
        int _decode_a3 = (_decode_key3 | _decode_key4) & (~_decode_key3 | ~_decode_key4);
        int _decode_m1 = ~0x11015788 & 0x1387dd14 | ~0x1387dd14 & 0x11015788;
        int _decode_m2 = ~0x28681cb & _decode_m1 | ~_decode_m1 & 0x28681cb;
        int _decode_key5 = RandomSource2.next();
        short _decode_a2 = (short) (~_decode_a3 & _decode_key5
                | ~_decode_key5 & _decode_a3);
        int _decode_key6 = RandomSource2.next();
        short _decode_a4 = (short) (~_decode_m2 & _decode_key6
                | ~_decode_key6 & _decode_m2);
        int[] _codes2 = new int["".length()];
        StringCursor _cursor2 = new StringCursor("");
        int _index2 = 0;
        while (_cursor2.hasNext()) {
            int _cp = _cursor2.nextCodePoint();
            CharDecoder _decoder = CharDecoder.forCodePoint(_cp);
            int _len = _decoder.unitCount(_cp);
            short _key = StringCrypt.keys[_index2
                    % StringCrypt.keys.length];
            // The mask is index * _decode_a4 + _decode_a2, and the carry loop below does the
            // addition. For example, index 2 with a4 = 3 and a2 = 1 gives 7. Int overflow wraps.
            int _mul1 = _index2 * _decode_a4;
            int _forXor = _mul1;
            int _forAnd = _decode_a2;
            while (_forAnd != 0) {
                int _forXorTmp = _forXor ^ _forAnd;
                _forAnd = (_forXor & _forAnd) << 1;
                _forXor = _forXorTmp;
            }
            int _tmp1 = _forXor;
            int _tmp2 = (_key | _tmp1) & (~_key | ~_tmp1);
            // The decoded value is the unit count minus (table key XOR mask).
            _codes2[_index2] = _decoder.toChar(_len - _tmp2);
            // (i & 1) + (i | 1) equals i + 1.
            _index2 = (_index2 & 1) + (_index2 | 1);
        }
        ACTION_SEARCH = new String(_codes2, 0, _index2);
    }
}
