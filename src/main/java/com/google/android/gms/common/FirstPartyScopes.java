/*
 * Fills the one GAMES_1P constant in a static initializer, decoding a source string one code point
 * at a time with two 16-bit keys. The keys come from SeedGenerator and PcgRandom values XORed with
 * fixed constants.
 */
package com.google.android.gms.common;

import app.ui.StringCursor;
import app.ui.SeedGenerator;
import app.ui.CharDecoder;
import app.ui.PcgRandom;

public class FirstPartyScopes {
    public static final String GAMES_1P;

    // The constant is decoded at class load time.
    static {
        int _decode_key1 = SeedGenerator.next();
        int _local_mask = ~0x17850cfd & _decode_key1 | ~_decode_key1 & 0x17850cfd;
        int _decode_key2 = PcgRandom.next() ^ 0xb7873311;
        int _decode_key3 = SeedGenerator.next();
        short _decode_a1 = (short) ((~_local_mask & _decode_key3) | (~_decode_key3 & _local_mask));
        short _decode_a2 = (short) (SeedGenerator.next() ^ _decode_key2);
        int[] _codes = new int["".length()];
        StringCursor _cursor = new StringCursor("");
        int _index = 0;
        while (_cursor.hasNext()) {
            int _cp = _cursor.nextCodePoint();
            CharDecoder _decoder = CharDecoder.forCodePoint(_cp);
            int _len = _decoder.unitCount(_cp);
            int _mul1 = _index * _decode_a2;
            // The mask is (index * _decode_a2) XOR _decode_a1, and the decoded value is the unit
            // count minus that mask. For example, index 1 with a2 = 4 and a1 = 1 gives 4 XOR 1 =
            // 5.
            int _tmp1 = (_mul1 | _decode_a1) & (~_mul1 | ~_decode_a1);
            _codes[_index] = _decoder.toChar(_len - _tmp1);
            int _forXor = _index;
            int _forAnd = 1;
            // This carry-propagation loop adds 1 to _index.
            while (_forAnd != 0) {
                int _forXorTmp = _forXor ^ _forAnd;
                _forAnd = (_forXor & _forAnd) << 1;
                _forXor = _forXorTmp;
            }
            _index = _forXor;
        }
        GAMES_1P = new String(_codes, 0, _index);
    }
}
