/*
 * Converts UTF-8 sequences of one to four bytes into UTF-16 chars written at a given offset of a
 * caller's array. The isAscii, isTwoByteLead and isThreeByteLead tests let a caller choose the
 * matching decode method. The tests are meant to be applied in that order, since each assumes the
 * earlier ones failed. Java bytes are signed, so 0x80–0xFF appear as -128 to -1 in every
 * threshold. Each decoder validates its bytes and throws IllegalArgumentException on malformed
 * input.
 */
package app.ui;

public class Utf8Decoder {
    /**
     * Writes two chars, at i and i + 1, so the array needs room for both.
     */
    public static void decodeFourBytes(byte b, byte b2, byte b3, byte b4, char[] cArr, int i) {
        // The shift expression rejects leads and second bytes outside U+10000–U+10FFFF. F0 90
        // gives 0 + 112 - 112 = 0 (accepted), F0 80 gives -16 (rejected as overlong), and F4 90
        // gives 2^30 (beyond U+10FFFF, rejected).
        if (isNotContinuation(b2) || (((b << 28) + 112) + b2) >> 30 != 0 || isNotContinuation(b3) || isNotContinuation(b4)) {
            short key = (short) (SeedSource.next() ^ 0xffff9b82);
            short offset = (short) (SeedSource.next() ^ 0xffff9d2a);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                codePoints[index] = codec.fromValue(key + index + codec.toValue(codePoint) - offset);
                index++;
            }
            throw new IllegalArgumentException(new String(codePoints, 0, index));
        }
        // Takes 3 bits from the lead byte and 6 from each continuation byte, giving a 21-bit code
        // point.
        int codePoint = (b & 7) << 18 | continuationBits(b2) << 12 | continuationBits(b3) << 6 | continuationBits(b4);
        cArr[i] = highSurrogate(codePoint);
        cArr[i + 1] = lowSurrogate(codePoint);
    }

    public static void decodeThreeBytes(byte b, byte b2, byte b3, char[] cArr, int i) {
        // E0 with a second byte below A0 would be an overlong form under U+0800, and ED with a
        // second byte of A0 or above would encode a surrogate in D800–DFFF; both are rejected.
        if (isNotContinuation(b2) || ((b == -32 && b2 < -96) || ((b == -19 && b2 >= -96) || isNotContinuation(b3)))) {
            short key = (short) (Seeds.next() ^ 0xffffb881);
            short step = (short) (Seeds.next() ^ 0xfffff5bd);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                int value = codec.toValue(codePoint);
                codePoints[index] = codec.fromValue((StringCrypt.table[index % StringCrypt.table.length] ^ key + key + index * step) + value);
                index++;
            }
            throw new IllegalArgumentException(new String(codePoints, 0, index));
        }
        // Takes 4 bits from the lead byte and 6 from each continuation byte, giving a code point
        // up to U+FFFF.
        cArr[i] = (char) ((b & 15) << 12 | continuationBits(b2) << 6 | continuationBits(b3));
    }

    public static void decodeTwoBytes(byte b, byte b2, char[] cArr, int i) {
        // -62 is 0xC2; the leads C0 and C1 could only encode overlong ASCII, so they go to the
        // exception at the end.
        if (b >= -62) {
            if (!isNotContinuation(b2)) {
                // Example: C3 A9 gives (3 << 6) | 0x29 = 233, which is U+00E9.
                cArr[i] = (char) ((continuationBits(b2) << 0) | ((b & 31) << 6));
                return;
            }
            short key = (short) (SeedSource.next() ^ 0xffffef70);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                codePoints[index] = codec.fromValue(codec.toValue(codePoint) - (key + key + index));
                index++;
            }
            throw new IllegalArgumentException(new String(codePoints, 0, index));
        }
        throw new IllegalArgumentException(StringDecoder.decode("", (short) (ErrorKeySource.next() ^ 0x7211)));
    }

    public static boolean isNotContinuation(byte b) {
        // Valid continuation bytes are 0x80–0xBF, which is -128 to -65 when signed, so anything
        // above -65 fails.
        return b > -65;
    }

    public static boolean isTwoByteLead(byte b) {
        // Below -32 (0xE0) means a two-byte lead, but only after isAscii has ruled out
        // non-negative bytes.
        return b < -32;
    }

    public static void putAscii(byte b, char[] cArr, int i) {
        cArr[i] = (char) b;
    }

    public static char highSurrogate(int i) {
        // 55232 is 0xD800 minus (0x10000 >> 10). For U+1F600 this gives 55232 + 125 = 0xD83D.
        return (char) ((i >>> 10) + 55232);
    }

    public static char lowSurrogate(int i) {
        // The low 10 bits are added to 0xDC00; for U+1F600 this gives 56320 + 512 = 0xDE00.
        return (char) ((i & 1023) + 56320);
    }

    public static boolean isAscii(byte b) {
        return b >= 0;
    }

    public static boolean isThreeByteLead(byte b) {
        // Below -16 (0xF0) means a three-byte lead once the lower ranges are excluded; anything
        // else is handled as four bytes.
        return b < -16;
    }

    public static int continuationBits(byte b) {
        return b & 63;
    }
}
