/*
 * Wraps an Android Bundle and exposes typed getters for booleans, floats, one int, a Rect, two
 * Points and the Bundle itself. Every getter goes through one private dispatcher that reduces an
 * integer id against a value mixed from KeySchedule.next() and picks a case. Each case builds its
 * bundle key at call time, either by a helper's decode call or by an inline loop that shifts every
 * code point of a literal by amounts derived from 16-bit keys drawn from seed sources, and then
 * reads that key. Parcelable reads fall back to zero-valued objects when nothing is stored. A
 * static initializer fills thirty-four string constants with the same key-building loops and
 * helpers when the class loads, drawing from the same seed sources in a fixed order.
 */
package app.ui;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;

/**
 * Holds no state of its own beyond the wrapped bundle, so two wrappers around the same Bundle see
 * the same values, and changes made to the Bundle after construction show up in later reads.
 */
public class TypedBundle {
    /**
     * Read by every case of the dispatcher and handed back unchanged by case 1; being public and
     * final, callers can reach the bundle directly, but the wrapper cannot be pointed at a
     * different bundle.
     */
    public final Bundle source;

    /**
     * Keeps the given reference without checking it; with a null source, every read case throws
     * NullPointerException when it calls a Bundle method, while case 1 simply returns null.
     */
    public TypedBundle(Bundle source) {
        this.source = source;
    }

    // Routes an accessor id to its bundle read; each key is decoded on the call.
    private Object dispatch(int methodId, Object... args) {
        // Java's remainder keeps the sign of methodId, so a negative id yields zero or a negative
        // result and falls to the default case; a divisor of zero throws ArithmeticException. With
        // a divisor of 10, for example, an id of 1234 gives 4 and runs case 4. Because the divisor
        // depends on KeySchedule.next() at call time, which case a getter's fixed id reaches
        // depends on what that source returns.
        switch (methodId % (0x866613cd ^ KeySchedule.next())) {
            // Returns the wrapped Bundle itself, not a copy, so the caller and this wrapper share
            // it.
            case 1:
                return source;
            case 2: {
                int seed = KeyTable.next();
                // The form (a | b) & (~a | ~b) equals a XOR b, and 12858 is 0x323a, so key is seed
                // XOR 0x323a cut to 16 bits by the short cast; the same XOR shape, and the form ~a
                // & b | a & ~b, recur in most cases below.
                short key = (short) ((seed | 0x323a) & (~seed | ~12858));
                int base = KeyTable.next();
                // Also a XOR, since 0xd29 is 3369, giving factor as base XOR 0xd29 in 16 bits; it
                // scales the per-position shift in the loop below.
                short factor = (short) (~3369 & base | ~base & 0xd29);
                // The array is sized to the literal's char count while the loop writes one entry
                // per nextCodePoint call, so length never exceeds the array even when a code point
                // spans two chars.
                int[] codes = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int length = 0;
                // For an empty literal the loop body never runs, length stays 0, and the key
                // passed to the bundle is the empty string.
                while (cursor.hasNext()) {
                    int codePoint = cursor.nextCodePoint();
                    CharDecoder decoder = CharDecoder.of(codePoint);
                    int code = decoder.codeOf(codePoint);
                    // The shift for position i is (i * factor) XOR key. With key 5 and factor 3,
                    // position 2 gives scaled 6, mixed 6 ^ 5 = 3, so that code point's value is
                    // raised by 3 before decodeUnit.
                    int scaled = length * factor;
                    int mixed = (scaled | key) & (~scaled | ~key);
                    codes[length] = decoder.decodeUnit(mixed + code);
                    length++;
                }
                // The String constructor taking an int array reads the entries as code points and
                // throws IllegalArgumentException if one is invalid; Bundle.getInt returns 0 when
                // the key is missing or holds another type.
                return source.getInt(new String(codes, 0, length));
            }
            // Uses two 16-bit keys: the first is seed XOR 0xffffbfc1 (the XOR identity again, as
            // -16447 is 0xffffbfc1), and the second is drawn from SeedTable afterwards, since Java
            // evaluates arguments left to right.
            case 3: {
                int seed = SeedTable.next();
                return source.getFloat(CipherText.decode("",
                        (short) ((seed | 0xffffbfc1) & (~seed | ~-16447)), (short) (SeedTable.next() ^ 0xffffd31b)));
            }
            // A single-key variant: -6428 is 0xffffe6e4, so the key passed to PackedText.decode is
            // seed XOR that constant, in 16 bits.
            case 4: {
                int seed = SaltSource.next();
                return source.getFloat(PackedText.decode("",
                        (short) ((seed | 0xffffe6e4) & (~seed | ~-6428))));
            }
            // 30612 negated is 0xffff886c, so key is seed XOR that value.
            case 5: {
                int seed = Seeds.next();
                short key = (short) ((seed | 0xffff886c) & (~seed | ~-30612));
                int[] codes = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int length = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.nextCodePoint();
                    CharDecoder decoder = CharDecoder.of(codePoint);
                    int code = decoder.codeOf(codePoint);
                    // Adds key & key (which is key), key | key (also key) and key, so tripled is 3
                    // * key; each code point is lowered by 3 * key plus its position.
                    int tripled = (key & key) + (key | key) + key;
                    codes[length] = decoder.decodeUnit(code - (tripled + length));
                    length++;
                }
                Rect r = source.getParcelable(new String(codes, 0, length));
                // Returns a zero-sized Rect instead of null when nothing is stored, so getRect
                // never hands back null from this case.
                return r != null ? r : new Rect(0, 0, 0, 0);
            }
            // Both keys come from Seeds in order, key first, then factor; each is truncated to 16
            // bits.
            case 6: {
                short key = (short) (Seeds.next() ^ 0xffffb366);
                short factor = (short) (Seeds.next() ^ 0xffff98a0);
                int[] codes = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int length = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.nextCodePoint();
                    CharDecoder decoder = CharDecoder.of(codePoint);
                    // Multiplication binds tighter than XOR, so each code point is lowered by
                    // (position * factor) XOR key.
                    codes[length] = decoder.decodeUnit(decoder.codeOf(codePoint) - (length * factor ^ key));
                    length++;
                }
                Point p = source.getParcelable(new String(codes, 0, length));
                // Substitutes Point(0, 0) for a missing value, so callers of the Point getters do
                // not need a null check when this case runs.
                return p != null ? p : new Point(0, 0);
            }
            // Draws key and then offset from SaltSource; offset is added back after the
            // per-position shift is removed.
            case 7: {
                short key = (short) (SaltSource.next() ^ 0xfffff857);
                short offset = (short) (SaltSource.next() ^ 0xffffee44);
                int[] codes = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int length = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.nextCodePoint();
                    CharDecoder decoder = CharDecoder.of(codePoint);
                    // (key & i) + (key | i) equals key + i, so each code point becomes code - (key
                    // + i) + offset.
                    codes[length] = decoder.decodeUnit(decoder.codeOf(codePoint) - ((key & length) + (key | length)) + offset);
                    length++;
                }
                Point p = source.getParcelable(new String(codes, 0, length));
                // Same fallback as case 6: Point(0, 0) when the bundle has no Point under the
                // built key.
                return p != null ? p : new Point(0, 0);
            }
            // 0x55e3 is 21987, so ~-21988 is 0x55e3 and ~0x55e3 is -21988; the form a & b | ~a &
            // ~b is the complement of a XOR b, making key seed XOR ~0x55e3 in 16 bits.
            case 8: {
                int seed = SeedGenerator.next();
                short key = (short) (~-21988 & seed | ~seed & ~0x55e3);
                int[] codes = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int length = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.nextCodePoint();
                    CharDecoder decoder = CharDecoder.of(codePoint);
                    int code = decoder.codeOf(codePoint);
                    // Each code point is lowered by key plus its position, so position 0 drops by
                    // key, position 1 by key + 1, and so on.
                    codes[length] = decoder.decodeUnit(code - (key + length));
                    length++;
                }
                // Bundle.getFloat yields 0.0f when the key is absent, so a missing value reads as
                // zero, not as an error.
                return source.getFloat(new String(codes, 0, length));
            }
            // key is the SaltSource draw XOR 0xffff986f, cut to 16 bits.
            case 9: {
                short key = (short) (SaltSource.next() ^ 0xffff986f);
                int[] codes = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int length = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.nextCodePoint();
                    CharDecoder decoder = CharDecoder.of(codePoint);
                    int code = decoder.codeOf(codePoint);
                    // ~i & key | ~key & i is i XOR key; with key 6, position 3 gives 5, raising
                    // that code point by 5.
                    int mixed = ~length & key | ~key & length;
                    codes[length] = decoder.decodeUnit(mixed + code);
                    length++;
                }
                // Bundle.getBoolean returns false for a missing key, so an absent flag reads as
                // false.
                return source.getBoolean(new String(codes, 0, length));
            }
            // -26438 is 0xffff98ba, so ScrambledText.decode receives the SlotStore draw XOR that
            // constant as a 16-bit key.
            case 10: {
                int seed = SlotStore.next();
                return source.getBoolean(ScrambledText.decode("",
                        (short) ((seed | 0xffff98ba) & (~seed | ~-26438))));
            }
            // key and offset are two successive KeySchedule draws; 22385 is 0x5771, so offset is
            // the second draw XOR 0x5771.
            case 11: {
                short key = (short) (KeySchedule.next() ^ 0x472a);
                int seed = KeySchedule.next();
                short offset = (short) ((seed | 0x5771) & (~seed | ~22385));
                int[] codes = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int length = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.nextCodePoint();
                    CharDecoder decoder = CharDecoder.of(codePoint);
                    int code = decoder.codeOf(codePoint);
                    int shifted = key + length;
                    // Each code point becomes code + key + position - offset; with key 10 and
                    // offset 4, position 2 rises by 8.
                    codes[length] = decoder.decodeUnit(shifted + code - offset);
                    length++;
                }
                return source.getBoolean(new String(codes, 0, length));
            }
            // key and factor are successive SeedTable draws, each XORed with a constant equal to
            // its own negated decimal form (-10113 and -9160).
            case 12: {
                int seed = SeedTable.next();
                short key = (short) ((seed | 0xffffd87f) & (~seed | ~-10113));
                int base = SeedTable.next();
                short factor = (short) ((base | 0xffffdc38) & (~base | ~-9160));
                int[] codes = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int length = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.nextCodePoint();
                    CharDecoder decoder = CharDecoder.of(codePoint);
                    int code = decoder.codeOf(codePoint);
                    // Indexes StringCrypt.keys cyclically by position, so the table must be
                    // non-empty whenever the literal has characters; an empty table makes the
                    // remainder throw ArithmeticException.
                    short tableKey = StringCrypt.keys[length % StringCrypt.keys.length];
                    int doubled = key + key;
                    int scaled = length * factor;
                    // Addition binds tighter than XOR, and (doubled & scaled) + (doubled | scaled)
                    // is doubled + scaled, so the shift is tableKey XOR (2 * key + position *
                    // factor), added to the code point.
                    codes[length] = decoder.decodeUnit((tableKey ^ (doubled & scaled) + (doubled | scaled)) + code);
                    length++;
                }
                return source.getBoolean(new String(codes, 0, length));
            }
            // -20954 is 0xffffae26, so key is the SlotStore draw XOR that constant.
            case 13: {
                int seed = SlotStore.next();
                short key = (short) ((seed | 0xffffae26) & (~seed | ~-20954));
                int[] codes = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int length = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.nextCodePoint();
                    CharDecoder decoder = CharDecoder.of(codePoint);
                    // Lowers each code point by twice the key plus its position; with key 3,
                    // position 4 drops by 10.
                    codes[length] = decoder.decodeUnit(decoder.codeOf(codePoint) - (key + key + length));
                    length++;
                }
                return source.getBoolean(new String(codes, 0, length));
            }
            // key is the KeyTable draw XOR 0x45ce, in 16 bits.
            case 14: {
                short key = (short) (KeyTable.next() ^ 0x45ce);
                int[] codes = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int length = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.nextCodePoint();
                    CharDecoder decoder = CharDecoder.of(codePoint);
                    // The subtracted amount is position XOR key, the same mix as case 9 but
                    // removed rather than added.
                    codes[length] = decoder.decodeUnit(decoder.codeOf(codePoint) - (~length & key | ~key & length));
                    length++;
                }
                return source.getBoolean(new String(codes, 0, length));
            }
            // 17769 is 0x4569, so key is the SeedSource draw XOR 0x4569.
            case 15: {
                int seed = SeedSource.next();
                short key = (short) ((seed | 0x4569) & (~seed | ~17769));
                int[] codes = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int length = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.nextCodePoint();
                    CharDecoder decoder = CharDecoder.of(codePoint);
                    // Raises each code point by 2 * key + position, the inverse direction of case
                    // 13.
                    codes[length] = decoder.decodeUnit(key + key + length + decoder.codeOf(codePoint));
                    length++;
                }
                return source.getBoolean(new String(codes, 0, length));
            }
            // Sums seven bundle reads, four int and three float, and reports whether the total is
            // positive. Missing keys add 0, so the result is false when every one is absent; ints
            // are widened to float, so values beyond 2^24 may lose precision in the sum.
            case 16: {
                float score = 0;
                // key1 is drawn before seed1, and both come from SeedGenerator; -23664 is
                // 0xffffa390, so the second key is seed1 XOR that value.
                short key1 = (short) (SeedGenerator.next() ^ 0xffffcbb6);
                int seed1 = SeedGenerator.next();
                score += source.getFloat(ObscuredText.decode("", key1,
                        (short) ((seed1 | 0xffffa390) & (~seed1 | ~-23664))));
                // 7276 is 0x1c6c, giving a single XOR key for EncodedText.decode.
                int seed2 = KeyTable.next();
                score += source.getFloat(EncodedText.decode("",
                        (short) ((seed2 | 0x1c6c) & (~seed2 | ~7276))));
                // Draws seed3 and then, inside the argument list, a second KeySchedule value, so
                // two KeySchedule draws happen for this one read; 14718 is 0x397e.
                int seed3 = KeySchedule.next();
                score += source.getInt(ScrambledText.decode("",
                        (short) ((seed3 | 0x397e) & (~seed3 | ~14718)), (short) (KeySchedule.next() ^ 0x3adb)));
                // 8034 is 0x1f62, so CipherText.decode gets seed4 XOR 0x1f62 as its only key here.
                int seed4 = KeySchedule.next();
                score += source.getInt(CipherText.decode("",
                        (short) ((seed4 | 0x1f62) & (~seed4 | ~8034))));
                int seed5 = SeedSource.next();
                // 0x5527 is 21799, so key5 is seed5 XOR 0x5527; factor5 is the next SeedSource
                // draw XOR 0x399f.
                short key5 = (short) (~21799 & seed5 | ~seed5 & 0x5527);
                short factor5 = (short) (SeedSource.next() ^ 0x399f);
                int[] codes = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int length = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.nextCodePoint();
                    CharDecoder decoder = CharDecoder.of(codePoint);
                    int code = decoder.codeOf(codePoint);
                    int scaled = length * factor5;
                    int mixed = ~key5 & scaled | ~scaled & key5;
                    // mixed is key5 XOR (position * factor5), and (mixed & code) + (mixed | code)
                    // is mixed + code, so the code point rises by that amount.
                    codes[length] = decoder.decodeUnit((mixed & code) + (mixed | code));
                    length++;
                }
                score += source.getInt(new String(codes, 0, length));
                // ~0x7de is -2015, so ~-2015 & seed6 | ~seed6 & ~0x7de is the complement of seed6
                // XOR 0x7de; the second key is a later SlotStore draw.
                int seed6 = SlotStore.next();
                score += source.getInt(CipherText.decode("",
                        (short) (~-2015 & seed6 | ~seed6 & ~0x7de), (short) (SlotStore.next() ^ 0xffffebaa)));
                int seed7 = KeyTable.next();
                // 0xabd is 2749, so key7 is seed7 XOR 0xabd.
                short key7 = (short) (~2749 & seed7 | ~seed7 & 0xabd);
                int[] lastCodes = new int["".length()];
                StringCursor lastCursor = new StringCursor("");
                int lastLength = 0;
                while (lastCursor.hasNext()) {
                    int codePoint = lastCursor.nextCodePoint();
                    CharDecoder decoder = CharDecoder.of(codePoint);
                    int code = decoder.codeOf(codePoint);
                    int shifted = key7 + lastLength;
                    // shifted + code, by the same sum identity, so each code point rises by key7
                    // plus its position.
                    lastCodes[lastLength] = decoder.decodeUnit((shifted & code) + (shifted | code));
                    lastLength++;
                }
                score += source.getFloat(new String(lastCodes, 0, lastLength));
                // Any positive total gives true; zero and negative totals give false.
                return score > 0;
            }
            // ~0x9f5 is -2550, so key is the complement of seed XOR 0x9f5, truncated to 16 bits.
            case 17: {
                int seed = SeedGenerator.next();
                short key = (short) (~-2550 & seed | ~seed & ~0x9f5);
                int[] codes = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int length = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.nextCodePoint();
                    CharDecoder decoder = CharDecoder.of(codePoint);
                    int code = decoder.codeOf(codePoint);
                    // doubled is 2 * key and tripled is doubled + key, so each code point drops by
                    // 3 * key plus its position, the same rule as case 5.
                    int doubled = (key & key) + (key | key);
                    int tripled = (doubled & key) + (doubled | key);
                    codes[length] = decoder.decodeUnit(code - (tripled + length));
                    length++;
                }
                return source.getBoolean(new String(codes, 0, length));
            }
            // -1682 is 0xfffff96e, so the first key is seed XOR that constant; the second is a
            // later Seeds draw XOR 0xffffdb62.
            case 18: {
                int seed = Seeds.next();
                return source.getBoolean(MaskedText.decode("",
                        (short) ((seed | 0xfffff96e) & (~seed | ~-1682)), (short) (Seeds.next() ^ 0xffffdb62)));
            }
            // seed and base are both drawn before the call, seed first; 13979 is 0x369b and 4067
            // is 0xfe3, each XORed with its draw.
            case 19: {
                int seed = SeedSource.next();
                int base = SeedSource.next();
                return source.getBoolean(ShiftedText.decode("",
                        (short) ((seed | 0x369b) & (~seed | ~13979)), (short) (~4067 & base | ~base & 0xfe3)));
            }
            // key is the KeyTable draw XOR 0x1ff1.
            case 20: {
                short key = (short) (KeyTable.next() ^ 0x1ff1);
                int[] codes = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int length = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.nextCodePoint();
                    CharDecoder decoder = CharDecoder.of(codePoint);
                    // Lowers each code point by key plus its position, matching case 8's inner
                    // rule.
                    codes[length] = decoder.decodeUnit(decoder.codeOf(codePoint) - (key + length));
                    length++;
                }
                return source.getBoolean(new String(codes, 0, length));
            }
            // -3898 is 0xfffff0c6, so key is seed XOR that constant.
            case 21: {
                int seed = SeedTable.next();
                short key = (short) ((seed | 0xfffff0c6) & (~seed | ~-3898));
                int[] codes = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int length = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.nextCodePoint();
                    CharDecoder decoder = CharDecoder.of(codePoint);
                    int code = decoder.codeOf(codePoint);
                    int mixed = key ^ length;
                    // Adds key XOR position to each code point, through the sum identity.
                    codes[length] = decoder.decodeUnit((mixed & code) + (mixed | code));
                    length++;
                }
                return source.getBoolean(new String(codes, 0, length));
            }
            // 0x504f is 20559, so ScrambledText.decode receives seed XOR 0x504f.
            case 22: {
                int seed = KeyTable.next();
                return source.getBoolean(ScrambledText.decode("",
                        (short) (~20559 & seed | ~seed & 0x504f)));
            }
            // ~0x3a6d is -14958 and ~0x7e43 is -32324, so key and offset are each the complement
            // of their draw XOR the constant; both come from SaltSource, key first.
            case 23: {
                int seed = SaltSource.next();
                short key = (short) (~-14958 & seed | ~seed & ~0x3a6d);
                int base = SaltSource.next();
                short offset = (short) (~-32324 & base | ~base & ~0x7e43);
                int[] codes = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int length = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.nextCodePoint();
                    CharDecoder decoder = CharDecoder.of(codePoint);
                    int code = decoder.codeOf(codePoint);
                    int shifted = key + length;
                    // Each code point becomes key + position + code - offset, since the bitwise
                    // pair sums to shifted + code.
                    codes[length] = decoder.decodeUnit((shifted & code) + (shifted | code) - offset);
                    length++;
                }
                return source.getBoolean(new String(codes, 0, length));
            }
            // 28083 is 0x6db3, so key is seed XOR 0x6db3; factor is the next KeySchedule draw XOR
            // 0x6b56.
            case 24: {
                int seed = KeySchedule.next();
                short key = (short) ((seed | 0x6db3) & (~seed | ~28083));
                short factor = (short) (KeySchedule.next() ^ 0x6b56);
                int[] codes = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int length = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.nextCodePoint();
                    CharDecoder decoder = CharDecoder.of(codePoint);
                    int code = decoder.codeOf(codePoint);
                    short tableKey = StringCrypt.keys[length % StringCrypt.keys.length];
                    // Both pairs reduce to sums, so shifted is 2 * key + position * factor; mixed
                    // then XORs that with the cyclic table entry and is added to the code point.
                    int shifted = (key & key) + (key | key) + length * factor;
                    int mixed = ~shifted & tableKey | ~tableKey & shifted;
                    codes[length] = decoder.decodeUnit((mixed & code) + (mixed | code));
                    length++;
                }
                return source.getBoolean(new String(codes, 0, length));
            }
            // Any remainder outside 1 to 24 returns null; the getters cast that result, so
            // unboxing null into boolean, float or int throws NullPointerException.
            default:
                return null;
        }
    }

    /**
     * Each getter passes a fixed id to the dispatcher and casts the Object it returns; a case
     * returning a different boxed type throws ClassCastException, and a null result throws
     * NullPointerException on unboxing.
     */
    public boolean getFlag9() {
        return (boolean) dispatch(471670);
    }

    public boolean getFlag4() {
        return (boolean) dispatch(325519);
    }

    public boolean getFlag5() {
        return (boolean) dispatch(146159);
    }

    public boolean getFlag13() {
        return (boolean) dispatch(146167);
    }

    public boolean getFlag8() {
        return (boolean) dispatch(245807);
    }

    /**
     * Returns whatever Point the reached case returns; cases 6 and 7 never return null,
     * substituting Point(0, 0).
     */
    public Point getPoint1() {
        return (Point) dispatch(119580);
    }

    public boolean getFlag3() {
        return (boolean) dispatch(79727);
    }

    public boolean getFlag1() {
        return (boolean) dispatch(584593);
    }

    public boolean getFlag2() {
        return (boolean) dispatch(252444);
    }

    public float getValue2() {
        return (float) dispatch(225866);
    }

    public float getValue1() {
        return (float) dispatch(332153);
    }

    public boolean getFlag14() {
        return (boolean) dispatch(631107);
    }

    public boolean getFlag10() {
        return (boolean) dispatch(345454);
    }

    /**
     * When the reached case is case 5, an absent Rect comes back as a Rect(0, 0, 0, 0) instead of
     * null.
     */
    public Rect getRect() {
        return (Rect) dispatch(438443);
    }

    public float getValue3() {
        return (float) dispatch(46509);
    }

    public boolean getFlag12() {
        return (boolean) dispatch(451744);
    }

    public boolean getFlag7() {
        return (boolean) dispatch(604528);
    }

    public boolean getFlag11() {
        return (boolean) dispatch(445100);
    }

    /**
     * Casts to int, so it holds only if the reached case returns an Integer, as case 2 does via
     * Bundle.getInt.
     */
    public int getCount() {
        return (int) dispatch(39860);
    }

    /**
     * Gives callers direct access to the dispatcher with any id and returns the raw result, which
     * may be null for ids landing on the default case.
     */
    public Object invoke(int methodId, Object... args) {
        return dispatch(methodId, args);
    }

    public boolean getFlag16() {
        return (boolean) dispatch(431819);
    }

    /**
     * When the dispatch reaches case 1, this returns the same Bundle held in source, so edits
     * through it change what every getter reads.
     */
    public Bundle getBundle() {
        return (Bundle) dispatch(458368);
    }

    public boolean getFlag6() {
        return (boolean) dispatch(624456);
    }

    public boolean getFlag15() {
        return (boolean) dispatch(33238);
    }

    public Point getPoint2() {
        return (Point) dispatch(405230);
    }

    /**
     * Thirty-four constants, each assigned exactly once by the static initializer below from a
     * literal and keys drawn at class load.
     */
    public static final String stringKey00;
    public static final String stringKey01;
    public static final String stringKey02;
    public static final String stringKey03;
    public static final String stringKey04;
    public static final String stringKey05;
    public static final String stringKey06;
    public static final String stringKey07;
    public static final String stringKey08;
    public static final String stringKey09;
    public static final String stringKey10;
    public static final String stringKey11;
    public static final String stringKey12;
    public static final String stringKey13;
    public static final String stringKey14;
    public static final String stringKey15;
    public static final String stringKey16;
    public static final String stringKey17;
    public static final String stringKey18;
    public static final String stringKey19;
    public static final String stringKey20;
    public static final String stringKey21;
    public static final String stringKey22;
    public static final String stringKey23;
    public static final String stringKey24;
    public static final String stringKey25;
    public static final String stringKey26;
    public static final String stringKey27;
    public static final String stringKey28;
    public static final String stringKey29;
    public static final String stringKey30;
    public static final String stringKey31;
    public static final String stringKey32;
    public static final String stringKey33;

    // Decodes the string constants.
    static {
        // mask0 is folded from literals only; key0 is seed0 XOR mask0 cut to 16 bits, by the XOR
        // identity.
        int mask0 = ~807749715 & 0x30250314 | ~807731988 & 0x30254853;
        int seed0 = SeedSource.next();
        short key0 = (short) ((seed0 | mask0) & (~seed0 | ~mask0));
        int[] codes0 = new int["".length()];
        StringCursor cursor0 = new StringCursor("");
        int length0 = 0;
        while (cursor0.hasNext()) {
            int codePoint = cursor0.nextCodePoint();
            CharDecoder decoder = CharDecoder.of(codePoint);
            // Each code point rises by key0 plus its position, since (key0 & i) + (key0 | i) is
            // key0 + i.
            codes0[length0] = decoder.decodeUnit((key0 & length0) + (key0 | length0) + decoder.codeOf(codePoint));
            length0++;
        }
        stringKey00 = new String(codes0, 0, length0);

        // The key for StringCrypt.decode is a SeedTable draw XOR a SeedGenerator-derived mask;
        // SeedGenerator is drawn first.
        int mask1 = SeedGenerator.next() ^ 0x17852207;
        stringKey01 = StringCrypt.decode("", (short) (SeedTable.next() ^ mask1));

        // key2 is drawn from Seeds before seed2, so the two Seeds draws feed the first and second
        // arguments in that order.
        int mask2 = ~-514258191 & 0x1ea68a16 | ~514230806 & 0xe1590af1;
        short key2 = (short) (Seeds.next() ^ (0x34a7eb9c ^ 0xcb586af1));
        int seed2 = Seeds.next();
        stringKey02 = MaskedText.decode("", key2, (short) ((seed2 | mask2) & (~seed2 | ~mask2)));

        // Three SlotStore draws happen in order: seed3 feeds shift3, then key3, then base3, which
        // XORed with shift3 gives the second key.
        int mask3 = (0xd06b6b9 | 0x3c305e01) & (~218543801 | ~1009802753);
        int seed3 = SlotStore.next();
        int shift3 = ~1747738217 & seed3 | ~seed3 & 0x682c5e69;
        short key3 = (short) (SlotStore.next() ^ (~-825677956 & mask3 | ~mask3 & 0xcec9277c));
        int base3 = SlotStore.next();
        stringKey03 = ShiftedText.decode("", key3, (short) ((base3 | shift3) & (~base3 | ~shift3)));

        int mask4 = (0xdaf7f06 | 0x692e5d8b) & (~229605126 | ~1764646283);
        short key4 = (short) (SeedSource.next() ^ (mask4 | 0x64814653) & (~mask4 | ~1686193747));
        int[] codes4 = new int["".length()];
        StringCursor cursor4 = new StringCursor("");
        int length4 = 0;
        while (cursor4.hasNext()) {
            int codePoint = cursor4.nextCodePoint();
            CharDecoder decoder = CharDecoder.of(codePoint);
            // Lowers each code point by key4 plus its position; if the class fails to initialize
            // here or later, the JVM raises ExceptionInInitializerError and the class cannot be
            // used afterwards.
            codes4[length4] = decoder.decodeUnit(decoder.codeOf(codePoint) - (key4 + length4));
            length4++;
        }
        stringKey04 = new String(codes4, 0, length4);

        // mask5 comes from literals alone; key5 is seed5 XOR mask5 in 16 bits.
        int mask5 = (0x272d07a1 | 0x3c1060ce) & (~657262497 | ~1007706318) ^ 0xe4c2f1b2;
        int seed5 = SlotStore.next();
        short key5 = (short) (~mask5 & seed5 | ~seed5 & mask5);
        int[] codes5 = new int["".length()];
        StringCursor cursor5 = new StringCursor("");
        int length5 = 0;
        while (cursor5.hasNext()) {
            int codePoint = cursor5.nextCodePoint();
            CharDecoder decoder = CharDecoder.of(codePoint);
            int code = decoder.codeOf(codePoint);
            int mixed = ~length5 & key5 | ~key5 & length5;
            // mixed is position XOR key5, added to the code point through the sum identity.
            codes5[length5] = decoder.decodeUnit((mixed & code) + (mixed | code));
            length5++;
        }
        stringKey05 = new String(codes5, 0, length5);

        // A single XOR key, SeedSource draw with a literal-only mask, feeds ScrambledText.decode.
        int mask6 = ~563847366 & 0x219bd142 | ~563859778 & 0x219ba0c6;
        int seed6 = SeedSource.next();
        stringKey06 = ScrambledText.decode("", (short) (~mask6 & seed6 | ~seed6 & mask6));

        // key7 is drawn before seed7, both from SeedSource, and both are XORed with
        // literal-derived masks.
        int mask7 = (0xd1561fe | 0xb4078ad) & (~219505150 | ~188774573);
        int shift7 = ~744392835 & 0x2c5ecdcf | ~744410575 & 0x2c5e8883;
        short key7 = (short) (SeedSource.next() ^ (~106247587 & mask7 | ~mask7 & 0x65535a3));
        int seed7 = SeedSource.next();
        stringKey07 = EncodedText.decode("", key7, (short) (~shift7 & seed7 | ~seed7 & shift7));

        // Draws once from SeedTable and twice from SeedSource; key8 and factor8 each XOR a draw
        // with a mask, key8's mask itself depending on the SeedTable draw.
        int seed8 = SeedTable.next();
        int mask8 = ~-1257447977 & 0x7e0b3227 | ~2114662951 & 0xb50cddd7;
        int shift8 = ~mask8 & seed8 | ~seed8 & mask8;
        int step8 = 0x7579c941 ^ 0x72f49b39 ^ 0x78d2bc2;
        int base8 = SeedSource.next();
        short key8 = (short) (~shift8 & base8 | ~base8 & shift8);
        int other8 = SeedSource.next();
        short factor8 = (short) (~step8 & other8 | ~other8 & step8);
        int[] codes8 = new int["".length()];
        StringCursor cursor8 = new StringCursor("");
        int length8 = 0;
        while (cursor8.hasNext()) {
            int codePoint = cursor8.nextCodePoint();
            CharDecoder decoder = CharDecoder.of(codePoint);
            int code = decoder.codeOf(codePoint);
            short tableKey = StringCrypt.keys[length8 % StringCrypt.keys.length];
            int doubled = key8 + key8;
            int scaled = length8 * factor8;
            // offset is 2 * key8 + position * factor8, then XORed with the cyclic StringCrypt.keys
            // entry and added to the code point, as in dispatcher case 12.
            int offset = (doubled & scaled) + (doubled | scaled);
            int mixed = ~offset & tableKey | ~tableKey & offset;
            codes8[length8] = decoder.decodeUnit((mixed & code) + (mixed | code));
            length8++;
        }
        stringKey08 = new String(codes8, 0, length8);

        // shift9 comes from literals; StringCrypt.unmask gets a SaltSource draw XOR shift9.
        int mask9 = (0x44ffd6c8 | 0x2c43057d) & (~1157617352 | ~742589821);
        int shift9 = ~-1757212117 & mask9 | ~mask9 & 0x9743122b;
        int seed9 = SaltSource.next();
        stringKey09 = StringCrypt.unmask("", (short) (~shift9 & seed9 | ~seed9 & shift9));

        // A SeedSource draw drawn first forms the mask, which is XORed with a SaltSource draw for
        // HiddenText.decode.
        int mask10 = SeedSource.next() ^ 0x8f099baa;
        int seed10 = SaltSource.next();
        stringKey10 = HiddenText.decode("", (short) ((seed10 | mask10) & (~seed10 | ~mask10)));

        // key11 is a SeedSource draw XOR a mask derived from a KeyTable draw.
        int mask11 = KeyTable.next() ^ 0xa2aa22df;
        int seed11 = SeedSource.next();
        short key11 = (short) ((seed11 | mask11) & (~seed11 | ~mask11));
        int[] codes11 = new int["".length()];
        StringCursor cursor11 = new StringCursor("");
        int length11 = 0;
        while (cursor11.hasNext()) {
            int codePoint = cursor11.nextCodePoint();
            CharDecoder decoder = CharDecoder.of(codePoint);
            int code = decoder.codeOf(codePoint);
            // Raises each code point by 2 * key11 plus its position.
            codes11[length11] = decoder.decodeUnit((key11 & key11) + (key11 | key11) + length11 + code);
            length11++;
        }
        stringKey11 = new String(codes11, 0, length11);

        // shift12 mixes a SeedTable draw with a literal mask; the two SeedGenerator draws give
        // key12 first and the second key after.
        int seed12 = SeedTable.next();
        int mask12 = 0x79cb2317 ^ 0x4d335809;
        int shift12 = ~mask12 & seed12 | ~seed12 & mask12;
        short key12 = (short) (SeedGenerator.next() ^ ((~1485306876 & 0x2138883f | ~557353023 & 0x5887fbfc) ^ 0x8640ca97));
        int base12 = SeedGenerator.next();
        stringKey12 = ObscuredText.decode("", key12, (short) (~shift12 & base12 | ~base12 & shift12));

        // XOR binds looser than AND, so the key is the KeySchedule draw XOR (seed13 XOR mask13).
        int seed13 = SeedTable.next();
        int mask13 = (0x611fe330 | 0xaa1805fe) & (~1629479728 | ~-1441266178);
        stringKey13 = EncodedText.decode("",
                (short) (KeySchedule.next() ^ (seed13 | mask13) & (~seed13 | ~mask13)));

        // seed14 is drawn before the second SlotStore value used for the second key.
        int mask14 = 0x378b205b ^ 0xc874adfa;
        int seed14 = SlotStore.next();
        stringKey14 = ScrambledText.decode("",
                (short) ((seed14 | mask14) & (~seed14 | ~mask14)),
                (short) (SlotStore.next() ^ (0x2d541270 | 0xd2abefe0) & (~760484464 | ~-760483872)));

        short key15 = (short) (SaltSource.next() ^ (0x3106f1ac ^ 0xcef94116));
        int[] codes15 = new int["".length()];
        StringCursor cursor15 = new StringCursor("");
        int length15 = 0;
        while (cursor15.hasNext()) {
            int codePoint = cursor15.nextCodePoint();
            CharDecoder decoder = CharDecoder.of(codePoint);
            int code = decoder.codeOf(codePoint);
            // doubled is 2 * key15 and tripled is 3 * key15, so each code point rises by 3 * key15
            // plus its position.
            int doubled = (key15 & key15) + (key15 | key15);
            int tripled = (doubled & key15) + (doubled | key15);
            codes15[length15] = decoder.decodeUnit((tripled & length15) + (tripled | length15) + code);
            length15++;
        }
        stringKey15 = new String(codes15, 0, length15);

        int mask16 = (0x12143af1 | 0x7ae82a80) & (~303315697 | ~2062035584);
        // key16 and factor16 are successive SeedGenerator draws.
        short key16 = (short) (SeedGenerator.next() ^ (0x27d24ce3 ^ 0x2fde6cfa ^ 0xf7f3abd3));
        short factor16 = (short) (SeedGenerator.next() ^ (mask16 | 0x9703c119) & (~mask16 | ~-1761361639));
        int[] codes16 = new int["".length()];
        StringCursor cursor16 = new StringCursor("");
        int length16 = 0;
        while (cursor16.hasNext()) {
            int codePoint = cursor16.nextCodePoint();
            CharDecoder decoder = CharDecoder.of(codePoint);
            // Raises each code point by (position * factor16) XOR key16, the inverse of dispatcher
            // case 6's rule.
            codes16[length16] = decoder.decodeUnit((length16 * factor16 ^ key16) + decoder.codeOf(codePoint));
            length16++;
        }
        stringKey16 = new String(codes16, 0, length16);

        // One SeedSource draw shapes shift17; then Seeds supplies key17 and offset17 in that
        // order.
        int seed17 = SeedSource.next();
        int mask17 = (0x1a3299dc | 0x953b574a) & (~439523804 | ~-1791273142);
        int shift17 = ~mask17 & seed17 | ~seed17 & mask17;
        int step17 = (0x715133c0 | 0x6b8189b4) & (~1901147072 | ~1803651508);
        int base17 = Seeds.next();
        short key17 = (short) ((base17 | shift17) & (~base17 | ~shift17));
        short offset17 = (short) (Seeds.next() ^ (~-449888948 & step17 | ~step17 & 0xe52f3d4c));
        int[] codes17 = new int["".length()];
        StringCursor cursor17 = new StringCursor("");
        int length17 = 0;
        while (cursor17.hasNext()) {
            int codePoint = cursor17.nextCodePoint();
            CharDecoder decoder = CharDecoder.of(codePoint);
            int code = decoder.codeOf(codePoint);
            // Lowers each code point by key17 + position and then by offset17 as well.
            codes17[length17] = decoder.decodeUnit(code - (key17 + length17) - offset17);
            length17++;
        }
        stringKey17 = new String(codes17, 0, length17);

        // key18 is a SeedTable draw XOR a mask built from a SeedGenerator draw drawn just before.
        int seed18 = SeedGenerator.next();
        int mask18 = (seed18 | 0x178564b7) & (~seed18 | ~394618039);
        int base18 = SeedTable.next();
        short key18 = (short) (~mask18 & base18 | ~base18 & mask18);
        int[] codes18 = new int["".length()];
        StringCursor cursor18 = new StringCursor("");
        int length18 = 0;
        while (cursor18.hasNext()) {
            int codePoint = cursor18.nextCodePoint();
            CharDecoder decoder = CharDecoder.of(codePoint);
            int code = decoder.codeOf(codePoint);
            // Raises each code point by key18 plus its position.
            codes18[length18] = decoder.decodeUnit(key18 + length18 + code);
            length18++;
        }
        stringKey18 = new String(codes18, 0, length18);

        int mask19 = (0x44355868 | 0xbbca8b64) & (~1144346728 | ~-1144353948);
        int seed19 = SaltSource.next();
        short key19 = (short) ((seed19 | mask19) & (~seed19 | ~mask19));
        int[] codes19 = new int["".length()];
        StringCursor cursor19 = new StringCursor("");
        int length19 = 0;
        while (cursor19.hasNext()) {
            int codePoint = cursor19.nextCodePoint();
            CharDecoder decoder = CharDecoder.of(codePoint);
            int code = decoder.codeOf(codePoint);
            int doubled = (key19 & key19) + (key19 | key19);
            int tripled = (doubled & key19) + (doubled | key19);
            // Lowers each code point by 3 * key19 plus its position, built through the doubled and
            // tripled sums.
            codes19[length19] = decoder.decodeUnit(code - (tripled + length19));
            length19++;
        }
        stringKey19 = new String(codes19, 0, length19);

        // Draws Seeds once for shift20, then SeedTable twice for key20 and factor20.
        int mask20 = 0x2e232f41 ^ 0xd1dc8502;
        int shift20 = Seeds.next() ^ (0x1a603e81 | 0x71a0b8f) & (~442515073 | ~119147407);
        int seed20 = SeedTable.next();
        short key20 = (short) (~mask20 & seed20 | ~seed20 & mask20);
        int base20 = SeedTable.next();
        short factor20 = (short) (~shift20 & base20 | ~base20 & shift20);
        int[] codes20 = new int["".length()];
        StringCursor cursor20 = new StringCursor("");
        int length20 = 0;
        while (cursor20.hasNext()) {
            int codePoint = cursor20.nextCodePoint();
            CharDecoder decoder = CharDecoder.of(codePoint);
            int code = decoder.codeOf(codePoint);
            int scaled = length20 * factor20;
            // Subtracts (position * factor20) XOR key20, the XOR written in its OR-AND form.
            codes20[length20] = decoder.decodeUnit(code - ((scaled | key20) & (~scaled | ~key20)));
            length20++;
        }
        stringKey20 = new String(codes20, 0, length20);

        // seed21 comes from KeyTable before base21 and the later SeedTable draw, which become the
        // first and second keys.
        int mask21 = (~1901723901 & 0x321c0df3 | ~840699379 & 0x715a00fd) ^ 0xbcb9ed25;
        int seed21 = KeyTable.next();
        int base21 = SeedTable.next();
        stringKey21 = ShiftedText.decode("", (short) ((base21 | mask21) & (~base21 | ~mask21)),
                (short) (SeedTable.next() ^ (seed21 | 0x5d55d32b) & (~seed21 | ~1565905707)));

        int mask22 = ~522550796 & 0x29527129 | ~693268777 & 0x1f257e0c;
        int shift22 = (mask22 | 0x36775070) & (~mask22 | ~913789040);
        int seed22 = SeedSource.next();
        short key22 = (short) ((seed22 | shift22) & (~seed22 | ~shift22));
        int[] codes22 = new int["".length()];
        StringCursor cursor22 = new StringCursor("");
        int length22 = 0;
        while (cursor22.hasNext()) {
            int codePoint = cursor22.nextCodePoint();
            CharDecoder decoder = CharDecoder.of(codePoint);
            int code = decoder.codeOf(codePoint);
            // Lowers each code point by key22 plus its position.
            codes22[length22] = decoder.decodeUnit(code - (key22 + length22));
            length22++;
        }
        stringKey22 = new String(codes22, 0, length22);

        // Two SeedSource draws feed key23, the first through shift23.
        int seed23 = SeedSource.next();
        int mask23 = (0x5b36f80f | 0x2bc09431) & (~1530329103 | ~734041137);
        int shift23 = (seed23 | mask23) & (~seed23 | ~mask23);
        int base23 = SeedSource.next();
        short key23 = (short) ((base23 | shift23) & (~base23 | ~shift23));
        int[] codes23 = new int["".length()];
        StringCursor cursor23 = new StringCursor("");
        int length23 = 0;
        while (cursor23.hasNext()) {
            int codePoint = cursor23.nextCodePoint();
            CharDecoder decoder = CharDecoder.of(codePoint);
            // Raises each code point by key23 XOR position.
            codes23[length23] = decoder.decodeUnit((key23 ^ length23) + decoder.codeOf(codePoint));
            length23++;
        }
        stringKey23 = new String(codes23, 0, length23);

        // KeyTable is drawn twice: the first into mask24, the second XORed with it to form the
        // key.
        int mask24 = KeyTable.next() ^ (0x41b7d12e | 0xe31d824f) & (~1102565678 | ~-484605361);
        stringKey24 = ScrambledText.decode("", (short) (KeyTable.next() ^ mask24));

        // Draws SlotStore, KeyTable and then KeySchedule twice, in that order, for mask25,
        // shift25, key25 and offset25.
        int mask25 = SlotStore.next() ^ 0x97d3bd10;
        int seed25 = KeyTable.next();
        int shift25 = (seed25 | 0xa2aa7e16) & (~seed25 | ~-1565884906);
        short key25 = (short) (KeySchedule.next() ^ mask25);
        int base25 = KeySchedule.next();
        short offset25 = (short) (~shift25 & base25 | ~base25 & shift25);
        int[] codes25 = new int["".length()];
        StringCursor cursor25 = new StringCursor("");
        int length25 = 0;
        while (cursor25.hasNext()) {
            int codePoint = cursor25.nextCodePoint();
            CharDecoder decoder = CharDecoder.of(codePoint);
            int code = decoder.codeOf(codePoint);
            int shifted = key25 + length25;
            // Each code point becomes key25 + position + code - offset25.
            codes25[length25] = decoder.decodeUnit((shifted & code) + (shifted | code) - offset25);
            length25++;
        }
        stringKey25 = new String(codes25, 0, length25);

        int mask26 = ~1753682527 & 0x34337168 | ~875786600 & 0x6887125f;
        int shift26 = (mask26 | 0xa34b83f8) & (~mask26 | ~-1555332104);
        // step26 comes from a SlotStore draw; both PackedText keys come from successive
        // SeedGenerator draws.
        int step26 = SlotStore.next() ^ 0x682c5e4a;
        int seed26 = SeedGenerator.next();
        stringKey26 = PackedText.decode("",
                (short) ((seed26 | shift26) & (~seed26 | ~shift26)), (short) (SeedGenerator.next() ^ step26));

        int mask27 = ~-23134709 & 0x1616272 | ~23159410 & 0xfe9efe0b;
        int seed27 = Seeds.next();
        short key27 = (short) (~mask27 & seed27 | ~seed27 & mask27);
        int[] codes27 = new int["".length()];
        StringCursor cursor27 = new StringCursor("");
        int length27 = 0;
        while (cursor27.hasNext()) {
            int codePoint = cursor27.nextCodePoint();
            CharDecoder decoder = CharDecoder.of(codePoint);
            int code = decoder.codeOf(codePoint);
            int doubled = (key27 & key27) + (key27 | key27);
            // Lowers each code point by 2 * key27 plus its position.
            codes27[length27] = decoder.decodeUnit(code - (doubled + length27));
            length27++;
        }
        stringKey27 = new String(codes27, 0, length27);

        // key28 is the second SeedSource draw XOR a mask built from the first.
        int seed28 = SeedSource.next();
        int mask28 = (seed28 | 0x70f61082) & (~seed28 | ~1895174274);
        int base28 = SeedSource.next();
        short key28 = (short) ((base28 | mask28) & (~base28 | ~mask28));
        int[] codes28 = new int["".length()];
        StringCursor cursor28 = new StringCursor("");
        int length28 = 0;
        while (cursor28.hasNext()) {
            int codePoint = cursor28.nextCodePoint();
            CharDecoder decoder = CharDecoder.of(codePoint);
            // Subtracts position XOR key28 from each code point.
            codes28[length28] = decoder.decodeUnit(decoder.codeOf(codePoint) - (~length28 & key28 | ~key28 & length28));
            length28++;
        }
        stringKey28 = new String(codes28, 0, length28);

        int mask29 = 0x6b741b53 ^ 0x3c0d8200 ^ 0xa8860897;
        int seed29 = SeedGenerator.next();
        short key29 = (short) (~mask29 & seed29 | ~seed29 & mask29);
        int[] codes29 = new int["".length()];
        StringCursor cursor29 = new StringCursor("");
        int length29 = 0;
        while (cursor29.hasNext()) {
            int codePoint = cursor29.nextCodePoint();
            CharDecoder decoder = CharDecoder.of(codePoint);
            int code = decoder.codeOf(codePoint);
            int doubled = (key29 & key29) + (key29 | key29);
            int shifted = (doubled & length29) + (doubled | length29);
            // shifted is 2 * key29 + position, added to each code point.
            codes29[length29] = decoder.decodeUnit((shifted & code) + (shifted | code));
            length29++;
        }
        stringKey29 = new String(codes29, 0, length29);

        // Both keys are SaltSource draws XORed with literal-only masks.
        int mask30 = 0x2b63fdb4 ^ 0xd49c36ad;
        int shift30 = 0x5592c74b ^ 0xaa6d1e6d;
        int seed30 = SaltSource.next();
        int base30 = SaltSource.next();
        stringKey30 = ObscuredText.decode("", (short) (~mask30 & seed30 | ~seed30 & mask30),
                (short) ((base30 | shift30) & (~base30 | ~shift30)));

        int mask31 = 0x3f740d02 ^ 0x3f74163c;
        int seed31 = KeySchedule.next();
        short key31 = (short) ((seed31 | mask31) & (~seed31 | ~mask31));
        int[] codes31 = new int["".length()];
        StringCursor cursor31 = new StringCursor("");
        int length31 = 0;
        while (cursor31.hasNext()) {
            int codePoint = cursor31.nextCodePoint();
            CharDecoder decoder = CharDecoder.of(codePoint);
            int code = decoder.codeOf(codePoint);
            short tableKey = StringCrypt.keys[length31 % StringCrypt.keys.length];
            int doubled = (key31 & key31) + (key31 | key31);
            int shifted = (doubled & length31) + (doubled | length31);
            // Adds the cyclic StringCrypt.keys entry XOR (2 * key31 + position) to each code
            // point; the table must be non-empty for a non-empty literal.
            codes31[length31] = decoder.decodeUnit((~shifted & tableKey | ~tableKey & shifted) + code);
            length31++;
        }
        stringKey31 = new String(codes31, 0, length31);

        // seed32 comes from KeySchedule before the two SlotStore draws that yield the first and
        // second keys.
        int mask32 = (0x2f7826f6 | 0xd087c6ab) & (~796403446 | ~-796408149);
        int seed32 = KeySchedule.next();
        int shift32 = ~347546818 & 0x6d2ef194 | ~1831793044 & 0x14b724c2;
        int base32 = SlotStore.next();
        stringKey32 = ScrambledText.decode("",
                (short) ((base32 | mask32) & (~base32 | ~mask32)), (short) (SlotStore.next() ^ (~shift32 & seed32 | ~seed32 & shift32)));

        int mask33 = 0x7cbe4b42 ^ 0x46a0a126;
        int shift33 = (mask33 | 0x3a1ecc7d) & (~mask33 | ~975096957);
        int seed33 = KeyTable.next();
        short key33 = (short) (~shift33 & seed33 | ~seed33 & shift33);
        int[] codes33 = new int["".length()];
        StringCursor cursor33 = new StringCursor("");
        int length33 = 0;
        while (cursor33.hasNext()) {
            int codePoint = cursor33.nextCodePoint();
            CharDecoder decoder = CharDecoder.of(codePoint);
            int code = decoder.codeOf(codePoint);
            int doubled = key33 + key33;
            int tripled = (doubled & key33) + (doubled | key33);
            int shifted = (tripled & length33) + (tripled | length33);
            // doubled, tripled and shifted reduce to 3 * key33 + position, added to each code
            // point.
            codes33[length33] = decoder.decodeUnit((shifted & code) + (shifted | code));
            length33++;
        }
        stringKey33 = new String(codes33, 0, length33);
    }
}
